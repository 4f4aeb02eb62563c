/*
 * Click handler for the OK button in showErrors' dialog; its body is empty and the activity it
 * holds is not read.
 */
package uk.co.bririlia.android.custom;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {
	final BririliaActivity activity;
	
	DialogDismissListener( BririliaActivity a )
	{
		activity = a;
	}
	
	public final void onClick( DialogInterface dialog, int which )
	{
	}
}
