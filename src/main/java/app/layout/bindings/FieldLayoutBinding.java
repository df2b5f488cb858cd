/*
 * Holds the views of a field panel: an outer ConstraintLayout root, a second ConstraintLayout for
 * the field, a title with its icon, and five bench-position slots. getRoot hands the outer root to
 * BindingRoot users.
 */
package app.layout.bindings;

import binding.BindingRoot;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvoro.cartolafc.lineupview.view.footballfield.FieldBenchPositionLayout;

public final class FieldLayoutBinding implements BindingRoot {

    @NonNull
    public final ConstraintLayout root;

    /**
     * This is a separate ConstraintLayout from root, so layout changes to the field area go here,
     * while getRoot returns the outer root.
     */
    @NonNull
    public final ConstraintLayout fieldContainer;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    /**
     * The five bench slots are individual fields, not an array, so code that walks the bench has
     * to name each of benchPositionOne to benchPositionFive.
     */
    @NonNull
    public final FieldBenchPositionLayout benchPositionOne;

    @NonNull
    public final FieldBenchPositionLayout benchPositionTwo;

    @NonNull
    public final FieldBenchPositionLayout benchPositionThree;

    @NonNull
    public final FieldBenchPositionLayout benchPositionFour;

    @NonNull
    public final FieldBenchPositionLayout benchPositionFive;

    /**
     * All five slot arguments share one type, so their order must match One through Five;
     * otherwise the slots bind to the wrong positions with no compile error.
     */
    public FieldLayoutBinding(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout fieldContainer,
            @NonNull ImageView icon,
            @NonNull TextView title,
            @NonNull FieldBenchPositionLayout benchPositionOne,
            @NonNull FieldBenchPositionLayout benchPositionTwo,
            @NonNull FieldBenchPositionLayout benchPositionThree,
            @NonNull FieldBenchPositionLayout benchPositionFour,
            @NonNull FieldBenchPositionLayout benchPositionFive) {
        this.root = root;

        this.fieldContainer = fieldContainer;

        this.icon = icon;

        this.title = title;

        this.benchPositionOne = benchPositionOne;

        this.benchPositionTwo = benchPositionTwo;

        this.benchPositionThree = benchPositionThree;

        this.benchPositionFour = benchPositionFour;

        this.benchPositionFive = benchPositionFive;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
