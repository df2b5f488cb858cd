/*
 * Wraps a layout whose root is itself a TextView, with a second TextView in titleText; both are
 * set once in the constructor, and getRoot returns the root TextView widened to View.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import binding.BindingRoot;

public final class TwoTextBinding implements BindingRoot {

    /**
     * The root view of this layout.
     */
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView titleText;

    public TwoTextBinding(@NonNull TextView rootView, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

}
