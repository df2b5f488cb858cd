/*
 * Adapts edit team view callbacks to two LiveData streams. Errors go to message, which getErrors
 * also returns, and completion posts a fixed confirmation text to observable. Both use setValue,
 * so the callbacks must arrive on the main thread.
 */
package vf;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.teamview.registration.edit.controller.EditTeamView;

import org.jetbrains.annotations.NotNull;

public final class TeamEditViewModel implements EditTeamView {

    @NotNull
    public final MutableLiveData<String> observable;
    @NotNull
    public final MutableLiveData<String> message;

    @Override
    public void showError(@NotNull String error) {
        this.message.setValue(error);
    }

    @Override
    @NotNull
    public MutableLiveData<String> getErrors() {
        return this.message;
    }

    @Override
    @NotNull
    public MutableLiveData<String> getObservable() {
        return this.observable;
    }

    public TeamEditViewModel() {
        this.observable = new MutableLiveData<>();
        this.message = new MutableLiveData<>();
    }

    @Override
    public void onComplete() {
        // Repeated completions set the same text again, and LiveData still notifies observers each
        // time.
        this.observable.setValue("Time salvo!");
    }
}
