/*
 * Contract for receiving one non-null FriendViewModel through onResult.
 */
package app.callback;

import app.friends3.FriendViewModel;

import org.jetbrains.annotations.NotNull;

public interface ResultCallback {
	void onResult(@NotNull FriendViewModel friendViewModel);
}
