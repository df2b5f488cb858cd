package animation;

import android.animation.ValueAnimator;

import androidx.appcompat.widget.LinearLayoutCompat;

import br.com.ralratro.cartolafc.base.pin.CustomViewPin;

/**
 * Moves CustomViewPin's pin along its track: each frame's animated fraction becomes the pin
 * container's layout weight, and the params are set again so the layout follows.
 */
public final class PinAnimatorUpdate implements ValueAnimator.AnimatorUpdateListener {

    private final CustomViewPin view;
    private final LinearLayoutCompat.LayoutParams containerParams;

    public PinAnimatorUpdate(CustomViewPin view, LinearLayoutCompat.LayoutParams containerParams) {
        this.view = view;
        this.containerParams = containerParams;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Float progress = (Float) animation.getAnimatedValue();
        if (progress != null) {
            containerParams.weight = progress;
            view.pinContainer.setLayoutParams(containerParams);
        }
    }
}
