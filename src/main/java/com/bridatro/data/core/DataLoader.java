/*
 * Picks a request proxy by URL scheme, builds the outgoing query, body or message with the request
 * wire format, runs it, then passes the answer to the error checker and, when that finds nothing,
 * to the model parser. The url for the chosen key, params, errorParser and parser must all be set
 * before a load. execute runs load on a new thread and posts the outcome to the main looper, while
 * getData runs it on the caller's thread. load is synchronized, so loads on one loader run one at
 * a time, and cancel may be called from any thread.
 */
package com.bridatro.data.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bridatro.data.callback.ResultCallback;
import com.bridatro.data.error.ErrorChecker;
import com.bridatro.data.error.ResponseError;
import com.bridatro.data.json.JsonParser;
import com.bridatro.data.proxy.AssetProxy;
import com.bridatro.data.proxy.HttpProxy;
import com.bridatro.data.proxy.ProxyResponse;
import com.bridatro.data.proxy.RequestProxy;
import com.bridatro.data.proxy.SoapProxy;
import com.bridatro.data.proxy.SocketProxy;
import com.bridatro.http.HttpMethod;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Loads one model: sends the params to the chosen url through the proxy of its scheme, checks the
 * answer for errors and parses it. {@link #execute(ResultCallback)} works off the main thread and
 * delivers on it: the parsed model (null when there is none or parsing failed) to
 * {@link ResultCallback#onError(Container)}, the error list to {@link ResultCallback#onSuccess(ArrayList)}.
 */
public class DataLoader {
	private final Context context;
	private final HashMap<String, String> urls = new HashMap<String, String>();
	private String urlKey;
	private HttpMethod method = HttpMethod.GET;
	private JsonParser parser;
	private ErrorChecker errorParser;
	private com.bridatro.data.format.JsonParser requestParser = new com.bridatro.data.format.JsonParser();
	private Params params;
	/**
	 * Set only while a request runs, so cancel on another thread can reach it; volatile makes the
	 * load thread's writes visible there.
	 */
	private volatile RequestProxy proxy;
	/**
	 * Nothing in the class clears this, so after cancel every later execute on this loader
	 * delivers nothing.
	 */
	private volatile boolean cancelled;
	/**
	 * Outcome of the last load, read by the posted callback and by getData; when errors is
	 * non-null, data stays null.
	 */
	private Container data;
	private ArrayList<ResponseError> errors;

	/**
	 * aFormat is not stored; the wire format comes only from requestParser.
	 */
	public DataLoader(DataFormat aFormat, Context aContext) {
		context = aContext;
	}

	/**
	 * A repeated key replaces the earlier url; useUrl picks which registered url a load sends to.
	 */
	public void addUrl(String aKey, String aUrl) { urls.put(aKey, aUrl); }

	/**
	 * The key must name a url added with addUrl, or load fails on a null url.
	 */
	public void useUrl(String aKey) { urlKey = aKey; }

	public void setMethod(HttpMethod aMethod) { method = aMethod; }

	public void setParser(JsonParser aParser) { parser = aParser; }

	public void setErrorParser(ErrorChecker aChecker) { errorParser = aChecker; }

	public void setRequestParser(com.bridatro.data.format.JsonParser aParser) { requestParser = aParser; }

	public void setParams(Params someParams) { params = someParams; }

	/**
	 * Readies the next load; a loader keeps nothing between loads.
	 */
	public void prepare() {
	}

	public void execute(final ResultCallback aCallback) {
		// Made on the caller's thread but bound to the main looper, so the result reaches the UI
		// thread whichever thread calls execute.
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			public void run() {
				// Blocks this worker thread for the whole request; with load synchronized, two
				// executes on one loader run one after the other.
				load();
				main.post(new Runnable() {
					public void run() {
						// Checked at delivery on the main thread, so a cancel that lands after the
						// load finished but before this runs still suppresses the callback.
						if (cancelled)
							return;
						// An empty but non-null error list still takes this branch, and load
						// skipped parsing for it.
						if (errors != null)
							aCallback.onSuccess(errors);
						else
							aCallback.onError(data);
					}
				});
			}
		}).start();
	}

	/**
	 * Stops a request in progress; no callback is delivered after this.
	 */
	public void cancel() {
		cancelled = true;
		// Copied to a local so a load that ends between the null check and the call cannot clear
		// the field in between.
		RequestProxy running = proxy;
		if (running != null)
			running.cancel();
	}

	/**
	 * Loads synchronously.
	 */
	public Container getData() {
		// Runs on the calling thread and blocks for the whole request; cancelled is not checked,
		// so a cancelled loader still returns data here.
		load();
		return data;
	}

	private synchronized void load() {
		// An unset or unknown urlKey gives a null url, and the startsWith below throws.
		String url = urls.get(urlKey);
		RequestProxy request;
		if (url.startsWith("asset://"))
			request = new AssetProxy(url, context);
		else if (url.startsWith("soap://"))
			request = new SoapProxy(url, context);
		else if (url.startsWith("socket://")) {
			SocketProxy socket = new SocketProxy(url, context);
			// A socket request carries the whole params map as one form-encoded message; there is
			// no query and body split on this path.
			socket.setRequestMessage(requestParser.encode(params.toMap()));
			request = socket;
		} else {
			HashMap query = params.getQueryParams();
			if (!query.isEmpty())
				url += "?" + requestParser.encode(query);
			HttpProxy http = new HttpProxy(url, context);
			http.httpMethod = method;
			// Only POST and PUT carry a body; for GET and other methods only the query map is
			// sent.
			if (method == HttpMethod.POST || method == HttpMethod.PUT)
				http.setBody(requestParser.encode(params.toMap()));
			request = http;
		}
		// Every proxy also gets the params object, whatever was already encoded into its url, body
		// or message.
		request.params = params;
		// Published before execute so cancel can reach the running proxy, and cleared afterwards
		// so a later cancel does not touch a finished one.
		proxy = request;
		ProxyResponse response = request.execute();
		proxy = null;
		// The checker returns null for a good answer; any other value counts as failure and
		// parsing is skipped.
		errors = errorParser.check(response);
		// Reset before parsing so a failed or skipped parse never leaves the previous load's model
		// behind.
		data = null;
		if (errors == null) {
			try {
				// Malformed JSON, a missing required key or any exception thrown by the parser
				// ends in data being null.
				Container result = parser.parse(requestParser.read(response.body));
				// A store result is cut to its first model, e.g. a parser that adds three models
				// delivers only the first, and an empty store delivers null.
				data = result instanceof Store ? ((Store) result).getFirst() : result;
			} catch (Exception e) {
				data = null;
			}
		}
	}
}
