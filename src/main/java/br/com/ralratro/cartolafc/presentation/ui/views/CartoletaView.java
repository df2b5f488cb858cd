/*
 * A constraint-layout widget that inflates cartoleta_view into itself and shows one number in its
 * text view. Each of the three constructors runs the same inflation, so the text view is found
 * before setupValue can be called.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.AttributeSet;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.AnimationUtils;

public class CartoletaView extends ConstraintLayout {

    private AppCompatTextView textViewValue;
    private double value;

    public CartoletaView(final Context context) {
        super(context);
        initialize(context);
    }

    public CartoletaView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public CartoletaView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    private void initialize(final Context context) {
        inflate(context, R.layout.cartoleta_view, this);
        this.textViewValue = (AppCompatTextView) findViewById(R.id.cartoleta_view_value);
    }

    /**
     * Stores the number so that getValue returns it at once, whatever the text view shows at that
     * moment, and leaves the rendering to AnimationUtils.animateTextValue.
     */
    public void setupValue(final double value) {
        this.value = value;

        AnimationUtils.animateTextValue(value, this.textViewValue);
    }

    public double getValue() {
        return value;
    }
}
