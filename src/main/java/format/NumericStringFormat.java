/*
 * Gives everit JSON schema validation a format named numericString: non-empty strings of digits
 * pass, anything else gets an error message.
 */
package format;

import java.util.Optional;

import org.everit.json.schema.FormatValidator;

/**
 * The schemas' "numericString" format: a string made of decimal digits only.
 */
public final class NumericStringFormat implements FormatValidator {

    @Override
    public Optional<String> validate(String subject) {
        // An empty subject fails here even though allMatch alone would pass it; isDigit also
        // accepts non-ASCII Unicode digits.
        if (!subject.isEmpty() && subject.chars().allMatch(Character::isDigit)) {
            return Optional.empty();
        }
        return Optional.of(String.format("[%s] is not a numeric string", subject));
    }

    @Override
    public String formatName() {
        return "numericString";
    }
}
