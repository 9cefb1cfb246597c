/*
 * Holds one class whose behaviour is picked by the int kind fixed at construction: each interface
 * method switches on kind to choose its result, and the four logging methods use kind as a minimum
 * level. Alongside sit static helpers for a straight-line Path, a prefixed tag name and a guarded
 * CookieManager lookup. There is also a chain launchIntent → openGmsgIntent → startIntent that
 * turns ad overlay data into an Intent, starts it and reports the outcome to an optional callback
 * and listener. getInstance lazily builds one shared kind-3 instance.
 */
package app.work;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Path;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.webkit.CookieManager;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.D8;
import com.google.android.gms.internal.ads.Dv;
import com.google.android.gms.internal.ads.I8;
import com.google.android.gms.internal.ads.bN;
import com.google.android.gms.internal.ads.nm;
import com.google.android.gms.internal.ads.w8;
import com.google.android.gms.internal.play_billing.e1_2;
import com.google.android.gms.internal.play_billing.p0_2;

import adclient.AdClickHandler;
import app.eventstore.EventStoreConfig;
import app.eventstore.EventStoreSchema;
import binding.BindingDefaults;
import binding.Dispatcher;
import binding.EmptyBinding;
import binding.LetterCellBindingAdapter;
import binding.ValueProvider;
import compat.provider.ValueFactory;
import overlay.LaunchCallback;
import overlay.LaunchIntentData;
import overlay.LaunchListener;
import wordgame.board.Defaults;
import wordgame.board.LetterTile;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.Executors;

import adsutil.AdUtils;

public class AdsHelper implements flow.Step, ValueProvider, Dv, request.RequestFactory, functions.Mapper,
ValueFactory, tasks.ResultHandler, modules.VersionSource {

	public static AdsHelper instance;
	public static AdsHelper fallbackInstance;

	/**
	 * Synchronized, so concurrent first calls still build only one instance. Kind 3 passes every
	 * log threshold (3 to 6), so the shared instance logs at all four levels.
	 */
	public static synchronized AdsHelper getInstance() {
		if (instance == null) {
			instance = new AdsHelper(3);
		}
		return instance;
	}

	/**
	 * Chooses the branch in every switch below and serves as the log threshold. It is final, so
	 * each instance keeps one behaviour.
	 */
	public final int kind;

	/**
	 * 22 matches no explicit case anywhere, so every switch takes its default branch. It is also
	 * above all log thresholds, so the logging methods print nothing.
	 */
	public AdsHelper() {
		kind = 22;
	}

	public AdsHelper(int kind) {
		this.kind = kind;
	}

	/**
	 * The second argument is discarded, so this behaves exactly like the single-argument
	 * constructor.
	 */
	public AdsHelper(int kind, int ignored) {
		this.kind = kind;
	}

	public static Path createLine(
	float startX, float startY, float endX, float endY) {

		Path path = new Path();
		path.moveTo(startX, startY);
		path.lineTo(endX, endY);

		return path;
	}

	/**
	 * Keeps at most the first 20 characters and prefixes "WM-", so the result is at most 23
	 * characters, matching the builder capacity. A 25-character input yields "WM-" plus its first
	 * 20 characters. A null input throws from length().
	 */
	public static String createTagName(String str) {

		int strLength = str.length();
		String name = strLength >= 20 ? str.substring(0, 20) : str;

		return new StringBuilder(23).
			append("WM-").append(name).toString();
	}

	/**
	 * The intent is only built, not started. It targets this app's notification settings by
	 * package name and uid.
	 */
	public Intent createNotificationSettingsIntent(Activity activity) {

		Intent intent = new Intent();
		intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
		intent.putExtra("app_package", activity.getPackageName());
		intent.putExtra("app_uid", activity.getApplicationInfo().uid);

		return intent;

	}

	public void onInit(Context context) {

	}

	public boolean handleConfigChanged(Activity activity, Configuration configuration) {

		return false;
	}

	/**
	 * Each level method logs only when kind is at or below its threshold: debug 3, info 4, warning
	 * 5, error 6. For example, kind 5 prints warnings and errors but not info or debug. Only the
	 * first throwable is passed on and extra ones are ignored.
	 */
	public void logWarning(String tag, String msg, Throwable... tr) {
		if (this.kind <= 5) {
			if (tr.length >= 1) {
				Log.w(tag, msg, tr[0]);
			}
			else {
				Log.w(tag, msg);
			}
		}
	}

	public void logInfo(String tag, String msg, Throwable... tr) {
		if (this.kind <= 4) {
			if (tr.length >= 1) {
				Log.i(tag, msg, tr[0]);
			}
			else {
				Log.i(tag, msg);
			}
		}
	}

	public void logError(String tag, String msg, Throwable... tr) {
		if (this.kind <= 6) {
			if (tr.length >= 1) {
				Log.e(tag, msg, tr[0]);
			}
			else {
				Log.e(tag, msg);
			}
		}
	}

	public void logDebug(String tag, String msg, Throwable... tr) {
		if (this.kind <= 3) {
			if (tr.length >= 1) {
				Log.d(tag, msg, tr[0]);
			}
			else {
				Log.d(tag, msg);
			}
		}
	}

	public boolean canHandle(Context context) {
		return false;
	}

	/**
	 * Copies the config's context, name, callback and option into a new handle.
	 */
	@Override
	public request.RequestHandle createRequest(request.RequestConfig apiInfo) {

		return new requestimpl.DefaultRequestHandle(
			apiInfo.context,
			apiInfo.name,
			apiInfo.callback,
			apiInfo.option);
	}

	@Override
	public void j(Object res) {

		switch (kind) {

			case 0:

			bN props = (bN) res;

			return;

			case 1:

			bN props1 = (bN) res;

			return;

			default:

			bN props2 = (bN) res;

			return;

		}
	}

	@Override
	public Object get() {

		switch (this.kind) {

			case 10:

			return new scheduling.TaskExecutor(1, Executors.newSingleThreadExecutor());

			case 11:

			return "com.google.android.datatransport.events";

			case 12:

			return EventStoreSchema.VERSION;

			case 13:

			return EventStoreConfig.DEFAULT;
		}

		switch (kind) {
			case 14:
			return new timing.ClockSource(1);
		}
		return new timing.ClockSource(0);

	}

	/**
	 * Looks up the telephony service by its string name and returns the current network type code.
	 */
	public int getNetworkType2(Context context) {

		TelephonyManager manager = (TelephonyManager)
		context.getSystemService("phone");

		return manager.getNetworkType();
	}

	public void onActivityStopped(Activity view) {

	}

	public w8 getUnknownStatus(Context context, TelephonyManager manager) {
		return w8.ENUM_UNKNOWN;
	}

	public int getAudioMode(AudioManager audioManager) {

		return 0;
	}

	@Override
	public Object transformResult(Object value) {
		switch (this.kind) {
			case 4:
			if (!(value != null)) return null;

			ArrayList dest = 
				new ArrayList(((List) value).size());
			Iterator iterator = ((List) value).iterator();
			if (iterator.hasNext()) {
				
				Object obj = iterator.next();
				WorkUtils.inspect(obj);
				throw null;
			}
			return dest;
			default:
			return ((e1_2) value).b();
		}
	}

	@Override
	public Object createInstance() {

		switch (kind) {

			default: {
				Dispatcher dispatcher = BindingDefaults.dispatcher;
				LetterCellBindingAdapter.checkNotNull(dispatcher);
				return dispatcher;
			}

			case 10:
			return new EmptyBinding();

			case 11: {
				Handler handler = BindingDefaults.handler;
				LetterCellBindingAdapter.checkNotNull(handler);
				return handler;
			}

		}
	}

	@Override
	public Object createCollection() {
		
		switch (kind) {

			case 0:
			return new TreeMap();

			case 1:
			return new TreeSet();

			default:
			return new ArrayList();
		}
	}

	@Override
	public int checkPermission(Context context, String permission) {
		return modules.ModuleChecks.checkPermission(context, permission);
	}

	@Override
	public int checkPermissionGranted(Context context, String permission, boolean flag) {
		return modules.ModuleChecks.checkPermissionGranted(context, permission, flag);
	}

	/**
	 * Reads checkPermission into checkedValue and checkPermissionGranted into grantedValue, in an
	 * order and with a flag that depend on kind. choice becomes 1 to favour the granted value, -1
	 * to favour the checked one, or 0 when both are zero. Example for kind 3: checked 2 and
	 * granted 5 are not both zero, and 2 >= 5 is false, so choice is 1.
	 */
	public modules.VersionSelection resolveAvailability(Context context, String packageName, modules.VersionSource versions) {

		switch (this.kind) {

			// grantedValue wins whenever it is nonzero, and checkedValue is only read when it is
			// zero. When both are zero, choice is left untouched.
			case 0: {

			modules.VersionSelection result = new modules.VersionSelection();
			result.grantedValue = versions.checkPermissionGranted(context, packageName, true);

			if (result.grantedValue != 0)
				result.choice = 1;
			else {
				result.checkedValue = versions.checkPermission(context, packageName);
				if (result.checkedValue != 0)
					result.choice = -1;
			}
			return result;
			}

			// Reverses kind 0: a nonzero checkedValue wins at once, and grantedValue is read only
			// otherwise.
			case 1: {

			modules.VersionSelection result = new modules.VersionSelection();
			result.checkedValue = versions.checkPermission(context, packageName);
			if (result.checkedValue != 0) {
				result.choice = -1;
				return result;
			}
			result.grantedValue = versions.checkPermissionGranted(context, packageName, true);
			if (result.grantedValue != 0)
				result.choice = 1;
			return result;
			}

			// Uses only grantedValue, queried with the flag false; checkedValue is never read.
			case 2: {

			modules.VersionSelection result = new modules.VersionSelection();
			result.grantedValue = versions.checkPermissionGranted(context, packageName, false);
			if (result.grantedValue != 0)
				result.choice = 1;
			else
				result.choice = 0;
			return result;
			}

			// Ties go to the checked value here. Checked 4 and granted 4 give -1, while kind 5
			// gives 1 for the same pair.
			case 3: {

			modules.VersionSelection result = new modules.VersionSelection();
			result.checkedValue = versions.checkPermission(context, packageName);
			result.grantedValue = versions.checkPermissionGranted(context, packageName, true);
			if (result.checkedValue == 0 && result.grantedValue == 0) {
				result.choice = 0;
				return result;
			}
			if (result.checkedValue >= result.grantedValue)
				result.choice = -1;
			else
				result.choice = 1;
			return result;
			}

			// Queries grantedValue with flag false when checkedValue is nonzero and true
			// otherwise, then compares like kind 3. The default branch does the same but compares
			// like kind 5.
			case 4: {

			modules.VersionSelection result = new modules.VersionSelection();
			result.checkedValue = versions.checkPermission(context, packageName);
			if (result.checkedValue != 0) {
				result.grantedValue = versions.checkPermissionGranted(context, packageName, false);
			} else {
				result.grantedValue = versions.checkPermissionGranted(context, packageName, true);
			}
			if (result.checkedValue == 0 && result.grantedValue == 0) {
				result.choice = 0;
				return result;
			}
			if (result.checkedValue >= result.grantedValue)
				result.choice = -1;
			else
				result.choice = 1;
			return result;
			}

			case 5: {

			modules.VersionSelection result = new modules.VersionSelection();
			result.checkedValue = versions.checkPermission(context, packageName);
			result.grantedValue = versions.checkPermissionGranted(context, packageName, true);
			if (result.checkedValue == 0 && result.grantedValue == 0) {
				result.choice = 0;
				return result;
			}
			if (result.grantedValue >= result.checkedValue)
				result.choice = 1;
			else
				result.choice = -1;
			return result;
			}

			default: {

			modules.VersionSelection result = new modules.VersionSelection();
			result.checkedValue = versions.checkPermission(context, packageName);
			if (result.checkedValue != 0) {
				result.grantedValue = versions.checkPermissionGranted(context, packageName, false);
			} else {
				result.grantedValue = versions.checkPermissionGranted(context, packageName, true);
			}
			if (result.checkedValue == 0 && result.grantedValue == 0) {
				result.choice = 0;
				return result;
			}
			if (result.grantedValue >= result.checkedValue)
				result.choice = 1;
			else
				result.choice = -1;
			return result;
			}
		}
	}

	// no cookie manager for the root and system uids
	public static CookieManager getCookieManager() {

		boolean isSystemUid;

		int uid = android.os.Process.myUid();

		if (uid != 0 && uid != 1000) {
			isSystemUid = false;
		} else {
			isSystemUid = true;
		}

		if (isSystemUid != false) {
			return null;
		}

		// Any Throwable is caught, logged and reported under the ApiLevelUtil.getCookieManager
		// key, then turned into null, so callers must handle a null result.
		try {
			return CookieManager.getInstance();
		} catch (Throwable ex) {
			adslog.AdLogger.error("Failed to obtain CookieManager.", ex);
			adsinternal.AdServices.instance.errorReporter.report(
				"ApiLevelUtil.getCookieManager",
				ex
			);
			return null;
		}

	}

	public static final void launchIntent(
	Context context, AdOverlayInfoParcel overlayInfo,
		boolean callOnOverlayOpened) {

		// Unless A equals 4 with s null, the overlay opens in AdActivity with the parcel wrapped
		// in a Bundle extra. Only that A/s combination takes the direct-launch path below.
		if (overlayInfo.A != 4 || overlayInfo.s != null) {
			Intent intent = new Intent();
			intent.setClassName(
				context,
				"com.google.android.gms.ads.AdActivity"
			);
			intent.putExtra(
				"com.google.android.gms.ads.internal.overlay.useClientJar",
				overlayInfo.C.t);
			intent.putExtra("shouldCallOnOverlayOpened", callOnOverlayOpened);
			Bundle bundle = new Bundle(1);
			bundle.putParcelable(
				"com.google.android.gms.ads.inernal.overlay.AdOverlayInfo",
				overlayInfo
			);
			intent.putExtra(
				"com.google.android.gms.ads.inernal.overlay.AdOverlayInfo",
				bundle
			);

			// A non-Activity context needs FLAG_ACTIVITY_NEW_TASK (268435456) to start an
			// activity, while an Activity context starts it in its own task.
			if (!(context instanceof Activity)) {
				intent.addFlags(268435456);
			}
			AdUtils utils = adsinternal.AdServices.instance.utils;
			AdUtils.launch(context, intent);
			return;
		}

		// On the direct path, the click handler and the listener are notified first when present,
		// before any launch is tried.
		AdClickHandler clickHandler = overlayInfo.r;

		if (clickHandler != null) {clickHandler.onAdClicked();}

		nm adListener = overlayInfo.K;
		if (adListener != null) {adListener.y();}

		Activity activity = overlayInfo.t.g();

		LaunchIntentData intentData = overlayInfo.q;

		// The activity is used only when the intent data asks for launchInApp and an activity is
		// available; otherwise the given context is kept.
		Context chosenContext = context;
		if (intentData != null) {
			if (intentData.launchInApp) {
				chosenContext = context;
				if (activity != null) {
					chosenContext = (Context) activity;
				}
			}
		}

		Context launchContext = chosenContext;
		AdsHelper adsHelper = adsinternal.AdServices.instance.helper;
		LaunchListener listener;

		if (intentData != null) {
			listener = intentData.listener;
		} else {
			listener = null;
		}

		openGmsgIntent(
			launchContext, intentData, overlayInfo.y,
			listener
		);
	}

	/**
	 * Returns false without launching when the data is null, the URL is empty or the component
	 * name cannot be parsed. A prebuilt intent is started as is, skipping URL parsing and both
	 * flag checks. Otherwise a VIEW intent is built from the URL, the optional MIME type, package,
	 * component and decimal flags.
	 */
	public static final boolean openGmsgIntent(Context context,
	LaunchIntentData intentData, LaunchCallback callback, LaunchListener listener) {

		Intent intent;
		int i;
		if (intentData == null) {
			adslog.AdLogger.warn("No intent data for launcher overlay.");
			return false;
		}

		I8.a(context);

		boolean launchInApp = intentData.launchInApp;
		if (intentData.intent != null) {
			return startIntent(
				context, intentData.intent, callback, listener, launchInApp);
		}

		intent = new Intent();

		if (TextUtils.isEmpty(intentData.url)) {
			adslog.AdLogger.warn("Open GMSG did not contain a URL.");
			return false;
		} else {

			if (TextUtils.isEmpty(intentData.mimeType)) {
				intent.setData(Uri.parse(intentData.url));
			}
			else {
				intent.setDataAndType(Uri.parse(intentData.url), intentData.mimeType);
			}

			intent.setAction("android.intent.action.VIEW");

			if (!TextUtils.isEmpty(intentData.packageName)) {
				intent.setPackage(intentData.packageName);
			}

			if (!TextUtils.isEmpty(intentData.componentName)) {
				// Limit 2 splits only at the first slash, so "com.a/.Main/x" gives "com.a" and
				// ".Main/x". A name with no slash gives one part and aborts the launch.
				String[] componentParts = intentData.componentName.split(
					"/", 2);

				if (componentParts.length < 2) {

					StringBuilder stringBuilder =
						new StringBuilder();

					adslog.AdLogger.warn(stringBuilder.append(
					"Could not parse component name from open GMSG: ")
						.append(intentData.componentName).toString());

					return false;
				}
				intent.setClassName(
					componentParts[0],
					componentParts[1]);
			}

			if (!TextUtils.isEmpty(intentData.flags)) {
			try {
				// Non-numeric flags are logged and replaced by 0, so addFlags changes nothing and
				// the launch still goes ahead.
				i = Integer.parseInt(intentData.flags);
			}
			catch (NumberFormatException e) {
				adslog.AdLogger.warn("Could not parse intent flags.");
				i = 0;
			}
				intent.addFlags(i);
			}
		}
		// When the value read for W3 is true, the intent gets the new-task flag and the opt-out
		// extra and starts at once, skipping the V3 preparation step.
		D8 d8 = I8.W3;
		if (((Boolean) adclient.FlagRegistry.instance.values.read(d8))
				.booleanValue()) 
			{
				intent.addFlags(268435456);
				intent.putExtra("android.support.customtabs.extra.user_opt_out", true);
				return startIntent(
					context, intent, callback, listener, launchInApp);
			}

			d8 = I8.V3;
			if (((Boolean) adclient.FlagRegistry.instance.values.read(d8)).booleanValue()) {
				AdUtils utils = adsinternal.AdServices.instance.utils;
				AdUtils.prepareIntent(context, intent);
			}

		return startIntent(
			context, intent, callback, listener, launchInApp);
		
	}

	/**
	 * With launchInApp, only the intent's data Uri goes to launchUri, and the listener receives
	 * the int result. ActivityNotFoundException becomes result 6, and the method returns true only
	 * for result 5. Otherwise the full intent is launched, the listener gets true or false, and
	 * the return value says whether it started.
	 */
	public static final boolean startIntent(
	Context context, Intent intent, LaunchCallback callback,
	LaunchListener listener, boolean launchInApp) {

		if (launchInApp) {

			Uri data = intent.getData();
			int result = 0;

			try {
				AdUtils utils = adsinternal.AdServices.instance.utils;
				result = AdUtils.launchUri(context, data);
				if (callback != null) {
					// The callback fires only when launchUri returns without throwing.
					callback.onLaunch();
				}
				}
			catch (ActivityNotFoundException e) {
				adslog.AdLogger.warn(e.getMessage());
				result = 6;
			}

			if (listener != null) {
				listener.onLaunchResult(result);
			}

			return (result == 5);
		}

		try {
			adsutil.DebugLog.log("Launching an intent: " + intent.toURI());
			AdUtils utils = adsinternal.AdServices.instance.utils;
			AdUtils.launch(context, intent);
			if (callback != null) {
				callback.onLaunch();
			}
			if (listener != null) {
				listener.onLaunched(true);
			}
			return true;
			}
		catch (ActivityNotFoundException e) {
			adslog.AdLogger.warn(e.getMessage());
			if (listener != null) {
				listener.onLaunched(false);
			}
		}

		return false;
	}
}
