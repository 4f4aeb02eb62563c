/*
 * Opens SignUpActivity without finishing the login screen, so Back returns to it.
 */
package uk.co.bririlia.android;

import android.content.Intent;
import android.view.View;

final class LoginSignUpClickListener implements View.OnClickListener {
    private final LoginActivity activity;

    LoginSignUpClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, SignUpActivity.class);
        activity.startActivity(intent);

    }
}
