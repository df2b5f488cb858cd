package br.com.ralratro.cartolafc.common;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.TextView;

import br.com.ralratro.cartolafc.R;

/**
 * The older screens' animation helpers: a set built from an anim resource and started on a view
 * (as CustomAnimationsImpl does), and a number that counts up to its value in a text view.
 */
public final class AnimationUtils {

    private static final long TEXT_VALUE_DURATION = 600L;

    private AnimationUtils() {
    }

    public static AnimationSet builderAnimationSet(Context context, int animResource) {
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(android.view.animation.AnimationUtils.loadAnimation(context, animResource));
        return animationSet;
    }

    public static void startAnimation(View view, AnimationSet animationSet) {
        // Any running animation is cleared first so the two do not overlap.
        view.clearAnimation();
        view.startAnimation(animationSet);
    }

    public static void animateTextValue(TextView textView, double value) {
        animateTextValue(value, textView);
    }

    public static void animateTextValue(double value, final TextView textView) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, (float) value);
        animator.setDuration(TEXT_VALUE_DURATION);
        animator.addUpdateListener(animation -> textView.setText(
                textView.getContext().getString(R.string.decimal_value, (Float) animation.getAnimatedValue())));
        animator.start();
    }
}
