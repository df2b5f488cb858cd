/*
 * Keeps typed references to a layout with a title, three icons, a CountTextView counter and an
 * image on each side. The constructor stores them, and getRoot returns the root view.
 */
package app.layout.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selvoro.cartolafc.counttextview.CountTextView;

public final class ScoreItemBinding implements ViewBinding {

	/**
	 * The root is typed as a plain View, not a ViewGroup subclass. Callers can only use View
	 * methods on it without casting.
	 */
	@NonNull
	public final View rootView;

	@NonNull
	public final TextView title;

	@NonNull
	public final ImageView firstIcon;

	@NonNull
	public final ImageView secondIcon;

	@NonNull
	public final ImageView thirdIcon;

	@NonNull
	public final CountTextView counter;

	@NonNull
	public final ImageView leftImage;

	@NonNull
	public final ImageView rightImage;

	/**
	 * Five of the eight arguments are ImageViews, so their position alone decides which icon or
	 * side image each field holds.
	 */
	public ScoreItemBinding(
			@NonNull View rootView,
			@NonNull TextView title,
			@NonNull ImageView firstIcon,
			@NonNull ImageView secondIcon,
			@NonNull ImageView thirdIcon,
			@NonNull CountTextView counter,
			@NonNull ImageView leftImage,
			@NonNull ImageView rightImage) {
		this.rootView = rootView;
		this.title = title;
		this.firstIcon = firstIcon;
		this.secondIcon = secondIcon;
		this.thirdIcon = thirdIcon;
		this.counter = counter;
		this.leftImage = leftImage;
		this.rightImage = rightImage;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}
}
