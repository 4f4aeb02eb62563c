/*
 * Trust manager tied to a socket factory and a client that checks server chains through
 * PlatformTrustManager.platformManager, the same check PlatformTrustManager makes.
 */
package com.bridatro.http;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

final class SocketFactoryTrustManager implements X509TrustManager
{
	final PlatformTrustSocketFactory socketFactory;
	final PlatformTrustHttpClient client;
	
	SocketFactoryTrustManager(PlatformTrustSocketFactory socketFactory, PlatformTrustHttpClient client)
	{
		this.socketFactory = socketFactory;
		this.client = client;
	}
	
	@Override
	public final void checkClientTrusted(X509Certificate[] chain, String authType)
	{
		
	}

	@Override
	public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException
	{
		// Looks the platform manager up on each call, so a factory failure and a rejected chain
		// both arrive as CertificateException.
		PlatformTrustManager.platformManager().checkServerTrusted(chain, authType);
	}

	@Override
	public final X509Certificate[] getAcceptedIssuers()
	{
		return null;
	}
}
