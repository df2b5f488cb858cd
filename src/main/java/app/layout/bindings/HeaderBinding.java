package app.layout.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The line-up field's header: the team's pro flag, photo and crest, and the view that holds the round as its tag.
 */
public final class HeaderBinding implements ViewBinding {

	@NonNull
	public final LinearLayout rootView;

	@NonNull
	public final ImageView proFlagView;

	@NonNull
	public final ImageView photoView;

	@NonNull
	public final ImageView crestView;

	@NonNull
	public final View roundView;

	public HeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView proFlagView, @NonNull ImageView photoView,
			@NonNull ImageView crestView, @NonNull View roundView) {
		this.rootView = rootView;
		this.proFlagView = proFlagView;
		this.photoView = photoView;
		this.crestView = crestView;
		this.roundView = roundView;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}
}
