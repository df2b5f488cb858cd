/*
 * A view binding for the sticker item layout, which has an icon and a title inside a constraint
 * layout root. inflate builds the view tree, casts the root and the two child views found by id,
 * and hands them to the constructor, which only stores them.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindingRoot;

public final class TextItemBinding implements BindingRoot {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final TextView titleView;

    public TextItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView iconView, @NonNull TextView titleView) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }


    /** Inflates the sticker item: its icon and its title. */
    @NonNull
    public static TextItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true and a non-null parent, LayoutInflater.inflate returns the
        // parent rather than the inflated root. In that case the ConstraintLayout cast below
        // requires the parent itself to be a ConstraintLayout.
        View rootView = inflater.inflate(R.layout.item_sticker, parent, attachToParent);
        // If an id is not found, findViewById returns null, and that null is stored as is.
        return new TextItemBinding((ConstraintLayout) rootView,
                (AppCompatImageView) rootView.findViewById(R.id.stickerIconView),
                (TextView) rootView.findViewById(R.id.stickerTitleView));
    }
}
