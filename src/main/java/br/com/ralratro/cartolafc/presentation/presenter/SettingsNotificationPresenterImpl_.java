/*
 * Binds SettingsNotificationPresenterImpl to an Android Context. getInstance_ returns a new
 * presenter whose service comes from SettingsNotificationServiceImpl_, and rebind swaps in a new
 * context and fetches the service again.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.content.Context;

import br.com.ralratro.cartolafc.domain.SettingsNotificationServiceImpl_;

public final class SettingsNotificationPresenterImpl_
        extends SettingsNotificationPresenterImpl {
    private Context context_;

    private SettingsNotificationPresenterImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static SettingsNotificationPresenterImpl_ getInstance_(Context context) {
        return new SettingsNotificationPresenterImpl_(context);
    }

    private void init_() {
        // Runs on construction and on every rebind, so the service always matches the latest
        // context.
        service = SettingsNotificationServiceImpl_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
