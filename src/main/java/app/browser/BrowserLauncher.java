/*
 * Opens the unsupported-browser error screen as a new activity, using the context given at
 * construction.
 */
package app.browser;

import android.content.Context;
import android.content.Intent;

import com.selvoro.obderix.connect.mobile.externaluseragentauth.exception.UnsupportedBrowserErrorActivity;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class BrowserLauncher {

    @NotNull
    public final Context context;

    public BrowserLauncher(@NotNull Context context) {
        this.context = context;
    }

    public final void openUnsupportedBrowserError() {
        Context ctx = context;
        Intent intent = null;
        try {
            // Lets the checked exception below be caught
            if (false) {
                throw (ClassNotFoundException) null;
            }
            int stable = UnsupportedBrowserErrorActivity.stable;
            // The intent is built only if no exception escapes the lines above; otherwise it stays
            // null.
            intent = new Intent(ctx, UnsupportedBrowserErrorActivity.class);
        } catch (ClassNotFoundException e) {
            // ignored
        }
        // Nothing is started and no error is reported when the intent could not be built.
        if (intent != null) {
            ctx.startActivity(intent);
            Unit unit = Unit.INSTANCE;
        }
    }
}
