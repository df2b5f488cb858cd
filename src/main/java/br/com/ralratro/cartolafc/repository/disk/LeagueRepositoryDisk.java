package br.com.ralratro.cartolafc.repository.disk;

import java.util.List;

/**
 * Keeps the opted-in league id and the slugs, each as a single string.
 */
public interface LeagueRepositoryDisk {

    String recoverLeagueIdOptIn();

    void saveLeagueIdWithOptIn(String leagueId);

    void saveSlugs(String slugs);

    String recoverSlugs();

    /**
     * The older league screens keep the league they show as one JSON string.
     */
    void saveLeague(String league);

    String recoverLeague();

    /**
     * Whether a league is kept.
     */
    boolean leagueIsValid();

    void clearLeague();

    void clearHasVisitedMyLeagues();

    void clearLeagueWithOptIn();

    List<String> recoverTypeLeague();
}
