package presentation;

import androidx.lifecycle.E_2;

import org.jetbrains.annotations.NotNull;

public final class IntCallbackImpl implements RoundLoader {

    @NotNull
    public final E_2<Integer> intLiveData = new E_2<>();

    @Override
    public void onIntChanged(final int totalRound) {
      intLiveData.i(totalRound);
    }
}
