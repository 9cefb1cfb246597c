/*
 * Public entry point for app set ID requests. It pairs an AppSetApiClient with one AppSetIdStore
 * shared by the whole process. getAppSetIdInfo starts the client's task and passes a new result
 * task, the continuation and the main-thread executor to a TaskDispatcher registered on that task.
 */
package appset;

import android.content.Context;

import appsetid.AppSetIdProvider;

import com.google.android.gms.internal.ads.et;

import common.ApiAvailability;

import app.task.MainThreadExecutor;
import app.task.TaskDispatcher;
import task.TaskImpl;
import app.task.Tasks;

public final class AppSetIdClient implements AppSetIdProvider {
	public final AppSetApiClient client;
	public final AppSetIdStore store;

	public AppSetIdClient(Context context) {
		client = new AppSetApiClient(context, ApiAvailability.INSTANCE);
		AppSetIdStore current;
		// Locking on the class lets only one constructor create the shared store, and the store
		// keeps the application context rather than the caller's context.
		synchronized (AppSetIdStore.class) {
			if (AppSetIdStore.instance == null) {
				AppSetIdStore.instance = new AppSetIdStore(context.getApplicationContext());
			}
			current = AppSetIdStore.instance;
		}
		store = current;
	}

	@Override
	public final TaskImpl getAppSetIdInfo() {
		TaskImpl task = client.getAppSetIdInfo();
		et continuation = new et(0, this);

		MainThreadExecutor mainThreadExecutor = Tasks.mainExecutor;
		TaskImpl result = new TaskImpl();
		TaskDispatcher dispatcher = new TaskDispatcher(mainThreadExecutor, continuation, result, 1);

		task.listeners.add(dispatcher);
		task.notifyListeners();

		return result;
	}
}
