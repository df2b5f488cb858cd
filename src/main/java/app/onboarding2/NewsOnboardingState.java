package app.onboarding2;

import androidx.lifecycle.E_2;

import com.selvoro.cartolafc.onboarding.news.controller.NewsOnboardingListener;

import org.jetbrains.annotations.NotNull;

/**
 * Forwards each news preference change into liveData and stores nothing else.
 */
public final class NewsOnboardingState implements NewsOnboardingListener {
    @NotNull
    public final E_2<Boolean> liveData = new E_2<>();

    @Override
    public final void onNewsPreferenceChanged(boolean enabled) {
        this.liveData.i(enabled);
    }
}
