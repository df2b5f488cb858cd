package br.com.ralratro.cartolafc.common;

import android.view.View;
import android.widget.ImageView;

/**
 * Applies one visibility or transparency to several views at once.
 */
public final class ViewsUtil {

    private ViewsUtil() {
    }

    public static void setVisibleViews(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void setGoneViews(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Fades only the images, from 0 (clear) to 1 (opaque); the views' backgrounds stay as they are.
     */
    public static void setImageViewsAlpha(float alpha, ImageView... imageViews) {
        for (ImageView imageView : imageViews) {
            imageView.setImageAlpha(Math.round(alpha * 255));
        }
    }

    public static void setViewsAlpha(float alpha, View... views) {
        for (View view : views) {
            view.setAlpha(alpha);
        }
    }
}
