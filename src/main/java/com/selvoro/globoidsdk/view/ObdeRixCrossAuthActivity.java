/*
 * Leads to one confirmation dialog by two routes. start takes a known code.
 * startWhenDiscoverUserCode browses the local network through NsdManager, resolves each found
 * service and reads its TXT attributes; on a service carrying a userCode it stops discovery and
 * launches the activity with the code, product name and service id. The manager and listener sit
 * in static fields that only the class-locked static methods replace, and each new discovery first
 * stops the previous one. Pressing OK in the dialog posts the code with the signed-in user's glbId
 * on a background thread, then toasts the outcome on the UI thread and finishes.
 */
package com.selvoro.globoidsdk.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Bundle;
import android.widget.Toast;

import com.selvoro.globoidsdk.GloboIDSDK;
import com.selvoro.globoidsdk.ObdeRixConfiguration;
import com.selvoro.globoidsdk.ObdeRixManager;
import com.selvoro.globoidsdk.R;
import com.selvoro.globoidsdk.http.GlbHttpClient;
import com.selvoro.globoidsdk.http.GlbHttpMethod;
import com.selvoro.globoidsdk.http.GlbHttpRequest;
import com.selvoro.globoidsdk.model.GloboUser;
import com.selvoro.globoidsdk.util.Logger;

import java.nio.charset.Charset;
import java.util.Map;

import org.json.JSONObject;

/**
 * Signs a nearby device (a TV) in with this phone's user: the device shows or advertises a user
 * code, the user confirms here, and the sign-in server activates the code for the signed-in
 * user. Discovery listens on the local network for the devices that advertise the
 * _ObdeRixCrossAuth._tcp service with userCode, productName and serviceId in their TXT record.
 */
public class ObdeRixCrossAuthActivity extends Activity {
    /**
     * Intent extra keys under which start packs the values that onCreate reads back.
     */
    private static final String EXTRA_USER_CODE = "tag_user_code";
    private static final String EXTRA_PRODUCT_NAME = "tag_product_name";
    private static final String EXTRA_SERVICE_ID = "tag_service_id";
    /**
     * The DNS-SD service type that startWhenDiscoverUserCode browses; a device must advertise
     * exactly this type to be found.
     */
    private static final String SERVICE_TYPE = "_ObdeRixCrossAuth._tcp";

    /**
     * Read only by the activation failure log, where it shows as null until setEnvironment has
     * run.
     */
    private static String sEnvironment;
    /**
     * Shared across calls and replaced only inside the synchronized static methods. stop nulls the
     * listener, which turns a second stop into a no-op.
     */
    private static NsdManager sNsdManager;
    private static NsdManager.DiscoveryListener sDiscoveryListener;

    public static void setEnvironment(Context context, String environment) {
        sEnvironment = environment;
    }

    /**
     * For a code the caller already has. Product name and service id stay null, so the dialog
     * title falls back to the code.
     */
    public static void start(Context context, String userCode) {
        start(context, userCode, null, null);
    }

    private static void start(Context context, String userCode, String productName, String serviceId) {
        // An activity started from a context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK,
        // and the discovery route passes whatever context it was given.
        Intent intent = new Intent(context, ObdeRixCrossAuthActivity.class)
                .putExtra(EXTRA_USER_CODE, userCode)
                .putExtra(EXTRA_PRODUCT_NAME, productName)
                .putExtra(EXTRA_SERVICE_ID, serviceId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static synchronized void startWhenDiscoverUserCode(final Context context) {
        // Stops any earlier discovery first, so its listener does not keep running unreferenced
        // once the fields are overwritten.
        stop();
        sNsdManager = (NsdManager) context.getSystemService(Context.NSD_SERVICE);
        sDiscoveryListener = new NsdManager.DiscoveryListener() {
            @Override
            public void onStartDiscoveryFailed(String serviceType, int errorCode) {
                Logger.error(ObdeRixCrossAuthActivity.class, "Discovery failed: " + errorCode);
            }

            @Override
            public void onStopDiscoveryFailed(String serviceType, int errorCode) {
            }

            @Override
            public void onDiscoveryStarted(String serviceType) {
            }

            @Override
            public void onDiscoveryStopped(String serviceType) {
            }

            @Override
            public void onServiceFound(NsdServiceInfo serviceInfo) {
                // Each found service is resolved to obtain its TXT record. A resolve failure is
                // dropped silently, so that device is skipped.
                sNsdManager.resolveService(serviceInfo, new NsdManager.ResolveListener() {
                    @Override
                    public void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
                    }

                    @Override
                    public void onServiceResolved(NsdServiceInfo serviceInfo) {
                        // TXT entries arrive as raw bytes and are decoded as UTF-8. A service with
                        // no userCode entry is ignored, and discovery goes on.
                        Map<String, byte[]> attributes = serviceInfo.getAttributes();
                        String userCode = text(attributes.get("userCode"));
                        if (userCode != null) {
                            // Discovery stops before the launch, so no further services are
                            // reported after this code.
                            stop();
                            start(context, userCode, text(attributes.get("productName")), text(attributes.get("serviceId")));
                        }
                    }
                });
            }

            @Override
            public void onServiceLost(NsdServiceInfo serviceInfo) {
            }
        };
        sNsdManager.discoverServices(SERVICE_TYPE, NsdManager.PROTOCOL_DNS_SD, sDiscoveryListener);
    }

    /**
     * Can be called when no discovery runs: with a null listener it does nothing, and an
     * IllegalArgumentException from a listener that has already stopped is swallowed. The manager
     * is kept for the next discovery to replace.
     */
    public static synchronized void stop() {
        if (sNsdManager != null && sDiscoveryListener != null) {
            try {
                sNsdManager.stopServiceDiscovery(sDiscoveryListener);
            } catch (IllegalArgumentException ignored) {
                // discovery had already stopped
            }
        }
        sDiscoveryListener = null;
    }

    /**
     * Returns null for a missing TXT key, which is how an absent userCode is detected.
     */
    private static String text(byte[] value) {
        return value == null ? null : new String(value, Charset.forName("UTF-8"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String userCode = getIntent().getStringExtra(EXTRA_USER_CODE);
        String productName = getIntent().getStringExtra(EXTRA_PRODUCT_NAME);
        // The title prefers the product name; with none, as after start(context, code), the code
        // shows as both title and message. The dialog is not cancelable, so only OK or Cancel
        // leaves it, and both end in finish.
        new AlertDialog.Builder(this)
                .setTitle(productName != null ? productName : userCode)
                .setMessage(userCode)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activate(userCode);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setCancelable(false)
                .show();
    }

    private void activate(final String userCode) {
        final Context context = getApplicationContext();
        // The request blocks, and Android forbids network I/O on the main thread, so it runs on a
        // plain thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean activated = false;
                // With no signed-in user no request is made, and activation counts as failed.
                GloboUser user = ObdeRixManager.getInstance().getLoggedUser(context);
                if (user != null) {
                    try {
                        // The user's glbId goes as a header and the code as the JSON body
                        // {"user_code": code}.
                        GlbHttpRequest request = new GlbHttpRequest.Builder()
                                .setPath("/api/cross-auth/activate")
                                .setMethod(GlbHttpMethod.POST)
                                .addHeader("glbId", user.getGlbId())
                                .setBody("application/json;charset=UTF-8", new JSONObject().put("user_code", userCode).toString())
                                .build();
                        int statusCode = new GlbHttpClient.Builder()
                                .setBaseURL(GloboIDSDK.getBaseUrl())
                                .setTimeoutInMillis(ObdeRixConfiguration.getTimeoutInMillis())
                                .setRequest(request)
                                .build()
                                .run()
                                .getStatusCode();
                        // Any 2xx status counts as activated, e.g. 204. A 3xx, 4xx or 5xx status,
                        // or any thrown exception, leaves activated false.
                        activated = statusCode >= 200 && statusCode < 300;
                    } catch (Exception e) {
                        // Failures are only logged; the user sees the generic failure toast.
                        Logger.error(ObdeRixCrossAuthActivity.class, "Activation failed in " + sEnvironment, e);
                    }
                }
                // Copied into a final local so the UI-thread runnable can capture it.
                final boolean done = activated;
                // The toast and finish run on the UI thread, and the background thread ends once
                // it has posted them.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, done ? R.string.obderix_cross_auth_activated : R.string.obderix_cross_auth_failed, Toast.LENGTH_LONG).show();
                        finish();
                    }
                });
            }
        }).start();
    }
}
