/*
 * Turns Koin bean definitions into instance holders and stores them in one map, under keys that
 * BeanDefinitionKt.indexKey builds from a type and beanDefinition.c. Each definition is stored
 * under a key made from beanDefinition.b and again under every type in beanDefinition.f. All of
 * these keys point to the same holder object. Duplicate keys are handled differently for the first
 * key and for the extra ones.
 */
package registry2;

import java.util.HashMap;

import kotlin.NoWhenBranchMatchedException;
import kotlin.reflect.KClass;

import org.jetbrains.annotations.NotNull;
import org.koin.core.Koin;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.scope.Scope;

import instances.BeanInstance;
import instances.FactoryInstance;
import instances.SingleInstanceFactory;
import strings.StringBuilders;

/**
 * Holds the instance factories of definitions, indexed by type and qualifier.
 */
public final class InstanceRegistry {
    @NotNull
    public final Scope scope;
    @NotNull
    public final Koin koin;

    /**
     * Several keys can map to the same holder, one for each type a definition is registered under.
     */
    public final HashMap<String, BeanInstance<?>> definitions;

    public InstanceRegistry(@NotNull Koin koin, @NotNull Scope scope) {
        this.koin = koin;
        this.scope = scope;

        this.definitions = new HashMap<>();
    }

    @SuppressWarnings("unchecked")
    public final void registerDefinition(@NotNull BeanDefinition beanDefinition) {
        boolean overrideExisting = beanDefinition.g.b;

        BeanInstance<?> instance;
        // An unknown ordinal throws before any key is stored, so a rejected definition leaves the
        // map unchanged.
        switch (beanDefinition.e.ordinal()) {
            case 0:
                instance = new SingleInstanceFactory<>(koin, beanDefinition);
                break;
            case 1:
                instance = new FactoryInstance<>(koin, beanDefinition);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // The first key goes through indexInstance, so with override off an existing entry raises
        // IllegalStateException and the extra types are never indexed.
        indexInstance(
                BeanDefinitionKt.indexKey(beanDefinition.b, beanDefinition.c),
                instance,
                overrideExisting
        );

        // With override off, an extra type whose key already exists keeps the earlier holder
        // without raising. For example, if key K already maps to holder H1, the first key K would
        // throw, but an extra type producing K leaves H1 in place.
        for (KClass<?> type : (Iterable<KClass<?>>) beanDefinition.f) {
            if (overrideExisting) {
                indexInstance(
                        BeanDefinitionKt.indexKey(type, beanDefinition.c),
                        instance,
                        overrideExisting
                );
            } else {
                String index = BeanDefinitionKt.indexKey(type, beanDefinition.c);

                if (!definitions.containsKey(index)) {
                    definitions.put(index, instance);
                }
            }
        }
    }

    /**
     * Throws only when the key already exists and override is off; otherwise the put adds the key
     * or replaces the earlier holder.
     */
    public final void indexInstance(String index, BeanInstance<?> instance, boolean overrideExisting) {
        if (definitions.containsKey(index) && !overrideExisting) {
            String message = StringBuilders.concat("InstanceRegistry already contains index '", index, '\'');
            throw new IllegalStateException(message.toString());
        }

        definitions.put(index, instance);
    }

}
