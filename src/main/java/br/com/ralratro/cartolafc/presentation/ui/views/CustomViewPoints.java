/*
 * Shows a player's score. For a captain it shows the raw score, a double-points badge chosen by
 * the score's sign, and the doubled score; otherwise it shows only the score. Callers set values
 * through the chained isCaptain and points setters and then call build, which reads those fields
 * and updates the child views. The child view fields are assigned by CustomViewPoints_ after
 * inflation, so build works only once that has happened. The text size of the main score is read
 * from a styled attribute in the constructor.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import br.com.ralratro.cartolafc.R;

import java.util.Locale;

public class CustomViewPoints extends LinearLayoutCompat {

    AppCompatTextView textViewDividedPoints;
    CustomTextColorView textColorViewRealPoints;
    AppCompatImageView imageViewDoublePoints;

    /**
     * Passed to setTextSize(float), which treats it as sp. The constructor derives it by dividing
     * a pixel dimension by screen density, so a 42 px value at density 3.0 becomes 14.
     */
    float realPointsTextSize;

    /**
     * Boxed so that it can be null, which build shows as the empty traces text.
     */
    Double points;

    boolean isCaptain;

    public CustomViewPoints(Context context) {
        this(context, null);
    }

    public CustomViewPoints(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomViewPoints(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Without attributes, realPointsTextSize keeps the default fourteen size, and build()
        // applies that value as the text size.
        realPointsTextSize = getResources().getDimension(R.dimen.text_size_fourteen)
                / getResources().getDisplayMetrics().density;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomViewPoints, defStyle, 0);
            if (a != null) {
                // Text size
                float textSize = a.getDimension(0, getResources().getDimension(R.dimen.text_size_fourteen));
                realPointsTextSize = textSize / getResources().getDisplayMetrics().density;

                a.recycle();
            }
        }
    }

    public CustomViewPoints isCaptain(boolean isCaptain) {
        this.isCaptain = isCaptain;
        return this;
    }

    public CustomViewPoints points(Double points) {
        this.points = points;
        return this;
    }

    public void build() {
        textColorViewRealPoints.setTextSize(realPointsTextSize);

        if (isCaptain) {
            // Worked case: a captain with points 3.5 gets the positive badge, 3.5 in the divided
            // text and 7.0 as the real points, each formatted by decimal_value.
            if (points != null) {
                imageViewDoublePoints.setVisibility(VISIBLE);
                imageViewDoublePoints.setImageResource(recoverDoublePointsDrawableRes(points));

                textViewDividedPoints.setVisibility(VISIBLE);
                // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale.
                textViewDividedPoints.setText(String.format(Locale.ENGLISH,
                        getContext().getString(R.string.decimal_value), points));

                textColorViewRealPoints.setValue(points.doubleValue() * 2, getContext().getString(R.string.decimal_value));
            } else {
                imageViewDoublePoints.setVisibility(GONE);
                textViewDividedPoints.setVisibility(GONE);
                textColorViewRealPoints.setDefaultValue(R.string.empty_traces);
            }
        } else {
            imageViewDoublePoints.setVisibility(GONE);
            textViewDividedPoints.setVisibility(GONE);

            if (points != null) {
                textColorViewRealPoints.setValue(points.doubleValue(), getContext().getString(R.string.decimal_value));
            } else {
                textColorViewRealPoints.setDefaultValue(R.string.empty_traces);
            }
        }
    }

    /**
     * Returns what build last wrote into the main score view, so for a captain it is the doubled
     * value.
     */
    public String getPoints() {
        return textColorViewRealPoints.getText().toString();
    }

    /**
     * Zero, including negative zero, fails both comparisons and gets the neutral drawable.
     */
    private int recoverDoublePointsDrawableRes(double points) {
        if (points > 0) {
            return R.drawable.vector_double_points_positive;
        } else if (points < 0) {
            return R.drawable.vector_double_points_negative;
        }

        return R.drawable.vector_double_points_neutral;
    }

}
