package br.com.ralratro.cartolafc.repository.disk;

import br.com.ralratro.cartolafc.common.PreferencesLoader;

public class TeamRepositoryDiskImpl implements TeamRepositoryDisk {

    PreferencesLoader preferencesLoader;

    @Override
    public void saveTactics(String tactics) {
        preferencesLoader.getPreferences().tactics().put(tactics);
    }

    @Override
    public String recoverTactics() {
        return preferencesLoader.getPreferences().tactics().get();
    }

    @Override
    public void saveMyTeamStatus(boolean status) {
        preferencesLoader.getPreferences().myTeamStatus().put(status);
    }

    @Override
    public boolean recoverMyTeamStatus() {
        return preferencesLoader.getPreferences().myTeamStatus().get();
    }

    @Override
    public void saveLastRoundCached(int round) {
        preferencesLoader.getPreferences().lastRoundCached().put(round);
    }

    @Override
    public void saveMyTeamVOCache(String cache) {
        preferencesLoader.getPreferences().myTeamVOCache().put(cache);
    }

    @Override
    public int recoverLastRoundCached() {
        return preferencesLoader.getPreferences().lastRoundCached().get();
    }

    @Override
    public String recoverMyTeamVOCache() {
        return preferencesLoader.getPreferences().myTeamVOCache().get();
    }

    @Override
    public void clearMySavedTeam() {
        preferencesLoader.getPreferences().myTeamVOCache().remove();
    }

    @Override
    public void clearMatches() {
        // This version keeps no typed preference for it: the key is removed by name.
        preferencesLoader.getPreferences().getSharedPreferences().edit().remove("matches").apply();
    }

    @Override
    public void saveMatches(String matches) {
        // This version keeps no typed preference for it: the key is written by name (clearMatches removes it).
        preferencesLoader.getPreferences().getSharedPreferences().edit().putString("matches", matches).apply();
    }

    @Override
    public void saveSponsorship(String sponsorship) {
        // This version keeps no typed preference for it: the key is written by name.
        preferencesLoader.getPreferences().getSharedPreferences().edit().putString("sponsorship", sponsorship).apply();
    }

    /**
     * Clears the whole object from getPreferences(), not just tactics, status and cache. The
     * friends, league, market and notification repositories read through the same getPreferences()
     * call, so their values are cleared too.
     */
    @Override
    public void clear() {
        preferencesLoader.getPreferences().clear();
    }
}
