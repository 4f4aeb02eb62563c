/*
 * Serves a request from a local app asset instead of the network. The asset text comes back with
 * status 200, and a failed read gives a 404 whose body names the missing asset.
 */
package com.bridatro.data.proxy;

import android.content.Context;

import com.bridatro.http.AssetReader;
import com.bridatro.http.HttpLog;

import java.io.IOException;

public final class AssetProxy extends RequestProxy {
	public AssetProxy(String aUrl, Context aContext) {
		super(aContext);
		// Drops the first 8 characters of the url to get the asset path; a url shorter than 8
		// characters throws here.
		url = aUrl.substring(8, aUrl.length());
	}
	@Override
	public final ProxyResponse execute() {
		ProxyResponse response = null;
		
		HttpLog.logNetwork("AssetProxy loading from "+url);
		try{
			String data = AssetReader.readAsset(url, context);
			HttpLog.logNetworkData("AssetProxy loaded response:\n"+data);
			
			response = new ProxyResponse(data, 200);
		}catch(IOException e){
			response = new ProxyResponse("Missing asset "+url, 404);
		}
		
		return response;
	}

	@Override
	public final void cancel() {
		// nothing to cancel for a local asset request
	}

}
