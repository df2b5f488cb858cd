/*
 * Carries a fixed Android string resource id for the failure text.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.R;

public class LeagueReactivationFailed {
    /**
     * The id comes from the generated R class at construction; with no setter, every instance
     * returns the same id.
     */
    private int textRes = R.string.league_reactivation_failed;

    public int getTextRes() {
        return textRes;
    }
}
