package color.cam16;

import android.graphics.Color;

import androidx.annotation.NonNull;

import graphics.XyzColor;

/**
 * CAM16 is a color appearance model.
 */
public final class Cam16 {

    /** Hue in degrees. */
    public final float hue;

    /** Informally, colorfulness / color intensity. Like saturation in HSL, but perceptually accurate. */
    public final float chroma;

    /** Lightness. */
    public final float lightness;

    /** Lightness coordinate in the CAM16-UCS space. */
    public final float jstar;

    /** Redness-greenness coordinate in the CAM16-UCS space. */
    public final float astar;

    /** Yellowness-blueness coordinate in the CAM16-UCS space. */
    public final float bstar;

    public Cam16(float hue,
                 float chroma,
                 float lightness,
                 float jstar,
                 float astar,
                 float bstar) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.jstar = jstar;
        this.astar = astar;
        this.bstar = bstar;
    }

    /**
     * Create a CAM16 color from a color in the sRGB color space.
     *
     * @param argb ARGB representation of a color.
     * @return CAM16 color, assuming the color was viewed in default viewing conditions.
     */
    @NonNull
    public static Cam16 fromArgb(int argb) {
        // Uses ViewingConditions.DEFAULT; call fromArgbInViewingConditions for any other
        // environment.
        return fromArgbInViewingConditions(argb, ViewingConditions.DEFAULT);
    }

    @NonNull
    static Cam16 fromXyzInViewingConditions(float x,
                                            float y,
                                            float z,
                                            ViewingConditions viewingConditions) {
        // Transform XYZ to 'cone'/'rgb' responses
        float[][] matrix = ColorMatrices.xyzToCone;
        float[] output = {
                (x * matrix[0][0]) + (y * matrix[0][1]) + (z * matrix[0][2]),
                (x * matrix[1][0]) + (y * matrix[1][1]) + (z * matrix[1][2]),
                (x * matrix[2][0]) + (y * matrix[2][1]) + (z * matrix[2][2])
        };

        // Discount illuminant
        float[] multiplied = {
                output[0] * viewingConditions.rgbD[0],
                output[1] * viewingConditions.rgbD[1],
                output[2] * viewingConditions.rgbD[2]
        };

        // Apply chromatic adaptation to the cone responses
        float R = multiplied[0];
        float G = multiplied[1];
        float B = multiplied[2];
        // The power is taken of the absolute value, because a negative base with exponent 0.42
        // would give NaN.
        float rAF = (float) Math.pow((viewingConditions.fl * Math.abs(R)) / 100.0, 0.42);
        float gAF = (float) Math.pow((viewingConditions.fl * Math.abs(G)) / 100.0, 0.42);
        float bAF = (float) Math.pow((viewingConditions.fl * Math.abs(B)) / 100.0, 0.42);

        // Signum restores the sign dropped by abs, so negative cone responses stay negative after
        // compression.
        float rA = (Math.signum(R) * 400.0f * rAF) / (rAF + 27.13f);
        float gA = (Math.signum(G) * 400f * gAF) / (gAF + 27.13f);
        float bA = (Math.signum(B) * 400f * bAF) / (bAF + 27.13f);

        // redness-greenness
        float a = (float) (11.0 * rA + -12.0 * gA + bA) / 11.0f;
        // yellowness-blueness
        float b = (float) (rA + gA - 2.0 * bA) / 9.0f;

        // auxiliary components
        float u = ((20.0f * rA) + (20.0f * gA) + (21.0f * bA)) / 20.0f;
        float p2 = ((40.0f * rA) + (20.0f * gA) + bA) / 20.0f;

        // hue
        float atan2 = (float) Math.atan2(b, a);
        float atanDegrees = atan2 * 180.0f / (float) Math.PI;
        // Atan2 gives degrees in [-180, 180], so negatives are shifted into [0, 360). For example,
        // -90 becomes 270.
        float hue =
                atanDegrees < 0
                        ? atanDegrees + 360.0f
                        : atanDegrees >= 360 ? atanDegrees - 360.0f : atanDegrees;
        float hueRadians = hue * (float) Math.PI / 180.0f;

        // achromatic response to color
        float ac = p2 * viewingConditions.nbb;

        // CAM16 lightness and brightness
        float J =
                100.0f
                        * (float)
                        Math.pow(ac / viewingConditions.aw, viewingConditions.c * viewingConditions.z);
        float brightness =
                (4.0f / viewingConditions.c)
                        * (float) Math.sqrt(J / 100.0)
                        * (viewingConditions.aw + 4.0f)
                        * viewingConditions.flRoot;

        // Hues below 20.14 are moved up a full turn, so the eccentricity input lies in [20.14,
        // 380.14). For example, hue 10 becomes 370; the cosine is unchanged, since the shift is
        // 360 degrees.
        float huePrime = (hue < 20.14) ? hue + 360 : hue;
        float eHue = 0.25f * (float) (Math.cos(huePrime * Math.PI / 180.0 + 2.0) + 3.8);
        float p1 = 50000.0f / 13.0f * eHue * viewingConditions.nc * viewingConditions.ncb;
        float t = p1 * (float) Math.sqrt(a * a + b * b) / (u + 0.305f);
        float alpha =
                (float) Math.pow(1.64 - Math.pow(0.29, viewingConditions.n), 0.73) *
                        (float) Math.pow(t, 0.9);
        // CAM16 chroma, colorfulness, saturation
        float chroma = alpha * (float) Math.sqrt(J / 100.0);
        float colorfulness = chroma * viewingConditions.flRoot;
        float saturation = 50.0f * (float) Math.sqrt((alpha * viewingConditions.c) / (viewingConditions.aw
                + 4.0f));

        // CAM16-UCS components
        float jstar = (1.7f * J) / (1.0f + (0.007f * J));
        // Zero colorfulness gives log(1) = 0, so astar and bstar are both 0.
        float mstar = 43.85965f * (float) Math.log(1.0f + (0.0228f * colorfulness));
        float astar = mstar * (float) Math.cos(hueRadians);
        float bstar = mstar * (float) Math.sin(hueRadians);

        return new Cam16(hue, chroma, J, jstar, astar, bstar);
    }

    /**
     * Create a CAM16 color from a color in defined viewing conditions.
     *
     * @param argb              ARGB representation of a color.
     * @param viewingConditions Information about the environment where the color was
     *                          observed.
     * @return CAM16 color.
     */
    @NonNull
    static Cam16 fromArgbInViewingConditions(int argb, ViewingConditions viewingConditions) {
        // Transform ARGB int r,g,b to XYZ
        float lin_r = ColorMatrices.linearize(Color.red(argb));
        float lin_g = ColorMatrices.linearize(Color.green(argb));
        float lin_b = ColorMatrices.linearize(Color.blue(argb));
        float[][] matrix = ColorMatrices.rgbToXyz;
        float[] xyz = {
                (lin_r * matrix[0][0]) + (lin_g * matrix[0][1]) + (lin_b * matrix[0][2]),
                (lin_r * matrix[1][0]) + (lin_g * matrix[1][1]) + (lin_b * matrix[1][2]),
                (lin_r * matrix[2][0]) + (lin_g * matrix[2][1]) + (lin_b * matrix[2][2])
        };

        // Transform XYZ to CAM16
        return fromXyzInViewingConditions(xyz[0],
                xyz[1],
                xyz[2],
                viewingConditions
        );
    }

    /**
     * Create a CAM16 color from lightness, chroma, and hue.
     *
     * @param lightness Lightness.
     * @param chroma    Chroma.
     * @param hue       Hue in degrees.
     * @return CAM16 color, assuming the color was viewed in default viewing
     * conditions.
     */
    @NonNull
    public static Cam16 fromJch(float lightness, float chroma, float hue) {
        ViewingConditions viewingConditions = ViewingConditions.DEFAULT;
        double lightnessRatio = lightness / 100.0;
        Math.sqrt(lightnessRatio);
        float awPlusFour = viewingConditions.aw + 4.0f;
        float colorfulness = viewingConditions.flRoot * chroma;
        Math.sqrt(chroma / (float) Math.sqrt(lightnessRatio) * viewingConditions.c / awPlusFour);

        // CAM16-UCS components
        float mstar = (float) Math.log(colorfulness * 0.0228 + 1.0) * 43.85965f;
        double hueRadians = (float) Math.PI * hue / 180.0f;
        float astar = mstar * (float) Math.cos(hueRadians);
        float bstar = mstar * (float) Math.sin(hueRadians);

        // Jstar uses the same formula as fromXyzInViewingConditions, so both constructors agree
        // for equal lightness.
        return new Cam16(hue, chroma, lightness, 1.7f * lightness / (0.007f * lightness + 1.0f), astar, bstar);
    }

    /**
     * Converts this color to an ARGB color as seen in the given viewing conditions.
     *
     * @param viewingConditions Information about the environment where the color is
     *                          observed.
     * @return ARGB representation of the color.
     */
    public final int toArgb(@NonNull ViewingConditions viewingConditions) {
        // This guard avoids dividing by sqrt(0) when lightness is 0 and gives alpha 0 for a gray
        // color.
        float alpha = (chroma == 0.0 || lightness == 0.0) ? 0.0f : chroma / (float) Math.sqrt(
                lightness / 100.0
        );

        // Intermediate value used as an exponent in next formula
        float t = (float) Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, viewingConditions.n), 0.73), 1.0
                / 0.9);

        // Hue in radians
        float hRad = hue * (float) Math.PI / 180.0f;
        // Eccentricity
        float eHue = 0.25f * (float) (Math.cos(hRad + 2.0) + 3.8);
        // Achromatic response
        float ac =
                viewingConditions.aw *
                        (float) Math.pow(lightness / 100.0, 1.0 /
                                viewingConditions.c / viewingConditions.z);
        float p1 = eHue * (50000.0f / 13.0f) * viewingConditions.nc * viewingConditions.ncb;

        // This inverts the forward step ac = p2 * nbb.
        float p2 = ac / viewingConditions.nbb;
        float hSin = (float) Math.sin(hRad);
        float hCos = (float) Math.cos(hRad);

        // Cartesian coordinates a and b represent the redness-greenness
        // and the yellowness-blueness of the sensation.
        float gamma = (0.305f + p2) * 23.0f * t / (t * 108.0f * hSin + (11.0f * t * hCos + p1 * 23.0f));
        float a = hCos * gamma;
        float b = gamma * hSin;

        float p2Scaled = p2 * 460.0f;
        // These lines recover rA, gA and bA by solving the forward equations for a, b and p2
        // together.
        float rA = (288.0f * b + (451.0f * a + p2Scaled)) / 1403.0f;
        float gA = (p2Scaled - 891.0f * a - 261.0f * b) / 1403.0f;
        float bA = (p2Scaled - a * 220.0f - b * 6300.0f) / 1403.0f;

        // Undo the chromatic adaptation of the cone responses.
        float rCBase = (float) Math.max(0, (27.13 * Math.abs(rA)) / (400.0 - Math.abs(rA)));
        float rC = Math.signum(rA) * (100.0f / viewingConditions.fl) * (float) Math.pow(rCBase,
                1.0 /
                        0.42
        );
        float gCBase = (float) Math.max(0, (27.13 * Math.abs(gA)) / (400.0 - Math.abs(gA)));
        float gC = Math.signum(gA) * (100.0f / viewingConditions.fl) * (float) Math.pow(gCBase,
                1.0 /
                        0.42
        );
        float bCBase = (float) Math.max(0, (27.13 * Math.abs(bA)) / (400.0 - Math.abs(bA)));
        float bC = Math.signum(bA) * (100.0f / viewingConditions.fl) * (float) Math.pow(bCBase,
                1.0 /
                        0.42
        );
        float[] rgbD = viewingConditions.rgbD;
        // Dividing by rgbD undoes the illuminant discount applied as a multiplication in
        // fromXyzInViewingConditions.
        float rF = rC / rgbD[0];
        float gF = gC / rgbD[1];
        float bF = bC / rgbD[2];

        // Transform to xyz with the inverse cone matrix.
        float[][] matrix = ColorMatrices.coneToXyz;
        float x = (rF * matrix[0][0]) + (gF * matrix[0][1]) + (bF * matrix[0][2]);
        float y = (rF * matrix[1][0]) + (gF * matrix[1][1]) + (bF * matrix[1][2]);
        float z = (rF * matrix[2][0]) + (gF * matrix[2][1]) + (bF * matrix[2][2]);

        return XyzColor.toArgb(x, y, z);
    }
}
