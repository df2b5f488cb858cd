/*
 * An animator listener that holds only the pin it writes to; on every frame it reads the
 * animator's current value and shows it as the center label's text.
 */
package animation;

import android.animation.ValueAnimator;

import br.com.ralratro.cartolafc.base.pin.CustomViewPin;

/**
 * Counts CustomViewPin's center text up with the animated value.
 */
public final class PinValueUpdate implements ValueAnimator.AnimatorUpdateListener {

    private final CustomViewPin view;

    public PinValueUpdate(CustomViewPin view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast expects an animator of Integer values; one that produces Float values would
        // throw ClassCastException here.
        Integer value = (Integer) animation.getAnimatedValue();
        if (value != null) {
            view.centerText.setText(String.valueOf(value));
        }
    }
}
