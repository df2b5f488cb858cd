/*
 * Copies each news-preference change into LiveData, so observers see the latest enabled flag.
 */
package app.onboarding2;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.onboarding.news.controller.NewsOnboardingListener;

import org.jetbrains.annotations.NotNull;

public final class NewsOnboardingState implements NewsOnboardingListener {
    @NotNull
    public final MutableLiveData<Boolean> liveData = new MutableLiveData<>();

    @Override
    public final void onNewsPreferenceChanged(boolean enabled) {
        this.liveData.setValue(enabled);
    }
}
