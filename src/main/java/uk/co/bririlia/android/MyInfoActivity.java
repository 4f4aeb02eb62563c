/*
 * Shows the signed-in user's stored name, email and mobile number, and wires a button to the
 * change-password flow. All three values are read from UserPreferences once, in onCreate.
 */
package uk.co.bririlia.android;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.bridatro.bririlia.R;

import uk.co.bririlia.android.custom.BririliaActivity;
import uk.co.bririlia.android.custom.UserPreferences;

public class MyInfoActivity extends BririliaActivity {

    private TextView nameView;
    private TextView emailView;
    private TextView mobileView;
    private Button changePasswordButton;

    private UserPreferences preferences;

    @Override
    public final void onSessionReady() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info);
        setHtmlTitle(getString(R.string.my_info));

        // Must be created before the views are filled below, because every displayed value is read
        // through it.
        preferences = new UserPreferences(this);

        nameView = (TextView) findViewById(R.id.tv_name);
        emailView = (TextView) findViewById(R.id.tv_email);
        mobileView = (TextView) findViewById(R.id.tv_mobile_number);

        changePasswordButton = (Button) findViewById(R.id.btn_change_password);

        // Set data
        nameView.setText(preferences.getPreferences().getString("USER_NAME", ""));
        // As with the name above, a missing key gives an empty string, so an unknown name or email
        // shows as a blank field.
        emailView.setText(preferences.getPreferences().getString("USER_EMAIL", ""));
        mobileView.setText(preferences.getMobileNumber());

        // The listener is given this activity so it can start the change-password flow from it.
        changePasswordButton.setOnClickListener(new MyInfoChangePasswordListener(this));
    }


}
