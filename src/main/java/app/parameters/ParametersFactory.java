/*
 * Builds a ParameterValues from up to five arguments and rejects longer lists.
 */
package app.parameters;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.koin.core.error.DefinitionParameterException;

public final class ParametersFactory {
    @NotNull
    public static final ParameterValues create(@NotNull Object... parameters) throws DefinitionParameterException {
        // Six or more arguments throw DefinitionParameterException; zero to five are accepted.
        if (parameters.length > 5) {
            throw new DefinitionParameterException("Can't build DefinitionParameters for more than 5 arguments");
        }
        // The array is copied, so later writes to the caller's array do not reach the new holder.
        return new ParameterValues(Arrays.copyOf(parameters, parameters.length));
    }
}
