/*
 * Keeps references to a card's parts so code can reach them directly: an AthleteLayout, an image,
 * a menu button and a footer. The constructor stores them, and getRoot returns the enclosing card
 * as the binding's root.
 */
package app.layout.bindings;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selvoro.cartolafc.athlete.view.athlete.AthleteLayout;
import com.selvoro.cartolafc.coreview.view.CustomImageButton;
import com.google.android.material.card.MaterialCardView;

import app.viewholder.ImageViewHolder;

public final class AthleteCardBinding implements ViewBinding {

	@NonNull
	public final MaterialCardView rootView;

	@NonNull
	public final AthleteLayout athleteView;

	@NonNull
	public final ImageView image;

	@NonNull
	public final CustomImageButton menuButton;

	/**
	 * footer has the type ImageViewHolder from app.viewholder, not a plain Android view. The
	 * binding only keeps it and never calls into it.
	 */
	@NonNull
	public final ImageViewHolder footer;

	public AthleteCardBinding(
			@NonNull MaterialCardView rootView,
			@NonNull AthleteLayout athleteView,
			@NonNull ImageView image,
			@NonNull CustomImageButton menuButton,
			@NonNull ImageViewHolder footer) {
		this.rootView = rootView;
		this.athleteView = athleteView;
		this.image = image;
		this.menuButton = menuButton;
		this.footer = footer;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}
}
