/*
 * A single click listener class serves two screens and picks its behaviour from the id given at
 * construction. Id 0 treats target as LeagueSearchActivity and runs its back handling. Any other
 * id treats target as DowngradeCustomizationFragment, disables its confirm button and tells its
 * host the downgrade is confirmed.
 */
package br.com.ralratro.cartolafc.league.search;

import android.view.View;

import com.selvoro.cartolafc.downgrade.view.DowngradeNavigator;
import com.selvoro.cartolafc.downgrade.view.customization.DowngradeCustomizationFragment;

public final class SwitchClickListener implements View.OnClickListener {
    public final int id;
    /**
     * Must match the id's expected type, or the cast in onClick throws ClassCastException.
     */
    public final Object target;

    public SwitchClickListener(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch(this.id) {
            case 0: {
                LeagueSearchActivity activity = (LeagueSearchActivity) this.target;
                activity.onBackPressed();
                return;
            }
            default: {
                DowngradeCustomizationFragment fragment = (DowngradeCustomizationFragment) this.target;
                View confirmButton = fragment.confirmButton;
                // Null checks let the click pass quietly when the button or host is not set;
                // disabling the button before notifying blocks further taps on it.
                if (confirmButton != null) {
                    confirmButton.setEnabled(false);
                }
                DowngradeNavigator navigator = fragment.host;
                if (navigator != null) {
                    navigator.onDowngradeConfirmed();
                }
                return;
            }
        }
    }
}
