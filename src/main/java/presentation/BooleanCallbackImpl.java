package presentation;

import androidx.lifecycle.E_2;

import org.jetbrains.annotations.NotNull;

public final class BooleanCallbackImpl implements BooleanCallback {
    @NotNull
    public final E_2<Boolean> flagLiveData = new E_2<>();

    @Override
    public void onFlagChanged(final boolean flag) {
        flagLiveData.i(flag);
    }
}
