/*
 * Holds two ViewStubs; getRoot returns firstStub, even though secondStub is declared first.
 */
package app.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;

import binding.BindingRoot;

public final class ViewStubsBinding implements BindingRoot {
    @NonNull
    public final ViewStub secondStub;
    @NonNull
    public final ViewStub firstStub;

    /**
     * Arguments go in the order first then second, the reverse of the field declarations.
     */
    public ViewStubsBinding(@NonNull ViewStub firstStub, @NonNull ViewStub secondStub) {
        this.firstStub = firstStub;
        this.secondStub = secondStub;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.firstStub;
    }
}
