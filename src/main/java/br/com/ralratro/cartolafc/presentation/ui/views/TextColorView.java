/*
 * A text view that shows a number and colors it by sign, with positive, zero and negative values
 * each mapped to a configurable color. Default colors come from the view's styled attributes when
 * it is inflated with attributes. The setValue and setAbsValue variants store the number, recolor
 * the view and write the text, while setEmptyValue shows placeholder text in the neutral color.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import br.com.ralratro.cartolafc.R;

import java.util.Locale;

public class TextColorView extends AppCompatTextView {

    private int negativeColor;
    private int positiveColor;
    private int neutralColor;

    /**
     * Holds the last number passed to a setValue or setAbsValue variant, signed even when the text
     * shows only its magnitude. getValue returns it, and it starts at 0.
     */
    private double value;

    public TextColorView(Context context) {
        this(context, null);
    }

    public TextColorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextColorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Without attributes, as when built from code, the three colors stay 0 until setColors or
        // the single setters assign them.
        if (attrs != null) {
            setupDefaultColors(attrs, defStyleAttr);
        }
    }

    public void setEmptyValue(@NonNull String emptyValue) {
        setTextColor(neutralColor);
        setText(emptyValue);
    }

    public void setEmptyValue(@StringRes int stringRes) {
        setEmptyValue(getContext().getString(stringRes));
    }

    public void setValue(double value, @NonNull String format) {
        this.value = value;
        setupTextColor(value);
        setText(String.format(Locale.ENGLISH, format, value));
    }

    /**
     * The text shows the magnitude while the color keeps the sign: -3.5 with "%.1f" reads "3.5" in
     * the negative color.
     */
    public void setAbsValue(double value, @NonNull String format) {
        this.value = value;
        setupTextColor(value);
        setText(String.format(Locale.ENGLISH, format, Math.abs(value)));
    }

    public void setAbsValue(double value) {
        this.value = value;
        setupTextColor(value);
        setText(String.valueOf(Math.abs(value)));
    }

    public void setColors(int negativeColor, int positiveColor, int neutralColor) {
        this.negativeColor = negativeColor;
        this.positiveColor = positiveColor;
        this.neutralColor = neutralColor;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
        setupTextColor(value);
        setText(String.valueOf(value));
    }

    public int getNegativeColor() {
        return negativeColor;
    }

    public void setNegativeColor(@ColorInt int negativeColor) {
        this.negativeColor = negativeColor;
    }

    public int getPositiveColor() {
        return positiveColor;
    }

    public void setPositiveColor(@ColorInt int positiveColor) {
        this.positiveColor = positiveColor;
    }

    public int getNeutralColor() {
        return neutralColor;
    }

    public void setNeutralColor(@ColorInt int neutralColor) {
        this.neutralColor = neutralColor;
    }

    /**
     * NaN fails all three comparisons, so it leaves the current color unchanged. Changing a color
     * through the setters does not recolor existing text until the next value is set.
     */
    private void setupTextColor(double value) {
        if (value > 0) {
            setTextColor(positiveColor);
        } else if (value == 0) {
            setTextColor(neutralColor);
        } else if (value < 0) {
            setTextColor(negativeColor);
        }
    }

    private void setupDefaultColors(AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = getContext()
                .getTheme()
                .obtainStyledAttributes(attrs, R.styleable.TextColorView, defStyleAttr, 0);

        negativeColor = typedArray.getColor(0, ContextCompat.getColor(getContext(), R.color.red));
        positiveColor = typedArray.getColor(2, ContextCompat.getColor(getContext(), R.color.green));
        neutralColor = typedArray.getColor(1, ContextCompat.getColor(getContext(), R.color.gray));

        // The array is recycled before recoloring. Value is still 0 during construction, so the
        // text starts in the neutral color.
        typedArray.recycle();

        setupTextColor(value);
    }

}
