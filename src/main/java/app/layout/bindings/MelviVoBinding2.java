/*
 * Keeps references to a card that contains an AthleteLayout, a back button, a second card and an
 * image. The constructor assigns them, and getRoot returns the outer card that holds the rest.
 */
package app.layout.bindings;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selvoro.cartolafc.athlete.view.athlete.AthleteLayout;
import com.selvoro.cartolafc.coreview.view.CustomImageButton;
import com.google.android.material.card.MaterialCardView;

public final class MelviVoBinding2 implements ViewBinding {

	@NonNull
	public final MaterialCardView rootView;

	@NonNull
	public final AthleteLayout athleteView;

	@NonNull
	public final CustomImageButton backButton;

	/**
	 * secondaryCard has the same MaterialCardView type as rootView. Only the field name tells the
	 * inner card apart from the outer one.
	 */
	@NonNull
	public final MaterialCardView secondaryCard;

	@NonNull
	public final ImageView image;

	public MelviVoBinding2(
			@NonNull MaterialCardView rootView,
			@NonNull AthleteLayout athleteView,
			@NonNull CustomImageButton backButton,
			@NonNull MaterialCardView secondaryCard,
			@NonNull ImageView image) {
		this.rootView = rootView;
		this.athleteView = athleteView;
		this.backButton = backButton;
		this.secondaryCard = secondaryCard;
		this.image = image;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}
}
