package com.bridatro.http.cache;

import java.io.IOException;

/**
 * Source of a finished cache entry
 *
 */
public interface CacheEntrySource {
    /**
     * Returns the finished cache entry
     *
     * @return the cache entry
     * @throws IOException when the response body cannot be read
     */
    CacheEntry getEntry() throws IOException;
}
