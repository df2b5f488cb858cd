package imaging;

/**
 * ImageRotation - A rotation in degrees, for image orientation and screen orientation alike.
 */
public enum ImageRotation {
    NONE(0),
    ROTATE_90(90),
    ROTATE_180(180),
    ROTATE_270(270),
    PORTRAIT(0),
    LANDSCAPE(90);

    public final int degrees;

    ImageRotation(int degrees) {
        this.degrees = degrees;
    }
}
