package com.bridatro.http;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

final class TrustAllFactoryManager implements X509TrustManager
{
	final TrustingSocketFactory socketFactory;
	final TrustingHttpClient client;
	
	TrustAllFactoryManager(TrustingSocketFactory socketFactory, TrustingHttpClient client)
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
		TrustAllManager.platformManager().checkServerTrusted(chain, authType);
	}

	@Override
	public final X509Certificate[] getAcceptedIssuers()
	{
		return null;
	}
}
