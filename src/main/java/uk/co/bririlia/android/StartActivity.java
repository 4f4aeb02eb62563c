package uk.co.bririlia.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bridatro.bririlia.R;

import uk.co.bririlia.android.custom.BririliaApplication;
import uk.co.bririlia.android.custom.UserPreferences;

/**
 * Routes the user to the Verify Account, Home or Login pages based on the stored preferences
 */
public class StartActivity extends Activity {

    // local preferences storage
    private UserPreferences preferences;

    // user authentication token
    String userToken;

    /**
     * When the activity is launched, routes the user to appropriate page
     *
     * [1] Initializes shared preferences
     * [2] Checks if a verification is pending or the user has a token
     * [3][Verification pending] Route to Verify Account
     * [3][Token] Route to Home Page
     * [3][No token] Route to Login Page
     */
    private void routeUser() {

        // Preference initialization
        preferences = new UserPreferences(this);

        // Read user token from preferences
        userToken = preferences.getAuthToken();

        // set this new activity
        BririliaApplication.setStartActivity(this);

        // The verify route is taken only while a verification is pending and back was not pressed
        // on that page. VerifyAccountActivity sets the back flag.
        if (preferences.getPreferences().getBoolean("USER_AVAITING_VERIFY", false) && !preferences.getPreferences().getBoolean("USER_VERIFY_BACKKEY_PRESSED", false)) {
            // This branch does not finish, so the start page stays below the verify page and
            // onRestart routes again when the user returns.
            startActivity(new Intent(this, VerifyAccountActivity.class));
            // go to verify token page
        } else if (userToken != null && !userToken.trim().equalsIgnoreCase("null") && !userToken.trim().equals("")) {
            // A token that is null, blank or the text "null" in any case counts as no token and
            // falls through to login.
            startActivity(new Intent(this, HomeActivity.class));
            finish();
            // go to home page
        } else {
            // clear all temporary shared preferences
            preferences.clearVerifyBackKeyPressed();
            // login page
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
        // Runs on every branch, so the back flag only suppresses the verify route for a single
        // routing pass.
        preferences.clearVerifyBackKeyPressed();

        setContentView(R.layout.activity_start);
    }

    /**
     * Use the [routeUser()] function to redirect the user appropriately
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        routeUser();
    }


    /**
     * Reads the user token from the preferences again
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        userToken = preferences.getAuthToken();
    }


    /**
     * Reads the user token from the preferences and redirects the user appropriately
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        userToken = preferences.getAuthToken();
        routeUser();
    }
}
