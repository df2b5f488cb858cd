package br.com.ralratro.cartolafc.common;

import android.view.View;

/**
 * Animates a change of a view's scaleX and scaleY between the two scenes.
 */
public class AnimationTransitionScale extends AnimationTransitionAxis {

    public AnimationTransitionScale() {
        super(View.SCALE_X, View.SCALE_Y, "cartolafc:scale");
    }
}
