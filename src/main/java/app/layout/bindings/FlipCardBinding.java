/*
 * Gives typed access to two matching sets of views, one for the back and one for the front, each a
 * frame, a card and an image. The root is typed as a plain View. The constructor assigns all seven
 * fields, and getRoot returns that root.
 */
package app.layout.bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class FlipCardBinding implements ViewBinding {

	@NonNull
	public final View rootView;

	@NonNull
	public final FrameLayout backFrame;

	@NonNull
	public final FrameLayout frontFrame;

	@NonNull
	public final MaterialCardView back;

	@NonNull
	public final MaterialCardView front;

	@NonNull
	public final ImageView backImage;

	@NonNull
	public final ImageView frontImage;

	/**
	 * The back and front arguments share types pair by pair, so their order matters. Swapping two
	 * of them would compile without error and would bind the wrong side.
	 */
	public FlipCardBinding(
			@NonNull View rootView,
			@NonNull FrameLayout backFrame,
			@NonNull FrameLayout frontFrame,
			@NonNull MaterialCardView back,
			@NonNull MaterialCardView front,
			@NonNull ImageView backImage,
			@NonNull ImageView frontImage) {
		this.rootView = rootView;
		this.backFrame = backFrame;
		this.frontFrame = frontFrame;
		this.back = back;
		this.front = front;
		this.backImage = backImage;
		this.frontImage = frontImage;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}
}
