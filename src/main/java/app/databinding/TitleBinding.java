/*
 * Wraps one TextView as a binding whose root is itself; HeaderLayoutBinding wraps the phase text
 * in it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import binding.BindingRoot;

public final class TitleBinding implements BindingRoot {
    @NonNull
    public final TextView textView;

    public TitleBinding(@NonNull TextView textView) {
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.textView;
    }
}
