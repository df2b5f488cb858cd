/*
 * Exposes a ConstraintLayout root and one title TextView inside it. The constructor stores both,
 * and getRoot returns the root.
 */
package app.layout.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LabeledLayoutBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final TextView title;

	public LabeledLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title) {
		this.rootView = rootView;
		this.title = title;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}
}
