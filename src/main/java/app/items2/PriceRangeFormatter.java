/*
 * Turns a chosen price window inside a min–max range into a label with bold HTML tags.
 */
package app.items2;

import com.selvoro.cartolafc.extensions.FloatFormatKt;

import org.jetbrains.annotations.NotNull;

public final class PriceRangeFormatter {
    @NotNull
    public static String formatRange(float min, float max, float priceLow, float priceHigh) {
        float min2 = min;
        if (priceLow > min2 && priceHigh >= max) {
            return "A partir de <b>" + FloatFormatKt.formatFloat(priceLow) + "</b> Cartoletas";
        }
        if (priceLow > min2 && priceHigh < max) {
            return "A partir de <b>" + FloatFormatKt.formatFloat(priceLow) + "</b> até <b>" + FloatFormatKt.formatFloat(priceHigh) + "</b> Cartoletas";
        }
        if (priceLow <= min2 && priceHigh < max) {
            return "Até <b>" + FloatFormatKt.formatFloat(priceHigh) + "</b> Cartoletas";
        }
        return "A partir de <b>0.00</b> Cartoletas";
    }
}
