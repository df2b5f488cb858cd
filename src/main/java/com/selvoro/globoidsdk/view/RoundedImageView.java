/*
 * Draws a bitmap clipped to a rounded rectangle whose corner radii are half the view's width and
 * height, which gives an ellipse, or a circle in a square view. The image can come from the src
 * styleable attribute, a drawable resource id or a Bitmap, and each path ends in setImageBitmap,
 * which stores the bitmap and triggers a redraw. onDraw paints an opaque mask and then draws the
 * bitmap with SRC_IN, so only pixels inside the mask keep the image. The constructor's hardware
 * layer keeps that blending inside the view rather than the window behind it.
 */
package com.selvoro.globoidsdk.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.selvoro.globoidsdk.R;

public class RoundedImageView extends View {

    private Bitmap bitmap;
    private RectF canvasRectF = new RectF();
    /**
     * Covers the whole bitmap, so onDraw scales all of it into the view.
     */
    private Rect imageRect;

    /**
     * Only the mask's alpha matters under SRC_IN; white is fully opaque.
     */
    private Paint paint = new Paint() {
        {
            setColor(0xFFFFFFFF);
            setAntiAlias(true);
        }
    };

    private PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray attrsArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RoundedImageView, 0, 0);

        Drawable drawable = attrsArray.getDrawable(R.styleable.RoundedImageView_src);
        attrsArray.recycle();

        if (drawable != null) {
            // Load errors are printed rather than thrown, leaving the view with no image.
            try { setImageResource(drawable); } catch (IllegalArgumentException | Resources.NotFoundException e) { e.printStackTrace(); }
        }

        // Use a hardware layer for the current view
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }


    private void setImageResource(Drawable drawable) {

        Bitmap bitmap;

        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {

            // Drawables without an intrinsic size report -1, which createBitmap rejects with
            // IllegalArgumentException; the constructor catches that.
            bitmap = Bitmap.createBitmap(
                    drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }

        setImageBitmap(bitmap);
    }

    public void setImageResource(int resource) {

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resource);

        // decodeResource returns null for resources it cannot decode as a bitmap.
        if (bitmap == null) {
            throw new IllegalArgumentException("Image path not found: " + getResources().getString(resource));
        }

        setImageBitmap(bitmap);
    }

    public void setImageBitmap(Bitmap bitmap) {

        // A bitmap with no pixel data is ignored, and any previous image stays.
        if(bitmap.getByteCount() == 0){
            return;
        }

        this.bitmap = bitmap;
        imageRect = new Rect(0, 0, this.bitmap.getWidth(),this.bitmap.getHeight());
        invalidate();
    }



    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (bitmap == null) {
            return;
        }

        int width = canvas.getWidth();
        int height = canvas.getHeight();

        canvasRectF.set(0, 0, width, height);

        paint.setXfermode(null);
        // Clears the layer so nothing from the previous frame remains under the mask.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        // Example: a 100x60 view gets radii 50 and 30, an ellipse that touches all four edges.
        canvas.drawRoundRect(canvasRectF, width/2, height/2, paint);

        paint.setXfermode(xfermode);
        // The bitmap is stretched to the full view, so a 100x100 image in a 100x60 view is
        // squashed vertically.
        canvas.drawBitmap(bitmap, imageRect, canvasRectF, paint);
    }
}
