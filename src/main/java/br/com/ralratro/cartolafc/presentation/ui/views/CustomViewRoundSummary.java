/*
 * Shows a round summary: the round label, the last score with its average and variation, and the
 * patrimony with its average and variation. Values are set through chained setters and drawn by
 * build. CustomViewRoundSummary_ runs build through afterViews as soon as the child views are
 * bound. At that moment the fields still hold their defaults, so callers that set values
 * afterwards must call build again. Each variation gets an arrow chosen by its sign and is hidden
 * when it is zero.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.TextUtils;

public class CustomViewRoundSummary extends ConstraintLayout {

    AppCompatTextView textViewRound;

    AppCompatTextView textViewLastPointsValue;
    AppCompatTextView textViewLastPointsAverage;
    AppCompatTextView textViewPatrimonyValue;
    AppCompatTextView textViewPatrimonyAverage;

    CustomTextColorView textColorViewLastPointsVariation;
    CustomTextColorView textColorViewPatrimonyVariation;

    int round;
    /**
     * Boxed, unlike the other values, so it can hold null; it is handed as is to
     * TextUtils.decimal.
     */
    Double lastPointsValue;
    double lastPointsVariation;
    double lastPointsAverage;
    double patrimonyValue;
    double patrimonyVariation;
    double patrimonyAverage;

    public CustomViewRoundSummary(Context context) {
        this(context, null);
    }

    public CustomViewRoundSummary(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomViewRoundSummary(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Called once the children are bound, and draws whatever the fields hold at that time.
     */
    void afterViews() {
        build();
    }

    public CustomViewRoundSummary round(int round) {
        this.round = round;
        return this;
    }

    public CustomViewRoundSummary lastPointsValue(Double lastPointsValue) {
        this.lastPointsValue = lastPointsValue;
        return this;
    }

    public CustomViewRoundSummary lastPointsVariation(double lastPointsVariation) {
        this.lastPointsVariation = lastPointsVariation;
        return this;
    }

    public CustomViewRoundSummary lastPointsAverage(double lastPointsAverage) {
        this.lastPointsAverage = lastPointsAverage;
        return this;
    }

    public CustomViewRoundSummary patrimonyValue(double patrimonyValue) {
        this.patrimonyValue = patrimonyValue;
        return this;
    }

    public CustomViewRoundSummary patrimonyVariation(double patrimonyVariation) {
        this.patrimonyVariation = patrimonyVariation;
        return this;
    }

    public CustomViewRoundSummary patrimonyAverage(double patrimonyAverage) {
        this.patrimonyAverage = patrimonyAverage;
        return this;
    }

    /**
     * The round label is formatted with round minus one: round 10 shows 9, and the default 0 shows
     * -1.
     */
    public void build() {
        // Round
        textViewRound.setText(getContext().getString(R.string.round_status, round - 1));

        // Last points
        textColorViewLastPointsVariation.setVisibility(lastPointsVariation == 0 ? GONE : VISIBLE);
        // The value and arrow are set whatever the visibility: with -1.2 the view is visible with
        // the negative arrow, and with 0 it is hidden and gets no end drawable.
        textColorViewLastPointsVariation.setValue(lastPointsVariation, getContext().getString(R.string.decimal_value));
        textColorViewLastPointsVariation.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                recoverVariationDrawable(lastPointsVariation), 0);
        textViewLastPointsValue.setText(TextUtils.decimal(getContext(), lastPointsValue));
        // Boxed so that both score values go through the same Double-taking TextUtils.decimal
        // call.
        textViewLastPointsAverage.setText(TextUtils.decimal(getContext(), Double.valueOf(lastPointsAverage)));

        // Patrimony
        textColorViewPatrimonyVariation.setVisibility(patrimonyVariation != 0 ? VISIBLE : GONE);
        textColorViewPatrimonyVariation.setValue(patrimonyVariation, getContext().getString(R.string.decimal_value));
        textColorViewPatrimonyVariation.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                recoverVariationDrawable(patrimonyVariation), 0);
        // Patrimony figures are formatted with decimalCartoleta, not decimal.
        textViewPatrimonyValue.setText(TextUtils.decimalCartoleta(getContext(), patrimonyValue));
        textViewPatrimonyAverage.setText(TextUtils.decimalCartoleta(getContext(), patrimonyAverage));
    }

    /**
     * Returns 0 for zero, which setCompoundDrawablesWithIntrinsicBounds reads as no drawable.
     */
    private int recoverVariationDrawable(double variation) {
        if (variation > 0) {
            return R.drawable.vector_arrow_positive;
        } else if (variation < 0) {
            return R.drawable.vector_arrow_negative;
        }

        return 0;
    }

}
