/*
 * Records each text view's text size at the start and at the end of a transition, then builds an
 * animator that steps the end view's size from one value to the other. The framework calls both
 * capture methods before createAnimator. Both store the size under the same key, so createAnimator
 * can compare the two.
 */
package br.com.ralratro.cartolafc.common;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.transition.Transition;
import androidx.transition.TransitionValues;

/**
 * Animates a change of a text view's text size between the two scenes; other views are left out.
 */
public class AnimationTransitionText extends Transition {

    private static final String TEXT_SIZE = "cartolafc:text:size";

    private void captureValues(TransitionValues values) {
        if (values.view instanceof TextView) {
            // getTextSize returns pixels, which is why the update listener sets the size with
            // COMPLEX_UNIT_PX.
            values.values.put(TEXT_SIZE, ((TextView) values.view).getTextSize());
        }
    }

    @Override
    public void captureStartValues(@NonNull TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    @Override
    public void captureEndValues(@NonNull TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    @Nullable
    @Override
    public Animator createAnimator(@NonNull ViewGroup sceneRoot, @Nullable TransitionValues startValues, @Nullable TransitionValues endValues) {
        // A view that was not a text view in the start scene has no entry under the key, so it
        // gets no animator.
        if (startValues == null || endValues == null || !startValues.values.containsKey(TEXT_SIZE)) {
            return null;
        }
        float start = (float) startValues.values.get(TEXT_SIZE);
        float end = (float) endValues.values.get(TEXT_SIZE);
        // Equal sizes, such as 42px at both ends, need no animation, so no animator is returned.
        if (start == end) {
            return null;
        }
        // The animator drives the end scene's view, the one on screen while the transition runs.
        final TextView view = (TextView) endValues.view;
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.addUpdateListener(animation ->
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) animation.getAnimatedValue()));
        return animator;
    }
}
