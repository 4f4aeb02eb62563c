package com.bridatro.http.cache;

/**
 * Base class of cache manager implementations
 *
 */
public abstract class CacheManager {

    /**
     * Gets a cache entry
     *
     * @return the cache entry
     */
    public abstract CacheEntry getEntry();
}
