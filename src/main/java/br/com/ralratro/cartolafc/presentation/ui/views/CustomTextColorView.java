/*
 * A text view that shows a number and colors it by sign, with separate colors for positive, zero
 * and negative values. A fourth default color is used for text that is not a number. Colors and a
 * starting value can come from layout attributes, read once in the constructor, or be set later.
 * Each value setter stores the value, recolors, then writes the text, while the color setters only
 * store a color for the next value.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import br.com.ralratro.cartolafc.R;

import java.util.Locale;

public class CustomTextColorView extends AppCompatTextView {

    /**
     * The last value set; getValue keeps returning it even after setDefaultValue replaces the
     * text.
     */
    private double value;
    private int negativeColor;
    private int positiveColor;
    private int neutralColor;
    private int defaultColor;

    public CustomTextColorView(Context context) {
        this(context, null);
    }

    public CustomTextColorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTextColorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Without attributes, the colors keep the int field default until setColors or the color
        // setters give them values, and value stays 0.
        if(attrs != null){
            TypedArray typedAttrArray;
            typedAttrArray = getContext()
                    .getTheme()
                    .obtainStyledAttributes(attrs, R.styleable.CustomTextColorView, defStyleAttr, 0);

            if (typedAttrArray != null) {
                // Attributes are read by styleable index, each with a color resource as the
                // fallback when the layout does not set it.
                negativeColor = typedAttrArray.getColor(1, ContextCompat.getColor(getContext(), R.color.red_01_100));
                positiveColor = typedAttrArray.getColor(3, ContextCompat.getColor(getContext(), R.color.green_01_100));
                neutralColor = typedAttrArray.getColor(2, ContextCompat.getColor(getContext(), R.color.gray_02_100));
                defaultColor = typedAttrArray.getColor(0, ContextCompat.getColor(getContext(), R.color.gray_03_100));
                value = typedAttrArray.getFloat(4, 0);
                // The TypedArray is recycled once all values have been copied out.
                typedAttrArray.recycle();
            }
        }

        // Shows the starting value right away, for example as "0.0" when none was given.
        setValue(value);
    }

    public void setDefaultValue(final CharSequence text) {
        this.setText(text);
        this.setTextColor(this.defaultColor);
    }

    public void setDefaultValue(@StringRes final int resId) {
        this.setDefaultValue(getContext().getString(resId));
    }

    public void setValue(final double value, final String format) {
        this.value = value;
        this.setupTextColor(this.value);
        // Locale.ENGLISH keeps the decimal separator a dot whatever the device locale;
        // setValue(-1.5, "%.1f") shows "-1.5" in the negative color.
        this.setText(String.format(Locale.ENGLISH, format, this.value));
    }

    public void setAbsValue(final double value, final String format) {
        this.value = value;
        this.setupTextColor(this.value);
        // The color follows the signed value while the text drops the sign: setAbsValue(-1.5,
        // "%.1f") shows "1.5" in the negative color.
        this.setText(String.format(Locale.ENGLISH, format, Math.abs(this.value)));
    }

    public void setAbsValue(final double value) {
        this.value = value;
        this.setupTextColor(this.value);
        // Without a format the text comes from String.valueOf, so -2 shows as "2.0".
        this.setText(String.valueOf(Math.abs(this.value)));
    }

    /**
     * Does not recolor the current text and leaves the default color alone; the new colors apply
     * on the next value set.
     */
    public void setColors(final int negativeColor, final int positiveColor, final int neutralColor) {
        this.negativeColor = negativeColor;
        this.positiveColor = positiveColor;
        this.neutralColor = neutralColor;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
        this.setupTextColor(this.value);
        this.setText(String.valueOf(value));
    }

    public int getNegativeColor() {
        return negativeColor;
    }

    public void setNegativeColor(int negativeColor) {
        this.negativeColor = negativeColor;
    }

    public int getPositiveColor() {
        return positiveColor;
    }

    public void setPositiveColor(int positiveColor) {
        this.positiveColor = positiveColor;
    }

    public int getNeutralColor() {
        return neutralColor;
    }

    public void setNeutralColor(int neutralColor) {
        this.neutralColor = neutralColor;
    }

    private void setupTextColor(final double value) {
        // A NaN value matches none of the branches and leaves the previous color; -0.0 equals 0
        // and gets the neutral color.
        if (value > 0) {
            this.setTextColor(this.positiveColor);
        } else if (value == 0) {
            this.setTextColor(this.neutralColor);
        } else if (value < 0) {
            this.setTextColor(this.negativeColor);
        }
    }
}
