package uk.co.bririlia.android;

import android.content.DialogInterface;

final class PositiveDialogListener implements DialogInterface.OnClickListener {
	final BookMinicabActivity activity;

	PositiveDialogListener(BookMinicabActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		activity.timeLayout.performClick();
	}
}
