package uk.co.bririlia.android;

import android.content.DialogInterface;

final class NegativeDialogListener implements DialogInterface.OnClickListener {
	final BookMinicabActivity activity;

	NegativeDialogListener(BookMinicabActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		activity.returnTimeLayout.performClick();
	}
}
