/*
 * Signs a user in with a mobile number and password. signIn shows a progress dialog, gets the
 * login request from ServiceFactory, posts the credentials as JSON, and passes the outcome to
 * SignInResultCallback. openHome finishes the login activity held by the application, opens
 * HomeActivity with CLEAR_TOP and closes this screen. showErrors shows a fixed message with Retry
 * and Reset Password choices. The pending request is kept so onDestroy can cancel it.
 */
package uk.co.bririlia.android;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.TextView;

import com.bridatro.http.HttpMethod;
import com.bridatro.data.format.JsonParser;
import com.bridatro.bririlia.R;

import java.util.ArrayList;

import uk.co.bririlia.android.custom.BririliaActivity;
import uk.co.bririlia.android.custom.BririliaApplication;
import uk.co.bririlia.android.custom.BririliaEditText;
import uk.co.bririlia.android.database.BookingDao;
import uk.co.bririlia.android.errors.ResponseErrorParser;
import uk.co.bririlia.android.generated.ServiceFactory;
import uk.co.bririlia.android.generated.params.LoginParams;
import uk.co.bririlia.android.generated.slots.LoginSlot;

public class SignInActivity extends BririliaActivity {

    BririliaEditText mobileInput;
    BririliaEditText passwordInput;

    private Button signInButton;
    private TextView resetPasswordLink;
    LoginSlot loginRequest;

    ProgressDialog progressDialog;
    BookingDao database;

    /**
     * Static and given the activity. It stores the dialog and request on the activity's fields,
     * which is how onDestroy reaches them.
     */
    static void signIn(SignInActivity activity) {
        activity.progressDialog = ProgressDialog.show(activity, null, activity.getString(R.string.signing_in), true);
        activity.loginRequest = ServiceFactory.createLoginService(activity);
        activity.loginRequest.setMethod(HttpMethod.POST);
        activity.loginRequest.setRequestParser(new JsonParser());
        activity.loginRequest.setErrorParser(new ResponseErrorParser());

        LoginParams params = new LoginParams();
        // Both values are sent exactly as typed.
        params.setMobile(activity.mobileInput.getText().toString());
        params.setPassword(activity.passwordInput.getText().toString());
        activity.loginRequest.setParams(params);
        activity.loginRequest.execute(new SignInResultCallback(activity));
    }

    static void openHome(SignInActivity activity) {
        BririliaApplication.finishLoginActivity();
        Intent intent = new Intent(activity, HomeActivity.class);
        // CLEAR_TOP removes any activities above an existing HomeActivity in the task before it is
        // brought forward.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public final void showErrors(ArrayList errors) {

        String errorString = getString(R.string.incorrect_data);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage(errorString);
        // Retry has no listener, so it only closes the dialog. The negative button hands over to
        // ResetPasswordDialogListener.
        builder.setPositiveButton(R.string.retry, null);
        builder.setNegativeButton(R.string.reset_password, new ResetPasswordDialogListener(this));

        builder.show();
    }

    @Override
    public final void onSessionReady() {
        // Do nothing
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signin);
        setHtmlTitle(getString(R.string.sign_in));

        mobileInput = (BririliaEditText) findViewById(R.id.et_mobile_number);
        passwordInput = (BririliaEditText) findViewById(R.id.et_password);
        // Masks the typed characters in the password field.
        passwordInput.setTransformationMethod(new PasswordTransformationMethod());

        signInButton = (Button) findViewById(R.id.btn_sign_in);
        signInButton.setOnClickListener(new SignInButtonListener(this));

        resetPasswordLink = (TextView) findViewById(R.id.already);
        // The <u> markup underlines the text so it reads as a link.
        resetPasswordLink.setText(Html.fromHtml("<u>" + getString(R.string.already_used) + "</u>"));
        // Tapping the underlined text opens the reset route through SignInResetClickListener.
        resetPasswordLink.setOnClickListener(new SignInResetClickListener(this));

    }

    @Override
    protected void onDestroy() {

        // Null until a sign-in has started. A request still held is cancelled, and its progress
        // dialog dismissed, before the activity is destroyed.
        if (loginRequest != null) {
            loginRequest.cancel();
            progressDialog.dismiss();
        }

        super.onDestroy();
    }
}
