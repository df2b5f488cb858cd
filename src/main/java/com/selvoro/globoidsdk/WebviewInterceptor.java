/*
 * Lets a WebView trigger native login and logout by navigating to special URLs, and keeps the
 * WebView's GLBID cookie in step with the result. shouldOverrideUrl parses the URL into an Action
 * and dispatches on its name to ObdeRixManager's login or logout flow. On completion the callbacks
 * re-prepare the WebView, write the cookie for every configured domain, and either call the page's
 * JavaScript callbacks or navigate to the requested return URL. One shared instance holds the set
 * of cookie domains, which starts empty and is replaced by setDomains.
 */
package com.selvoro.globoidsdk;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import com.selvoro.globoidsdk.model.GloboUser;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebviewInterceptor {

    /**
     * Single shared instance, created on the first getInstance call.
     */
    private static WebviewInterceptor instance;
    private static final String LOGIN_ACTION = "login";
    private static final String LOGOUT_ACTION = "logout";
    private static final String sdkScheme = "globoidsdk://";
    private static final String baseURL = GloboIDSDK.getBaseUrl().replace("http://", "").replace("https://", "") + "/";
    /**
     * Starts empty, so cookies are written for no domain until setDomains is called.
     */
    private Set<String> cookieDomains = new HashSet<>();

    public static WebviewInterceptor getInstance() {
        if (instance == null) {
            instance = new WebviewInterceptor();
        }
        return instance;
    }

    /**
     * Marks the WebView with the GLOBOIDSDK cookie, then asynchronously sets GLBID to the logged
     * user's ID, or writes null when the lookup fails; a null user writes nothing.
     */
    public void prepareWebviewForLoggedUser(final Activity activity, final WebView webView) {
        prepareWebview(webView);

        ObdeRixManager.getInstance().getLoggedUser(activity, new ObdeRixManager.UserCallback() {
            @Override
            public void onCompleted(GloboUser user) {
                if (user != null) {
                    setGLBIDCookie(user.getGlbId());
                }
            }

            @Override
            public void onFailure(Exception e) {
                setGLBIDCookie(null);
            }
        });
    }

    public WebviewInterceptor setDomains(Set<String> cookieDomains) {
        // A null set is replaced with a new one and the SDK cookie domain is always added; a
        // non-null set passed in is kept and changed itself, not copied.
        if (cookieDomains == null) {
            cookieDomains = new HashSet<String>();
        }
        if (!cookieDomains.contains(GloboIDSDK.getCookieDomain())) {
            cookieDomains.add(GloboIDSDK.getCookieDomain());
        }
        this.cookieDomains = cookieDomains;
        return this;
    }

    public boolean shouldOverrideUrl(final Activity activity, final WebView webView, String url) {
        // Returns true only when the URL parses into an Action named login or logout and that flow
        // has been started; non-SDK URLs and unknown actions return false so the caller can let
        // the WebView handle them.
        final Action action = Action.extractFromURL(url);
        if (action == null) {
            return false;
        }
        try {
            doAction(activity, webView, action);
            return true;
        } catch (ActionNotFound e) {
            e.printStackTrace();
            return false;
        }
    }


    private WebviewInterceptor prepareWebview(WebView webView) {
        // Must run with a WebView context before cookies are written: it creates the sync manager
        // that setCookie's sync call uses, accepts cookies, enables the JavaScript the callbacks
        // need, and sets GLOBOIDSDK=true on every domain.
        CookieSyncManager.createInstance(webView.getContext());

        CookieManager.getInstance().setAcceptCookie(true);
        webView.getSettings().setJavaScriptEnabled(true);
        setCookieForAllDomains("GLOBOIDSDK", "true");
        return this;
    }

    private void doAction(final Activity activity, final WebView webView, final Action action) throws ActionNotFound {
        switch (action.getAction()) {
            case LOGIN_ACTION:
                doLogin(activity, webView, action);
                break;

            case LOGOUT_ACTION:
                doLogout(activity, webView, action);
                break;
            default:
                throw new ActionNotFound();
        }
    }

    private void doLogout(final Activity activity, final WebView webView, final Action action) {
        ObdeRixManager.getInstance().logOut(
                activity,
                new GloboLogoutCallback() {
                    @Override
                    public void onLoggedOut() {
                        // A successful logout clears GLBID by writing an empty value for every
                        // domain.
                        prepareWebview(webView)
                                .setGLBIDCookie("");
                        onSuccess(webView, action);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        prepareWebview(webView);
                        WebviewInterceptor.this.onFailure(webView);
                    }
                }
        );
    }

    private void doLogin(final Activity activity, final WebView webView, final Action action) {
        ObdeRixManager.getInstance().logIn(activity, action.getServiceId(), new GloboLoginCallback() {
            @Override
            public void onCompleted(GloboUser user) {
                // Each callback re-prepares the WebView before writing cookies or running scripts;
                // a cancelled login only re-prepares it and leaves GLBID and the page untouched.
                prepareWebview(webView)
                        .setGLBIDCookie(user.getGlbId());
                onSuccess(webView, action);
            }

            @Override
            public void onFailure(Exception e) {
                prepareWebview(webView)
                        .setGLBIDCookie(null);
                WebviewInterceptor.this.onFailure(webView);
            }

            @Override
            public void onCancel() {
                prepareWebview(webView);
            }
        });
    }

    private void onFailure(WebView webView) {
        // The guard makes the call do nothing on pages that define no GloboIDSDK object.
        webView.loadUrl("javascript:window.GloboIDSDK !== undefined && GloboIDSDK.failureCallback()");
    }

    private void onSuccess(WebView webView, Action action) {
        // Without a return URL, or with one whose scheme is not http or https, the page's success
        // callback runs instead of a navigation; a return URL with a javascript: scheme, for
        // instance, falls to the callback.
        if (TextUtils.isEmpty(action.getReturnURL()) || !isWebURL(action.getReturnURL())) {
            webView.loadUrl("javascript:window.GloboIDSDK !== undefined && GloboIDSDK.successCallback()");
        } else {
            // Quote the URL as a JavaScript string literal so it cannot break out of it
            webView.loadUrl("javascript:location.href = ".concat(JSONObject.quote(action.getReturnURL())));
        }
    }

    private static boolean isWebURL(String url) {
        String scheme = Uri.parse(url).getScheme();
        // A URL without a scheme, such as a relative path, counts as a web URL.
        return scheme == null || "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    private void setGLBIDCookie(String glbid) {
        setCookieForAllDomains("GLBID", glbid);
    }

    private void setCookieForAllDomains(String key, String value) {
        for (String domain : cookieDomains) {
            GloboIDSDK.setCookie(key, value, domain);
        }
    }

    static class Action {
        private String action;
        private String serviceId;
        private String returnURL;

        private Action(String action, String serviceId, String returnURL) {
            this.action = action;
            this.serviceId = serviceId;
            this.returnURL = returnURL;
        }

        static Action extractFromURL(String url) {
            String prefix = sdkScheme;
            if (!url.startsWith(sdkScheme)) {
                Pattern regex = Pattern.compile("http.?://" + Pattern.quote(baseURL));
                Matcher matcher  = regex.matcher(url);
                // The base URL must be the prefix of the URL, as it is cut off below
                if (matcher.lookingAt()) {
                    prefix =  matcher.group(0);
                } else {
                    return null;
                }
            }
            String handledUrl = url.substring(prefix.length());
            String urlClean = handledUrl.split("\\?")[0];
            String[] splitPath = urlClean.split("/");
            // Only a path made up entirely of slashes splits into no parts; an empty path gives
            // one empty part and so an empty action.
            if (splitPath.length == 0) {
                return null;
            }

            String action = splitPath[0];
            String serviceId = splitPath.length > 1 ? splitPath[1] : "";

            String returnURL = null;
            // The url parameter is searched in the whole URL; a value that fails to decode, such
            // as a malformed percent escape, leaves returnURL null.
            Matcher urlMatcher = Pattern.compile("[?&]url=([^&]*)").matcher(url);
            if (urlMatcher.find()) {
                String returnUrlParam = urlMatcher.group(1);
                try {
                    returnURL = URLDecoder.decode(returnUrlParam, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
            return new Action(action, serviceId, returnURL);
        }

        @Override
        public String toString() {
            return String.format("%s - Action:%s, ServiceID: %s, returnURL: %s", getClass().getName(), action, serviceId, returnURL);
        }

        public String getAction() {
            return action;
        }

        public String getServiceId() {
            return serviceId;
        }

        public String getReturnURL() {
            // Null becomes empty, which onSuccess treats as having no return URL.
            if (returnURL == null) {
                return "";
            }
            return returnURL;
        }

        public String buildURL() {
            String encodedReturnUrl = getEncodedReturnURL();
            return sdkScheme + getAction() + "/" + getServiceId() + "?url=" + encodedReturnUrl;
        }

        private String getEncodedReturnURL() {
            if (returnURL == null) {
                return "";
            }

            try {
                return URLEncoder.encode(returnURL, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return "";
            }
        }
    }

    /**
     * Thrown by doAction for any action name other than login or logout, and caught in
     * shouldOverrideUrl.
     */
    public class ActionNotFound extends Throwable {
    }
}
