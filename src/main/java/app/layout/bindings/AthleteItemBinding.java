/*
 * Inflates the item_empty_position layout and collects its required children into a binding. If
 * any of them is absent, it fails with a NullPointerException that names the missing ID. inflate
 * checks each ID in a fixed order inside a labelled block, and a miss breaks out of the block. The
 * code after the block turns the last ID tried into its resource name for the message.
 */
package app.layout.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvoro.cartolafc.coreview.view.CustomImageButton;
import com.google.android.material.card.MaterialCardView;

public final class AthleteItemBinding implements ViewBinding {

	@NonNull
	public final MaterialCardView rootView;

	@NonNull
	public final CustomImageButton button;

	@NonNull
	public final TextView title;

	@NonNull
	public final ConstraintLayout container;

	public AthleteItemBinding(
			@NonNull MaterialCardView rootView,
			@NonNull CustomImageButton button,
			@NonNull TextView title,
			@NonNull ConstraintLayout container) {
		this.rootView = rootView;
		this.button = button;
		this.title = title;
		this.container = container;
	}

	@NonNull
	public static AthleteItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
		// attachToRoot is false, so parent only supplies layout parameters and may be null. The
		// caller must add the returned root to a parent itself.
		View root = inflater.inflate(R.layout.item_empty_position, parent, false);
		// Holds the ID currently being checked, so after a break it still names the view that was
		// not found.
		int id;
		missingId:
		{
			// This image view is required by the layout but not kept in the binding.
			id = R.id.empty_position_image;
			if ((ImageView) ViewBindings.findChildViewById(root, id) == null) {
				break missingId;
			}

			id = R.id.empty_position_button;
			CustomImageButton button = ViewBindings.findChildViewById(root, id);
			if (button == null) {
				break missingId;
			}

			id = R.id.empty_position_title;
			TextView title = ViewBindings.findChildViewById(root, id);
			if (title == null) {
				break missingId;
			}

			id = R.id.empty_position_container;
			ConstraintLayout container = ViewBindings.findChildViewById(root, id);
			if (container == null) {
				break missingId;
			}

			// The cast assumes the layout's root is a MaterialCardView. A root of any other type
			// throws a ClassCastException here.
			return new AthleteItemBinding((MaterialCardView) root, button, title, container);
		}
		String missingId = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}
}
