/*
 * Character style that applies an alpha and a brush-made shader to text paint whenever its
 * appearance updates. Alpha is applied only when it is not NaN. The shader is applied only after
 * the public color field has been moved away from Size2.UNSPECIFIED, and it is cached alongside
 * the value it was built for.
 */
package app.text;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import androidx.compose.ui.graphics.G1_2;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;

import geometry.Size2;

public final class BrushTextStyle extends CharacterStyle implements UpdateAppearance {
    @NotNull
    public final G1_2 brush;
    /**
     * NaN means leave the paint's alpha alone.
     */
    public final float alpha;
    public long color;

    /**
     * Cache of the last shader paired with the value it was made for; it is null until the first
     * update with a set color.
     */
    public Pair<Size2, ? extends Shader> lastShader;

    public BrushTextStyle(@NotNull G1_2 brush, float alpha) {
        this.brush = brush;
        this.alpha = alpha;
        this.color = Size2.UNSPECIFIED;
    }

    @Override
    public final void updateDrawState(@NotNull TextPaint textPaint) {
        float alpha = this.alpha;
        if (!Float.isNaN(alpha)) {
            // The alpha is clamped to 0..1, then scaled and rounded: 0.5 gives 127.5, which rounds
            // to 128; 1.4 clamps to 1.0 and gives 255; -0.2 gives 0.
            textPaint.setAlpha(MathKt.roundToInt(RangesKt.coerceIn(alpha, 0.0f, 1.0f) * 255f));
        }
        if (color != Size2.UNSPECIFIED) {
            Shader shader;
            Pair<Size2, ? extends Shader> lastShaderPair = lastShader;
            // Reuse the cached shader while the stored value has not changed
            if (lastShaderPair != null && Size2.areEqual(lastShaderPair.getFirst().packedValue, this.color)) {
                shader = lastShaderPair.getSecond();
            } else {
                // On a cache miss, brush's b is asked for a shader for the current value.
                shader = brush.b(color);
            }
            textPaint.setShader(shader);
            long color = this.color;
            // The pair is stored again even on a hit, so the cache always matches the value just
            // drawn.
            lastShader = TuplesKt.to(new Size2(color), shader);
        }
    }
}
