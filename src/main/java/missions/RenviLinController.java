package missions;

import androidx.lifecycle.E_2;

import com.selvoro.cartolafc.gamification.missions.controller.MissionsVisibilityCallback;

import org.jetbrains.annotations.NotNull;

public final class RenviLinController implements MissionsVisibilityCallback {

  @NotNull public final E_2<Boolean> loading = new E_2<>();

  @Override
  public final void onVisibilityChanged(Boolean visibility) {
    // Inverts visibility, so visible means not loading. A null visibility passes through as null.
    loading.i(visibility != null ? !visibility : null);
  }
}
