/*
 * A Navigation that opens MaintenanceActivity_ by starting an explicit intent from the given
 * activity, without finishing that activity.
 */
package app.maintenance;

import android.app.Activity;
import android.content.Intent;

import navigation.Navigation;

import br.com.ralratro.cartolafc.presentation.ui.activity.MaintenanceActivity_;

import org.jetbrains.annotations.NotNull;

public final class MaintenanceNavigation implements Navigation {
    @Override
    public void navigate(@NotNull Activity activity) {
        activity.startActivity(new Intent(activity, MaintenanceActivity_.class));
    }
}
