/*
 * Builds SettingsNewNotificationAdapter only through getInstance_, which stores the given context;
 * rebind replaces that context later, and both paths then run init_, whose body is empty.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.content.Context;

public final class SettingsNewNotificationAdapter_
        extends SettingsNewNotificationAdapter {

    private Context context_;

    private SettingsNewNotificationAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static SettingsNewNotificationAdapter_ getInstance_(Context context) {
        return new SettingsNewNotificationAdapter_(context);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private void init_() {
    }
}
