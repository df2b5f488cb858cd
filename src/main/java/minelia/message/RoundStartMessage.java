package minelia.message;

import androidx.lifecycle.E_2;

import com.selvoro.cartolafc.minelia.controller.MineLiaScoreController;

import org.jetbrains.annotations.NotNull;

public final class RoundStartMessage implements MineLiaScoreController {

    @NotNull
    public final E_2<String> message = new E_2<>();

    @Override
    public final void show(int round) {
        message.i("A rodada " + round + " já começou, parça!\n" +
                "Por isso, não esqueça de escalar seu time para mitar no Elravex.");
    }

    @Override
    public final void hide() {
        // Null is the hidden state, so observers of message must treat null as nothing to show.
        message.i(null);
    }

    @Override
    public final E_2 getObservable() {
        return message;
    }
}
