/*
 * Shows the home screen, whose buttons and logo hand their clicks to listener classes, and offers
 * a "sign out" menu item. The auth token is read from UserPreferences when the views are built and
 * again after a session refresh. Signing out finishes at once when no usable token is held;
 * otherwise it posts a logout request and shows a progress dialog that HomeLogoutCallback is left
 * to handle. Server errors reach showErrors as JSON. An "authentication failed" message starts a
 * new login with the stored token, and any other message is shown in a dialog.
 */
package uk.co.bririlia.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageView;

import com.bridatro.data.core.DataFormat;
import com.bridatro.data.error.ResponseError;
import com.bridatro.http.HttpMethod;
import com.bridatro.data.format.JsonParser;
import com.bridatro.bririlia.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.bririlia.android.custom.BririliaApplication;
import uk.co.bririlia.android.custom.UserPreferences;
import uk.co.bririlia.android.errors.ResponseErrorParser;
import uk.co.bririlia.android.generated.ServiceFactory;
import uk.co.bririlia.android.generated.parser.LogoutParser;
import uk.co.bririlia.android.generated.params.LoginParams;
import uk.co.bririlia.android.generated.params.LogoutParams;
import uk.co.bririlia.android.generated.slots.LoginSlot;
import uk.co.bririlia.android.generated.slots.LogoutSlot;
import uk.co.bririlia.android.util.ApiEndpoints;

public class HomeActivity extends Activity {

    private Button bookMinicabButton, journeysButton, infoButton;
    String authToken;
    ProgressDialog progressDialog;
    UserPreferences preferences;

    private ImageView logoView;

    /**
     * Called from both onCreate and onRestart, so the layout and listeners are rebuilt and
     * authToken is reloaded each time the activity comes back from being stopped. Any token stored
     * while it was hidden is picked up this way.
     */
    private void initViews() {

        preferences = new UserPreferences(this);

        setContentView(R.layout.activity_home);

        logoView = (ImageView) findViewById(R.id.logo);
        logoView.setOnClickListener(new HomeEmptyClickListener(this));

        bookMinicabButton = (Button) findViewById(R.id.btn_book_minicab);
        journeysButton = (Button) findViewById(R.id.btn_journeys);
        infoButton = (Button) findViewById(R.id.btn_info);

        bookMinicabButton.setOnClickListener(new HomeBookMinicabClickListener(this));
        journeysButton.setOnClickListener(new HomeMyJourneysClickListener(this));
        infoButton.setOnClickListener(new HomeMyInfoClickListener(this));
        authToken = preferences.getAuthToken();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        initViews();
    }

    // Picks up the token that HomeSessionCallback has just stored.
    void onSessionUpdated() {
        authToken = preferences.getAuthToken();
    }

    /**
     * Treats a null token, a blank one or the literal text "null" (in any case, spaces trimmed) as
     * signed out, and then just closes the screen without a network call.
     */
    final void logout() {
        if (authToken == null || authToken.trim().equalsIgnoreCase("null") || authToken.trim().equals("")) {
            finish();
        } else {
            // The dialog is kept in a field so the logout callback can reach it.
            progressDialog = ProgressDialog.show(HomeActivity.this, null, getString(R.string.logging_out), true);
            LogoutSlot service = new LogoutSlot(DataFormat.JSON, this);
            service.addUrl("default", ApiEndpoints.getUserUrl() + "logout");
            service.useUrl("default");
            service.setParser(new LogoutParser());
            service.setMethod(HttpMethod.POST);
            service.setRequestParser(new JsonParser());
            service.setErrorParser(new ResponseErrorParser());
            LogoutParams params = new LogoutParams();
            params.setSessionId(preferences.getSessionId());
            service.setParams(params);
            // Validation runs after the params are attached, but still before execute sends them.
            params.validate();
            service.execute(new HomeLogoutCallback(HomeActivity.this));
        }
    }

    /**
     * Reads only the first error. Its message must be a JSON object with an errorDescription key;
     * any other message is only printed, and the user sees nothing.
     */
    public final void showErrors(final ArrayList errors) {
        if (errors != null) {
            if (errors.size() != 0) {
                String data = ((ResponseError) errors.get(0)).getMessage();
                try {
                    final JSONObject json = new JSONObject(data);
                    String errorDescription = json.getString("errorDescription");
                    // The match ignores case, so a description such as "Authentication Failed for
                    // user" starts a silent re-login instead of showing a dialog.
                    if (errorDescription.toLowerCase().contains("authentication failed")) {
                        LoginSlot slot = ServiceFactory.createLoginService(this);
                        slot.setMethod(HttpMethod.POST);
                        slot.setRequestParser(new JsonParser());
                        slot.setErrorParser(new ResponseErrorParser());
                        LoginParams params = new LoginParams();
                        // Logs in again with the stored auth token; HomeSessionCallback then
                        // stores the new token, and onSessionUpdated reads it back.
                        params.setAuthToken(new UserPreferences(HomeActivity.this).getAuthToken());
                        slot.setParams(params);
                        slot.execute(new HomeSessionCallback(HomeActivity.this));
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
                        builder.setMessage(errorDescription);
                        builder.setPositiveButton(R.string.ok, new HomeAuthFailedListener(HomeActivity.this, errorDescription));
                        // Skipping the dialog while finishing avoids showing a window for an
                        // activity that is going away.
                        if (!isFinishing())
                            builder.create().show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back also closes the start activity, so the user leaves the app instead of returning to
        // it.
        BririliaApplication.finishStartActivity();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();

        // Boolean.valueOf gives true only for the text "true" in any case, so any other value of
        // the isDebug resource leaves demo mode off.
        ApiEndpoints.setDemoMode(Boolean.valueOf(getResources().getString(R.string.isDebug)));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // menu.add(CharSequence) gives the item id 0, which is the id onMenuItemSelected tests
        // for.
        MenuItem logoutItem = menu.add("sign out");
        logoutItem.setIcon(R.drawable.actionbar_icon_exit);
        return true;
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        // Every item with id 0 signs out; since the only item added has id 0, that is the sign-out
        // item.
        if(item.getItemId() == 0)
            logout();
        return true;
    }
}
