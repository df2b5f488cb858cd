package app.error3;

import androidx.lifecycle.E_2;

import org.jetbrains.annotations.NotNull;

public final class ErrorReporterImpl implements ErrorReporter {
    @NotNull
    public final E_2<String> errorLiveData = new E_2<>();

    @Override
    public void showError(@NotNull String message) {
        // Goes to the same object getErrorObservable returns.
        errorLiveData.i(message);
    }

    @Override
    @NotNull
    public E_2<String> getErrorObservable() {
        return errorLiveData;
    }
}
