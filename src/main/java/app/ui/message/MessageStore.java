/*
 * Implements MessageSource with one String LiveData. show sets the message and hide sets it to
 * null.
 */
package app.ui.message;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

public final class MessageStore implements MessageSource {

    @NotNull
    public final MutableLiveData<String> messageLiveData = new MutableLiveData<>();

    @Override
    public final void show(String message) {
        this.messageLiveData.setValue(message);
    }

    @Override
    @NotNull
    public final MutableLiveData getMessage() {
        return this.messageLiveData;
    }

    @Override
    public final void hide() {
        this.messageLiveData.setValue(null);
    }
}
