package errorlayout;

import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a screen's error stub: the stub is its own root until the error view inflates in its place.
 */
public final class ErrorStubBinding implements ViewBinding {
    @NonNull
    public final ViewStub rootView;

    @NonNull
    public final ViewStub errorStub;

    public ErrorStubBinding(@NonNull ViewStub rootView, @NonNull ViewStub errorStub) {
        this.rootView = rootView;
        this.errorStub = errorStub;
    }

    @Override
    @NonNull
    public ViewStub getRoot() {
        return rootView;
    }
}
