/*
 * Keeps the Koin instance together with a concurrent map that is created empty in the constructor.
 */
package registry2;

import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;
import org.koin.core.Koin;

/**
 * Scopes registry.
 */
public final class ScopeRegistry {
    @NotNull
    public final Koin koin;

    public final ConcurrentHashMap instances;

    public ScopeRegistry(@NotNull Koin koinContext) {
        this.koin = koinContext;
        this.instances = new ConcurrentHashMap<>();
    }
}
