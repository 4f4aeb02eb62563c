package uk.co.bririlia.android;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.bridatro.bririlia.R;

import uk.co.bririlia.android.custom.BririliaActivity;
import uk.co.bririlia.android.custom.UserPreferences;
import uk.co.bririlia.android.generated.slots.VerifySlot;

/**
 * Displays a form and initiates server requests for verifying a user with registration token input
 */
public class VerifyAccountActivity extends BririliaActivity {

    // local preferences storage
    UserPreferences preferences;

    // verify API task
    VerifySlot verifyTask;

    // verification code input
    EditText codeField;

    // verify button
    private Button verifyButton;

    /**
     * @return true if a verification code has been entered
     */
    static boolean hasCode(VerifyAccountActivity activity) {
        // Any non-empty text counts, whitespace included, because the text is not trimmed.
        return activity.codeField.getText().toString().length() != 0;
    }

    @Override
    protected final void onHomeSelected() {
        // Leaving by the home button sets the same flag as back, so StartActivity skips the verify
        // route the next time it routes.
        new UserPreferences(this).setVerifyBackKeyPressed();
    }
    
    @Override
    public final void onSessionReady() {}

    /**
     * This method is called when the activity is created so we can set things up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // standard initialization code
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_account);

        setHtmlTitle(getString(R.string.verify_my_account));

        // setup verify button and set OnClick Listener
        verifyButton = (Button) findViewById(R.id.btn_verify);
        preferences = new UserPreferences(this);
        // Clicks are only delivered after onCreate returns, so codeField is set by the time the
        // listener runs.
        verifyButton.setOnClickListener(new VerifyClickListener(this));

        // code input
        codeField = (EditText) findViewById(R.id.et_code);
    }

    /**
     * cancel the verify request if it is alive
     */
    @Override
    protected void onDestroy() {
        // Cancels an outstanding verify request when the page is destroyed.
        if(verifyTask != null) verifyTask.cancel();
        super.onDestroy();
    }

    /**
     * add a flag to hold verification process between session
     */
    @Override
    public void onBackPressed() {
        // finish() is called instead of the default back handling. The flag makes StartActivity's
        // onRestart route to home or login.
        new UserPreferences(this).setVerifyBackKeyPressed();
        finish();
    }

}
