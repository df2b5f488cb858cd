/*
 * Inflates a pin-and-scale layout into this view and, once inflation finishes, animates a pin
 * along the scale to show currentValue against maxValue. startAnimations starts two animators,
 * each with a 2000 ms delay. The first runs from 0 to currentValue / maxValue and feeds
 * PinAnimatorUpdate along with the container's layout params. The second counts an integer from 0
 * to currentValue through PinValueUpdate. The view also listens to the first animator: when it
 * starts, the pin tilts to -15 degrees, and when it ends, the pin shakes through SHAKE_ANGLES.
 * Both values are read when startAnimations runs, so changes made after inflation need another
 * call.
 */
package br.com.ralratro.cartolafc.base.pin;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import animation.PinAnimatorUpdate;
import animation.PinValueUpdate;
import br.com.ralratro.cartolafc.R;

public class CustomViewPin extends LinearLayoutCompat implements Animator.AnimatorListener {

    /**
     * Rotation keyframes in degrees for the end-of-move shake. They swing to alternating sides
     * with shrinking size and end at 0, so the pin settles upright.
     */
    public static final float[] SHAKE_ANGLES = new float[]{-15F, 10F, -5F, 2F, 0F};
    public final AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
    public final View pinContainer;
    public final View pinImage;
    public final AppCompatTextView minText;
    public final AppCompatTextView maxText;
    public final AppCompatTextView centerText;

    public int maxValue = 100;
    public int currentValue = 0;

    public CustomViewPin(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomViewPin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);

        // With attachToRoot true the layout's views become children of this view, so this must run
        // before the findViewById calls below or they would return null.
        LayoutInflater.from(getContext()).inflate(R.layout.fragment_auth_pin, this, true);

        pinContainer = findViewById(R.id.auth_animator);
        pinImage = findViewById(R.id.auth_avatar_pin);
        minText = (AppCompatTextView) findViewById(R.id.auth_text_value_min);
        maxText = (AppCompatTextView) findViewById(R.id.auth_text_value_max);
        centerText = (AppCompatTextView) findViewById(R.id.auth_text_value_center);
    }

    /**
     * Responsible to start all animations, like the pin position and the moving numbers.
     */
    public final void startAnimations() {
        final View image = pinImage;

        minText.setText(String.valueOf(0));
        maxText.setText(String.valueOf(maxValue));

        LayoutParams containerParams = (LayoutParams) pinContainer.getLayoutParams();
        // Fraction of the scale to travel. For example, 70 of 100 gives 0.7 and a 1000 ms move,
        // while 30 gives 0.3 and 500 ms. If maxValue is 0, float division yields NaN or infinity
        // instead of throwing.
        float progress = (float) currentValue / (float) maxValue;
        ValueAnimator pinX = ValueAnimator.ofFloat(0, progress)
                .setDuration(progress > 0.5F ? 1000L : 500L);
        pinX.setInterpolator(interpolator);
        pinX.addUpdateListener(new PinAnimatorUpdate(this, containerParams));
        pinX.addListener(this);
        // Same delay as the text animator below, so the pin's move and the number count start
        // together.
        pinX.setStartDelay(2000L);
        pinX.start();

        LayoutParams imageParams = (LayoutParams) image.getLayoutParams();
        // Measuring with unspecified specs gives the image's natural size before layout. The
        // negative half-width left margin then centers the image on its container's position.
        image.measure(0, 0);
        imageParams.setMargins((image.getMeasuredWidth() / 2) * -1, imageParams.topMargin, imageParams.rightMargin, imageParams.bottomMargin);
        // Pivot at the bottom edge, so rotations swing the pin about its base rather than its
        // center.
        image.setPivotY(image.getMeasuredHeight());
        ValueAnimator textValue = ValueAnimator.ofInt(0, currentValue)
                .setDuration(500L);
        textValue.setInterpolator(interpolator);
        textValue.addUpdateListener(new PinValueUpdate(this));
        textValue.setStartDelay(2000L);
        textValue.start();
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Registered only on the position animator, so the shake follows the pin's arrival.
        // Android also calls onAnimationEnd after a cancel.
        ObjectAnimator pop = ObjectAnimator.ofFloat(pinImage, "rotation", SHAKE_ANGLES)
                .setDuration(500L);
        pop.start();
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // Runs once the start delay has passed. The -15 degree tilt matches the first shake
        // keyframe, so the shake begins from this pose.
        pinImage.animate()
                .setInterpolator(new FastOutSlowInInterpolator())
                .setDuration(200L)
                .rotation(-15F);

    }

    @Override
    public final void onAnimationCancel(Animator animation) {

    }

    @Override
    public final void onAnimationRepeat(Animator animation) {

    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Skipped in the layout editor's preview, so animators never start there.
        if (!isInEditMode())
            startAnimations();
    }
}
