/*
 * The contract for checking a league description. An empty or too-short text is reported by
 * throwing the matching exception, and returning normally means the text is accepted.
 */
package app.league.validation;

import com.selvoro.cartolafc.league.registration.validatedescription.exception.EmptyLeagueDescriptionException;
import com.selvoro.cartolafc.league.registration.validatedescription.exception.ShortLeagueDescriptionException;

import org.jetbrains.annotations.NotNull;

public interface DescriptionValidator {
    void validate(@NotNull String str) throws EmptyLeagueDescriptionException, ShortLeagueDescriptionException;
}
