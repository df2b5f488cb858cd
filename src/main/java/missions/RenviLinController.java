/*
 * Turns a missions visibility callback into an inverted loading flag: true publishes false, false
 * publishes true, and null stays null.
 */
package missions;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.gamification.missions.controller.MissionsVisibilityCallback;

import org.jetbrains.annotations.NotNull;

public final class RenviLinController implements MissionsVisibilityCallback {

  @NotNull public final MutableLiveData<Boolean> loading = new MutableLiveData<>();

  @Override
  public final void onVisibilityChanged(Boolean visibility) {
    // setValue must run on the main thread.
    loading.setValue(visibility != null ? !visibility : null);
  }
}
