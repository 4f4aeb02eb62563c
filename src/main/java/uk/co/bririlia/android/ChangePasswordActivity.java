/*
 * Lets a signed-in user change their password through three masked fields. The fields are checked
 * locally, then sent as a POST to the user API's change-password endpoint. validateInputs compares
 * the current password's digest with the one stored in UserPreferences, and checks that the two
 * new entries match and are not blank; a failure shows a message dialog. submitPasswordChange
 * opens a progress dialog and starts the request, whose result goes to ChangePasswordCallback. The
 * request object is kept in a field so that onDestroy can cancel it.
 */
package uk.co.bririlia.android;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.EditText;

import com.bridatro.data.core.DataFormat;
import com.bridatro.http.HttpMethod;
import com.bridatro.data.format.JsonParser;
import com.bridatro.bririlia.R;

import uk.co.bririlia.android.custom.BririliaActivity;
import uk.co.bririlia.android.custom.UserPreferences;
import uk.co.bririlia.android.errors.ResponseErrorParser;
import uk.co.bririlia.android.generated.params.ChangePasswordParams;
import uk.co.bririlia.android.generated.parser.ChangePasswordParser;
import uk.co.bririlia.android.generated.slots.ChangePasswordSlot;
import uk.co.bririlia.android.util.ApiEndpoints;

public class ChangePasswordActivity
        extends
        BririliaActivity
{

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        setHtmlTitle(getString(R.string.change_my_password));

        // Must be set here, before validateInputs or submitPasswordChange read the stored password
        // digest or the session id.
        preferences = new UserPreferences(this);

        currentPasswordEdit = (EditText) findViewById(R.id.et_current_password);
        // Each of the three fields gets its own transformation instance, so typed characters are
        // masked.
        currentPasswordEdit.setTransformationMethod(new PasswordTransformationMethod());
        newPasswordEdit = (EditText) findViewById(R.id.et_new_password);
        newPasswordEdit.setTransformationMethod(new PasswordTransformationMethod());
        confirmPasswordEdit = (EditText) findViewById(R.id.et_confirm_password);
        confirmPasswordEdit.setTransformationMethod(new PasswordTransformationMethod());

        saveButton = (Button) findViewById(R.id.btn_save_password);
        saveButton.setOnClickListener(new ChangePasswordClickListener(this));
    }

    UserPreferences preferences;

    /**
     * Set when a request starts; this class never dismisses it itself.
     */
    ProgressDialog progressDialog;

    private EditText currentPasswordEdit;
    EditText newPasswordEdit;
    private EditText confirmPasswordEdit;
    private Button saveButton;

    /**
     * Stays null until the first submit, so onDestroy cancels only a request that was actually
     * started.
     */
    private ChangePasswordSlot requestManager;

    @Override
    protected void onDestroy()
    {
        if (requestManager != null)
        {
            requestManager.cancel();
        }
        super.onDestroy();
    }

    @Override
    public final void onSessionReady()
    {
    }

    /**
     * Displays a message about the password change once it has been changed.
     */
    protected final void showPasswordChangedDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name);
        builder.setMessage(R.string.password_changed);
        // Not cancelable, so the only way out of the dialog is the ok button, whose listener gets
        // this activity.
        builder.setCancelable(false);

        builder.setPositiveButton(R.string.ok, new ChangePasswordDismissListener(this));
        builder.show();
    }

    @Override
    public void onBackPressed()
    {
        // Reports RESULT_CANCELED to the calling activity before the default Back handling
        // finishes this one.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    /**
     * Displays a message with the passed string resource
     *
     * @param message
     */
    protected final void showMessageDialog(int message)
    {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name);
        builder.setMessage(message);
        // Cancelable and with a null ok listener, so both Back and ok simply close it.
        builder.setCancelable(true);

        builder.setPositiveButton(R.string.ok, null);
        builder.show();
    }

    /**
     * Performs validation on the input fields on the screen
     *
     * @return true or false
     */
    public final boolean validateInputs()
    {
        // Checks run in order and stop at the first failure, so each call shows at most one
        // dialog. Example: a wrong current password gives the password_empty message even when the
        // new entries also differ.
        boolean result = false;

        // The current password's SHA-256 digest must match the stored USER_PASSWORD digest
        // exactly; it is not trimmed.
        if (UserPreferences.digest(currentPasswordEdit.getText().toString())
                .equals(preferences.getPreferences().getString("USER_PASSWORD", "")) == false)
        {
            showMessageDialog(R.string.password_empty);
        }
        else if (!newPasswordEdit.getText().toString().trim().equals(confirmPasswordEdit
                .getText().toString().trim())
                || newPasswordEdit.getText().toString().trim().equals("")
                || confirmPasswordEdit.getText().toString().trim().equals(""))
        {
            // New and confirm are compared after trimming, so "abc " and "abc" count as equal; a
            // blank entry trims to "" and fails.
            showMessageDialog(R.string.passwords_do_not_match);
        }
        else
        {
            result = true;
        }

        return result;
    }

    /**
     * Starts the process of changing the password with the server
     */
    protected final void submitPasswordChange()
    {
        // An indeterminate progress dialog with no title, shown before the request is built.
        progressDialog = ProgressDialog.show(this, null, getString(R.string.sending), true);

        requestManager = new ChangePasswordSlot(DataFormat.JSON, this);
        // The endpoint is the user base URL with "change-password" appended directly; it is
        // registered as "default" and then selected.
        String url = ApiEndpoints.getUserUrl() + "change-password";
        requestManager.addUrl("default", url);
        requestManager.useUrl("default");
        requestManager.setParser(new ChangePasswordParser());
        requestManager.setErrorParser(new ResponseErrorParser());

        requestManager.setMethod(HttpMethod.POST);

        requestManager.setRequestParser(new JsonParser());

        ChangePasswordParams params = new ChangePasswordParams();
        params.setSessionId(preferences.getSessionId());
        // The old password is sent untrimmed, exactly as it was checked. The new value comes from
        // the confirm field, which validateInputs has already required to match the new field
        // after trimming.
        params.setOldPassword(currentPasswordEdit.getText().toString());
        // The confirm field is sent; the params' typecaster trims it, as it trims every value.
        params.setNewPassword(confirmPasswordEdit.getText().toString());
        requestManager.setParams(params);

        // The result is delivered to a ChangePasswordCallback built with this activity.
        requestManager.execute(new ChangePasswordCallback(this));
    }

}
