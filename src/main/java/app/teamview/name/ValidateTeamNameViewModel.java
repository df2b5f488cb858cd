/*
 * Turns TeamNameView calls into two LiveData values for observers. showError and hide write the
 * error text, with hide clearing it to null, and showSuccess sets the validated flag to true.
 * getError and getValidated return those same LiveData objects.
 */
package app.teamview.name;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.teamview.registration.validateteamname.controller.TeamNameView;

import org.jetbrains.annotations.NotNull;

public final class ValidateTeamNameViewModel implements TeamNameView {
   @NotNull
   public final MutableLiveData<String> nameLiveData;
   @NotNull
   public final MutableLiveData<Boolean> validLiveData;

   @Override
   public final void showError(String error) {
      // The error text goes into nameLiveData, which getError also returns.
      this.nameLiveData.setValue(error);
   }

   @Override
   public final void showSuccess() {
      // Nothing in this class sets the flag back to false, and showError leaves it unchanged.
      this.validLiveData.setValue(Boolean.TRUE);
   }

   @Override
   @NotNull
   public final MutableLiveData<String> getError() {
      return this.nameLiveData;
   }

   @Override
   @NotNull
   public final MutableLiveData<Boolean> getValidated() {
      return this.validLiveData;
   }

   @Override
   public final void hide() {
      // Posting null lets observers clear any error they show.
      this.nameLiveData.setValue(null);
   }

   public ValidateTeamNameViewModel() {
      super();
      this.nameLiveData = new MutableLiveData<>();
      this.validLiveData = new MutableLiveData<>();
   }
}
