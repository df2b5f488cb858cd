/*
 * Keeps one Browser_ per process, created on first call from the application context while the
 * view-change notifier is cleared, then restored. Later calls return the same instance and ignore
 * their context argument.
 */
package br.com.ralratro.cartolafc.common;

import android.content.Context;

import com.selvoro.cartolafc.common.Browser;

import org.androidannotations.api.view.OnViewChangedNotifier;

@Deprecated
public final class Browser_ extends Browser {

    private Context context;

    private static Browser_ instance;

    private Browser_(Context context) {
        this.context = context;
    }

    public static Browser_ getInstance_(Context context) {
        if (instance == null) {
            // The previous notifier is saved so it can be put back after construction and init.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new Browser_(context.getApplicationContext());
            instance.init();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    private void init() {
    }

}
