package caching;

/**
 * The policy a Cache is built with; ExpirationCachePolicy is the one Cache reads.
 */
public interface CachePolicy {
}
