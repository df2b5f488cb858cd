/*
 * Shares string key-value pairs among apps signed with the same certificate. Each app exposes this
 * Service, whose binder is a RemoteSharedObdeRixInfoService, and the static helpers talk both to a
 * local instance and to each matching remote service. withRemoteServices resolves the START action
 * to explicit intents for same-signature packages, binds each through a cached Connector per
 * component, and polls until the binding connects. set writes locally and then to every remote;
 * get answers from local storage first and asks remote services only when that is empty. The
 * connectors map and the handler thread are process-wide state shared by all calls.
 */
package com.selvoro.globoidsdk.service;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.selvoro.globoidsdk.IRemoteSharedObdeRixInfoService;
import com.selvoro.globoidsdk.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SharedObdeRixInfoService extends Service {
    private static final String TAG = "SharedObdeRixInfo";

    /**
     * Together these cap the wait for a binding at 20 × 100 ms, about 2 seconds, before the
     * service is reported as null.
     */
    private static final int MAX_SERVICE_WAIT_ATTEMPTS = 20;
    private static final int SERVICE_WAIT_INTERVAL_MILLIS = 100;

    /**
     * One Connector per component, kept across calls so each remote service is bound once per
     * process. Access is guarded by synchronizing on the map itself, and an entry is removed only
     * when a call to that component threw RemoteException.
     */
    private final static Map<ComponentName, Connector> connectors = new HashMap<>();

    interface OnServiceCallback {
        void onService(IRemoteSharedObdeRixInfoService service);
    }

    private interface OnServiceFoundCallback {

        /***
         * @param idx - is zero-based, so for first service found, idx will be 0
         *
         * @param count - is one-based so if we have only one service available, it
         * will have its size as 1.
         */
        void onServiceFound(IRemoteSharedObdeRixInfoService service, int idx, int count) throws RemoteException;
        void onError(Exception exception);
    }

    /**
     * With several remote services, get can call onResult or onError once per service.
     */
    public interface OnValueFoundCallback {
        void onResult(String value);
        void onError(Exception exception);
    }

    private static class RemoteServiceNotFoundException extends Exception {
        RemoteServiceNotFoundException() {
            super("RemoteSharedObdeRixInfoService service not found");
        }
    }

    private static void logDebugWrapper(String message) {
        Log.i("ObdeRix_SharedObdeRix", message);
    }

    /**
     * Calls callback.onError once when no same-signature service resolves. Otherwise it starts one
     * asynchronous lookup per intent, so the callback gets one onServiceFound or onError per
     * service, in the order the bindings become ready. idx and size give the service's position in
     * the resolved list, not its arrival order.
     */
    private static void withRemoteServices(final Context context, final OnServiceFoundCallback callback) {
        // Matching uses this class's fully qualified name plus .START as the intent action.
        Intent startService = new Intent(SharedObdeRixInfoService.class.getName() + ".START");
        List<Intent> intents = convertImplicitIntentToExplicitIntents(startService, context);

        final int size = intents.size();

        if (size == 0) {
            logDebugWrapper("withRemoteServices - callback.onError");
            callback.onError(new RemoteServiceNotFoundException());
        } else {
            for (int i = 0; i < size; i++) {
                final int idx = i;
                logDebugWrapper(String.format("withRemoteServices - for index %s : %s - init", idx, size));

                Intent intent = intents.get(i);
                final ComponentName componentName = intent.getComponent();
                // Reuses a cached binding when present; the callback runs synchronously if already
                // connected, otherwise later on the handler thread.
                getConnectorForComponent(context, intent, componentName).getService(new OnServiceCallback() {
                    public void onService(final IRemoteSharedObdeRixInfoService service) {
                        logDebugWrapper(String.format("withRemoteServices - for index %s : %s - onService", idx, size));

                        if (service == null) {
                            callback.onError(new RemoteServiceNotFoundException());
                            logDebugWrapper(String.format("withRemoteServices - for index %s : %s - onService - callback.onError", idx, size));
                        } else {
                            try {
                                callback.onServiceFound(service, idx, size);
                                logDebugWrapper(String.format("withRemoteServices - for index %s : %s - onService - callback.onServiceFound", idx, size));

                            } catch (RuntimeException e) {
                                // RuntimeExceptions from the callback are printed and otherwise
                                // dropped; no onError follows for that service.
                                e.printStackTrace();
                                logDebugWrapper(String.format("withRemoteServices - for index %s : %s - onService - RuntimeException", idx, size));
                            } catch (RemoteException e) {
                                // On RemoteException the connector is removed from the cache and
                                // unbound, so the next call creates and binds a fresh one, and
                                // then the error is reported.
                                Connector stale;
                                synchronized (connectors) {
                                    stale = connectors.remove(componentName);
                                }
                                if (stale != null) {
                                    context.getApplicationContext().unbindService(stale);
                                }
                                callback.onError(e);
                                logDebugWrapper(String.format("withRemoteServices - for index %s : %s - onService - RemoteException", idx, size));
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Creates and binds a Connector only on the first use of a component. This happens under the
     * map lock, so concurrent callers share one binding. Binding goes through the application
     * context, and BIND_AUTO_CREATE starts the remote service if it is not running.
     */
    private static Connector getConnectorForComponent(Context context, Intent intent, ComponentName componentName) {
        synchronized (connectors) {
            Connector connector = connectors.get(componentName);
            if (connector == null) {
                connector = new Connector();
                connectors.put(componentName, connector);
                Context applicationContext = context.getApplicationContext();
                applicationContext.bindService(intent, connector, BIND_AUTO_CREATE);
            }
            return connector;
        }
    }

    /**
     * Below Android M the list stays empty, so no remote service is found and callers get
     * RemoteServiceNotFoundException. MATCH_ALL turns off any platform filtering of the query
     * results.
     */
    private static List<Intent> convertImplicitIntentToExplicitIntents(Intent implicitIntent, Context context) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resolveInfoList = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            resolveInfoList = packageManager.queryIntentServices(implicitIntent, PackageManager.MATCH_ALL);
        }

        List<Intent> explicitInfoList = new ArrayList<>();
        String ownPackageName = context.getPackageName();

        for (ResolveInfo serviceInfo : resolveInfoList) {
            // Only packages signed with the same certificate as this app are kept; all others are
            // skipped.
            if (packageManager.checkSignatures(ownPackageName, serviceInfo.serviceInfo.packageName)
                    != PackageManager.SIGNATURE_MATCH) {
                continue;
            }
            ComponentName component =
                    new ComponentName(serviceInfo.serviceInfo.packageName, serviceInfo.serviceInfo.name);
            // Copies the implicit intent, keeping its action, and pins it to the resolved
            // component, so bindService receives an explicit intent.
            Intent explicitIntent = new Intent(implicitIntent).setComponent(component);
            explicitInfoList.add(explicitIntent);
        }

        return explicitInfoList;
    }

    /**
     * Writes locally first and synchronously, then fans out asynchronously to each remote service.
     * Remote failures are only logged, so set returns before the remote writes finish and does not
     * report them.
     */
    static void set(final Context context, final String key, final String value) {
        logDebugWrapper("set - init");
        SharedObdeRixInfoService.getLocalService(context).set(key, value);

        SharedObdeRixInfoService.withRemoteServices(context, new OnServiceFoundCallback() {
            @Override
            public void onServiceFound(IRemoteSharedObdeRixInfoService service, int idx, int count) throws RemoteException {
                service.set(key, value);
                logDebugWrapper("set - onServiceFound");
            }

            @Override
            public void onError(Exception exception) {
                Log.e(TAG, exception.getMessage());
                logDebugWrapper("set - onError");
            }
        });
    }

    public static void get(final Context context, final String key, final OnValueFoundCallback callback) {
        logDebugWrapper("get - init");
        String localResult = getLocalService(context).get(key);
        // An empty local value counts as missing, so remote services are asked only when local
        // storage has nothing non-empty.
        if (!TextUtils.isEmpty(localResult)) {
            callback.onResult(localResult);
            logDebugWrapper("get - onResult");
        } else {
            // The single-element array lets the anonymous callback set a flag shared by all
            // per-service answers.
            final boolean[] valueFound = new boolean[1];
            withRemoteServices(context, new OnServiceFoundCallback() {
                @Override
                public void onServiceFound(IRemoteSharedObdeRixInfoService service, int idx, int count) throws RemoteException {
                    String result = service.get(key);
                    if (!TextUtils.isEmpty(result)) {
                        valueFound[0] = true;
                        callback.onResult(result);
                        logDebugWrapper("get - OnServiceFound - onResult");
                    } else {
                        // Example with count 3: an empty answer at idx 2 reports "No value found"
                        // unless an earlier answer already set valueFound, while empty answers at
                        // idx 0 or 1 report nothing.
                        boolean isLastValue = (idx == count - 1);

                        if (!valueFound[0] && isLastValue) {
                            callback.onError(new Exception("No value found"));
                            logDebugWrapper("get - OnServiceFound - No value found");
                        }
                    }
                }

                @Override
                public void onError(Exception exception) {
                    // Each per-service error is forwarded, whatever valueFound holds.
                    callback.onError(exception);
                    logDebugWrapper("get - onError");
                }
            });
        }
    }

    /**
     * Binds to each same-signature remote service and logs its process id once connected. The
     * connectors stay cached, so later get and set calls can find the bindings already connected.
     */
    public static void start(final Context context) {
        SharedObdeRixInfoService.withRemoteServices(context, new OnServiceFoundCallback() {
            @Override
            public void onServiceFound(IRemoteSharedObdeRixInfoService service, int idx, int count) throws RemoteException {
                int pid = service.getPid();
                Logger.log(SharedObdeRixInfoService.class, "Service " + pid + " started!");
            }

            @Override
            public void onError(Exception exception) {
                Log.w(TAG, exception.getMessage());
            }
        });
    }

    /**
     * Builds a new RemoteSharedObdeRixInfoService on every call instead of keeping one.
     */
    private static RemoteSharedObdeRixInfoService getLocalService(Context context) {
        return new RemoteSharedObdeRixInfoService(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The binder is built from the application context when the service is created and is
        // returned for every bind.
        binder = new RemoteSharedObdeRixInfoService(getApplicationContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    private IRemoteSharedObdeRixInfoService.Stub binder;

    /**
     * Tracks one binding: boundService is set on connect and cleared on disconnect by the system's
     * connection callbacks, and it is read by getService.
     */
    private static class Connector implements ServiceConnection {
        IRemoteSharedObdeRixInfoService boundService;

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // The connector stays in the map after a disconnect, so a later reconnect lands in it,
            // and getService waits again up to the attempt limit in the meantime.
            boundService = null;
        }

        @Override
        public void onServiceConnected(ComponentName componentName, final IBinder service) {
            boundService = IRemoteSharedObdeRixInfoService.Stub.asInterface(service);
        }

        void getService(OnServiceCallback callback) {
            getService(callback, 0);
        }

        // Polls for the bound service until it connects or the attempts run out
        private void getService(final OnServiceCallback callback, final int attempt) {
            // Reads the field once, so the null check and the callback see the same value.
            // Attempts 0 to 19 each reschedule after 100 ms; at attempt 20 the callback gets null,
            // which withRemoteServices reports as RemoteServiceNotFoundException.
            IRemoteSharedObdeRixInfoService service = boundService;
            if (service != null) {
                callback.onService(service);
                logDebugWrapper(String.format("getService - boundService != null - attempt %s", attempt + 1));
            } else {
                if (attempt < MAX_SERVICE_WAIT_ATTEMPTS) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getService(callback, attempt + 1);
                            logDebugWrapper(String.format("getService - run - attempt %s", attempt + 1));
                        }
                    }, SERVICE_WAIT_INTERVAL_MILLIS);
                    logDebugWrapper(String.format("getService - attempt < MAX_SERVICE_WAIT_ATTEMPTS - attempt %s", attempt + 1));
                } else {
                    callback.onService(null);
                    logDebugWrapper(String.format("getService - boundService is null - attempt %s", attempt + 1));
                }
            }
        }
    }

    /**
     * A dedicated HandlerThread is started in its initializer block before getLooper is read, and
     * it runs all of the delayed polling. It is created when the class initializes.
     */
    private static final Handler handler = new Handler(new HandlerThread(SharedObdeRixInfoService.class.getName()) {{
        this.start();
    }}.getLooper());
}
