/*
 * Declares a holder of message LiveData, with show, hide and a NO_VALUE constant of 0.
 */
package app.ui.message;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

public interface MessageSource {
    @NotNull
    MutableLiveData getMessage();

    void show(String message);

    void hide();

    int NO_VALUE = 0;
}
