package app.dashboard;

import androidx.lifecycle.E_2;

import com.selvoro.cartolafc.dashboard.controller.BooleanIntegerListener;

import gameover.GameOverResumeState;

import org.jetbrains.annotations.NotNull;

public final class DashboardResultHolder implements BooleanIntegerListener {
   @NotNull
   public final E_2<GameOverResumeState> resultData = new E_2<>();

   @Override
   public final void onBooleanAndId(Boolean aBoolean, Integer anInt) {
      E_2<GameOverResumeState> data = this.resultData;
      GameOverResumeState result;
      if (aBoolean != null && anInt != null) {
         result = new GameOverResumeState(aBoolean, anInt);
      } else {
         result = null;
      }

      data.i(result);
   }
}
