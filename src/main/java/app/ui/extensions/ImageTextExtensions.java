/*
 * Static helpers for AppCompat views: one recolors an image by saturation through a color filter,
 * and the other sets text with a string-resource fallback.
 */
package app.ui.extensions;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import org.jetbrains.annotations.NotNull;

public final class ImageTextExtensions {
    /**
     * setSaturation(0f) yields grayscale and 1f leaves colors as they are. The new filter replaces
     * any color filter already on the view.
     */
    public static final void applySaturation(@NotNull AppCompatImageView appCompatImageView, float f) {
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(f);
        appCompatImageView.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
    }

    @kotlin.Deprecated(message = "Dê preferencia ao TextExtensions.kt")
    public static final void setTextOrDefault(@NotNull AppCompatTextView appCompatTextView, String str) {
        // The fallback is read before the check. Both null and "" show it, while " " has length 1
        // and is shown as given.
        String fallback = appCompatTextView.getContext().getString(R.string.empty_traces);
        appCompatTextView.setText(str == null || str.length() == 0 ? fallback : str);
    }
}
