/*
 * Publishes each name passed to setName through nameLiveData; unlike NameCallbackImpl it has no
 * null check of its own.
 */
package presentation;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

public final class NameSetterImpl implements NameSetter {

    @NotNull
    public final MutableLiveData<String> nameLiveData = new MutableLiveData<>();

    @Override
    public void setName(@NotNull final String name) {
        nameLiveData.setValue(name);
    }
}
