/*
 * Abstract Binder that implements IInterface and defines only a zero TRANSACTION_VERSION.
 */
package aidl;

import android.os.Binder;
import android.os.IInterface;

public abstract class Stub extends Binder implements IInterface {
    public static final int TRANSACTION_VERSION = 0;
}
