/*
 * Wraps a card row made of a constraint layout holding a title, an icon and a subtitle, each
 * reachable through a final field. The constraint layout is returned as the root. Its fields and
 * constructor have the same shape as ItemRowBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindingRoot;

public final class ItemCardBinding implements BindingRoot {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView subtitleView;

    /**
     * The order of the arguments is the order of the fields; the title and the subtitle are both
     * TextViews, so swapping them still compiles.
     */
    public ItemCardBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView titleView, @NonNull ImageView iconView, @NonNull TextView subtitleView) {
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return (View) rootLayout;
    }
}
