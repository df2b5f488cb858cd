/*
 * Implements RoundLoader by pushing each int given to onIntChanged into intLiveData, where
 * observers receive the latest value.
 */
package presentation;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

public final class IntCallbackImpl implements RoundLoader {

    @NotNull
    public final MutableLiveData<Integer> intLiveData = new MutableLiveData<>();

    @Override
    public void onIntChanged(final int totalRound) {
      intLiveData.setValue(totalRound);
    }
}
