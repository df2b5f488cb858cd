/*
 * Implements the feedback callbacks by setting fixed Portuguese messages on two LiveData fields
 * that the UI observes, one for edit errors and one for save success.
 */
package feedback;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

public final class FeedbackViewModel implements FeedbackCallbacks {
    @NotNull
    public final MutableLiveData<String> editErrorMessage;
    @NotNull
    public final MutableLiveData<String> saveSuccessMessage;

    public FeedbackViewModel() {
        MutableLiveData<String> successData = new MutableLiveData<>();
        this.saveSuccessMessage = successData;
        MutableLiveData<String> errorData = new MutableLiveData<>();
        this.editErrorMessage = errorData;
    }

    @Override
    public final void showEditError() {
        // Each call sets the same string again, and LiveData still notifies active observers on
        // every setValue, even when the value has not changed.
        this.editErrorMessage.setValue("Não foi possível editar a taça nesse momento. Tente novamente.");
    }

    @Override
    public final void showSaveSuccess() {
        this.saveSuccessMessage.setValue("Alterações salvas com sucesso!");
    }
}
