/*
 * Sends one HTTP request through a single Apache HttpClient shared by all instances, optionally
 * consulting a cache entry first. send checks that entry: a fresh one is reused with no network
 * traffic, and an expired one carrying an ETag or Last-Modified turns the call into a conditional
 * request. execute builds the Apache request from the method, headers and body, lazily creates the
 * shared client and cookie store, and runs it. The response is wrapped as a CacheEntry, and the
 * getters read results only from that entry, so send must run before them.
 */
package com.bridatro.http;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.bridatro.data.core.DataRepository;
import com.bridatro.http.auth.AuthType;
import com.bridatro.http.cache.CacheEntry;
import com.bridatro.http.cache.CacheManager;
import com.bridatro.http.cache.CacheManagerFactory;
import com.bridatro.http.cache.HttpResponseEntry;

import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.CookieStore;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnRouteParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.impl.cookie.DateUtils;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.BasicHttpContext;

public final class HttpRequest {
	private final String url;
	private final Context context;
	private final HttpMethod method;
	/**
	 * Never null after construction; send puts conditional headers into this same map, so they go
	 * out with the request and remain for later sends.
	 */
	private final HashMap headers;
	private final String body;
	private String username;
	private String password;
	private AuthType authType;
	/**
	 * Kept so abort can cancel the running request; null before execute and after abort.
	 */
	private HttpRequestBase request;
	/**
	 * Static, so the client, its connection pool and cookies are shared by every instance; it is
	 * built on the first execute only.
	 */
	private static DefaultHttpClient sharedClient = null;
	/**
	 * Read only while the shared client is first built; changing it afterwards has no effect on an
	 * existing client.
	 */
	private boolean useCustomClient = true;
	public boolean gzipEncoded = false;
	private boolean cacheEnabled = false;
	/**
	 * Passed to HttpResponseEntry with the response; the constructor that takes a body sets it to
	 * 0.
	 */
	private long cacheTime;
	private CacheEntry cacheEntry;
	/**
	 * Set by send when it added If-None-Match or If-Modified-Since, which decides how the new
	 * response is merged with cacheEntry.
	 */
	private boolean conditional;
	public HttpResponse response;
	/**
	 * Created on the first client build if still null; assigning one beforehand makes the shared
	 * client use it instead.
	 */
	public static CookieStore cookieStore = null;
	private static boolean proxyEnabled = false;
	private static DataRepository dataRepository = new DataRepository(new DefaultDataListener());
	
	private HttpRequest(String url, HttpMethod method, String body, HashMap headers, Context context) {
		this.url = url;
		this.method = method;
		this.body = body;
		this.headers = (headers != null) ? headers : new HashMap();
		this.context = context;
	}
	
	/**
	 * Caching defaults to off; with caching on, CacheManagerFactory.getInstance is called but its
	 * result is not kept.
	 */
	public HttpRequest(String url, HttpMethod method, String body, HashMap headers, Context context, boolean cacheEnabled) {
		this(url, method, body, headers, context);
		
		this.cacheEnabled = cacheEnabled;
		this.cacheTime = 0;
		
		if(this.cacheEnabled) {
			CacheManagerFactory.getInstance();
		}
	}
	
	/**
	 * Variant without a body that also takes the cache time handed to HttpResponseEntry.
	 */
	public HttpRequest(String url, HttpMethod method, HashMap headers, Context context, boolean cacheEnabled, long cacheTime) {
		this(url, method, null, headers, context);
		
		this.cacheEnabled = cacheEnabled;
		this.cacheTime = cacheTime;
		
		if(this.cacheEnabled) {
			CacheManagerFactory.getInstance();
		}
	}
	
	/**
	 * Returns null instead of throwing for IllegalStateException, socket timeouts and protocol
	 * errors; any other IOException reaches the caller.
	 */
	private HttpResponse execute() throws IOException {
		Calendar startTime = Calendar.getInstance();
		
		this.request = null;
		
		//create a request object
		if(this.method == HttpMethod.POST) {
			this.request = new HttpPost(this.url);
		}
		else if(this.method == HttpMethod.GET) {
			this.request = new HttpGet(this.url);
		}
		else if(this.method == HttpMethod.DELETE) {
			this.request = new HttpDelete(this.url);
		}
		else if(this.method == HttpMethod.PUT) {
			this.request = new HttpPut(this.url);
		}
		else if(this.method == HttpMethod.HEAD) {
			this.request = new HttpHead(this.url);
		}
		
		//always accept gzip encoding
		request.addHeader("Accept-Encoding", "gzip");
		
		// User-Agent takes the form package name, Android release, app version, e.g. "a.b, Android
		// 4.4, 1.0"; if the package lookup fails the header is left out and the request still
		// goes.
		try {
			String versionName = this.context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			request.addHeader("User-Agent", String.format("%s, Android %s, %s", context.getPackageName(), Build.VERSION.RELEASE, versionName));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		//add any headers
		if(headers != null) {
			Set headersSet = this.headers.entrySet();
			
			for(Object h : headersSet) {
				Map.Entry mapEntry = (Map.Entry)h;
				
				request.addHeader((String)mapEntry.getKey(), (String)mapEntry.getValue());
			}
		}
		
		//create the entity, if any
		if(this.body != null && (this.method == HttpMethod.POST || this.method == HttpMethod.PUT)) {
			// Only POST and PUT carry the body, sent as UTF-8 form-encoded text; a body given with
			// GET, DELETE or HEAD is ignored.
			StringEntity entity = new StringEntity(this.body, "UTF-8");
			entity.setContentType("application/x-www-form-urlencoded");
			((HttpEntityEnclosingRequestBase)request).setEntity(entity);
		}
		
		//log headers
		Header[] sentHeaders = request.getAllHeaders();
		
		// These lines appear only when the NETWORK tag is enabled in HttpLog.
		for(int i=0; i<sentHeaders.length; i++) {
			HttpLog.logNetwork("Request header " + sentHeaders[i].getName() + ": " + sentHeaders[i].getValue());
		}
		
		//execute request
		HttpResponse response;
		
		try {
			// Built once: 10 s connect timeout, 60 s read timeout, and a thread-safe connection
			// manager with http on port 80 and https on 443.
			if(this.sharedClient == null) {
				HttpParams params = new BasicHttpParams();
				HttpConnectionParams.setConnectionTimeout(params, 10000);
				HttpConnectionParams.setSoTimeout(params, 60000);
				
				SchemeRegistry schemeRegistry = new SchemeRegistry();
				schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
				schemeRegistry.register(new Scheme("https", org.apache.http.conn.ssl.SSLSocketFactory.getSocketFactory(), 443));
				ClientConnectionManager connectionManager = new ThreadSafeClientConnManager(params, schemeRegistry);
				
				if(useCustomClient == false) {
					this.sharedClient = new PlatformTrustHttpClient(this.context);
				}
				else {
					this.sharedClient = new DefaultHttpClient(connectionManager, params);
				}
				
				if(cookieStore == null) {
					cookieStore = new BasicCookieStore();
				}
				
				this.sharedClient.setCookieStore(cookieStore);
			}
			
			//set credentials, if any, for this request alone
			BasicHttpContext requestContext = new BasicHttpContext();
			// Digest credentials go into a per-request context, so they are not stored on the
			// shared client; for any other auth type the client's own credentials provider is
			// cleared so earlier ones are not reused.
			if(this.authType == AuthType.HTTP_DIGEST) {
				HttpLog.logNetwork("Authentication: HTTP Digest " + this.username);
				BasicCredentialsProvider credentials = new BasicCredentialsProvider();
				credentials.setCredentials(AuthScope.ANY, new UsernamePasswordCredentials(this.username, this.password));
				requestContext.setAttribute(ClientContext.CREDS_PROVIDER, credentials);
			}
			else {
				this.sharedClient.getCredentialsProvider().clear();
			}
			
			if(proxyEnabled) {
				HttpHost proxy = new HttpHost(ConnRouteParams.NO_HOST);
				this.sharedClient.getParams().setParameter(ConnRouteParams.DEFAULT_PROXY, proxy);
			}
			
			response = this.sharedClient.execute(request, requestContext);
			
			Calendar endTime = Calendar.getInstance();
			
			int statusCode = response.getStatusLine().getStatusCode();
			
			//check if response body is GZIP
			Header contentEncoding = response.getFirstHeader("Content-Encoding");
			
			// Only records the Content-Encoding; once true it stays true for later calls on this
			// instance.
			if(contentEncoding != null && contentEncoding.getValue().equalsIgnoreCase("gzip")) {
				gzipEncoded  = true;
			}
		}
		catch(IllegalStateException ex) {
			//connection already in use
			response = null;
		}
		catch(SocketTimeoutException ex) {
			response = null;
		}
		catch(ClientProtocolException ex) {
			response = null;
		}
		
		// Public copy of the raw response, null when one of the caught failures happened.
		this.response = response;
		
		return response;
	}
	
	/**
	 * A fresh cache entry ends the call with no request and only refreshes its last-used time;
	 * otherwise execute runs and its result replaces or updates cacheEntry. A null response
	 * becomes an IOException.
	 */
	public final void send() throws IOException {
		CacheManager cacheManager = CacheManagerFactory.getInstance();
		HttpLog.logNetwork("Request: " + this.url);
		
		if(this.cacheEnabled) {
			cacheEntry = cacheManager.getEntry();
			
			if(cacheEntry != null) {
				if(cacheEntry.isExpired()) {
					//conditional get
					if(cacheEntry.hasETag() || cacheEntry.hasLastModified()) {
						// For example, an entry with ETag "abc" and no Last-Modified sends only
						// If-None-Match: abc.
						if(cacheEntry.hasETag()) {
							headers.put("If-None-Match", cacheEntry.getETag());
						}
						
						if(cacheEntry.hasLastModified()) {
							// getLastModified is in milliseconds; DateUtils formats it as an RFC
							// 1123 HTTP date.
							String lastModifiedIfHeader = DateUtils.formatDate(new Date(cacheEntry.getLastModified()));
							headers.put("If-Modified-Since", lastModifiedIfHeader);
						}
						
						conditional = true;
					}
				}
				else {
					cacheEntry.setLastUsed(System.currentTimeMillis());
					return;
				}
			}
		}
		
		HttpResponse response = execute();
		
		if(response == null) {
			throw new IOException();
		}
		else {
			CacheEntry entry = new HttpResponseEntry(this.method, this.url, response, cacheTime).getEntry();
		
			if(conditional) {
				// 304 means the cached body still holds, so only the freshness fields are copied
				// onto the old entry and its body is kept; any other status replaces the entry.
				if(entry.getStatusCode() == 304) {
					cacheEntry.setExpires(entry.getExpires());
					cacheEntry.setETag(entry.getETag());
					cacheEntry.setLastModified(entry.getLastModified());
				}
				else {
					cacheEntry = entry;
				}
			}
			else {
				cacheEntry = entry;
			}
		
			cacheEntry.setLastUsed(System.currentTimeMillis());
		}
	}
	
	public final void setAuthType(AuthType authType) {
		this.authType = authType;
	}
	
	public final void setCredentials(String username, String password) {
		this.username = username;
		this.password = password;
	}
	
	public final void setUseCustomClient(boolean value) {
		this.useCustomClient = value;
	}
	
	/**
	 * Later calls do nothing until execute builds a new request.
	 */
	public final void abort() {
		if(request != null) {
			request.abort();
			request = null;
		}
	}
	
	/**
	 * Requires a prior successful send, since cacheEntry is otherwise null.
	 */
	public final InputStream getResponseStream() {
		return cacheEntry.openDataStream();
	}
	
	public final Header[] getResponseHeaders() {
		return cacheEntry.getHeaders();
	}
	
	/**
	 * 0 when no entry exists yet, e.g. before send or after it threw.
	 */
	public final int getStatusCode() {
		return (cacheEntry != null) ? cacheEntry.getStatusCode() : 0;
	}
}
