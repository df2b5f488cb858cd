package br.com.ralratro.cartolafc.common.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * CustomButton's press animation: marks the button pressed while it runs, then plays the release
 * that arrived meanwhile.
 */
class PressAnimatorListener extends AnimatorListenerAdapter {

    private final CustomButton button;

    PressAnimatorListener(CustomButton button) {
        this.button = button;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        button.pressed = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        button.pressed = false;
        if (button.releasePending) {
            button.releasePending = false;
            button.restoreScale();
        }
    }
}
