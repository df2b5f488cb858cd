package presentation;

import androidx.lifecycle.E_2;

import org.jetbrains.annotations.NotNull;

public final class NameCallbackImpl implements NameCallback {

    @NotNull
    public final E_2<String> nameLiveData = new E_2<>();

    @Override
    public void onNameChanged(final String name) {
        if (name != null) {
            nameLiveData.i(name);
        }
    }
}
