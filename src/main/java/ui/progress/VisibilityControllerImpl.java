package ui.progress;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the visibility state in an observable live data.
 */
public final class VisibilityControllerImpl implements VisibilityController {

	/**
	 * Holds true after show and false after hide.
	 */
	@NotNull
	public final MutableLiveData<Boolean> visibilityState;

	public VisibilityControllerImpl() {
		visibilityState = new MutableLiveData<>();
	}

	/**
	 * Returns the observable visibility state
	 *
	 * @return the visibility state
	 */
	@Override
	public final MutableLiveData<Boolean> getObservable() {
		// Returns this same field every time, so all callers observe one shared state.
		return visibilityState;
	}

	/**
	 * Sets the visibility state to hidden
	 */
	@Override
	public final void hide() {
		visibilityState.setValue(false);
	}

	/**
	 * Sets the visibility state to shown
	 */
	@Override
	public final void show() {
		visibilityState.setValue(true);
	}
}
