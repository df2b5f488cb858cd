package br.com.ralratro.cartolafc.auth.login.view;

import android.app.Dialog;
import android.view.View;

import app.buttons.ActionButtonsView;

import com.selvoro.video.player.plugin.control.DrawerAccessibilityPlugin;

import io.meltaria.player.components.Core;


/**
 * Shared click listener; {@code kind} selects how {@code target} is handled.
 */
public final class LoginClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    /**
     * kind must match the runtime type of target, or onClick throws ClassCastException.
     */
    public LoginClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                LoginActivity activity = (LoginActivity) this.target;
                // The activity's own login click: hide the button, show loading, then log in.
                activity.loginClickListener.onClick(view);
                return;
            case 1:
                // The target is typed ActionButtonsView and closed through the Dialog API.
                Dialog dialog = (ActionButtonsView) this.target;
                dialog.dismiss();
                return;
            default:
                // Every kind other than 0 and 1 lands here, so target must be a Core.
                Core core = (Core) this.target;
                DrawerAccessibilityPlugin.handleClick(core, view);
                return;
        }
    }
}
