/*
 * Contract for publishing error messages to observers through a LiveData of strings.
 */
package app.error3;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

public interface ErrorReporter {
    void showError(@NotNull String message);

    @NotNull
    MutableLiveData<String> getErrorObservable();

    int DEFAULT_CODE = 0;
}
