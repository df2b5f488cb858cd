/*
 * Contract for checking a description string; an implementation signals rejection by throwing the
 * invalid-characters exception.
 */
package app.roundrobin.validation;

import com.selvoro.cartolafc.roundrobinleague.league.registration.validatefields.description.exception.InvalidCharactersRoundRobinLeagueDescriptionException;

public interface DescriptionValidator {
    void validate(String description) throws InvalidCharactersRoundRobinLeagueDescriptionException;
}
