package app.invite.state;

import org.jetbrains.annotations.NotNull;

/**
 *  Armazena os dados do convite da liga recebido pelo membro convidado.
 */
public interface InviteStore {
    void clear();
    String getLeagueName();
    String getLeagueSlug();
    String getLeaguePrivacy();
    /**
     * Boxed so it can return null before any save or after clear. The other getters also return
     * null then.
     */
    Integer getTeamCount();
    Integer getLeagueId();
    void save(
            int leagueId,
            int teamCount,
            @NotNull String leagueName,
            @NotNull String leagueSlug,
            @NotNull String leaguePrivacy
    );
}
