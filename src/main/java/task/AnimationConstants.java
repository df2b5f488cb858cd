/*
 * Shared constant instances for animation code: reusable PointF and ScaleXY objects, boxed Float
 * values, an empty color filter, an empty Integer array, the default typeface and a one-pixel
 * alpha-only bitmap.
 */
package task;

import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.PointF;
import android.graphics.Typeface;

public interface AnimationConstants {

    /**
     * Interface fields are implicitly public static final, but a PointF is mutable, so every user
     * shares and can change the same instance.
     */
    PointF START_POINT = new PointF();
    PointF END_POINT = new PointF();
    Float FLOAT_15 = 15f;
    Float FLOAT_16 = 16f;
    Float FLOAT_17 = 17f;
    PointF CONTROL_POINT_1 = new PointF();
    PointF CONTROL_POINT_2 = new PointF();
    Float FLOAT_0 = 0f;
    PointF CONTROL_POINT_3 = new PointF();
    com.airbnb.lottie.value.ScaleXY SHARED_HELPER = new com.airbnb.lottie.value.ScaleXY();
    Float FLOAT_1 = 1f;
    /**
     * FLOAT_ZERO_A and FLOAT_ZERO_B refer to the same boxed zero as FLOAT_0, just as each _ALIAS
     * field refers to its unaliased counterpart.
     */
    Float FLOAT_ZERO_A = FLOAT_0;
    Float FLOAT_ZERO_B = FLOAT_ZERO_A;
    Float FLOAT_2 = 2f;
    Float FLOAT_3 = 3f;
    Float FLOAT_4 = 4f;
    Float FLOAT_5 = 5f;
    Float FLOAT_6 = 6f;
    Float FLOAT_7 = 7f;
    Float FLOAT_8 = 8f;
    Float FLOAT_9 = 9f;
    Float FLOAT_10 = 10f;
    Float FLOAT_11 = 11f;
    Float FLOAT_12 = 12f;
    Float FLOAT_12_1 = 12.1f;
    Float FLOAT_13 = 13f;
    Float FLOAT_14 = 14f;
    Float FLOAT_15_ALIAS = FLOAT_15;
    Float FLOAT_16_ALIAS = FLOAT_16;
    Float FLOAT_17_ALIAS = FLOAT_17;
    Float FLOAT_18 = 18f;
    ColorFilter EMPTY_COLOR_FILTER = new ColorFilter();
    Integer[] EMPTY_INTEGERS = new Integer[0];
    Typeface DEFAULT_TYPEFACE = Typeface.DEFAULT;
    /**
     * An ALPHA_8 bitmap stores only alpha, so this 1x1 bitmap holds a single byte.
     */
    Bitmap PLACEHOLDER_BITMAP = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
}
