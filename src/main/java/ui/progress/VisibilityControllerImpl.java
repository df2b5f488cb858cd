package ui.progress;

import androidx.lifecycle.E_2;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the visibility state in an observable live data.
 */
public final class VisibilityControllerImpl implements VisibilityController {

	/**
	 * Holds true after show and false after hide.
	 */
	@NotNull
	public final E_2<Boolean> visibilityState;

	public VisibilityControllerImpl() {
		visibilityState = new E_2<>();
	}

	/**
	 * Returns the observable visibility state
	 *
	 * @return the visibility state
	 */
	@Override
	public final E_2 getObservable() {
		// Returns this same field every time, so all callers observe one shared state.
		return visibilityState;
	}

	/**
	 * Sets the visibility state to hidden
	 */
	@Override
	public final void hide() {
		visibilityState.i(false);
	}

	/**
	 * Sets the visibility state to shown
	 */
	@Override
	public final void show() {
		visibilityState.i(true);
	}
}
