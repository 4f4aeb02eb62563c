package uk.co.bririlia.android;

import android.content.Intent;
import android.view.View;

/**
 * Opens the change password screen for a result.
 */
final class MyInfoChangePasswordListener implements View.OnClickListener {
    private final MyInfoActivity activity;

    MyInfoChangePasswordListener(MyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity,
                ChangePasswordActivity.class);
        // Request code 101 must match the value the activity checks when the result comes back.
        activity.startActivityForResult(intent, 101);
    }

}
