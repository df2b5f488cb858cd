/*
 * Binds the two icons of the icon_pair layout after they are inflated straight into a
 * caller-supplied parent. That parent serves as the root, so getRoot returns the caller's own
 * ViewGroup and not a view made by this class.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class IconPairBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final AppCompatImageView rightIcon;

    public IconPairBinding(@NonNull View rootView, @NonNull AppCompatImageView leftIcon,
            @NonNull AppCompatImageView rightIcon) {
        this.rootView = rootView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

    /** Inflates the two icons into parent, which becomes the root. */
    @NonNull
    public static IconPairBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // With a non-null root and no attach flag, the inflater adds the layout's content to
        // parent, so the ids are then searched within parent. If parent already holds views with
        // the same ids, findViewById returns the first match, which may not be the pair just
        // inflated.
        inflater.inflate(R.layout.icon_pair, parent);
        return new IconPairBinding(parent, (AppCompatImageView) parent.findViewById(R.id.left_icon),
                (AppCompatImageView) parent.findViewById(R.id.right_icon));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
