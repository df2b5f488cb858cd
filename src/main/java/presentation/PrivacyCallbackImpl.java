/*
 * Maps each Privacy value passed to onPrivacyChanged to an integer and publishes it through
 * privacyLiveData.
 */
package presentation;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.privacy.Privacy;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class PrivacyCallbackImpl implements PrivacyCallback {

    @NotNull
    public final MutableLiveData<Integer> privacyLiveData = new MutableLiveData<>();

    @Override
    public void onPrivacyChanged(@NotNull final Privacy privacy) {
        // Defaults to 1, so CLOSED and MODERATED both publish 1 and only OPENED publishes 0. Any
        // other constant throws NoWhenBranchMatchedException before anything is published, and a
        // null privacy throws NullPointerException at the switch.
        int value = 1;
        MutableLiveData<Integer> liveData;
        switch (privacy) {
            case OPENED:
                value = 0;
                break;
            case CLOSED:
            case MODERATED:
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        liveData = this.privacyLiveData;
        liveData.setValue(Integer.valueOf(value));
    }
}
