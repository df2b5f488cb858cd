/*
 * Turns league creation callbacks into LiveData updates that a UI can observe. Errors and success
 * post fixed Portuguese messages, info messages pass their text through unchanged, and success
 * also records the league name.
 */
package league3;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

public final class LeagueCreationViewModel implements LeagueCreationCallback {
   @NotNull
   public final MutableLiveData<String> createdLeagueName = new MutableLiveData<>();
   @NotNull
   public final MutableLiveData<String> successMessage = new MutableLiveData<>();
   @NotNull
   public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
   @NotNull
   public final MutableLiveData<String> infoMessage = new MutableLiveData<>();

   @Override
   public final void onError() {
      // LiveData.setValue rejects calls from threads other than the main thread, so every callback
      // in this class must be called on the main thread.
      this.errorMessage.setValue("Não foi possível criar a liga nesse momento. Tente novamente.");
   }

   @Override
   public final void onInfo(@NotNull String message) {
      this.infoMessage.setValue(message);
   }

   @Override
   public final void onSuccess(@NotNull String leagueName) {
      // The name is set before the message, so an observer of successMessage can already read the
      // new league name.
      this.createdLeagueName.setValue(leagueName);
      this.successMessage.setValue("Liga criada com sucesso!");
   }
}
