/*
 * Games API client. The two-argument constructor uses no activity, GamesApi.API and default
 * settings around the given options. The five-argument one passes every value through to
 * GamesClientBase unchanged.
 */
package playgames;

import android.app.Activity;
import android.content.Context;

import api.ApiOptions;
import api.ApiSettings;

import app.tasks.ApiDescriptor;

import games.GamesApi;
import games.GamesOptions;

public final class GamesClient extends GamesClientBase {

    public GamesClient(Context context, GamesOptions options) {
        super(context, null, GamesApi.API, options, ApiSettings.DEFAULT);
    }

    public GamesClient(
            Context context,
            Activity activity,
            ApiDescriptor taskExecutor,
            ApiOptions callback,
            ApiSettings apiOptions) {
        super(context, activity, taskExecutor, callback, apiOptions);
    }
}
