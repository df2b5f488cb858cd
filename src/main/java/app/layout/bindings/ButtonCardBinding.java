/*
 * Groups one card's views under typed fields: two white image buttons, a label, an image and a
 * green button. The card itself is the root. The constructor only assigns them, and getRoot
 * returns the card so the binding can be attached or measured as one unit.
 */
package app.layout.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selvoro.cartolafc.coreview.view.button.DefaultGreenButton;
import com.selvoro.cartolafc.coreview.view.imagebutton.DefaultWhiteImageButton;
import com.google.android.material.card.MaterialCardView;

public final class ButtonCardBinding implements ViewBinding {

	@NonNull
	public final MaterialCardView rootView;

	@NonNull
	public final DefaultWhiteImageButton actionButton;

	@NonNull
	public final TextView label;

	@NonNull
	public final ImageView image;

	/**
	 * This field has the same type as actionButton, so only the field a caller reads tells the two
	 * buttons apart. Swapping the constructor arguments would swap them without any error.
	 */
	@NonNull
	public final DefaultWhiteImageButton secondaryActionButton;

	@NonNull
	public final DefaultGreenButton removeButton;

	public ButtonCardBinding(
			@NonNull MaterialCardView rootView,
			@NonNull DefaultWhiteImageButton actionButton,
			@NonNull TextView label,
			@NonNull ImageView image,
			@NonNull DefaultWhiteImageButton secondaryActionButton,
			@NonNull DefaultGreenButton removeButton) {
		this.rootView = rootView;
		this.actionButton = actionButton;
		this.label = label;
		this.image = image;
		this.secondaryActionButton = secondaryActionButton;
		this.removeButton = removeButton;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}
}
