/*
 * Apache SSL socket factory whose sockets come from its own TLS SSLContext, built with the
 * platform default trust managers and no client keys. The hostname verifier its creator sets is
 * applied explicitly when a socket is layered.
 */
package com.bridatro.http;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.conn.ssl.SSLSocketFactory;

public final class PlatformTrustSocketFactory extends SSLSocketFactory
{
	final PlatformTrustHttpClient client;
	/**
	 * Created with each instance; getInstance may throw NoSuchAlgorithmException, which is why the
	 * constructor declares it.
	 */
	SSLContext sslContext = SSLContext.getInstance("TLS");
	
	public PlatformTrustSocketFactory(PlatformTrustHttpClient client, KeyStore keyStore) throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException
	{
		super(keyStore);
		this.client = client;
		
		//use the platform's default trust managers
		TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		trustManagerFactory.init((KeyStore) null);
		// Null key managers and a null random source mean no client certificate and the default
		// SecureRandom.
		sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
	}
	
	@Override
	public final Socket createSocket() throws IOException
	{
		// Returns an unconnected TLS socket from this factory's context; the caller connects it.
		return sslContext.getSocketFactory().createSocket();
	}
	
	@Override
	public final Socket createSocket(Socket socket, String host, int port, boolean autoclose) throws IOException
	{
		SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, port, autoclose);
		// Verifies before returning, so a host name mismatch throws SSLException, an IOException,
		// and the layered socket is not handed back.
		getHostnameVerifier().verify(host, sslSocket);
		return sslSocket;
	}
}
