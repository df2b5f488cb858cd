package app.error3;

import androidx.lifecycle.E_2;

import org.jetbrains.annotations.NotNull;

/**
 * showError and getErrorObservable are paired: messages reach observers of that object.
 */
public interface ErrorReporter {
    void showError(@NotNull String message);

    @NotNull
    E_2<String> getErrorObservable();

    int DEFAULT_CODE = 0;
}
