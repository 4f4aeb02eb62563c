package com.bridatro.http;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

final class TrustAllManager implements X509TrustManager
{
	final TrustingHttpClient client;
	
	TrustAllManager(TrustingHttpClient client)
	{
		this.client = client;
	}
	
	@Override
	public final void checkClientTrusted(X509Certificate[] arg0, String arg1)
	{
		//all clients trusted
	}

	@Override
	public final void checkServerTrusted(X509Certificate[] arg0, String arg1)
	{
		//all servers trusted
	}

	@Override
	public final X509Certificate[] getAcceptedIssuers()
	{
		return null; 
	}
}
