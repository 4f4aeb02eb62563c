/*
 * Sends one HTTP request through HttpRequest and wraps its body, status and headers in a
 * ProxyResponse. Callers set the method, body and headers first, then call execute. The live
 * request is held in a field only while execute runs, so cancel can abort it from another thread.
 * An IOException becomes a response with status -1 and two synthetic headers that describe the
 * failure.
 */
package com.bridatro.data.proxy;

import android.content.Context;

import com.bridatro.http.HttpLog;
import com.bridatro.http.HttpMethod;
import com.bridatro.http.HttpRequest;
import com.bridatro.http.StreamReader;
import com.bridatro.http.auth.AuthHandler;
import com.bridatro.http.auth.AuthType;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.util.HashMap;

import org.apache.http.Header;

public class HttpProxy extends RequestProxy {
	private AuthType authType;
	private String username;
	private String password;
	/**
	 * Protected so SoapProxy can add its own headers in its constructor.
	 */
	protected HashMap headers;
	private String body;
	public HttpMethod httpMethod;
	private HttpRequest request;
	private boolean useCustomClient;

	public HttpProxy(String aUrl, Context aContext) {
		super (aContext);
		// Defaults are GET, no body, no caching and no custom timeout until the setters change
		// them.
		useCustomClient = true;
		url = aUrl;
		httpMethod = HttpMethod.GET;
		body = null;
		headers = new HashMap<String, String>();
		super.cacheEnabled = false;
		super.timeoutSet = false;
		super.timeoutMillis = 0;
	}

	@Override
	public ProxyResponse execute() {
		ProxyResponse response = null;

		try {
			// Authenticates before the request is built; a per-request auth handler takes precedence
			// over the shared AuthHandler.instance.
			if(withHeader){
				if(authHandler != null)
					authHandler.authenticate();
				else if(AuthHandler.instance != null)
					AuthHandler.instance.authenticate();
			}
			request = null;
			// Only GET honours the cache flag and a custom timeout; POST, PUT, DELETE and HEAD always
			// send with caching off.
			if (httpMethod == HttpMethod.GET) {
				if (timeoutSet) {
					request = new HttpRequest(url, httpMethod, headers, context,cacheEnabled,timeoutMillis);
				}
				else{
					// Without a custom timeout the null argument fills the body slot, since GET
					// sends no body.
					request = new HttpRequest(url, httpMethod, null, headers, context,cacheEnabled);
				}
			} else if (httpMethod == HttpMethod.POST
					|| httpMethod == HttpMethod.PUT || httpMethod == HttpMethod.DELETE
					|| httpMethod == HttpMethod.HEAD) {
				request = new HttpRequest(url, httpMethod, body, headers,context, false);
			}
			
			request.setUseCustomClient(useCustomClient);
			request.setAuthType(authType);
			request.setCredentials(username, password);

			request.send();

			String data = StreamReader.readToString(new BufferedInputStream(
					request.getResponseStream()));
			
			// Logs the request body and the raw response; for GET the body is null and prints as
			// "null".
			HttpLog.logNetworkData("Request\n===\n"+body+"\n===\n"+"Response "+this.request+" "+this.url+"\n===\n"+data+"===\n");
			
			response = new ProxyResponse(data,request.getStatusCode(), request.getResponseHeaders());
			// Cleared once the response is read, so a later cancel has nothing to abort.
			request = null;
		} catch (IOException e) {
			request = null;
			Header[] failureHeaders = new Header[] {
					new StatusCodeHeader(this),
					new StatusMessageHeader(this,e),
			};
			// Status -1 marks a transport failure; the headers carry a fixed status code and the
			// exception's class and message.
			response = new ProxyResponse("", -1, failureHeaders);
		}

		return response;
	}

	public final void setBody(String aBody) {
		body = aBody;
	}

	public final void addHeader(String aKey, String aValue) {
		headers.put(aKey, aValue);
	}

	@Override
	public final void cancel() {
		// Aborts only while execute is between building the request and reading its response;
		// otherwise request is null and nothing happens.
		if (request != null)
			request.abort();
	}

	public final String getUrl() {
		return url;
	}
}
