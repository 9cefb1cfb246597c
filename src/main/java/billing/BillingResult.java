package billing;

import com.google.android.gms.internal.play_billing.a_2;
import com.google.android.gms.internal.play_billing.s_2;

public final class BillingResult {
    
    public int responseCode;
    public String debugMessage;

    @Override
    public final String toString() {
        int i = this.responseCode;
        // The value is read but not used.
        int ignored = s_2.a;
        // The code is mapped through a_2.zza before printing, so zza must accept every value
        // responseCode can hold.
        return "Response Code: " + a_2.zza(i).toString() + ", Debug Message: " + this.debugMessage;
    }

    public static ServiceCall newBuilder() {
        ServiceCall serviceCallObject = new ServiceCall();
        // Starts debugMessage empty rather than null, and responseCode defaults to 0.
        serviceCallObject.debugMessage = "";
        return serviceCallObject;
    }
}
