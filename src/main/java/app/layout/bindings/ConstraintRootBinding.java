/*
 * Wraps a layout whose only exposed view is its ConstraintLayout root; the constructor stores it,
 * and getRoot returns it.
 */
package app.layout.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintRootBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout rootView;

	public ConstraintRootBinding(@NonNull ConstraintLayout rootView) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}
}
