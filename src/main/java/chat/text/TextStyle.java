/*
 * Reads a font asset path and a text style from a view's attributes once, at construction, and
 * keeps the resulting Typeface and StyleSpan. applyStyle later lays that StyleSpan over a whole
 * piece of text, turning plain text into a spannable when needed.
 */
package chat.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.TypedValue;

import ui.attrs.StyleableAttributes;

public final class TextStyle {
    public final StyleSpan styleSpan;
    public final Typeface typeface;

    public TextStyle(Context context, AttributeSet attrs) {

        final TypedArray customAttributes =
                context.getTheme().obtainStyledAttributes(attrs,
                        StyleableAttributes.attributeGroupFive, 2130969707, 0);

        TypedArray attributes = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textStyle});

        try {
            String font = customAttributes.getString(0);

            Typeface typeface = null;
            // A missing or empty font value leaves typeface null instead of loading an asset.
            if (font != null && !font.isEmpty()) {
                typeface = Typeface.createFromAsset(context.getAssets(), font);
            }

            // The theme's text style is the default when the view sets none
            TypedValue textStyleValue = new TypedValue();
            context.getTheme()
                    .resolveAttribute(android.R.attr.textStyle, textStyleValue, true);
            // A fresh TypedValue holds 0 in data, the value of Typeface.NORMAL, so an unresolved
            // theme attribute falls back to normal style.
            int textStyle = attributes.getInt(0, textStyleValue.data);

            StyleSpan styleSpan = new StyleSpan(textStyle);

            this.typeface = typeface;
            this.styleSpan = styleSpan;
        } finally {
            customAttributes.recycle();
            attributes.recycle();
        }
    }

    public final CharSequence applyStyle(CharSequence text) {
        final StyleSpan styleSpan = this.styleSpan;
        // Null or empty text is returned unchanged.
        if (styleSpan != null && text != null && text.length() >= 1) {
            final Spannable spannable;
            if (text instanceof Spannable) {
                // Spannable input is styled in place, so the caller's own object gains the span.
                spannable = (Spannable) text;
            } else {
                final SpannableWrapper wrapper = new SpannableWrapper();
                wrapper.spannable = new SpannableString(text);
                spannable = wrapper;
            }
            // The span covers 0 to length, for example 0 to 5 for "hello". EXCLUSIVE_EXCLUSIVE
            // keeps characters inserted at either end unstyled.
            spannable.setSpan(styleSpan, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text = spannable;
        }
        return text;
    }
}
