/*
 * Gives the pre-raffle league response its own type while reusing every field and mapping
 * inherited from LeagueKnockoutVO; JSON keys it does not know are ignored.
 */
package br.com.ralratro.cartolafc.model.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LeaguePreRaffleVO extends LeagueKnockoutVO {
    private static final long serialVersionUID = 7861430455814696434L;
}
