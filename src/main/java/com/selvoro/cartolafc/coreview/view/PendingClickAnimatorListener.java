/*
 * Replays a click recorded on a CustomImageButton when an animation starts, using the button's
 * clicked flag.
 */
package com.selvoro.cartolafc.coreview.view;

public final class PendingClickAnimatorListener implements android.animation.Animator.AnimatorListener {
    public final com.selvoro.cartolafc.coreview.view.CustomImageButton button;
    
    public PendingClickAnimatorListener(com.selvoro.cartolafc.coreview.view.CustomImageButton button) {
        super();
        this.button = button;
    }
    
    @Override
    public void onAnimationStart(@org.jetbrains.annotations.NotNull()
    android.animation.Animator animation) {
        final com.selvoro.cartolafc.coreview.view.CustomImageButton button = this.button;
        // performClick runs before the flag is reset, and the flag is cleared even when no click
        // was pending, so a click recorded during performClick is dropped.
        if (button.clicked) {
            button.performClick();
        }
        button.clicked = false;
    }
    
    /**
     * Cancel, end and repeat do nothing. Only the start consumes the pending click.
     */
    @Override
    public void onAnimationCancel(@org.jetbrains.annotations.NotNull()
    android.animation.Animator animation) {
    }
    
    @Override
    public void onAnimationEnd(@org.jetbrains.annotations.NotNull()
    android.animation.Animator animation) {
    }
    
    @Override
    public void onAnimationRepeat(@org.jetbrains.annotations.NotNull()
    android.animation.Animator animation) {
    }
}
