package app.webview;

import app.webview.internal.FeatureBootstrap;
import app.webview.internal.FeatureRegistry;
import app.webview.internal.WebViewFeature;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

/**
 * Checks whether a WebView feature is supported at run-time.
 */
public final class WebViewFeatureChecker {

    /**
     * Checks whether a feature with the given name is supported at run time.
     *
     * @return true if any feature with that name is supported.
     * @throws RuntimeException if no feature has that name.
     */
    public static boolean isFeatureSupported(@NonNull String feature) {
        // Reading the holder makes sure its class is initialized first.
        FeatureRegistry.Holder holder = FeatureBootstrap.holder;
        // Iterates a read-only view, so the registry set itself is never changed here.
        Collection collection = Collections.unmodifiableSet(FeatureRegistry.FEATURES);
        HashSet set = new HashSet<>();
        for (WebViewFeature candidate : (Collection<WebViewFeature>) collection) {
            // Names are matched exactly and case-sensitively, and several features may share one
            // name.
            if (candidate.getName().equals(feature)) {
                set.add(candidate);
            }
        }
        // No match means the name is unknown, which is treated as an error rather than returning
        // false.
        if (set.isEmpty()) {
            throw new RuntimeException("Unknown feature ".concat(feature));
        }
        // One supported match is enough, so iteration order among matches does not affect the
        // result.
        for (WebViewFeature candidate : (HashSet<WebViewFeature>) set) {
            if (candidate.isSupported()) {
                return true;
            }
        }
        return false;
    }
}
