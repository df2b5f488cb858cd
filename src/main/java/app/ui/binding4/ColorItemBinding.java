/*
 * Holds the views of the color_item layout, a ConstraintLayout root and the ColorView found inside
 * it by id. inflate creates the binding from the layout, and getRoot returns that root so it can
 * be placed in a hierarchy.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvoro.cartolafc.customization.color.colorview.ColorView;

public final class ColorItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ColorView colorPreview;

    public ColorItemBinding(@NonNull ConstraintLayout rootView, @NonNull ColorView colorPreview) {
        this.rootView = rootView;
        this.colorPreview = colorPreview;
    }

    @NonNull
    public static ColorItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached, using parent only for layout params, and is
        // added by hand afterwards; passing true for attachToParent needs a non-null parent
        // because addView is called on it.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.color_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ColorItemBinding(root, (ColorView) root.findViewById(R.id.color_preview));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
