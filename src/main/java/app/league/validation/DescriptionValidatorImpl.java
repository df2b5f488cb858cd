/*
 * Accepts any description of at least three characters and rejects shorter ones, with separate
 * exceptions for empty and short text.
 */
package app.league.validation;

import com.selvoro.cartolafc.league.registration.validatedescription.exception.EmptyLeagueDescriptionException;
import com.selvoro.cartolafc.league.registration.validatedescription.exception.ShortLeagueDescriptionException;

import org.jetbrains.annotations.NotNull;

public final class DescriptionValidatorImpl implements DescriptionValidator {
    @Override
    public void validate(@NotNull String str) throws EmptyLeagueDescriptionException, ShortLeagueDescriptionException {
        String str2 = str;
        // Empty is checked first, so length 0 raises the empty error and lengths 1 and 2 raise the
        // short one. Whitespace is not trimmed, so three spaces pass.
        if (str2.length() == 0) {
            throw new EmptyLeagueDescriptionException();
        } else if (str2.length() < 3) {
            throw new ShortLeagueDescriptionException();
        }
    }
}
