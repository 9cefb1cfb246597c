/*
 * Requests app set ID information as a task. getAppSetIdInfo first asks ApiAvailability whether
 * the installed services pass the version check, then builds a task API call that requires
 * AppSetFeatures.ID_FEATURE and runs it through the inherited execute. When the check fails it
 * returns a task that has already failed with an ApiException, so callers handle both outcomes
 * through the same task. The API descriptor is built once, in the static initializer.
 */
package appset;

import android.content.Context;

import api.ApiClient;
import api.ApiException;
import api.ApiOptionsHolder;
import api.ApiSettings;

import appsetid.AppSetFeatures;
import appsetid.AppSetIdProvider;

import builders.ClientBuilder;

import calls.TaskApiCallBuilder;

import com.google.android.gms.common.api.Status;

import common.ApiAvailability;
import common.Feature;

import keys.ClientKey;

import shared.ApiDescriptor;
import shared.BoundLambda;

import task.TaskImpl;

public final class AppSetApiClient extends ApiClient implements AppSetIdProvider {
	public static final ApiDescriptor API;
	public final Context context;
	public final ApiAvailability availability;

	@Override
	public final TaskImpl getAppSetIdInfo() {
		// Only a result of 0 counts as available; 212800000 is the same number that
		// AppSetServiceClient.getMinApkVersion returns, so the two must change together.
		if (availability.checkAvailability(context, 212800000) == 0) {
			TaskApiCallBuilder builder = TaskApiCallBuilder.builder();
			builder.features = new Feature[]{AppSetFeatures.ID_FEATURE};
			builder.call = new BoundLambda(21, this);
			builder.autoResolveMissingFeatures = false;
			builder.methodKey = 27601;
			return execute(0, builder.build());
		}
		// services too old: fail with status code 17
		ApiException exception = new ApiException(new Status(17, null, null, null));
		TaskImpl task = new TaskImpl();
		task.setException(exception);
		return task;
	}

	public AppSetApiClient(Context context, ApiAvailability availability) {
		super(context, null, API, ApiOptionsHolder.NONE, ApiSettings.DEFAULT);
		this.context = context;
		this.availability = availability;
	}

	static {
		ClientBuilder builder = new ClientBuilder(25);
		ClientKey key = new ClientKey(4);
		API = new ApiDescriptor("AppSet.API", key, builder);
	}
}
