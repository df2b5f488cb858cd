package br.com.ralratro.cartolafc.model.event;

/**
 * A knockout league has its champion; slug names the league to open.
 */
public class LeagueRaffleChampionEvent {

    private final String slug;

    public LeagueRaffleChampionEvent(String slug) {
        this.slug = slug;
    }

    public String getSlug() {
        return slug;
    }
}
