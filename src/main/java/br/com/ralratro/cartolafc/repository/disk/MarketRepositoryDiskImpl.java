package br.com.ralratro.cartolafc.repository.disk;

import br.com.ralratro.cartolafc.common.PreferencesLoader;

public class MarketRepositoryDiskImpl implements MarketRepositoryDisk {

    PreferencesLoader preferencesLoader;

    @Override
    public void saveRound(int round) {
        preferencesLoader.getPreferences().round().put(round);
    }

    @Override
    public int recoverRound() {
        // What comes back before any save depends on the default of the round preference.
        return preferencesLoader.getPreferences().round().get();
    }
}
