package svg.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.Log;

import androidx.appcompat.widget.AppCompatImageView;

import com.caverock.androidsvg.PreserveAspectRatio;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.c_2;

import java.util.Stack;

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
        SVG.b_2 viewBox = new SVG.b_2(bounds.left, bounds.top, bounds.width(), bounds.height());

        c_2 sm = new c_2();
        sm.a_5 = canvas;
        sm.b = 96.0f;
        sm.c = svg;

        SVG.D_2 rootObj = svg.a_5;
        if (rootObj == null) {
            Log.w("SVGAndroidRenderer", "Nothing to render. Document is empty.");
        } else {
            SVG.b_2 eRect = rootObj.p;
            PreserveAspectRatio psRatio = rootObj.o;

            sm.d = new c_2.h_2();
            sm.e = new Stack<>();
            equality.S(sm.d, SVG.Style.a());
            sm.d.f = null;
            sm.d.h = false;
            sm.e.push(new c_2.h_2(sm.d));
            sm.g = new Stack<>();
            sm.f = new Stack<>();

            Boolean backgroundUseAccel = rootObj.d;
            if (backgroundUseAccel != null) {
                sm.d.h = backgroundUseAccel;
            }

            equality.P();

            // Starts from the inset view box. Root width and height, when present, replace
            // boundingBox.c and boundingBox.d and are resolved against the current values.
            SVG.b_2 boundingBox = new SVG.b_2(viewBox);
            SVG.o_2 width = rootObj.s;
            if (width != null) {
                boundingBox.c = width.b(sm, boundingBox.c);
            }
            SVG.o_2 height = rootObj.t;
            if (height != null) {
                boundingBox.d = height.b(sm, boundingBox.d);
            }

            equality.G(rootObj, boundingBox, eRect, psRatio);
            equality.O();
        }

        // Runs on both branches, so the view always gets a bitmap.
        imageView.setImageBitmap(bitmap);
    }
}
