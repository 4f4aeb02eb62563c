package com.bridatro.http.cache;

import com.bridatro.http.HttpMethod;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;

/**
 * Wrapper for {@link HttpResponse} that builds a {@link CacheEntry} from the response.
 *
 */
public final class HttpResponseEntry implements CacheEntrySource {
    private HttpResponse response;
    private HttpMethod method;
    private String url;
    private long maxAge;
    private boolean cacheable;

    /**
     * Entries start non-cacheable, so expiry comes from the response headers unless the public
     * constructor gives a positive maxAge.
     */
    private HttpResponseEntry(HttpMethod method, String url, HttpResponse response) {
        this.method = method;
        this.url = url;
        this.response = response;
        this.cacheable = false;
    }

    /**
     * Constructor
     *
     * @param method   request method
     * @param url      request url
     * @param response received response
     * @param maxAge   time to keep the entry in milliseconds; when positive it overrides the response headers
     */
    public HttpResponseEntry(HttpMethod method, String url, HttpResponse response, long maxAge) {
        // A positive maxAge sets expiry to now plus maxAge and ignores Cache-Control and Expires.
        // For example, 60000 keeps the entry one minute. Zero or a negative value leaves the
        // headers in charge.
        this(method, url, response);
        if (maxAge > 0) {
            this.cacheable = true;
            this.maxAge = maxAge;
        }
    }

    /**
     * A date that cannot be parsed becomes 100 ms before now, so an expiry taken from it is
     * already past.
     */
    private static long parseHttpDate(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("E, d MMM yy HH:mm:ss Z", Locale.US);
        long result;
        try {
            result = sdf.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            result = System.currentTimeMillis() - 100;
        }
        return result;
    }

    /**
     * No Expires header gives 0. A date that parses to exactly 0 throws IllegalStateException,
     * which getEntry reads as caching forbidden.
     */
    private static long getExpiresTime(HttpResponse response) {
        long result = 0l;
        Header expiresHeader = response.getFirstHeader("Expires");
        if (expiresHeader != null) {
            result = parseHttpDate(expiresHeader.getValue());
            if (result == 0L) {
                throw new IllegalStateException("Caching forbidden");

            }
        }
        return result;
    }

    /**
     * An IOException before the whole body is read is rethrown once the rest of the entity is
     * consumed, so the connection is released.
     */
    private static byte[] readBody(CacheEntry entry, HttpResponse response, boolean gzipped) throws IOException {
        // read the entity body, unzipping it when needed
        byte[] data = null;
        try {
            InputStream content = response.getEntity().getContent();
            InputStream httpDataStream;
            if (gzipped) {
                httpDataStream = new GZIPInputStream(content);
            } else {
                httpDataStream = content;
            }


            ByteArrayOutputStream outData = new ByteArrayOutputStream();

            byte[] buf = new byte[1024];
            int len;
            while ((len = httpDataStream.read(buf)) != -1) {
                outData.write(buf, 0, len);
            }
            data = outData.toByteArray();
            entry.setSize(data.length);
            entry.setData(data);
            httpDataStream.close();
            content.close();
            outData.close();
        } catch (IOException ex) {
            response.getEntity().consumeContent();
            throw ex;
        }
        return data;
    }

    private String getETag() {
        Header eTagHeader = response.getFirstHeader("ETag");
        return eTagHeader == null ? null : eTagHeader.getValue();
    }

    /**
     * No Cache-Control gives 0. A value starting with public or private uses Expires. max-age=N or
     * s-maxage=N gives now plus N*1000, for example max-age=60 gives a minute from now. Anything
     * else, such as no-cache, throws IllegalStateException.
     */
    private long getCacheControlExpiry() {
        Header cacheControlHeader = response.getFirstHeader("Cache-Control");
        String cacheControlValue;
        long result;
        if (cacheControlHeader == null) { // there is no cache control we can piggyback on
            result = 0l;
        } else {
            cacheControlValue = cacheControlHeader.getValue();
            if (cacheControlHeader == null || cacheControlValue == null) {
                result = getExpiresTime(response);
            } else if (cacheControlValue.startsWith("public") || cacheControlValue.startsWith("private")) {
                result = getExpiresTime(response);
            } else if (cacheControlValue.startsWith("max-age") || cacheControlValue.startsWith("s-maxage")) {
                // Only a lone directive parses. "max-age=60, public" leaves "60, public" after the
                // split, parseLong fails, and caching is treated as forbidden.
                String[] parts = cacheControlValue.split("=");
                if (parts.length == 2) {
                    try {
                        result = System.currentTimeMillis() + 1000l * Long.parseLong(parts[1]);
                    } catch (NumberFormatException e) {
                        throw new IllegalStateException("Caching forbidden");
                    }
                } else {
                    throw new IllegalStateException("Caching forbidden");
                }
            } else {
                throw new IllegalStateException("Caching forbidden.");
            }
        }

        return result;
    }

    private long getLastModifiedTime() {
        Header lastModHeader = response.getFirstHeader("Last-Modified");
        return lastModHeader == null ? 0l : parseHttpDate(lastModHeader.getValue());
    }

    @Override
    public final CacheEntry getEntry() throws IOException {
        CacheEntry entry = new CacheEntry();
        entry.setMethod(method);
        entry.setUrl(url);
        entry.setHeaders(response.getAllHeaders());
        if (cacheable) {
            entry.setExpires(System.currentTimeMillis() + maxAge);
            entry.setLastModified(getLastModifiedTime());
            entry.setETag(getETag());
        } else {
            // When caching is forbidden, the throw skips the rest of this block. Expires stays -1,
            // so the entry counts as expired, but it is still built with its body.
            try {
                entry.setExpires(getCacheControlExpiry());
                entry.setLastModified(getLastModifiedTime());
                entry.setETag(getETag());
            } catch (IllegalStateException ex) {
                //caching not allowed if we got here
            }
        }

        entry.setStatusCode(response.getStatusLine().getStatusCode());
        HttpEntity entity = response.getEntity();
        if (entity == null) { // HEAD, 204 and 304 answers carry no body
            entry.setData(new byte[0]);
            return entry;
        }
        String charset = null;
        // The charset comes from the first Content-Type element, so "text/html; charset=UTF-8"
        // gives UTF-8, and otherwise it is null.
        if (entity.getContentType() != null) {
            HeaderElement values[] = entity.getContentType().getElements();
            NameValuePair charsetParameter;
            if (values.length > 0 && ((charsetParameter = values[0].getParameterByName("charset")) != null)) {
                charset = charsetParameter.getValue();
            }
        }
        entry.setCharset(charset);

        Header contentEncoding = response.getFirstHeader("Content-Encoding");
        // The encoding name is compared case-insensitively, and only gzip is unzipped.
        boolean gzipped = contentEncoding != null && contentEncoding.getValue().equalsIgnoreCase("gzip");
        readBody(entry, response, gzipped);
        try {
            // Consumes any remaining content so the entity's resources are released. A failure
            // here is only printed.
            response.getEntity().consumeContent();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return entry;
    }
}
