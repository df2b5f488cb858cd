/*
 * Pushes each flag passed to onFlagChanged into flagLiveData, so its observers see the latest
 * value.
 */
package presentation;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

public final class BooleanCallbackImpl implements BooleanCallback {
    @NotNull
    public final MutableLiveData<Boolean> flagLiveData = new MutableLiveData<>();

    @Override
    public void onFlagChanged(final boolean flag) {
        flagLiveData.setValue(flag);
    }
}
