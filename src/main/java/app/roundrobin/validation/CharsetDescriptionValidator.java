/*
 * Rejects a description containing any character outside U+0000 to U+00FF by throwing; null or
 * empty input passes with no check.
 */
package app.roundrobin.validation;

import com.selvoro.cartolafc.roundrobinleague.league.registration.validatefields.description.exception.InvalidCharactersRoundRobinLeagueDescriptionException;

import java.util.regex.Pattern;

public final class CharsetDescriptionValidator implements DescriptionValidator {

    @Override
    public final void validate(String description) throws InvalidCharactersRoundRobinLeagueDescriptionException {
        if (description != null && description.length() != 0) {
            // Pattern.matches needs the whole string to match, so a single character such as
            // U+0100 anywhere fails it, while "Liga 1" passes.
            if (!Pattern.matches("[\\x00-\\xFF]+", (CharSequence) description)) {
                throw new InvalidCharactersRoundRobinLeagueDescriptionException();
            }
        }
    }

}
