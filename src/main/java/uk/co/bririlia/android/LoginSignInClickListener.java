/*
 * Opens SignInActivity; the login screen is not finished, so it stays on the back stack.
 */
package uk.co.bririlia.android;

import android.content.Intent;
import android.view.View;

final class LoginSignInClickListener implements View.OnClickListener {
    private final LoginActivity activity;

    LoginSignInClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(activity, SignInActivity.class);
        activity.startActivity(i);
    }
}
