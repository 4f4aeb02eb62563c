/*
 * Apache DefaultHttpClient whose connection manager registers plain sockets for http on port 80
 * and a PlatformTrustSocketFactory for https on 443, so TLS connections use the platform's default
 * trust managers and browser-compatible hostname checks. The socket factory is built when the
 * client creates its connection manager, and any setup failure there becomes an AssertionError.
 */
package com.bridatro.http;

import android.content.Context;

import java.security.KeyStore;

import javax.net.ssl.TrustManager;

import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;

public final class PlatformTrustHttpClient extends DefaultHttpClient
{	
final Context context;

public PlatformTrustHttpClient(Context context) {
	super();
	this.context = context;
}

TrustManager trustManager = new PlatformTrustManager(this);

//create factory object

private PlatformTrustSocketFactory createSslSocketFactory()
{	

	PlatformTrustSocketFactory factory = null;
	
	try {

		// The empty key store only satisfies the SSLSocketFactory(KeyStore) constructor; the
		// factory makes its sockets from its own context built on the platform trust managers.
		KeyStore keyStore = KeyStore.getInstance("BKS");
		try
		{
		keyStore.load(null, null); //initialize an empty key store
		} catch (Throwable throwable) {
			throw throwable;
		}
	factory = new PlatformTrustSocketFactory(this, keyStore);
	// PlatformTrustSocketFactory applies this verifier when it layers TLS over an existing socket.
	factory.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
	} catch (Exception exception) {
		// A key store or TLS setup failure cannot be recovered from here and surfaces as an
		// AssertionError during connection manager creation.
		throw new AssertionError(exception);
		}
	
	return factory;
	
}

/**
 * Called by DefaultHttpClient to build its manager; the thread-safe manager lets one client serve
 * requests from several threads over pooled connections.
 */
@Override
protected final ClientConnectionManager createClientConnectionManager()
{
	//create a new registry 
	SchemeRegistry localSchemeRegistry = new SchemeRegistry();
	
	//add in the HTTP socket factory 
	localSchemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
	
	//add in the https socket factory, our factory above.
	localSchemeRegistry.register(new Scheme("https", createSslSocketFactory(), 443));
	
	//return in new connection manager
return new ThreadSafeClientConnManager(getParams(), localSchemeRegistry);	
}

}
