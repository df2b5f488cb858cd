/*
 * Text span that draws and measures with a given Typeface, faking bold or italic when the paint's
 * previous style had them and the new typeface lacks them.
 */
package br.com.ralratro.cartolafc.common.custom;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class CustomTypefaceSpan extends TypefaceSpan {
    public CustomTypefaceSpan(String family, Typeface typeface) {
        super(family);
        mTypeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        applyTypeface(textPaint, mTypeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint, mTypeface);
    }

    private static void applyTypeface(Paint paint, Typeface tfNew) {
        Typeface tfOld = paint.getTypeface();
        int oldStyle = tfOld == null ? 0 : tfOld.getStyle();
        // Styles the old typeface had but the new one lacks, e.g. old BOLD_ITALIC (3) and new BOLD
        // (1) give 3 & ~1 = 2, so only italic is faked by skewing.
        int fake = oldStyle & ~tfNew.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(tfNew);
    }

    private final Typeface mTypeface;
}
