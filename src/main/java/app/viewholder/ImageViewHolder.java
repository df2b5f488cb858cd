/*
 * A view binding whose root is a single ImageView; imageView and getRoot return the same object.
 */
package app.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ImageViewHolder implements ViewBinding {

    // Field
    @NonNull
    public final ImageView imageView;

    // Constructor
    public ImageViewHolder(@NonNull ImageView imageView) {
        this.imageView = imageView;
    }

    // Callback
    @NonNull
    @Override
    public View getRoot() {
        return imageView;
    }

}
