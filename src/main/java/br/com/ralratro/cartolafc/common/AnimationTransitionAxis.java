/*
 * Records two float properties of each view in the start scene and the end scene, each under its
 * own key. When either value changed, it plays two ObjectAnimators together, one per property,
 * from the start value to the end value. The no-argument constructor animates translation X and Y
 * under the "cartolafc:axis" prefix. Subclasses pass their own property pair and prefix through
 * the protected constructor.
 */
package br.com.ralratro.cartolafc.common;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.transition.Transition;
import androidx.transition.TransitionValues;

/**
 * Animates a change of a view's translationX and translationY (its offset on each axis) between the two scenes;
 * subclasses name another pair of view properties.
 */
public class AnimationTransitionAxis extends Transition {

    private final Property<View, Float> propertyX;
    private final Property<View, Float> propertyY;
    private final String keyX;
    private final String keyY;

    public AnimationTransitionAxis() {
        this(View.TRANSLATION_X, View.TRANSLATION_Y, "cartolafc:axis");
    }

    protected AnimationTransitionAxis(Property<View, Float> propertyX, Property<View, Float> propertyY, String keyPrefix) {
        this.propertyX = propertyX;
        this.propertyY = propertyY;
        // The prefix "cartolafc:axis" gives the keys "cartolafc:axis:x" and "cartolafc:axis:y".
        this.keyX = keyPrefix + ":x";
        this.keyY = keyPrefix + ":y";
    }

    private void captureValues(TransitionValues values) {
        // The value is stored as a boxed Float, which createAnimator unboxes, so a null from the
        // property would fail there.
        values.values.put(keyX, propertyX.get(values.view));
        values.values.put(keyY, propertyY.get(values.view));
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
        // A view found in only one of the two scenes gets no animator.
        if (startValues == null || endValues == null) {
            return null;
        }
        float startX = (float) startValues.values.get(keyX);
        float startY = (float) startValues.values.get(keyY);
        float endX = (float) endValues.values.get(keyX);
        float endY = (float) endValues.values.get(keyY);
        // The floats are compared exactly. A move from (0, 0) to (0, 0) returns no animator; a
        // move from (0, 0) to (100, 0) animates both properties, with Y running from 0 to 0.
        if (startX == endX && startY == endY) {
            return null;
        }
        // The animators act on the view of the end scene.
        View view = endValues.view;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, propertyX, startX, endX),
                ObjectAnimator.ofFloat(view, propertyY, startY, endY));
        return set;
    }
}
