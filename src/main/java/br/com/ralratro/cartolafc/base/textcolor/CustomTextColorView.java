package br.com.ralratro.cartolafc.base.textcolor;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.ResourceIds;

import com.google.android.material.color.MaterialColors;

import compat.ContextColors;

import java.util.Locale;

/**
 * Text view whose color follows the sign of a number: positive, zero or negative, each with its
 * own color.
 */
public class CustomTextColorView extends br.com.ralratro.cartolafc.presentation.ui.views.CustomTextColorView { // the older rows cast it to that name

    public double value;
    public int negativeColor;
    public int positiveColor;
    public int neutralColor;
    public int defaultTextColor;

    public CustomTextColorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTextColorView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);

        // Without attrs every color field stays 0 and value stays 0.0 when setValue runs below.
        if (attrs != null) {
            final TypedArray styledAttributes = getContext().getTheme().obtainStyledAttributes(attrs, ResourceIds.customTextColorView, 0, 0);
            if (styledAttributes != null) {

                // Indices into ResourceIds.customTextColorView: 0 default text, 1 negative, 2
                // neutral, 3 positive, 4 value. Each falls back to the app or theme color when
                // unset.
                negativeColor = styledAttributes.getColor(1, ContextColors.getColor(getContext(), R.color.negativeValue));
                positiveColor = styledAttributes.getColor(3, ContextColors.getColor(getContext(), R.color.positiveValue));
                neutralColor = styledAttributes.getColor(2, ContextColors.getColor(getContext(), R.color.neutralValue));
                defaultTextColor = styledAttributes.getColor(0, MaterialColors.getColor(this, com.google.android.material.R.attr.colorOnSurface));
                // The value attribute is read as a float and widened to double.
                value = styledAttributes.getFloat(4, 0.0f);
                // No reads may follow this recycle.
                styledAttributes.recycle();
            }
        }

        // Shows the initial value so the first text and color are set before any caller acts.
        setValue(value);
    }

    /**
     * Config widget default value
     *
     * @param text text to default value
     */
    public void setDefaultValue(@NonNull final CharSequence text) {
        setText(text);
        // Uses defaultTextColor rather than a sign color; the stored value is left unchanged.
        setTextColor(defaultTextColor);
    }

    /**
     * Config widget default value
     *
     * @param textId text to default value
     */
    public void setDefaultValue(@StringRes final int textId) {
        setDefaultValue(getContext().getString(textId));
    }

    /**
     * Define a cor neutra que será utilizado para cores de pontuação sem valor
     *
     * @param value cor neutra
     */
    public void setNeutralColor(@ColorInt final int value) {
        // Only stored; the current text keeps its color until the next setValue or
        // setFormattedValue.
        neutralColor = value;
        super.setNeutralColor(value); // the older setValue(value, format) colours from the older view's own fields
    }

    /**
     * Sets the current value to view.
     *
     * @param value number
     */
    public void setValue(final double value) {
        this.value = value;
        setupTextColor(value);
        // Plain double text, e.g. 1.5 gives "1.5" and 0 gives "0.0".
        setText(String.valueOf(value));
    }

    /**
     * Gets the current value to view.
     *
     * @return number
     */
    public double getValue() {
        return this.value;
    }

    /**
     * Configures the text view with the correct color and value.
     *
     * @param newValue the new value
     * @param format   the format applied to the value
     */
    public final void setFormattedValue(final double newValue, @NonNull final String format) {
        this.value = newValue;
        setupTextColor(newValue);
        // Locale.ENGLISH keeps '.' as the decimal mark. Color follows the unrounded value: -0.001
        // with "%.2f" shows "-0.00" in the negative color.
        setText(String.format(Locale.ENGLISH, format, newValue));
    }

    /**
     * Sets the text color according with the number value
     *
     * @param value the new value
     */
    private void setupTextColor(final double value) {
        // -0.0 counts as zero here. NaN matches no branch and leaves the previous color.
        if (value > 0d) {
            setTextColor(positiveColor);
        } else if (value == 0d) {
            setTextColor(neutralColor);
        } else if (value < 0d) {
            setTextColor(negativeColor);
        }
    }
}
