/*
 * Declares one Feature named CLIENT_TELEMETRY at version 1, plus a values array holding only it.
 */
package app.telemetry.config;

import com.google.android.gms.common.Feature;

public abstract class TelemetryConstants {
    public static final Feature clientTelemetry;
    public static final Feature[] values;

    static {
        Feature telemetry;
        clientTelemetry = telemetry = new Feature("CLIENT_TELEMETRY", 1L);
        values = new Feature[]{telemetry};
    }

}
