package br.com.ralratro.cartolafc.repository.disk;

/**
 * Keeps the opted-in league id and the slugs, each as a single string.
 */
public interface LeagueRepositoryDisk {

    String recoverLeagueIdOptIn();

    void saveLeagueIdWithOptIn(String leagueId);

    void saveSlugs(String slugs);

    String recoverSlugs();

    void clearLeague();

    void clearHasVisitedMyLeagues();

    void clearLeagueWithOptIn();
}
