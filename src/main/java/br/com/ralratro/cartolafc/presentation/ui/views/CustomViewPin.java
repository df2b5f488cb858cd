/*
 * Shows a progress bar labelled with minValue and maxValue, and a pin whose number counts up to
 * current. build sets the labels and then animates two things after a 2 s delay: the progress
 * view's layout weight from 0 to current/maxValue, and the pin's number from 0 to current. This
 * view listens to the progress animator: when it starts the pin tilts to -15 degrees, and when it
 * ends the pin swings through the VELOCITY angles back to 0.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import br.com.ralratro.cartolafc.R;

import org.androidannotations.annotations.ViewById;

public class CustomViewPin extends LinearLayoutCompat implements Animator.AnimatorListener {

    private static final long ANIMATION_DURATION_TOTAL = 1000L;
    private static final long ANIMATION_DURATION_PARTIAL = 500L;
    private static final long DELAY = 2_000L;
    private static final String ROTATION = "rotation";
    /**
     * Rotation keyframes in degrees for the closing wobble, alternating in sign and shrinking in
     * size until the pin is upright.
     */
    private static final float[] VELOCITY = {-15.0f, 10.0f, -5.0f, 2.0f, 0.0f};

    @ViewById(R.id.custom_view_pin_view_content_value)
    View viewContentValue;

    @ViewById(R.id.custom_view_pin_view_content_progress)
    View viewContentProgress;

    @ViewById(R.id.custom_view_pin_text_view_current)
    AppCompatTextView textViewCurrent;

    @ViewById(R.id.custom_view_pin_text_view_min_value)
    AppCompatTextView textViewMinValue;

    @ViewById(R.id.custom_view_pin_text_view_max_value)
    AppCompatTextView textViewMaxValue;

    /**
     * Used only for its label; the progress fraction in build does not take it into account.
     */
    int minValue;

    int maxValue;

    int current;

    private final AccelerateDecelerateInterpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();

    public CustomViewPin(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    public CustomViewPin(Context context) {
        this(context, null);
    }

    public CustomViewPin(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (!isInEditMode()) {
            // build reads the bound views; it is not called when isInEditMode is true.
            build();
        }
    }

    /**
     * The setters only store values; build applies them, and each build call starts a new pair of
     * animators.
     */
    public CustomViewPin minValue(int minValue) {
        this.minValue = minValue;
        return this;
    }

    public CustomViewPin maxValue(int maxValue) {
        this.maxValue = maxValue;
        return this;
    }

    public CustomViewPin current(int current) {
        this.current = current;
        return this;
    }

    public void build() {
        textViewMinValue.setText(String.valueOf(minValue));
        textViewMaxValue.setText(String.valueOf(maxValue));
        LinearLayoutCompat.LayoutParams progressLayout = ((LayoutParams) viewContentProgress.getLayoutParams());
        // Float division of current by maxValue. For example, 30 of 40 gives 0.75 and a 1000 ms
        // animation, while 20 of 40 gives 0.5, which is not above 0.5, so 500 ms. A maxValue of 0
        // gives Infinity or NaN, not an exception.
        float finalValue = ((float) current / maxValue);
        ValueAnimator animatorProgress = ValueAnimator.ofFloat(0.f, finalValue).setDuration(finalValue > 0.5f ? ANIMATION_DURATION_TOTAL : ANIMATION_DURATION_PARTIAL);
        animatorProgress.setInterpolator(accelerateDecelerateInterpolator);
        animatorProgress.addUpdateListener(valueAnimator -> {
            Float currentProgress = (Float) valueAnimator.getAnimatedValue();
            if (currentProgress != null) {
                // The same LayoutParams object gets a new weight and is set again on every frame,
                // so the layout runs again with the new weight.
                progressLayout.weight = currentProgress;
                viewContentProgress.setLayoutParams(progressLayout);
            }
        });
        animatorProgress.addListener(this);
        animatorProgress.setStartDelay(DELAY);
        animatorProgress.start();
        // The full shape is used only when current equals maxValue exactly, giving a fraction of
        // 1; it is set at once, before the delayed animation starts.
        viewContentProgress.setBackgroundResource(finalValue == 1 ? R.drawable.shape_rectangle_orange_full : R.drawable.shape_rectangle_orange);

        LinearLayoutCompat.LayoutParams valueLayout = ((LayoutParams) viewContentValue.getLayoutParams());
        // Specs of 0 mean UNSPECIFIED, which gives the pin its natural size before layout; the
        // negative left margin then shifts it left by half its width, so an 80 px pin gets -40.
        viewContentValue.measure(0, 0);
        valueLayout.setMargins(((viewContentValue.getMeasuredWidth() / 2) * -1), valueLayout.topMargin, valueLayout.rightMargin, valueLayout.bottomMargin);
        // Puts the pivot at the bottom edge, so the tilt and the wobble rotate the pin around its
        // base.
        viewContentValue.setPivotY(viewContentValue.getMeasuredHeight());
        // The count always lasts 500 ms, whatever the progress duration, and it has the same start
        // delay, so both animations begin together.
        ValueAnimator animatorValue = ValueAnimator.ofInt(0, current).setDuration(ANIMATION_DURATION_PARTIAL);
        animatorValue.setInterpolator(accelerateDecelerateInterpolator);
        animatorValue.addUpdateListener(valueAnimator -> {
            Integer currentValue = (Integer) valueAnimator.getAnimatedValue();
            if (currentValue != null) {
                textViewCurrent.setText(String.valueOf(currentValue));
            }
        });
        animatorValue.setStartDelay(DELAY);
        animatorValue.start();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Runs when the delayed progress animator actually starts, so the tilt happens after DELAY
        // and not when build is called.
        viewContentValue
                .animate()
                .setInterpolator(new FastOutSlowInInterpolator())
                .setDuration(200L)
                .rotation(-15f);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Animates the rotation property through the VELOCITY keyframes, beginning at -15, which
        // matches the tilt from onAnimationStart.
        ObjectAnimator animator = ObjectAnimator.ofFloat(viewContentValue, ROTATION, VELOCITY);
        animator.setDuration(500L).start();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
