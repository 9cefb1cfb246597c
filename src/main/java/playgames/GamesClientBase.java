/*
 * Base for games clients built on ApiClient; it changes only how the settings builder is created.
 */
package playgames;

import android.app.Activity;
import android.content.Context;

import api.ApiClient;
import api.ApiOptions;
import api.ApiSettings;

import app.tasks.ApiDescriptor;

import client.SettingsBuilder;

import games.GamesOptions;

public abstract class GamesClientBase extends ApiClient {

    public GamesClientBase(
            Context context,
            Activity activity,
            ApiDescriptor executor,
            ApiOptions callback,
            ApiSettings apiOptions) {
        super(context, activity, executor, callback, apiOptions);
    }

    /**
     * Returns the builder from ApiClient without changes. Set options must be GamesOptions, or the
     * cast throws ClassCastException; null options skip the check.
     */
    @Override
    public final SettingsBuilder createSettingsBuilder() {
        SettingsBuilder builder = super.createSettingsBuilder();
        ApiOptions connectionCallbacks = this.options;
        if (connectionCallbacks != null) {
            // Fails fast if the options are not games options.
            GamesOptions popupSettings = (GamesOptions) connectionCallbacks;
        }

        return builder;
    }

}
