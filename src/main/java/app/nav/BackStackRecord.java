/*
 * Mutable holder of a label and an untyped, per-instance list of entries.
 */
package app.nav;

import java.util.ArrayList;

public final class BackStackRecord {
    public String label;
    public final ArrayList entries = new ArrayList();
}
