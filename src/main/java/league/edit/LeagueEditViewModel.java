package league.edit;

import androidx.lifecycle.E_2;

import app.edit.EditViewModel;

import org.jetbrains.annotations.NotNull;

/**
 * Messages, errors and navigation go to three separate observables, so a consumer can observe one
 * without getting the others.
 */
public final class LeagueEditViewModel implements LeagueEditView {

    @NotNull
    public final E_2<EditViewModel> navigationEvents = new E_2<>();
    @NotNull
    public final E_2<String> errorMessages = new E_2<>();
    @NotNull
    public final E_2<String> messages = new E_2<>();

    @Override
    public void showEditError() {
        // The error text is fixed, so callers cannot pass on details of the failure.
        this.errorMessages.i("Não foi possível editar a liga nesse momento. Tente novamente.");
    }

    @Override
    public void showMessage(@NotNull String message) {
        this.messages.i(message);
    }

    @Override
    public E_2 getMessageObservable() {
        return this.messages;
    }

    @Override
    public void navigateToLeague(@NotNull String leagueSlug) {
        // The slug is wrapped in an EditViewModel before it is published, so the navigation
        // observable holds EditViewModel rather than String.
        this.navigationEvents.i(new EditViewModel(leagueSlug));
    }

    @Override
    public E_2 getNavigationObservable() {
        return this.navigationEvents;
    }

    @Override
    public E_2 getErrorObservable() {
        return this.errorMessages;
    }
}
