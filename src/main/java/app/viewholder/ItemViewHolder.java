/*
 * A view binding over a root view plus the image and text views of a favourites filter. bind looks
 * up the two children by id and wraps all three views.
 */
package app.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemViewHolder implements ViewBinding {

    @NonNull
    public final View rootView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;

    // Constructor
    public ItemViewHolder(
            @NonNull View rootView,
            @NonNull ImageView imageView,
            @NonNull TextView textView
    ) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    // Callback
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Binds a view that holds the favourites filter's image and text.
     */
    @NonNull
    public static ItemViewHolder bind(@NonNull View rootView) {
        // findViewById searches rootView and its descendants and returns null when the id is
        // absent, and bind passes the results on unchecked, so the view given must contain both
        // ids.
        ImageView imageView = rootView.findViewById(R.id.favorite_filter_image);
        TextView textView = rootView.findViewById(R.id.favorite_filter_text);
        return new ItemViewHolder(rootView, imageView, textView);
    }

}
