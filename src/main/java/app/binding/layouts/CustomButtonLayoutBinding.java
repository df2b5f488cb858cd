/*
 * Holds direct references to a constraint layout's title, subtitle, icon and action button so
 * callers avoid repeated id lookups. The constructor only stores the views it is given and checks
 * nothing, so whoever builds it must pass the matching children of root.
 */
package app.binding.layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvoro.cartolafc.coreview.view.button.CustomButton;

import viewbinding.BindingRoot;

public final class CustomButtonLayoutBinding implements BindingRoot {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final CustomButton actionButton;

    @NonNull
    public final TextView subtitle;

    public CustomButtonLayoutBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextView title,
            @NonNull ImageView icon,
            @NonNull CustomButton actionButton,
            @NonNull TextView subtitle
    ) {
        this.root = root;
        this.title = title;
        this.icon = icon;
        this.actionButton = actionButton;
        this.subtitle = subtitle;
    }

    /**
     * Returns the stored root so code working with BindingRoot can attach or show the layout.
     */
    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }

}
