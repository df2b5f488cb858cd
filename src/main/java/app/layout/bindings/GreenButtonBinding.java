/*
 * Wraps a layout whose root is a DefaultGreenButton, so the button itself is what getRoot returns.
 */
package app.layout.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selvoro.cartolafc.coreview.view.button.DefaultGreenButton;

public final class GreenButtonBinding implements ViewBinding {

	@NonNull
	public final DefaultGreenButton rootView;

	public GreenButtonBinding(@NonNull DefaultGreenButton rootView) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}
}
