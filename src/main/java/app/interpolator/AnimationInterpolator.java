package app.interpolator;

/**
 * Ease-in-out curve of the buttons' press animation: smoothstep (3t² - 2t³) sampled at eleven
 * evenly spaced points.
 */
public final class AnimationInterpolator extends LookupInterpolator {

    private static final float[] VALUES = {
            0.0f, 0.028f, 0.104f, 0.216f, 0.352f, 0.5f, 0.648f, 0.784f, 0.896f, 0.972f, 1.0f
    };

    public AnimationInterpolator() {
        super(VALUES);
    }
}
