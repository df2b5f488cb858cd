/*
 * Builds the single shared PreferencesLoader on first request and wires its preferences field to a
 * Preferences_ created from the application context.
 */
package br.com.ralratro.cartolafc.common;

import android.content.Context;

import br.com.ralratro.cartolafc.repository.Preferences_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PreferencesLoader_
        extends PreferencesLoader {

    private static PreferencesLoader_ instance_;

    private Context context_;

    private PreferencesLoader_(Context context) {
        context_ = context;
        init_();
    }

    public static PreferencesLoader_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new PreferencesLoader_(context.getApplicationContext());
            OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        }
        return instance_;
    }

    private void init_() {
        // Uses the application context the constructor stored just before calling init_, so the
        // store is never tied to an activity.
        preferences = new Preferences_(context_);
    }

}
