/*
 * Keeps direct references to the views of one card layout, so callers can use them without looking
 * each one up again. The constructor stores the four views it is given, and getRoot hands back the
 * card that holds them.
 */
package app.layout.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvoro.cartolafc.coreview.view.CustomImageButton;
import com.google.android.material.card.MaterialCardView;

public final class ActionItemBinding implements ViewBinding {

	@NonNull
	public final MaterialCardView rootView;

	@NonNull
	public final CustomImageButton button;

	@NonNull
	public final TextView title;

	@NonNull
	public final ConstraintLayout container;

	public ActionItemBinding(
			@NonNull MaterialCardView rootView,
			@NonNull CustomImageButton button,
			@NonNull TextView title,
			@NonNull ConstraintLayout container) {
		this.rootView = rootView;
		this.button = button;
		this.title = title;
		this.container = container;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}
}
