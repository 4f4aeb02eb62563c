/*
 * Opens the change-password screen from MyInfoActivity when clicked, started for a result rather
 * than with a plain startActivity.
 */
package uk.co.bririlia.android;

import android.content.Intent;
import android.view.View;

final class MyInfoChangePasswordListener implements View.OnClickListener {
    private final MyInfoActivity activity;

    MyInfoChangePasswordListener(MyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity,
                ChangePasswordActivity.class);
        // MyInfoActivity.onActivityResult ignores the result, so request code 101 is checked nowhere.
        activity.startActivityForResult(intent, 101);
    }

}
