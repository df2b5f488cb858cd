/*
 * Groups a ConstraintLayout root with a label TextView and a ColorView for one color row; the
 * caller looks up the views and passes them to the constructor.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvoro.cartolafc.customization.color.colorview.ColorView;

public final class ColorRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ColorView colorPreview;

    @NonNull
    public final TextView labelText;

    /**
     * The arguments come in a different order from the fields, with the label before the preview,
     * so callers must keep this order.
     */
    public ColorRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView labelText,
            @NonNull ColorView colorPreview) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.colorPreview = colorPreview;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
