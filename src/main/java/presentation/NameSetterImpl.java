package presentation;

import androidx.lifecycle.E_2;

import org.jetbrains.annotations.NotNull;

public final class NameSetterImpl implements NameSetter {

    @NotNull
    public final E_2<String> nameLiveData = new E_2<>();

    @Override
    public void setName(@NotNull final String name) {
        nameLiveData.i(name);
    }
}
