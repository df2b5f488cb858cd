/*
 * Publishes each error message into one LiveData that observers obtain from getErrorObservable.
 */
package app.error3;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

public final class ErrorReporterImpl implements ErrorReporter {
    @NotNull
    public final MutableLiveData<String> errorLiveData = new MutableLiveData<>();

    @Override
    public void showError(@NotNull String message) {
        // LiveData.setValue must be called on the main thread; each call replaces the previous
        // message.
        errorLiveData.setValue(message);
    }

    @Override
    @NotNull
    public MutableLiveData<String> getErrorObservable() {
        return errorLiveData;
    }
}
