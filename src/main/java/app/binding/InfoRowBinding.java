/*
 * Holds fixed references to a LinearLayout root and three TextViews of one layout, assigned once
 * in the constructor and never changed since every field is final; getRoot returns the
 * LinearLayout as a plain View for BindingRoot.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import binding.BindingRoot;

public final class InfoRowBinding implements BindingRoot {

    /**
     * The root view of this layout.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView footerText;

    public InfoRowBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull TextView valueText, @NonNull TextView footerText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.valueText = valueText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

}
