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
 * Animates a change of a view's translationX and translationY (its offset on each axis) between the two scenes.
 */
public class AnimationTransitionAxis extends Transition {

    private static final String TRANSLATION_X = "cartolafc:axis:x";
    private static final String TRANSLATION_Y = "cartolafc:axis:y";

    private void captureValues(TransitionValues values) {
        values.values.put(TRANSLATION_X, values.view.getTranslationX());
        values.values.put(TRANSLATION_Y, values.view.getTranslationY());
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
        float startX = (float) startValues.values.get(TRANSLATION_X);
        float startY = (float) startValues.values.get(TRANSLATION_Y);
        float endX = (float) endValues.values.get(TRANSLATION_X);
        float endY = (float) endValues.values.get(TRANSLATION_Y);
        if (startX == endX && startY == endY) {
            return null;
        }
        View view = endValues.view;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, View.TRANSLATION_X, startX, endX),
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, startY, endY));
        return set;
    }
}
