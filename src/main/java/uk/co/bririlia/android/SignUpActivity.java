package uk.co.bririlia.android;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bridatro.data.error.ResponseError;
import com.bridatro.bririlia.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.bririlia.android.custom.BririliaActivity;
import uk.co.bririlia.android.custom.BririliaApplication;
import uk.co.bririlia.android.custom.UserPreferences;
import uk.co.bririlia.android.database.BookingDao;
import uk.co.bririlia.android.generated.slots.RegisterSlot;

/**
 * Displays a form and initiates a Sign up request to the server with the credentials the user has supplied.
 */
public class SignUpActivity extends BririliaActivity {

    // local preferences of bririlia API
    UserPreferences preferences;

    // register API task
    RegisterSlot requestTask;

    // input edit fields
    EditText nameField;
    EditText emailField;
    EditText mobileField;
    EditText passwordField;
    EditText confirmPasswordField;

    // link for users who already have an account
    private TextView resetPasswordLink;

    // sign up button
    private Button signUpButton;

    // data store
    BookingDao dataStore;

    // progress dialog when starting an action
    ProgressDialog progressDialog;

    // email pattern
    String emailPattern = "^[\\w][(\\.)?(\\w)+]*@[\\w]{2}[\\w]*[\\.[\\w]{2}[\\w]*]+";

    // has an account been created flag - required to properly bring up the Login Activity
    boolean accountCreated = false;

    /**
     * This method is called when the activity is created so we can set things up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // standard initialization code
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);

        // set the title of the page
        setHtmlTitle(getString(R.string.sign_up));

        // Initialize local preferences store
        preferences = new UserPreferences(this);

        // link up with booking data store
        dataStore = new BookingDao(BririliaApplication.getDatabaseHelper());

        // setup edit fields
        nameField = (EditText) findViewById(R.id.et_name);
        mobileField = (EditText) findViewById(R.id.et_mobile_number);
        emailField = (EditText) findViewById(R.id.et_email);

        // setup password field to be a password edit text
        passwordField = (EditText) findViewById(R.id.et_password);
        // Both password fields mask their input. validateInputs still compares the unmasked text.
        passwordField.setTransformationMethod(new PasswordTransformationMethod());

        // set password field and change to password edit text
        confirmPasswordField = (EditText) findViewById(R.id.et_confirm);
        confirmPasswordField.setTransformationMethod(new PasswordTransformationMethod());

        // setup the sign up button
        signUpButton = (Button) findViewById(R.id.btn_sign_up);
        signUpButton.setOnClickListener(new RegisterClickListener(this));

        // underlined link for users who already have an account
        resetPasswordLink = (TextView) findViewById(R.id.already);
        // The label is wrapped in <u> and passed through Html.fromHtml so it shows as an
        // underlined link.
        resetPasswordLink.setText(Html.fromHtml("<u>"+getString(R.string.already_used)+"</u>"));
        resetPasswordLink.setOnClickListener(new SignUpResetClickListener(this));
    }

    /**
     * If a server sign up request is in progress, cancels the request.
     */
    @Override
    protected void onDestroy() {
        // The null check covers a page closed before any request was assigned.
        if (requestTask != null) requestTask.cancel();
        super.onDestroy();
    }

    /**
     * If account was successfully created - ensures that we can return all the way to the login page.
     * Otherwise simply finishes this page.
     */
    @Override
    public void onBackPressed() {
        // After a successful sign up, back also finishes the start activity registered with
        // BririliaApplication, so the user does not land on it again.
        if (accountCreated) {
            BririliaApplication.finishStartActivity();
            super.onBackPressed();
        } else {
            super.onBackPressed();
            finish();
        }
    }

    /**
     * show errors to user based on the result of the callback
     * @param errors
     */
    @Override
    public final void showErrors(final ArrayList errors) {
        // Only the first error is shown. Its message must be JSON with an "errorDescription" key.
        // If parsing fails or the key is missing, the JSONException is printed and the data error
        // is shown instead.
        if (errors == null || errors.size() == 0) {
            return;
        }
        final String errorMessage = ((ResponseError) errors.get(0)).getMessage();
        JSONObject object;
        try {
            object = new JSONObject(errorMessage);
            final String errorDescription = object.getString("errorDescription");
            AlertDialog.Builder builder;
            // A duplicate mobile number gets a dialog whose second button leads to sign in,
            // instead of the raw server text.
            if (errorDescription.contains("The field mobile must be unique")) {
                builder = new AlertDialog.Builder(this);
                builder.setMessage(R.string.number_previously_registered);
                builder.setPositiveButton(R.string.ok, null);
                builder.setNegativeButton(R.string.sign_in, new SignInRedirectDialogListener(this));
                builder.show();
            } else {
                builder = new AlertDialog.Builder(this);
                builder.setMessage(errorDescription);
                builder.setPositiveButton(R.string.ok, null);
                builder.create().show();
            }
        } catch (final JSONException e) {
            e.printStackTrace();
            showDataError();
        }
    }

    /**
     * Checks the form input and shows a message for the first invalid field.
     * @return true if all fields are valid
     */
    static boolean validateInputs(SignUpActivity activity) {
        // Checks run in a fixed order: name, email, mobile, password length, then password match.
        // Only the first failure is toasted, and the result stays false unless every check passes.
        // A name of "  ab  " trims to two characters and fails.
        boolean valid = false;
        if (activity.nameField.getText().toString() != null && !activity.nameField.getText().toString().trim().equals("")
                && activity.nameField.getText().toString().trim().length() >= 3) {
            if (!activity.emailField.getText().toString().matches(activity.emailPattern)) {
                Toast.makeText(activity, "email not valid", Toast.LENGTH_SHORT).show();
            } else {
                String mobile = activity.mobileField.getText().toString().trim();
                // Only the prefix is checked, so any trimmed value starting with "+" or "07"
                // passes, whatever its length.
                if (!mobile.equals("") && (mobile.startsWith("+") || mobile.startsWith("07"))) {
                    // Length is counted after trimming, but the match below compares the raw text,
                    // so "12345 " is rejected as five characters.
                    if (activity.passwordField.getText().toString().trim().length() < 6) {
                        Toast.makeText(activity, "password must be at least 6 characters long", Toast.LENGTH_SHORT).show();
                    } else if (!activity.passwordField.getText().toString().equals(activity.confirmPasswordField.getText().toString())) {
                        Toast.makeText(activity, activity.getString(R.string.passwords_do_not_match), Toast.LENGTH_SHORT).show();
                    } else {
                        valid = true;
                    }
                } else {
                    Toast.makeText(activity, "mobile number is not valid", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Toast.makeText(activity, "name must be at least 3 characters long", Toast.LENGTH_SHORT).show();
        }
        return valid;
    }

    /**
     * Marks the account as created so onBackPressed takes its first branch. Always returns true.
     */
    static boolean setAccountCreated(SignUpActivity activity) {
        activity.accountCreated = true;
        return true;
    }

    @Override
    public final void onSessionReady() {
    }

    void onRegisterFailed() {
    }
}
