/*
 * Declares storage for team data: tactics, a status flag, a cached team with the round it was
 * cached for, and matches and sponsorship strings.
 */
package br.com.ralratro.cartolafc.repository.disk;

public interface TeamRepositoryDisk {

    void saveTactics(String tactics);

    String recoverTactics();

    void saveMyTeamStatus(boolean status);

    boolean recoverMyTeamStatus();

    void saveLastRoundCached(int round);

    void saveMyTeamVOCache(String cache);

    int recoverLastRoundCached();

    String recoverMyTeamVOCache();

    /**
     * Clears the cached team only; the shown implementation leaves lastRoundCached set.
     */
    void clearMySavedTeam();

    void clearMatches();
    void saveMatches(String matches);

    void saveSponsorship(String sponsorship);

    void clear();

}
