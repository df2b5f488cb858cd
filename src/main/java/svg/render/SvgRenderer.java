package svg.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import androidx.appcompat.widget.AppCompatImageView;

import com.caverock.androidsvg.RenderOptions;
import com.caverock.androidsvg.SVG;

import org.jetbrains.annotations.NotNull;

public final class SvgRenderer {

    /**
     * Draws svg into a new 200x200 ARGB_8888 bitmap and sets it on imageView. An empty document
     * still sets the blank bitmap.
     */
    public static void renderToImageView(@NotNull AppCompatImageView imageView, @NotNull SVG svg) {
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // RectF takes right and bottom, not width and height. The target area therefore starts at
        // (5, 5) and is 185 by 185.
        RectF bounds = new RectF(5.0f, 5.0f, 190.0f, 190.0f);
        // An empty document draws nothing and leaves the bitmap blank. Rendering is at 96 dpi.
        svg.setRenderDPI(96.0f);
        svg.renderToCanvas(canvas, RenderOptions.create().viewPort(bounds.left, bounds.top, bounds.width(), bounds.height()));

        // The view always gets the bitmap, drawn or blank.
        imageView.setImageBitmap(bitmap);
    }
}
