/*
 * Request proxy that does no I/O and always answers with an empty body and status -1, which
 * StatusErrorChecker reports as an error.
 */
package com.bridatro.data.proxy;

import android.content.Context;

public final class EmptyProxy extends RequestProxy {
	public EmptyProxy(String aUrl, Context aContext) {
		super(aContext);
		super.url = aUrl;
	}

	@Override
	public final ProxyResponse execute() {
		return new ProxyResponse("", -1);
	}

	@Override
	public final void cancel() {
	}

}
