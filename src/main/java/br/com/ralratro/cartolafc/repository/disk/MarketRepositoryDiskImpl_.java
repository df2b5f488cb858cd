/*
 * Attaches MarketRepositoryDiskImpl to a Context: getInstance_ returns a new object per call;
 * init_ sets the inherited preferencesLoader from context_, and rebind swaps the context before
 * rerunning it, so later calls use the new loader.
 */
package br.com.ralratro.cartolafc.repository.disk;

import android.content.Context;

import br.com.ralratro.cartolafc.common.PreferencesLoader_;

public final class MarketRepositoryDiskImpl_ extends MarketRepositoryDiskImpl {
    private Context context_;

    private MarketRepositoryDiskImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static MarketRepositoryDiskImpl_ getInstance_(Context context) {
        return new MarketRepositoryDiskImpl_(context);
    }

    private void init_() {
        preferencesLoader = PreferencesLoader_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
