/*
 * Stores league data as strings in the preferences from preferencesLoader: the opt-in league id,
 * the slugs and the league JSON each sit under their own typed preference, plus two keys read or
 * removed by name. The clear methods touch separate keys, so clearLeague leaves the opt-in id and
 * the slugs in place.
 */
package br.com.ralratro.cartolafc.repository.disk;

import br.com.ralratro.cartolafc.common.PreferencesLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LeagueRepositoryDiskImpl implements LeagueRepositoryDisk {

    /**
     * Null until LeagueRepositoryDiskImpl_ sets it; each method throws NullPointerException before
     * then.
     */
    PreferencesLoader preferencesLoader;

    @Override
    public String recoverLeagueIdOptIn() {
        return preferencesLoader.getPreferences().leaguesWithOptIn().get();
    }

    @Override
    public void saveLeagueIdWithOptIn(String leagueId) {
        preferencesLoader.getPreferences().leaguesWithOptIn().put(leagueId);
    }

    @Override
    public void saveSlugs(String slugs) {
        preferencesLoader.getPreferences().slugs().put(slugs);
    }

    @Override
    public String recoverSlugs() {
        return preferencesLoader.getPreferences().slugs().get();
    }

    @Override
    public void saveLeague(String league) {
        preferencesLoader.getPreferences().league().put(league);
    }

    @Override
    public String recoverLeague() {
        return preferencesLoader.getPreferences().league().get();
    }

    @Override
    public boolean leagueIsValid() {
        // Checks presence only: null or "" gives false, while any other text, even "{}" or
        // malformed JSON, gives true; the content is never parsed.
        String league = recoverLeague();
        return league != null && !league.isEmpty();
    }

    @Override
    public void clearLeague() {
        preferencesLoader.getPreferences().league().remove();
    }

    @Override
    public void clearHasVisitedMyLeagues() {
        // This version keeps no typed preference for it: the key is removed by name.
        preferencesLoader.getPreferences().getSharedPreferences().edit().remove("hasVisitedMyLeagues").apply();
    }

    @Override
    public void clearLeagueWithOptIn() {
        preferencesLoader.getPreferences().leaguesWithOptIn().remove();
    }

    /**
     * Copies the set into a new list, so callers may change the list without touching the set the
     * preferences return; the list order follows the set's iteration order.
     */
    @Override
    public List<String> recoverTypeLeague() {
        // No typed preference holds the league types either: they are read by name, none when unset.
        return new ArrayList<>(preferencesLoader.getPreferences().getSharedPreferences()
                .getStringSet("typeLeague", Collections.<String>emptySet()));
    }
}
