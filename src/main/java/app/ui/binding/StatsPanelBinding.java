/*
 * Keeps the views of a statistics panel: a titled header with an icon, plus three labelled
 * counters with icons inside constraint layouts. The linear layout root is returned by getRoot.
 * All fourteen references are final and fixed by the constructor, so the panel's views are reached
 * directly instead of being looked up again.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvoro.cartolafc.counttextview.CountTextView;

import binding.BindingRoot;

public final class StatsPanelBinding implements BindingRoot {
    @NonNull public final LinearLayout rootLayout;
    @NonNull public final ImageView iconView;
    @NonNull public final TextView titleView;
    @NonNull public final ConstraintLayout contentLayout;
    @NonNull public final ImageView secondIconView;
    /**
     * The first of three CountTextView counters. Each counter is matched with a label field:
     * firstLabel, secondLabel and thirdLabel.
     */
    @NonNull public final CountTextView firstCountView;
    @NonNull public final ConstraintLayout firstLayout;
    @NonNull public final ConstraintLayout secondLayout;
    @NonNull public final ImageView thirdIconView;
    @NonNull public final TextView firstLabel;
    @NonNull public final TextView secondLabel;
    @NonNull public final CountTextView secondCountView;
    @NonNull public final TextView thirdLabel;
    @NonNull public final CountTextView thirdCountView;

    /**
     * The parameters are in view order, not grouped by kind, so a caller must pass each argument
     * in exactly this position. Swapping two of the same type, such as two labels or two counters,
     * compiles without error.
     */
    public StatsPanelBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView iconView, @NonNull TextView titleView,
                              @NonNull ConstraintLayout contentLayout, @NonNull ImageView secondIconView,
                              @NonNull CountTextView firstCountView, @NonNull ConstraintLayout firstLayout,
                              @NonNull ConstraintLayout secondLayout, @NonNull ImageView thirdIconView, @NonNull TextView firstLabel,
                              @NonNull TextView secondLabel, @NonNull CountTextView secondCountView,
                              @NonNull TextView thirdLabel, @NonNull CountTextView thirdCountView) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.secondIconView = secondIconView;
        this.firstCountView = firstCountView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdIconView = thirdIconView;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.secondCountView = secondCountView;
        this.thirdLabel = thirdLabel;
        this.thirdCountView = thirdCountView;
    }

    @Override public final @NonNull View getRoot() {
        // The outer LinearLayout is the root; the inner constraint layouts are reached only
        // through their fields.
        return rootLayout;
    }
}
