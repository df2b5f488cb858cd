/*
 * A Navigation that launches ObreLixActivity with an explicit intent started from the given
 * activity, which is not finished here.
 */
package app.maintenance;

import android.app.Activity;
import android.content.Intent;

import navigation.Navigation;

import br.com.ralratro.cartolafc.market.maintenance.obrelix.view.ObreLixActivity;

import org.jetbrains.annotations.NotNull;

public final class ObreLixNavigation implements Navigation {
    @Override
    public void navigate(@NotNull Activity activity) {
        activity.startActivity(new Intent(activity, ObreLixActivity.class));
    }
}
