/*
 * Contract for a set of token providers: it reports whether it is ready, returns a non-null header
 * map after applying its headers, and finds a provider that matches a predicate.
 */
package app.identification;

import com.selvoro.horizonclient.identification.provider.TokenProvider;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface ProviderRegistry {
    boolean isReady();

    @NotNull
    Map<String, String> applyHeaders(Map<String, String> headers);

    TokenProvider findProvider(@NotNull Function1<? super TokenProvider, Boolean> predicate);
}
