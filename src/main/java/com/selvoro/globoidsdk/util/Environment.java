/*
 * Maps each deployment environment to its login base URL, settings base URL, app id string
 * resource, horizon URL and attributes URL, and derives a cookie domain from the base URL.
 * Constants that pass only three values take the QA horizon and attributes hosts from the shorter
 * constructor.
 */
package com.selvoro.globoidsdk.util;

import android.content.Context;

import com.selvoro.globoidsdk.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public enum Environment {
    PROD("https://login.idprovider.example", "https://m.login.idprovider.example", R.string.facebook_app_id,
            "https://horizon.idprovider.example", "https://atributos.idprovider.example"),
    /**
     * QA, QA01 and DEV use the three-argument constructor, so all three share the QA horizon and
     * attributes hosts.
     */
    QA("https://login.qa.idproviderqa.example", "https://login.qa.idproviderqa.example", R.string.facebook_app_id_qa),
    QA01("https://login.qa01.idproviderqa.example", "https://login.qa01.idproviderqa.example", R.string.facebook_app_id_qa01),
    DEV("http://flow.be.accounts.dev.idproviderqa.example", "http://flow.be.accounts.dev.idproviderqa.example", R.string.facebook_app_id_dev),
    MOCK("http://localhost:9876", "http://localhost:9876", R.string.facebook_app_id_dev,
            "http://localhost:9876", "http://localhost:9876");

    // Captures the last two labels of the host, used as the cookie domain
    private static final Pattern cookieRE = Pattern.compile("(\\w+\\.\\w+$)");

    private final String baseURL;
    private final String settingsBaseURL;
    /**
     * Holds a string resource id, not the id itself; getFacebookAppId resolves it through a
     * Context.
     */
    private final int facebookAppId;
    private final String horizonURL;
    private final String attributesURL;

    /**
     * Delegates to the full constructor and supplies the QA horizon and attributes hosts as
     * defaults.
     */
    Environment(String baseURL, String settingsBaseURL, int facebookAppId){
        this(baseURL, settingsBaseURL, facebookAppId, "https://horizon.qa.idproviderqa.example",
                "https://atributos.qa.idproviderqa.example");
    }

    Environment(String baseURL, String settingsBaseURL, int facebookAppId, String horizonURL,
                String attributesURL){
        this.baseURL = baseURL;
        this.settingsBaseURL = settingsBaseURL;
        this.facebookAppId = facebookAppId;
        this.horizonURL = horizonURL;
        this.attributesURL = attributesURL;
    }

    public String getBaseURL(){
        return baseURL;
    }

    public String getSettingsBaseURL(){
        return settingsBaseURL;
    }

    public String getFacebookAppId(Context context){
        return context.getResources().getString(facebookAppId);
    }

    public String getHorizonURL() {
        return horizonURL;
    }

    public String getAttributesURL() {
        return attributesURL;
    }

    /**
     * Applies cookieRE to the whole base URL, so it matches only when the URL ends in two
     * dot-separated labels with no port or path. For example, a base ending in "a.b.example" gives
     * "b.example". MOCK ends in ":9876", which has no trailing dotted pair, so it falls back to
     * "localhost".
     */
    public String getCookieDomain() {
        Matcher matcher = cookieRE.matcher(baseURL);

        if (matcher.find()) {
            return matcher.group(1);
        }
        else {
            return "localhost";
        }
    }

}
