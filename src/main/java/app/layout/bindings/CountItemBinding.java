/*
 * Holds the views of a list row with a title, a subtitle, a count view and four images, and gives
 * its root to BindingRoot users.
 */
package app.layout.bindings;

import binding.BindingRoot;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selvoro.cartolafc.counttextview.CountTextView;

public final class CountItemBinding implements BindingRoot {

    /**
     * Typed as plain View, so callers cannot rely on any particular container class for the row
     * root.
     */
    @NonNull
    public final View root;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView secondaryIcon;

    @NonNull
    public final CountTextView countView;

    @NonNull
    public final ImageView badgeIcon;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final ImageView arrowIcon;

    /**
     * The four ImageView arguments share a type, so passing them out of the icon, secondaryIcon,
     * badgeIcon, arrowIcon order compiles but binds the wrong image.
     */
    public CountItemBinding(
            @NonNull View root,
            @NonNull TextView title,
            @NonNull ImageView icon,
            @NonNull ImageView secondaryIcon,
            @NonNull CountTextView countView,
            @NonNull ImageView badgeIcon,
            @NonNull TextView subtitle,
            @NonNull ImageView arrowIcon) {
        this.root = root;

        this.title = title;

        this.icon = icon;

        this.secondaryIcon = secondaryIcon;

        this.countView = countView;

        this.badgeIcon = badgeIcon;

        this.subtitle = subtitle;

        this.arrowIcon = arrowIcon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
