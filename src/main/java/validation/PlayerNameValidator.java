/*
 * Contract for checking a player name: validate returns normally when the name is accepted and
 * otherwise throws one of three exceptions that tell an empty name, a too-short name and bad
 * characters apart.
 */
package validation;

import com.selvoro.cartolafc.teamview.registration.validateplayername.exception.EmptyPlayerNameException;
import com.selvoro.cartolafc.teamview.registration.validateplayername.exception.InvalidCharactersPlayerNameException;
import com.selvoro.cartolafc.teamview.registration.validateplayername.exception.ShortPlayerNameException;

import org.jetbrains.annotations.NotNull;

public interface PlayerNameValidator {
    void validate(@NotNull String playerName) throws ShortPlayerNameException, InvalidCharactersPlayerNameException, EmptyPlayerNameException;
}
