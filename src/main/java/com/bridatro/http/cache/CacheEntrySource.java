package com.bridatro.http.cache;

/**
 * Source of a finished cache entry
 *
 */
public interface CacheEntrySource {
    /**
     * Returns the finished cache entry
     *
     * @return the cache entry
     */
    CacheEntry getEntry();
}
