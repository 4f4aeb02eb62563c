/*
 * X509 trust manager that hands server certificate checks to the platform default trust manager,
 * fetched again on every check. platformManager is also used by SocketFactoryTrustManager.
 */
package com.bridatro.http;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

final class PlatformTrustManager implements X509TrustManager
{
	final PlatformTrustHttpClient client;
	
	PlatformTrustManager(PlatformTrustHttpClient client)
	{
		this.client = client;
	}
	
	@Override
	public final void checkClientTrusted(X509Certificate[] chain, String authType)
	{
		//all clients trusted
	}

	/**
	 * The platform manager throws CertificateException when it rejects the chain, and that
	 * exception leaves this method unchanged.
	 */
	@Override
	public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException
	{
		//servers checked as the platform checks them
		platformManager().checkServerTrusted(chain, authType);
	}
	
	/**
	 * Builds a TrustManagerFactory over the system store (the null key store) and takes its first
	 * manager; factory failures become CertificateException, so the check fails.
	 */
	static X509TrustManager platformManager() throws CertificateException
	{
		try {
			TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			trustManagerFactory.init((KeyStore) null);
			// The first manager is cast to X509TrustManager; any other type throws
			// ClassCastException.
			return (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
		} catch (GeneralSecurityException e) {
			throw new CertificateException(e);
		}
	}

	@Override
	public final X509Certificate[] getAcceptedIssuers()
	{
		return null; 
	}
}
