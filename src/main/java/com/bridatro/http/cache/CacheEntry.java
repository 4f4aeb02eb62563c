/*
 * Holds one cached HTTP response: request URL and method, status code, headers, body bytes, the
 * ETag and Last-Modified validators, and expiry and last-use times in epoch milliseconds. A
 * builder fills it through the setters, and readers then check freshness with isExpired, pick
 * validators with hasETag and hasLastModified, and replay the body through openDataStream. The
 * fields start at sentinel values such as -1, 0 or null until set.
 */
package com.bridatro.http.cache;

import com.bridatro.http.HttpMethod;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.util.Date;

import org.apache.http.Header;

/**
 *         Http response creates entry objects when caching data. These entry objects have all
 *         the data to properly identify the response, store and retrieve it from the cache
 *         and to manage the cache space.
 */
public final class CacheEntry {

    private long id = -1;
    private String url = null;
    private HttpMethod method = HttpMethod.GET;
    private int size = 0;
    private byte[] data;
    private Header[] headers;
    private String eTag = null;
    /**
     * The -1 default is always in the past, so an entry never given an expiry reports itself
     * expired.
     */
    private long expires = -1;
    private long lastModified = -1;
    private long lastUsed = -1;
    private int statusCode = 0;
    private String charset = null;

    public final String getETag() {
        return eTag;
    }

    public final void setSize(int size) {
        this.size = size;
    }

    public final void setExpires(long expires) {
        this.expires = expires;
    }

    public final void setMethod(HttpMethod method) {
        this.method = method;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final void setData(byte[] data) {
        this.data = data;
    }

    public final void setHeaders(Header[] headers) {
        this.headers = headers;
    }

    public final void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public final void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public final void setETag(String eTag) {
        this.eTag = eTag;
    }

    public final boolean hasETag() {
        return eTag != null;
    }

    public final long getExpires() {
        return expires;
    }

    public final void setLastUsed(long lastUsed) {
        this.lastUsed = lastUsed;
    }

    public final void setCharset(String charset) {
        this.charset = charset;
    }

    /**
     * Compares against the current clock, so expires set to now plus 60000 stays fresh for one
     * minute and then turns expired.
     */
    public final boolean isExpired() {
        return expires < System.currentTimeMillis();
    }

    public final long getLastModified() {
        return lastModified;
    }

    /**
     * Only 0 counts as absent; the -1 default counts as present.
     */
    public final boolean hasLastModified() {
        return lastModified != 0;
    }

    public final int getStatusCode() {
        return this.statusCode;
    }

    /**
     * Returns null when no body was set; otherwise each call gives a new stream over the same
     * bytes, starting from the first one.
     */
    public final BufferedInputStream openDataStream() {
        return data == null ? null : new BufferedInputStream(new ByteArrayInputStream(data));
    }

    public final Header[] getHeaders() {
        return headers;
    }

    @Override
    public final String toString() {
        // Times print through Date.toGMTString, so the -1 defaults print as the millisecond before
        // the epoch.
        return new StringBuffer().
                append("id: ").append(id).
                append(", url: ").append(url).
                append(", size: ").append(size).
                append(", eTag: ").append(eTag).
                append(", expires: ").append(new Date(expires).toGMTString()).
                append(", last modified: ").append(new Date(lastModified).toGMTString()).
                append(", status code: ").append(statusCode).
                append(", last used: ").append(new Date(lastUsed).toGMTString()).toString();
    }
}
