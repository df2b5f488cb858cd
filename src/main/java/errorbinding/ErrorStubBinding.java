package errorbinding;

import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a screen's error stub: the stub is both the root and the view that the error layout
 * replaces.
 */
public final class ErrorStubBinding implements ViewBinding {

    @NonNull
    private final ViewStub rootView;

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
