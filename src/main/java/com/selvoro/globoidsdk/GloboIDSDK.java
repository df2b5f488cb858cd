/*
 * Holds the SDK's process-wide configuration in static fields and wires up its services at
 * startup. The one-argument sdkInitialize reads the app ID, sender ID and environment from
 * manifest meta-data; the other overloads take them as arguments. All paths end in the
 * four-argument overload, which stores a weak application-context reference and the app ID, then
 * calls prepareEnvironment. prepareEnvironment copies the environment's URLs and cookie domain
 * into static fields and pushes them into the push-auth, event tracking, anonymous user, Facebook
 * and cross-auth components. Initialization then starts the shared-info, batching and tracking
 * services and installs an HTTP interceptor, after which other classes read the stored values
 * through the static getters.
 */
package com.selvoro.globoidsdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import com.facebook.FacebookSdk;
import com.selvoro.obderix.pushauth.PushAuthToken;
import com.selvoro.globoidsdk.eventtracker.EventTracker;
import com.selvoro.globoidsdk.eventtracker.HorizonBatchService;
import com.selvoro.globoidsdk.exception.ObdeRixException;
import com.selvoro.globoidsdk.http.GlbHttpClient;
import com.selvoro.globoidsdk.http.GlbHttpRequest;
import com.selvoro.globoidsdk.model.ErrorType;
import com.selvoro.globoidsdk.service.AnonymousUserService;
import com.selvoro.globoidsdk.service.GlbHttpInvalidAuthTokenInterceptor;
import com.selvoro.globoidsdk.service.RemoteSettingsService;
import com.selvoro.globoidsdk.service.SharedObdeRixInfoService;
import com.selvoro.globoidsdk.util.Environment;
import com.selvoro.globoidsdk.util.Logger;
import com.selvoro.globoidsdk.util.Validate;
import com.selvoro.globoidsdk.view.ObdeRixCrossAuthActivity;

import java.lang.ref.WeakReference;
import java.util.Locale;

public class GloboIDSDK {

    public static final String VERSION = "1.14.2";
    public static final String USER_AGENT = "(ObdeRix SDK " + VERSION + " Native)";
    public static final String META_DATA_ENVIRONMENT = "com.selvoro.globoidsdk.Environment";
    public static final String META_DATA_APPID = "com.selvoro.globoidsdk.AppID";
    public static final String META_DATA_GCM_SENDER_ID = "com.selvoro.globoidsdk.GCMSenderID";

    /**
     * Weak, so the SDK does not keep the application context alive; assigned only by the
     * four-argument sdkInitialize and read by prepareEnvironment, getDeviceName and
     * getRemoteSettings.
     */
    private static WeakReference<Context> sContextRef;
    private static volatile String sAppID;
    private static String baseUrl;
    private static String settingsBaseUrl;
    private static String cookieDomain;
    private static String attributesUrl;
    /**
     * Created lazily by getRemoteSettings on first use and then reused.
     */
    private static RemoteSettingsService remoteSettings;

    private GloboIDSDK() {
    }

    /**
     * ObdeRix SDK Initializer.<br/>
     * <p><b>Note:</b> The following entries are required and <b>must</b> be included in the AndroidManifest.xml META tag.</p>
     *
     * <pre>
     * {@code <meta-data android:name="com.selvoro.globoidsdk.AppID" android:value="INSERT-YOUR-APPID-HERE" />}
     * {@code <meta-data android:name="com.selvoro.globoidsdk.GCMSenderID" android:value="INSERT-YOUR-GCMSenderID-HERE" />}
     * </pre>
     *
     * @param context    Application's Context
     */
    public synchronized static void sdkInitialize(Context context) throws ObdeRixException {
        // Turns on remote WebView debugging only for builds flagged debuggable, on KitKat or newer
        // where the API exists; the null test is needed because this check runs before the null
        // check below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && context != null
                && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        if (context == null)
            throw new IllegalStateException("context should not be null");

        Logger.log(GloboIDSDK.class, "Version: " + VERSION);

        Environment environment = null;
        ApplicationInfo info;
        try {
            // When the package cannot be found, info stays null, so no meta-data is read and the
            // call below gets PROD and a null app ID.
            info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            info = null;
        }
        
        String appID = null, gcmSenderID = null;
        try {
            if (info != null && info.metaData != null) {

                appID = info.metaData.getString(META_DATA_APPID);
                gcmSenderID = info.metaData.getString(META_DATA_GCM_SENDER_ID);
                // A missing environment entry means PROD; the name is upper-cased before lookup,
                // so a lower-case value still matches an upper-case constant, while an unknown
                // name makes valueOf throw IllegalArgumentException, rethrown as an
                // invalid-environment ObdeRixException.
                String envName = info.metaData.getString(META_DATA_ENVIRONMENT, "PROD");
                environment = Environment.valueOf(envName.toUpperCase());
            }
        } catch (IllegalArgumentException e) {
            throw new ObdeRixException("Invalid environment", ErrorType.ERROR_TYPE_INVALID_ENVIRONMENT);
        }
        // An app ID or sender ID absent from the manifest reaches the overload below as null and
        // is rejected there with IllegalStateException.
        sdkInitialize(context, appID, gcmSenderID, environment != null ? environment : Environment.PROD);
    }

    /**
     * ObdeRix SDK Initializer.
     * <p>You may also initialize the SDK through the AndroidManifest.xml file, if you don't, please use {@link #sdkInitialize(Context)}</p>
     *
     * @param context    Application's Context
     * @param appID      ObdeRix AppID
     * @param gcmSenderID GCM Sender ID
     */
    public synchronized static void sdkInitialize(Context context, String appID, String gcmSenderID) {
        sdkInitialize(context, appID, gcmSenderID, Environment.PROD);
    }

    /**
     * ObdeRix SDK Initializer.
     * <p>You may also initialize the SDK through the AndroidManifest.xml file, if you don't, please use {@link #sdkInitialize(Context)}</p>
     * Saves the application Context for later use.
     *
     * @param context    Application's Context
     * @param appID      ObdeRix AppID
     * @param gcmSenderID GCM Sender ID
     * @param environment Environment to be used
     */
    public synchronized static void sdkInitialize(Context context, String appID, String gcmSenderID, Environment environment) {
        if (context == null)
            throw new IllegalStateException("context should not be null");
        if (appID == null)
            throw new IllegalStateException("appID should not be null");
        if (gcmSenderID == null)
            throw new IllegalStateException("gcmSenderID should not be null");

        // Stored before prepareEnvironment so that call finds a context and also configures
        // Facebook and cross-auth; only the application context is kept, not the context passed
        // in.
        sContextRef = new WeakReference<>(context.getApplicationContext());
        sAppID = appID;
        prepareEnvironment(environment);

        try {
            // Push-auth failures of any kind are printed and ignored so the rest of initialization
            // still runs.
            PushAuthToken.initialize(context);
            PushAuthToken.setEventWatcher(new AuthTokenEventWatcher());
        } catch (Throwable e) {
            e.printStackTrace();
        }

        Resources resources = context.getApplicationContext().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration conf = resources.getConfiguration();
        // Forces Brazilian Portuguese on the application's resources whatever the device locale
        // is, so resources loaded through this context resolve for pt-BR.
        conf.locale = new Locale("pt", "BR");
        resources.updateConfiguration(conf, dm);

        SharedObdeRixInfoService.start(context);

        // Runs only after context, app ID and URLs are stored, since getDeviceName, evaluated for
        // the last call, reads the stored context.
        GlbHttpClient.setRequestInterceptor(new GlbHttpInvalidAuthTokenInterceptor());
        HorizonBatchService.start(context);
        EventTracker.start();
        GlbHttpRequest.setDeviceName(getDeviceName());
    }

    public static void prepareEnvironment(Environment environment) {
        try {
            // Push auth gets only two environment names here: PROD maps to PROD and every other
            // environment to QA.
            if (environment == Environment.PROD)
                PushAuthToken.useEnvironment("PROD");
            else
                PushAuthToken.useEnvironment("QA");
        } catch (Throwable e) {
            e.printStackTrace();
        }

        baseUrl = environment.getBaseURL();
        settingsBaseUrl = environment.getSettingsBaseURL();
        cookieDomain = environment.getCookieDomain();
        attributesUrl = environment.getAttributesURL();
        EventTracker.setHorizonURL(environment.getHorizonURL());
        AnonymousUserService.setBaseURL(environment.getHorizonURL());

        // When called before any context is stored, only the URL fields and the tracker and
        // anonymous-user URLs change; Facebook and cross-auth setup is skipped.
        WeakReference<Context> contextRef = getContextRef();
        if (contextRef == null)
            return;
        Context context = contextRef.get();

        FacebookSdk.setApplicationId(environment.getFacebookAppId(context));

        try {
            ObdeRixCrossAuthActivity.setEnvironment(context, environment.name());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The cookie is stored under the SDK cookie-domain URL but carries the given Domain attribute,
     * e.g. name GLBID, value v and domain d give "GLBID=v;Domain=d;Path=/"; cookieDomain is only
     * assigned in prepareEnvironment, so the SDK must be set up first.
     */
    static void setCookie(String name, String value, String domain) {
        CookieManager cookieManager = CookieManager.getInstance();
        Validate.assertNotNull(cookieDomain, "cookieDomain");
        String cookieString = name + "=" + value + ";Domain=" + domain + ";Path=/";

        cookieManager.setCookie(cookieDomain, cookieString);
        CookieSyncManager.getInstance().sync();
    }

    public static void setGlbIdCookie(String glbid, String domain) {
        setCookie("GLBID", glbid, domain);
    }

    public static String getBaseUrl() {
        // String.valueOf turns an unset URL into the text "null" rather than a null reference;
        // getAttributesUrl does the same.
        return String.valueOf(baseUrl);
    }

    public static String getSettingsBaseUrl() {
        return settingsBaseUrl;
    }

    public synchronized static String getCookieDomain() {
        return cookieDomain;
    }

    public static String getAttributesUrl() {
        return String.valueOf(attributesUrl);
    }

    /**
     * Returns this App's AppID
     *
     * @return AppID
     */
    public synchronized static String getAppID() {
        return sAppID;
    }

    public static void setAppID(String appId) {
        // Rejects both null and empty IDs, as TextUtils.isEmpty is true for either.
        if (TextUtils.isEmpty(appId)) {
            throw new IllegalArgumentException("AppID should not be null");
        }
        GloboIDSDK.sAppID = appId;
    }

    public synchronized static WeakReference<Context> getContextRef() {
        return sContextRef;
    }

    /**
     * Builds a readable device label: manufacturer Acme with model "Acme X1" gives "Acme X1", and
     * with model "X1" also gives "Acme X1"; any lock-screen owner text is appended after " do ".
     * Reads the stored context, so it works only after sdkInitialize has set it.
     */
    private static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            manufacturer = model;
        } else {
            manufacturer += " " + model;
        }

        Context context = getContextRef().get();
        String name = Settings.Secure.getString(context.getContentResolver(), "lock_screen_owner_info");
        if (!TextUtils.isEmpty(name)) {
            manufacturer += " do " + name;
        }
        return manufacturer;
    }

    public static void setRequestTimeout(Integer timeoutInMillis) {
        ObdeRixConfiguration.setTimeoutInMillis(timeoutInMillis);
    }

    public static RemoteSettingsService getRemoteSettings() {
        // Built once from the stored application context on first call, then the same instance is
        // returned.
        if (remoteSettings == null) {
            remoteSettings = new RemoteSettingsService(GloboIDSDK.getContextRef().get());
        }
        return remoteSettings;
    }
}
