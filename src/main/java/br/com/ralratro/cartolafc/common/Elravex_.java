/*
 * Supplies one process-wide Elravex, so every caller of getInstance_ reads and writes the same
 * session state; the first call creates it with the application context.
 */
package br.com.ralratro.cartolafc.common;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Elravex_
        extends Elravex {

    private static Elravex_ instance_;

    private Context context_;

    private Elravex_(Context context) {
        context_ = context;
        init_();
    }

    public static Elravex_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is cleared only while the instance is constructed and is restored right
            // after.
            OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new Elravex_(context.getApplicationContext());
            OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        }
        return instance_;
    }

    private void init_() {
    }

}
