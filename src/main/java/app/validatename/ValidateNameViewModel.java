/*
 * Adapts the league-name validation view callbacks to two LiveData fields. One holds the current
 * name error text; the other is a flag set when loading starts.
 */
package app.validatename;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.league.registration.validatename.controller.ValidateLeagueNameView;

import org.jetbrains.annotations.NotNull;

public final class ValidateNameViewModel implements ValidateLeagueNameView {
    @NotNull
    public final MutableLiveData<String> nameData = new MutableLiveData<String>();
    @NotNull
    public final MutableLiveData<Boolean> successData = new MutableLiveData<Boolean>();

    @Override
    public void showNameError(String error) {
        nameData.setValue(error);
    }

    @Override
    public void showLoading() {
        // Loading is signalled by posting true to the valid flag.
        successData.setValue(true);
    }

    @NotNull
    @Override
    public MutableLiveData getNameError() {
        return nameData;
    }

    @NotNull
    @Override
    public MutableLiveData getNameValid() {
        return successData;
    }

    @Override
    public void hide() {
        // Hiding clears the error by posting null.
        nameData.setValue(null);
    }
}
