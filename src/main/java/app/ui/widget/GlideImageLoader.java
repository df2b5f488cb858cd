/*
 * Static helpers that load a URL into an ImageView with Glide, or cancel what Glide has loaded
 * into a view. The shorter loadImage overloads fill in defaults and delegate to the full one,
 * which builds a request with an all-levels disk cache, an optional placeholder that also fixes
 * the target size, and optional center-inside, fit-center or circle-crop shaping.
 */
package app.ui.widget;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class GlideImageLoader {

    @JvmStatic
    public static final void clearImage(@NotNull AppCompatImageView imageView) {
        // Glide.with can throw IllegalArgumentException for the view's context; the exception is
        // printed and swallowed, so clearing never fails the caller.
        try {
            RequestManager instance = Glide.with(imageView.getContext());
            instance.clear(imageView);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Defaults: no center-inside, no fit-center, no circle crop, and size override on, which only
     * takes effect when a placeholder is given.
     */
    public static void loadImage(String url, Drawable drawable, ImageView imageView) {
        loadImage(url, drawable, imageView, false, false, true, false);
    }

    public static void loadImage(
            String url,
            Drawable drawable,
            ImageView imageView,
            boolean centerInside,
            boolean fitCenter,
            boolean transform,
            int mask) {
        // Each set bit in mask forces one option off: 8 clears centerInside, 16 clears fitCenter
        // and 64 clears transform, and overrideSize is always true. For example, mask 24 sets bits
        // 8 and 16, so only transform keeps the caller's value.
        loadImage(
                url,
                drawable,
                imageView,
                (mask & 8) != 0 ? false : centerInside,
                (mask & 16) != 0 ? false : fitCenter,
                true,
                (mask & 64) != 0 ? false : transform);
    }

    @JvmStatic
    public static final void loadImage(
            String url,
            Drawable drawable,
            @NotNull ImageView imageView,
            boolean centerInside,
            boolean fitCenter,
            boolean overrideSize,
            boolean transform) {
        // The request manager follows the lifecycle of the fragment or activity hosting the view.
        RequestManager requestManager = Glide.with(imageView);

        // An empty URL is passed to Glide as null, the same as a null URL.
        String source = url == null || url.length() == 0 ? null : url;
        RequestBuilder<Drawable> request = requestManager
                .load(source)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        if (drawable != null) {
            request = request.placeholder(drawable);
            // Overriding to the placeholder's intrinsic size makes Glide decode the image at the
            // placeholder's pixel size. This is skipped when there is no placeholder.
            if (overrideSize) {
                request = request
                        .override(
                                drawable.getIntrinsicWidth(),
                                drawable.getIntrinsicHeight());
            }
        }
        if (centerInside) {
            request = request.centerInside();
        }
        if (fitCenter) {
            request = request.fitCenter();
        }
        // transform true crops the result to a circle.
        if (transform) {
            request = request.circleCrop();
        }
        request.into(imageView);
    }
}
