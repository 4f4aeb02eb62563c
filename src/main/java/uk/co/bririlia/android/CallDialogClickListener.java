/*
 * Dials the number the user just confirmed. It reads the same activity and firstPhone flag as its
 * parent CallConfirmListener, so the number called is the one shown in the prompt.
 */
package uk.co.bririlia.android;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class CallDialogClickListener implements DialogInterface.OnClickListener {

    CallDialogClickListener(CallConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        // The which argument is not checked because this listener is set only as the Yes button.
        if (parent.firstPhone) {
            intent.setData(Uri.parse("tel:" + parent.activity.details.getPhone()));
        } else {
            intent.setData(Uri.parse("tel:" + parent.activity.details.getPhone2()));
        }
        parent.activity.startActivity(intent);
    }

    final CallConfirmListener parent;
}
