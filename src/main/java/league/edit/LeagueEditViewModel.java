/*
 * Implements LeagueEditView by writing each call into its own MutableLiveData and returning that
 * same instance from the matching getter, so observers of a getter see the values its call posts.
 */
package league.edit;

import androidx.lifecycle.MutableLiveData;

import app.edit.EditViewModel;

import org.jetbrains.annotations.NotNull;

public final class LeagueEditViewModel implements LeagueEditView {

    @NotNull
    public final MutableLiveData<EditViewModel> navigationEvents = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<String> errorMessages = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<String> messages = new MutableLiveData<>();

    @Override
    public void showEditError() {
        // Always posts the same fixed text; setValue, like every LiveData write here, must run on
        // the main thread.
        this.errorMessages.setValue("Não foi possível editar a liga nesse momento. Tente novamente.");
    }

    @Override
    public void showMessage(@NotNull String message) {
        this.messages.setValue(message);
    }

    @Override
    public MutableLiveData getMessageObservable() {
        return this.messages;
    }

    @Override
    public void navigateToLeague(@NotNull String leagueSlug) {
        // Wraps the slug in an EditViewModel before posting it.
        this.navigationEvents.setValue(new EditViewModel(leagueSlug));
    }

    @Override
    public MutableLiveData getNavigationObservable() {
        return this.navigationEvents;
    }

    @Override
    public MutableLiveData getErrorObservable() {
        return this.errorMessages;
    }
}
