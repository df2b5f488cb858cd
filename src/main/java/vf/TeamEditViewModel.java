package vf;

import androidx.lifecycle.E_2;

import com.selvoro.cartolafc.teamview.registration.edit.controller.EditTeamView;

import org.jetbrains.annotations.NotNull;

/**
 * Reports edit-team outcomes on two streams: a success message and errors.
 */
public final class TeamEditViewModel implements EditTeamView {

    @NotNull
    public final E_2<String> observable;
    @NotNull
    public final E_2<String> message;

    @Override
    public void showError(@NotNull String error) {
        this.message.i(error);
    }

    @Override
    @NotNull
    public E_2<String> getErrors() {
        // The same stream that showError feeds.
        return this.message;
    }

    @Override
    @NotNull
    public E_2<String> getObservable() {
        return this.observable;
    }

    public TeamEditViewModel() {
        this.observable = new E_2<>();
        this.message = new E_2<>();
    }

    @Override
    public void onComplete() {
        // The Portuguese text reads "Team saved!"; observers receive it on success.
        this.observable.i("Time salvo!");
    }
}
