/*
 * Accepts a player name of at least three characters drawn only from code points 0 to 255,
 * checking emptiness, then length, then characters, and throwing on the first failure.
 */
package validation;

import com.selvoro.cartolafc.teamview.registration.validateplayername.exception.EmptyPlayerNameException;
import com.selvoro.cartolafc.teamview.registration.validateplayername.exception.InvalidCharactersPlayerNameException;
import com.selvoro.cartolafc.teamview.registration.validateplayername.exception.ShortPlayerNameException;

import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

public final class PlayerNameValidatorImpl implements PlayerNameValidator {
    /**
     * Covers U+0000 to U+00FF, so accented Latin letters such as é pass while characters above
     * that range, such as emoji or CJK, fail.
     */
    private static final String SIMPLE_ASCII_REGEX = "[\\x00-\\xFF]+";

    @Override
    public void validate(@NotNull final String playerName) throws ShortPlayerNameException, InvalidCharactersPlayerNameException, EmptyPlayerNameException {
        // Checked before length so an empty name reports EmptyPlayerNameException rather than
        // ShortPlayerNameException.
        if (playerName.length() == 0) {
            throw new EmptyPlayerNameException();
        }

        // length() counts UTF-16 units, so "Al" fails here while "Ana" goes on to the character
        // check.
        if (playerName.length() < 3) {
            throw new ShortPlayerNameException();
        }

        // Pattern.matches needs the whole string to match, so one out-of-range character anywhere
        // rejects the name.
        final boolean isSimpleAsciiName = Pattern.matches(SIMPLE_ASCII_REGEX, playerName);
        if (!isSimpleAsciiName) {
            throw new InvalidCharactersPlayerNameException();
        }
    }
}
