/*
 * Contract for a league-editing screen's outputs: error, message and navigation calls, each paired
 * with an accessor for the LiveData that carries it.
 */
package league.edit;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

public interface LeagueEditView {

    public static final int DEFAULT_VALUE = 0;

    void showEditError();

    void showMessage(@NotNull String str);

    @NotNull
    MutableLiveData getMessageObservable();

    void navigateToLeague(@NotNull String str);

    @NotNull
    MutableLiveData getNavigationObservable();

    @NotNull
    MutableLiveData getErrorObservable();
}
