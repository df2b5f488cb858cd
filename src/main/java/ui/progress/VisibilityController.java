package ui.progress;

import androidx.lifecycle.MutableLiveData;

import loading.LoadingView;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes an observable visibility state and lets callers hide or show it.
 */
public interface VisibilityController extends LoadingView {

	/**
	 * Default visibility value
	 */
	int DEFAULT_VISIBILITY = 0;

	/**
	 * Returns the observable visibility state
	 *
	 * @return the visibility state
	 */
	@NotNull
	public abstract MutableLiveData<Boolean> getObservable();

	/**
	 * Sets the visibility state to hidden
	 */
	public abstract void hide();

	/**
	 * Sets the visibility state to shown
	 */
	public abstract void show();

}
