package br.com.ralratro.cartolafc.common;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.transition.Transition;
import androidx.transition.TransitionValues;

/**
 * Animates a change of a view's scaleX and scaleY between the two scenes.
 */
public class AnimationTransitionScale extends Transition {

    private static final String SCALE_X = "cartolafc:scale:x";
    private static final String SCALE_Y = "cartolafc:scale:y";

    private void captureValues(TransitionValues values) {
        values.values.put(SCALE_X, values.view.getScaleX());
        values.values.put(SCALE_Y, values.view.getScaleY());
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
        if (startValues == null || endValues == null) {
            return null;
        }
        float startX = (float) startValues.values.get(SCALE_X);
        float startY = (float) startValues.values.get(SCALE_Y);
        float endX = (float) endValues.values.get(SCALE_X);
        float endY = (float) endValues.values.get(SCALE_Y);
        if (startX == endX && startY == endY) {
            return null;
        }
        View view = endValues.view;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, startX, endX),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, startY, endY));
        return set;
    }
}
