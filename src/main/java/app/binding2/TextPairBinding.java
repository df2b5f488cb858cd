/*
 * Pairs two text views with no enclosing layout field; the title view serves as the root that
 * getRoot returns.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import binding.BindingRoot;

public final class TextPairBinding implements BindingRoot {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    public TextPairBinding(@NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return titleText;
    }
}
