package com.selvoro.cartolafc.basetest.matcher;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.test.InstrumentationRegistry;
import android.support.v4.content.ContextCompat;
import android.support.v7.content.res.AppCompatResources;
import android.view.View;
import android.widget.ImageView;

import org.hamcrest.Description;
import org.hamcrest.Matcher;
import org.hamcrest.TypeSafeMatcher;

public class ImageViewMatcher {

    /**
     * Returns a matcher that matches {@link ImageView} based on the resource id of drawable. Views
     * drawable is converted to bitmap and compared directly.
     *
     * @param resourceId drawable resource id
     */
    public static Matcher<View> withDrawable(@DrawableRes int resourceId) {
        // An unknown or unloadable id gives a null drawable, and the matcher then matches nothing.
        return withDrawable(
            AppCompatResources.getDrawable(InstrumentationRegistry.getTargetContext(), resourceId));
    }

    /**
     * Returns a matcher that matches {@link ImageView} based on the bitmap of the drawable. Views
     * drawable is converted to bitmap and compared directly.
     *
     * @param drawable Drawable
     */
    public static Matcher<View> withDrawable(@Nullable Drawable drawable) {
        // Integer.MIN_VALUE is the sentinel for "no tint". matchesSafely skips the color filter
        // when it sees it.
        return withDrawableTinted(drawable, Integer.MIN_VALUE);
    }

    /**
     * Returns a matcher that matches {@link ImageView} based on the resource id of drawable and color.
     * Views drawable is converted to bitmap and compared directly.
     *
     * @param drawableResource resource id
     * @param color tint
     */
    public static Matcher<View> withDrawableTinted(@DrawableRes int drawableResource,
        @ColorRes int color) {
        return withDrawableTinted(
            AppCompatResources.getDrawable(InstrumentationRegistry.getTargetContext(),
                drawableResource), color);
    }

    /**
     * Returns a matcher that matches {@link ImageView} based on the bitmap of the drawable and color.
     * Views drawable is converted to bitmap and compared directly.
     *
     * @param expectedDrawable Drawable
     * @param color tint
     */
    public static Matcher<View> withDrawableTinted(@Nullable final Drawable expectedDrawable,
        @ColorRes final int color) {
        return new TypeSafeMatcher<View>() {
            @Override
            public void describeTo(final Description description) {
                description.appendText("with drawable: " + expectedDrawable);
                description.appendValue(expectedDrawable);
            }

            @Override
            protected boolean matchesSafely(final View target) {
                if (!(target instanceof ImageView)) {
                    return false;
                }
                // A missing expected drawable fails the match rather than being compared against
                // the view.
                if (expectedDrawable == null) {
                    return false;
                }
                ImageView imageView = (ImageView) target;

                // color is a resource id and is resolved on every match. The filter is set on
                // expectedDrawable itself, so the tint stays on that object after this match.
                if (color != Integer.MIN_VALUE) {
                    expectedDrawable.setColorFilter(new PorterDuffColorFilter(ContextCompat
                        .getColor(InstrumentationRegistry.getTargetContext(), color), PorterDuff.Mode.SRC_IN));
                }

                if (imageView.getDrawable() == null) {
                    return false;
                }

                // Only the expected side is tinted. The view's drawable must already render the
                // same tinted pixels at the same size.
                return isSameDrawableBitmap(imageView.getDrawable(), expectedDrawable);
            }
        };
    }

    /**
     * Returns a matcher that matches {@link ImageView} based on the resource id of drawable for image
     * background.
     *
     * @param resourceId resource id of a background drawable
     */
    public static Matcher<View> withBackground(@DrawableRes int resourceId) {
        return withBackground(
            AppCompatResources.getDrawable(InstrumentationRegistry.getTargetContext(), resourceId));
    }

    /**
     * Returns a matcher that matches {@link ImageView} based on the drawable for image background.
     *
     * @param expectedDrawable drawable
     */
    public static Matcher<View> withBackground(@Nullable final Drawable expectedDrawable) {
        return new TypeSafeMatcher<View>() {

            @Override
            protected boolean matchesSafely(View target) {
                if (!(target instanceof ImageView) || expectedDrawable == null) {
                    return false;
                }
                ImageView imageView = (ImageView) target;
                return isSameDrawableBitmap(imageView.getBackground(), expectedDrawable);
            }

            @Override
            public void describeTo(Description description) {
                description.appendText("with background: " + expectedDrawable);
                description.appendValue(expectedDrawable);
            }
        };
    }

    /**
     * A BitmapDrawable without a color filter has its own bitmap used directly. Other drawables are rendered at their
     * intrinsic size, with 1 px standing in for an unknown or zero size. For example, a drawable
     * reporting -1 by -1 becomes a 1x1 bitmap.
     */
    private static Bitmap createBitmap(@NonNull Drawable drawable) {
        if (drawable instanceof BitmapDrawable && drawable.getColorFilter() == null) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else {
            int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 1;
            int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 1;
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // This changes the drawable's bounds as a side effect of the comparison.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        }
    }

    /**
     * Both drawables must be non-null. Bitmap.sameAs also requires equal dimensions and config, so
     * the same image at another size does not match.
     */
    static boolean isSameDrawableBitmap(Drawable drawable, Drawable otherDrawable) {
        return createBitmap(drawable).sameAs(createBitmap(otherDrawable));
    }
}
