/*
 * Publishes a round-start reminder through one LiveData. show sets a Portuguese message that names
 * the round number, hide sets it to null, and getObservable returns that same LiveData to
 * observers.
 */
package minelia.message;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.minelia.controller.MineLiaScoreController;

import org.jetbrains.annotations.NotNull;

public final class RoundStartMessage implements MineLiaScoreController {

    @NotNull
    public final MutableLiveData<String> message = new MutableLiveData<>();

    @Override
    public final void show(int round) {
        // setValue must run on the main thread, so show and hide must be called there too.
        message.setValue("A rodada " + round + " já começou, parça!\n" +
                "Por isso, não esqueça de escalar seu time para mitar no Elravex.");
    }

    @Override
    public final void hide() {
        message.setValue(null);
    }

    @Override
    public final MutableLiveData getObservable() {
        return message;
    }
}
