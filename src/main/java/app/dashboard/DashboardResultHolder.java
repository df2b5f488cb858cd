/*
 * Turns a flag and an id from the controller into a GameOverResumeState and publishes it through
 * LiveData on the main thread.
 */
package app.dashboard;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.dashboard.controller.BooleanIntegerListener;

import gameover.GameOverResumeState;

import org.jetbrains.annotations.NotNull;

public final class DashboardResultHolder implements BooleanIntegerListener {
   @NotNull
   public final MutableLiveData<GameOverResumeState> resultData = new MutableLiveData<>();

   @Override
   public final void onBooleanAndId(Boolean aBoolean, Integer anInt) {
      MutableLiveData<GameOverResumeState> data = this.resultData;
      GameOverResumeState result;
      // A state is built only when both values are present; if either is null, null is published.
      if (aBoolean != null && anInt != null) {
         result = new GameOverResumeState(aBoolean, anInt);
      } else {
         result = null;
      }

      data.setValue(result);
   }
}
