package presentation;

import androidx.lifecycle.E_2;

import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.privacy.Privacy;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class PrivacyCallbackImpl implements PrivacyCallback {

    @NotNull
    public final E_2<Integer> privacyLiveData = new E_2<>();

    @Override
    public void onPrivacyChanged(@NotNull final Privacy privacy) {
        int value = 1;
        E_2<Integer> liveData;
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
        liveData.i(Integer.valueOf(value));
    }
}
