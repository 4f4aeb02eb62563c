/*
 * Lets the user request a password reset by mobile number, with the field pre-filled from stored
 * preferences. requestPasswordReset posts the entered number to the user reset-password endpoint
 * and hands the result to ResetPasswordCallback. The request is also kept in a field so onDestroy
 * can cancel it. createAlertListener returns a dialog click listener bound to this activity.
 */
package uk.co.bririlia.android;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.bridatro.data.core.DataFormat;
import com.bridatro.http.HttpMethod;
import com.bridatro.data.format.JsonParser;
import com.bridatro.bririlia.R;

import uk.co.bririlia.android.custom.BririliaActivity;
import uk.co.bririlia.android.custom.UserPreferences;
import uk.co.bririlia.android.errors.ResponseErrorParser;
import uk.co.bririlia.android.generated.parser.PasswordResetParser;
import uk.co.bririlia.android.generated.params.PasswordResetParams;
import uk.co.bririlia.android.generated.slots.PasswordResetSlot;
import uk.co.bririlia.android.util.ApiEndpoints;

public class ResetPasswordActivity extends BririliaActivity {

    UserPreferences preferences;
    private EditText mobileNumberView;
    private Button resetButton;
    /**
     * Holds the most recent request. Each call replaces it, so onDestroy cancels only the latest
     * one.
     */
    private PasswordResetSlot request;

    static DialogInterface.OnClickListener createAlertListener(ResetPasswordActivity activity) {
        return new ResetPasswordDoneListener(activity);
    }

    protected final void requestPasswordReset() {

        PasswordResetSlot request = new PasswordResetSlot(DataFormat.JSON, this);
        request.addUrl("default", ApiEndpoints.getUserUrl() + "reset-password");
        request.useUrl("default");
        request.setParser(new PasswordResetParser());
        // The local variable shadows the field, so this assignment is what makes the request
        // reachable from onDestroy.
        this.request = request;
        request.setMethod(HttpMethod.POST);
        request.setRequestParser(new JsonParser());
        request.setErrorParser(new ResponseErrorParser());

        PasswordResetParams params = new PasswordResetParams();
        // The field text is sent as typed, with no trimming or format check here.
        params.setMobile(mobileNumberView.getText().toString());
        request.setParams(params);
        request.execute(new ResetPasswordCallback(this));
    }

    @Override
    public final void onSessionReady() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        setHtmlTitle(getString(R.string.reset_password));

        mobileNumberView = (EditText) findViewById(R.id.et_mobile_number);
        resetButton = (Button) findViewById(R.id.btn_reset_password);

        preferences = new UserPreferences(this);
        // Pre-fills the number stored for this user, which can still be edited before the reset is
        // sent.
        mobileNumberView.setText(preferences.getMobileNumber());

        resetButton.setOnClickListener(new ResetPasswordClickListener(this));
    }

    @Override
    protected void onDestroy() {

        // Null until a reset has been requested.
        if (request != null) {
            request.cancel();
        }

        super.onDestroy();
    }
}
