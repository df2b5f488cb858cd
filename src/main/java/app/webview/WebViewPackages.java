package app.webview;

import android.content.pm.PackageInfo;
import android.net.Uri;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import java.lang.reflect.InvocationTargetException;

public final class WebViewPackages {

    public static final int UNSET;

    static {
        UNSET = 0;
        Uri.parse("*");
        Uri.parse("");
    }

    /**
     * Loads the {@link PackageInfo} of the WebView implementation in use, read reflectively from
     * {@code WebViewFactory.getLoadedPackageInfo}.
     *
     * @return The PackageInfo for the WebView currently in use.
     */
    public static PackageInfo getLoadedPackageInfo() throws ClassNotFoundException, NoSuchMethodException,
            InvocationTargetException, IllegalAccessException {
        // The target is static, so it is invoked with a null receiver. An exception thrown inside
        // it arrives wrapped in InvocationTargetException.
        return (PackageInfo) Class.forName("android.webkit.WebViewFactory").getMethod("getLoadedPackageInfo")
                .invoke(null);
    }

    /**
     * Callback for messages posted from a {@link WebView}.
     */
    public interface PostMessageListener {
        /**
         * Listeners receive the sender's origin and whether it came from the main frame, along
         * with a reply proxy.
         */
        void onPostMessage(@NonNull WebView view, @NonNull Token2 postMessageId,
                           @NonNull Uri sourceOrigin,
                           boolean isMainFrame, @NonNull ReplyProxy message);
    }
}
