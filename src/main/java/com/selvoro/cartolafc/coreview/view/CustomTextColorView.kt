/*
 * Shows a number and colors it by sign: positive, zero and negative values each get their own
 * color. These colors come from XML attributes, with color resources as fallbacks. Every numeric
 * setter stores the value, recolors through setupTextColor and then writes the text. The setters
 * differ only in how they form that text: plain toString, a format string, or the absolute value.
 * setDefaultValue shows placeholder text in the default color and leaves the stored value
 * unchanged.
 */
package com.selvoro.cartolafc.coreview.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import com.selvoro.cartolafc.coreview.AttrIds
import com.selvoro.cartolafc.coreview.R
import compat.ContextColors
import java.util.Locale

/**
 * TextView with custom text color based on value.
 *
 * <p>
 * A positive value, a negative value and zero each use their own text color;
 * the default color is used when a default value is shown instead.
 * </p>
 */
class CustomTextColorView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    var negativeColor: Int = 0
    var positiveColor: Int = 0
    var neutralColor: Int = 0
    private var defaultColor: Int = 0
    /**
     * Backing field, so value returns the last number set even when the text shown is formatted or
     * unsigned.
     */
    private var currentValue: Double = 0.0
    var value: Double
        get() = currentValue
        set(value) {
            currentValue = value
            setupTextColor(value)
            text = value.toString()
        }

    init {
        var value = 0.0

        attrs?.let {
            // Attribute indexes must match the order of AttrIds.thirdAttrIds. Each color falls
            // back to its resource color when the attribute is absent.
            context.theme.obtainStyledAttributes(attrs, AttrIds.thirdAttrIds, defStyleAttr, 0)
                    .apply {
                        negativeColor = getColor(1,
                                ContextColors.getColor(context, R.color.dynamic_score_negative_color))
                        positiveColor = getColor(3,
                                ContextColors.getColor(context, R.color.dynamic_score_positive_color))
                        neutralColor = getColor(2,
                                ContextColors.getColor(context, R.color.dynamic_score_neutral_color))
                        defaultColor = getColor(0,
                                ContextColors.getColor(context, R.color.dynamic_score_default_color))
                        value = getFloat(4, 0.0f).toDouble()
                        recycle()
                    }
        }
        // Assigning through the property setter applies the initial color and text. For example,
        // an attribute value of 2.5 shows "2.5" in positiveColor.
        this.value = value
    }

    private fun setupTextColor(value: Double) {
        when {
            value > 0 -> setTextColor(positiveColor)
            value == 0.0 -> setTextColor(neutralColor)
            // NaN matches no branch, so the text keeps its previous color.
            value < 0 -> setTextColor(negativeColor)
        }
    }

    fun setFormattedValue(value: Double, format: String) {
        currentValue = value
        setupTextColor(value)
        // Locale.ENGLISH keeps '.' as the decimal separator on every device locale. For example,
        // 1.5 with "%.2f" shows "1.50".
        text = String.format(Locale.ENGLISH, format, value)
    }

    fun setAbsValue(value: Double) {
        currentValue = value
        setupTextColor(value)
        // The color follows the signed value, while the text drops the sign: -4.0 shows "4.0" in
        // negativeColor.
        text = Math.abs(value).toString()
    }

    fun setDefaultValue(emptyValue: CharSequence) {
        text = emptyValue
        // currentValue is left as it was, so value still returns the last number set.
        setTextColor(defaultColor)
    }

    fun setDefaultValue(@StringRes resId: Int) {
        setDefaultValue(context.getString(resId))
    }
}
