/*
 * Shows the sign-in and sign-up buttons, whose clicks are handled by listener classes, and
 * registers itself with BririliaApplication. When the activity comes back after being stopped,
 * onRestart sets a flag. onResume then sends the user to StartActivity and finishes this screen,
 * so a returning user goes through the start screen again.
 */
package uk.co.bririlia.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.bridatro.bririlia.R;

import uk.co.bririlia.android.custom.BririliaApplication;

public class LoginActivity extends Activity {

    private Button signInButton, signUpButton;
    /**
     * Set by onRestart and read once by onResume, so the redirect happens only after a restart and
     * not on first launch.
     */
    private boolean restarted = false;

    @Override
    public void onBackPressed() {
        // Back also closes the start activity, so the user leaves the app instead of returning to
        // it.
        BririliaApplication.finishStartActivity();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        BririliaApplication.setLoginActivity(this);
        setTitle(getString(R.string.login));

        signInButton = (Button) findViewById(R.id.btn_sign_in);
        signUpButton = (Button) findViewById(R.id.btn_sign_up);

        signInButton.setOnClickListener(new LoginSignInClickListener(LoginActivity.this));
        signUpButton.setOnClickListener(new LoginSignUpClickListener(LoginActivity.this));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        restarted = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(restarted) {
            Intent intent = new Intent(LoginActivity.this, StartActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP closes any activities above StartActivity in the task, so
            // the start screen is not stacked twice.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            restarted = false;
            finish();
        }
    }
}
