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

    @Override
    public void clearFilters() {
        // This version keeps no typed preference for it: the key is removed by name.
        preferencesLoader.getPreferences().getSharedPreferences().edit().remove("filters").apply();
    }

    @Override
    public void clearMarketRoundCompare() {
        // This version keeps no typed preference for it: the key is removed by name.
        preferencesLoader.getPreferences().getSharedPreferences().edit().remove("marketRoundCompare").apply();
    }

    /**
     * The market status header (label and closed date, as JSON) the older market reads; null
     * until one is stored. This version keeps no typed preference for it: the key is read by name.
     */
    @Override
    public String getStatusHeader() {
        return preferencesLoader.getPreferences().getSharedPreferences().getString("statusHeader", null);
    }

    @Override
    public void saveStatusHeader(String statusHeader) {
        preferencesLoader.getPreferences().getSharedPreferences().edit().putString("statusHeader", statusHeader).apply();
    }
}
