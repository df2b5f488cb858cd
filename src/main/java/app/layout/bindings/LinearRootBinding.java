/*
 * Wraps a layout whose only exposed view is its LinearLayout root; getRoot returns that root.
 */
package app.layout.bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearRootBinding implements ViewBinding {

	@NonNull
	public final LinearLayout rootView;

	public LinearRootBinding(@NonNull LinearLayout rootView) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}
}
