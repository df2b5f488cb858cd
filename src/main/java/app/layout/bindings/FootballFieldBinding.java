/*
 * Holds every part of a field screen: a ConstraintLayout root, a ViewStub, five Guidelines, a
 * nested HeaderBinding, twelve FieldPositionLayout slots and a close button. Callers reach each
 * part through its own field. The constructor takes 21 references and stores them unchanged, and
 * getRoot returns the ConstraintLayout.
 */
package app.layout.bindings;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.selvoro.cartolafc.lineupview.view.footballfield.FieldPositionLayout;

public final class FootballFieldBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout rootView;

	/**
	 * When a ViewStub is inflated, it replaces itself in its parent with the inflated view. After
	 * that, this field refers to a view that is no longer in the layout.
	 */
	@NonNull
	public final ViewStub stub;

	@NonNull
	public final Guideline leftGuideline;

	@NonNull
	public final Guideline rightGuideline;

	@NonNull
	public final Guideline startGuideline;

	/**
	 * header is a binding object, not a view. The header's own views are reached through it.
	 */
	@NonNull
	public final HeaderBinding header;

	/**
	 * position1 to position12 are separate fields, not an array. Code that treats every slot the
	 * same way must name each field.
	 */
	@NonNull
	public final FieldPositionLayout position1;

	@NonNull
	public final FieldPositionLayout position2;

	@NonNull
	public final FieldPositionLayout position3;

	@NonNull
	public final FieldPositionLayout position4;

	@NonNull
	public final FieldPositionLayout position5;

	@NonNull
	public final FieldPositionLayout position6;

	@NonNull
	public final FieldPositionLayout position7;

	@NonNull
	public final FieldPositionLayout position8;

	@NonNull
	public final FieldPositionLayout position9;

	@NonNull
	public final FieldPositionLayout position10;

	@NonNull
	public final FieldPositionLayout position11;

	@NonNull
	public final FieldPositionLayout position12;

	@NonNull
	public final ImageButton closeButton;

	@NonNull
	public final Guideline topGuideline;

	@NonNull
	public final Guideline bottomGuideline;

	/**
	 * All three ConstraintLayout helpers share the Guideline type, as do the twelve slots, so the
	 * argument order alone decides which field gets which object.
	 */
	public FootballFieldBinding(
			@NonNull ConstraintLayout rootView,
			@NonNull ViewStub stub,
			@NonNull Guideline leftGuideline,
			@NonNull Guideline rightGuideline,
			@NonNull Guideline startGuideline,
			@NonNull HeaderBinding header,
			@NonNull FieldPositionLayout position1,
			@NonNull FieldPositionLayout position2,
			@NonNull FieldPositionLayout position3,
			@NonNull FieldPositionLayout position4,
			@NonNull FieldPositionLayout position5,
			@NonNull FieldPositionLayout position6,
			@NonNull FieldPositionLayout position7,
			@NonNull FieldPositionLayout position8,
			@NonNull FieldPositionLayout position9,
			@NonNull FieldPositionLayout position10,
			@NonNull FieldPositionLayout position11,
			@NonNull FieldPositionLayout position12,
			@NonNull ImageButton closeButton,
			@NonNull Guideline topGuideline,
			@NonNull Guideline bottomGuideline) {
		this.rootView = rootView;
		this.stub = stub;
		this.leftGuideline = leftGuideline;
		this.rightGuideline = rightGuideline;
		this.startGuideline = startGuideline;
		this.header = header;
		this.position1 = position1;
		this.position2 = position2;
		this.position3 = position3;
		this.position4 = position4;
		this.position5 = position5;
		this.position6 = position6;
		this.position7 = position7;
		this.position8 = position8;
		this.position9 = position9;
		this.position10 = position10;
		this.position11 = position11;
		this.position12 = position12;
		this.closeButton = closeButton;
		this.topGuideline = topGuideline;
		this.bottomGuideline = bottomGuideline;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}
}
