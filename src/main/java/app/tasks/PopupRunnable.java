/*
 * Runs one of two popup steps chosen by kind: kind 0 reads the flag bits in popup.p0, then clears
 * them and o0. Any other kind shows popup.M_3 at a fixed location and makes popup.L visible,
 * either at once or through a fade built by M.T_2.a. That fade is stored back in popup.O, so a
 * later run can call b on it first.
 */
package app.tasks;

import M.d0_2;

import android.view.View;

import app.tasks.J_2;
import app.tasks.y_2;

public final class PopupRunnable implements Runnable {
    public final int kind;
    public final J_2 popup;

    public PopupRunnable(J_2 popup, int kind) {
        this.kind = kind;
        this.popup = popup;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Both bits are tested before p0 is zeroed, so with p0 = 0x1001 v runs with 0 and
                // then with 108.
                if ((this.popup.p0 & 1) != 0) {
                    this.popup.v(0);
                }
                if ((this.popup.p0 & 0x1000) != 0) {
                    this.popup.v(108);
                }
                this.popup.o0 = false;
                this.popup.p0 = 0;
                break;
            default:
                this.popup.M_3.showAtLocation(this.popup.L, 55, 0, 0);
                d0_2 animator = popup.O;
                if (animator != null) {
                    animator.b();
                }
                View anchor;
                boolean isAttachedToWindow = popup.P && (anchor = popup.Q) != null && anchor.isLaidOut();

                if (isAttachedToWindow) {
                    popup.L.setAlpha(0.0f);
                    d0_2 fadeIn = M.T_2.a(popup.L);
                    fadeIn.a(1.0f);
                    popup.O = fadeIn;
                    fadeIn.d(new y_2(0, this));
                } else {
                    popup.L.setAlpha(1.0f);
                    popup.L.setVisibility(0);
                }
                break;
        }
    }
}
