/*
 * Handles the Yes button of the call-confirmation dialog built by CallNumberClickListener. It uses
 * the parent's firstPhone flag to pick the details' first or second number and starts a call
 * intent with a tel: URI.
 */
package uk.co.bririlia.android;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class CallNumberConfirmListener implements DialogInterface.OnClickListener {
	
	final CallNumberClickListener parent;
	
	CallNumberConfirmListener(final CallNumberClickListener parent) {
		
		this.parent = parent;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		
		final Intent intent = new Intent(Intent.ACTION_CALL);
		// The number is read from details at press time, not captured when the dialog was built.
		if (parent.firstPhone) {
			intent.setData(Uri.parse("tel:" + parent.activity.details.getPhone()));
		} else {
			intent.setData(Uri.parse("tel:" + parent.activity.details.getPhone2()));
		}
		parent.activity.startActivity(intent);
	}
	
}
