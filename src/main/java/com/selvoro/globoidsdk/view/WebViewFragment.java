/*
 * Builds the page URL from the base URL, a path chosen by page number, and optional token and
 * serviceId query parameters, then loads it in a JavaScript-enabled WebView created in
 * onCreateView. A user's glbId is set as a cookie before the load. The start and finish of each
 * page load toggle the communicator's loading indicator. Every navigation is passed to
 * ObdeRixManager.shouldOverrideUrl, which decides whether the WebView follows it, and canGoBack
 * and goBack let the host step back through the page history.
 */
package com.selvoro.globoidsdk.view;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selvoro.globoidsdk.GloboIDSDK;
import com.selvoro.globoidsdk.ObdeRixManager;
import com.selvoro.globoidsdk.model.GloboUser;

/**
 * Shows one of the sign-in server's web pages, for the flows the native screens leave to the web:
 * 1 Facebook login (extra: the Facebook token), 2 sign-up, 4 password recovery, 5 login, 6 service
 * provisioning, 7 activation, 8 login without sign-up, 9 privacy policy, 10 terms of use. A given
 * user's session goes along as the GLBID cookie; the SDK's action links are handled by
 * ObdeRixManager.shouldOverrideUrl.
 */
public class WebViewFragment extends Fragment {
    private static final String ARG_PAGE = "page";
    private static final String ARG_GLBID = "glbid";
    private static final String ARG_EXTRA = "extra";

    /**
     * Set directly rather than through arguments, so a fragment the system recreates has it null.
     * The null checks in the page callbacks cover that case.
     */
    private ObdeRixActivityCommunicator communicator;
    private WebView webView;

    public static WebViewFragment newInstance(ObdeRixActivityCommunicator communicator, int page, GloboUser user, String extra) {
        WebViewFragment fragment = new WebViewFragment();
        fragment.communicator = communicator;
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        // Only the glbId is kept from the user. A null user leaves it null, and then no cookie is
        // set.
        args.putString(ARG_GLBID, user != null ? user.getGlbId() : null);
        args.putString(ARG_EXTRA, extra);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Page 3, page 5 and any unknown number fall through to /login; e.g. pathFor(5) and
     * pathFor(42) both give "/login".
     */
    static String pathFor(int page) {
        switch (page) {
            case 1: return "/login/facebook";
            case 2: return "/cadastro";
            case 4: return "/recuperar-senha";
            case 6: return "/provisionamento";
            case 7: return "/ativacao";
            // This path already has a query, so Uri.Builder joins the appended parameters with &,
            // e.g. /login?cadastro=false&serviceId=….
            case 8: return "/login?cadastro=false";
            case 9: return "/politica-de-privacidade";
            case 10: return "/termos-de-uso";
            default: return "/login";
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(getActivity());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (communicator != null) communicator.showLoading();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (communicator != null) communicator.hideLoading();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true keeps the WebView from loading the URL, so the manager's answer
                // decides for every link.
                return ObdeRixManager.getInstance().shouldOverrideUrl(getActivity(), view, url);
            }
        });

        Bundle args = getArguments();
        String glbId = args.getString(ARG_GLBID);
        if (glbId != null) {
            // Set before loadUrl, so the first request already carries the session.
            GloboIDSDK.setGlbIdCookie(glbId, GloboIDSDK.getCookieDomain());
        }
        Uri.Builder url = Uri.parse(GloboIDSDK.getBaseUrl() + pathFor(args.getInt(ARG_PAGE))).buildUpon();
        String extra = args.getString(ARG_EXTRA);
        if (extra != null) {
            // The extra travels as the token query parameter, which Uri.Builder encodes.
            url.appendQueryParameter("token", extra);
        }
        String serviceId = ObdeRixManager.getInstance().getServiceId();
        if (serviceId != null) {
            url.appendQueryParameter("serviceId", serviceId);
        }
        webView.loadUrl(url.build().toString());
        return webView;
    }

    /**
     * False before onCreateView has built the WebView.
     */
    public boolean canGoBack() {
        return webView != null && webView.canGoBack();
    }

    /**
     * Callers check canGoBack first; before onCreateView webView is null and this throws.
     */
    public void goBack() {
        webView.goBack();
    }
}
