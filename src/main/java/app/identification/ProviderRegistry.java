package app.identification;

import com.selvoro.horizonclient.identification.provider.g_2;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface ProviderRegistry {
    boolean isReady();

    @NotNull
    Map<String, String> applyHeaders(Map<String, String> headers);

    g_2 findProvider(@NotNull Function1<? super g_2, Boolean> predicate);
}
