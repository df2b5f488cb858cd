package feedback;

import androidx.lifecycle.E_2;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes edit failures and save successes through two separate holders, so each can be observed
 * on its own.
 */
public final class FeedbackViewModel implements FeedbackCallbacks {
    @NotNull
    public final E_2<String> editErrorMessage;
    @NotNull
    public final E_2<String> saveSuccessMessage;

    public FeedbackViewModel() {
        E_2<String> successData = new E_2<>();
        this.saveSuccessMessage = successData;
        E_2<String> errorData = new E_2<>();
        this.editErrorMessage = errorData;
    }

    /**
     * Both messages are fixed Portuguese text written in code, not string resources, so they are
     * never localized.
     */
    @Override
    public final void showEditError() {
        this.editErrorMessage.i("Não foi possível editar a taça nesse momento. Tente novamente.");
    }

    @Override
    public final void showSaveSuccess() {
        this.saveSuccessMessage.i("Alterações salvas com sucesso!");
    }
}
