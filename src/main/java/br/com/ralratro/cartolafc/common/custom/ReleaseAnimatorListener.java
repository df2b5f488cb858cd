package br.com.ralratro.cartolafc.common.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * CustomButton's release animation: a touch lifted inside the button clicks it, once.
 */
class ReleaseAnimatorListener extends AnimatorListenerAdapter {

    private final CustomButton button;

    ReleaseAnimatorListener(CustomButton button) {
        this.button = button;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (button.clicked) {
            button.clicked = false;
            button.performClick();
        }
    }
}
