/*
 * ConstraintLayout subclass with no content of its own. Its constructors chain down to the
 * three-argument form with null attributes and a style of 0, and LimitLeagueIndicatorView_
 * inflates the layout that supplies its children.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class LimitLeagueIndicatorView extends ConstraintLayout {

    public LimitLeagueIndicatorView(Context context) {
        this(context, null);
    }

    public LimitLeagueIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LimitLeagueIndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
