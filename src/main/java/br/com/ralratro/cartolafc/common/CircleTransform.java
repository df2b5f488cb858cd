package br.com.ralratro.cartolafc.common;

import android.graphics.Bitmap;

import com.selvoro.cartolafc.common.TransformCircle;
import com.squareup.picasso.Transformation;

/**
 * The older screens' name for Picasso's circle crop of a profile picture or crest: hands on to the app's
 * {@link TransformCircle}.
 */
public class CircleTransform implements Transformation {

    private final TransformCircle transformCircle = new TransformCircle();

    @Override
    public Bitmap transform(Bitmap source) {
        return transformCircle.transform(source);
    }

    @Override
    public String key() {
        return transformCircle.key();
    }
}
