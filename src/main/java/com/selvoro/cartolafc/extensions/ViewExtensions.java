/*
 * Helpers that render views to bitmaps, desaturate image views and toggle a themed ripple
 * foreground. Both render helpers allocate RGB_565 bitmaps, which have no alpha channel, and the
 * capture path blocks its calling thread until the copy completes.
 */
package com.selvoro.cartolafc.extensions;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.TypedValue;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.jetbrains.annotations.NotNull;

import java.util.concurrent.CountDownLatch;

public final class ViewExtensions {
    @NotNull
    public static final Bitmap captureBitmap(@NotNull View view, @NotNull androidx.compose.ui.geometry.Rect bounds) {
        Bitmap.Config config = Bitmap.Config.RGB_565;
        // Bounds are truncated to whole pixels, so a width of 120.8 gives a 120-pixel bitmap.
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap((int) bounds.getWidth(), (int) bounds.getHeight(), config);
        float x = bounds.getLeft();
        float y = bounds.getTop();
        // PixelCopy is asynchronous: on API 26+ this waits for the copy and draws the view if it fails.
        // The view's context must be an Activity, or the cast throws.
        boolean copied = false;
        if (Build.VERSION.SDK_INT >= 26) {
            // The callback gets its own thread because the caller blocks on the latch, and a
            // callback posted to the caller's own looper would never get to run.
            HandlerThread copyThread = new HandlerThread("PixelCopy");
            copyThread.start();
            final CountDownLatch latch = new CountDownLatch(1);
            // The value stays an error code if the wait is interrupted before the listener runs,
            // so that case falls back to drawing.
            final int[] copyResult = {PixelCopy.ERROR_UNKNOWN};
            PixelCopy.OnPixelCopyFinishedListener listener = result -> {
                copyResult[0] = result;
                latch.countDown();
            };
            try {
                PixelCopy.request(((Activity) view.getContext()).getWindow(), new Rect((int) x, (int) y, (int) bounds.getRight(), (int) bounds.getBottom()), bitmapCreateBitmap, listener, new Handler(copyThread.getLooper()));
                latch.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } finally {
                copyThread.quitSafely();
            }
            copied = copyResult[0] == PixelCopy.SUCCESS;
        }
        if (!copied) {
            Canvas canvas = new Canvas(bitmapCreateBitmap);
            // Moves the bounds' top-left corner to the bitmap origin: with left 30 and top 80,
            // view point (30, 80) lands at (0, 0).
            canvas.translate(-x, -y);
            view.draw(canvas);
            canvas.setBitmap(null);
        }
        return bitmapCreateBitmap;
    }

    @NotNull
    public static final Bitmap drawViewGroup(@NotNull ViewGroup viewGroup) {
        // Uses the group's laid-out size, and a zero width or height makes createBitmap throw.
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(viewGroup.getWidth(), viewGroup.getHeight(), Bitmap.Config.RGB_565);
        viewGroup.draw(new Canvas(bitmapCreateBitmap));
        return bitmapCreateBitmap;
    }

    public static final void setSaturation(@NotNull ImageView imageView, float f) {
        ColorMatrix colorMatrix = new ColorMatrix();
        // A value of 0 gives grayscale and 1 leaves the colors unchanged.
        colorMatrix.setSaturation(f);
        imageView.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
    }

    public static final void setRippleForeground(@NotNull View view, boolean z) {
        // View.setForeground exists only from API 23, so older devices are left unchanged.
        if (Build.VERSION.SDK_INT >= 23) {
            Drawable drawable = null;
            // When z is false the drawable stays null, which clears any foreground.
            if (z) {
                Context context = view.getContext();
                TypedValue typedValue = new TypedValue();
                view.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
                drawable = androidx.core.content.ContextCompat.getDrawable(context, typedValue.resourceId);
            }
            view.setForeground(drawable);
        }
    }
}
