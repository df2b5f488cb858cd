/*
 * Copies each non-null name from onNameChanged into nameLiveData; a null name is dropped, so
 * observers keep seeing the previous value.
 */
package presentation;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

public final class NameCallbackImpl implements NameCallback {

    @NotNull
    public final MutableLiveData<String> nameLiveData = new MutableLiveData<>();

    @Override
    public void onNameChanged(final String name) {
        if (name != null) {
            nameLiveData.setValue(name);
        }
    }
}
