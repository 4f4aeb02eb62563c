/*
 * Walks the account flows screen by screen from `StartActivity`, through the login, sign-up,
 * verify, sign-in, reset, home, info and change-password screens. `open` and `started` from
 * `TestServer` wait for the next activity a screen starts, and `dialog` polls until an expected
 * message shows. State carries between steps through the default `SharedPreferences`, the app
 * database and the server, which keeps verification codes, passwords and sessions. Each flow draws
 * a new mobile number from `newMobile`, so registrations never collide.
 */
package uk.co.bririlia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.bririlia.android.TestServer.open;
import static uk.co.bririlia.android.TestServer.started;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.android.internal.view.menu.MenuBuilder;
import com.bridatro.bririlia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import uk.co.bririlia.android.custom.BririliaApplication;

/** The account screens, run from StartActivity against the stand-in server, with taps on the real views. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
	/**
	 * Seeded from the clock and then incremented, so numbers differ between runs and between
	 * calls. For example, 12345678 ms after the modulus gives 123456780 and the mobile
	 * "07123456780".
	 */
	static long next = System.currentTimeMillis() % 100000000L * 10;

	static String newMobile() {
		return "07" + next++;
	}

	static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	static String text(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	static Activity start() {
		return Robolectric.buildActivity(StartActivity.class).setup().get();
	}

	static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	static void tap(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	/**
	 * Waits until the latest dialog is showing with exactly this message, then returns it for
	 * button clicks.
	 */
	static AlertDialog dialog(String message) {
		TestServer.waitUntil(() -> {
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			return d != null && d.isShowing() && message.equals(String.valueOf(shadowOf(d).getMessage()));
		});
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static SignUpActivity signUpScreen() {
		LoginActivity login = open(start(), LoginActivity.class);
		tap(login, R.id.btn_sign_up);
		return open(login, SignUpActivity.class);
	}

	/**
	 * Arguments run name, mobile, email, whereas the form-check cases store email before mobile,
	 * hence `c[2], c[1]` there.
	 */
	static SignUpActivity submit(SignUpActivity signUp, String name, String mobile, String email, String password, String confirm) {
		type(signUp, R.id.et_name, name);
		type(signUp, R.id.et_mobile_number, mobile);
		type(signUp, R.id.et_email, email);
		type(signUp, R.id.et_password, password);
		type(signUp, R.id.et_confirm, confirm);
		tap(signUp, R.id.btn_sign_up);
		return signUp;
	}

	static VerifyAccountActivity signUp(String mobile) {
		TestServer.server();
		return open(submit(signUpScreen(), "Ann Lee", mobile, "ann.lee@example.com", "secret1", "secret1"), VerifyAccountActivity.class);
	}

	/**
	 * Takes the code the server issued for this mobile, then expects verifying to open Home.
	 */
	static HomeActivity verify(VerifyAccountActivity verify, String mobile) {
		type(verify, R.id.et_code, TestServer.server().verificationCode(mobile));
		tap(verify, R.id.btn_verify);
		return open(verify, HomeActivity.class);
	}

	@Test
	public void startOpensVerifyWhilePendingThenHomeOnceSignedIn() {
		String mobile = newMobile();
		VerifyAccountActivity verify = signUp(mobile);
		// Kept before verifying so that the later check can show that leaving Home also finishes
		// this login screen.
		LoginActivity login = BririliaApplication.loginActivity;
		Activity start = start();
		assertFalse(start.isFinishing());
		// While verification is pending, start stays open and opens Verify. Once verified and
		// backed out of Home, start and login finish, and a fresh start finishes at once and opens
		// Home.
		open(start, VerifyAccountActivity.class);
		verify(verify, mobile).onBackPressed();
		assertTrue(start.isFinishing());
		assertTrue(login.isFinishing());
		start = start();
		assertTrue(start.isFinishing());
		started(start, HomeActivity.class);
	}

	@Test
	public void startTakesATokenOfBlankOrNullTextForNone() {
		// A token that is only spaces, or "NULL" with surrounding spaces, counts as no token, so
		// start goes to Login.
		for (String token : new String[] { " ", " NULL " }) {
			prefs().edit().putString("USER_AUTH_TOKEN", token).commit();
			started(start(), LoginActivity.class);
		}
	}

	@Test
	public void loginOpensSignInAndSignUpAndBackLeaves() {
		Activity start = start();
		LoginActivity login = open(start, LoginActivity.class);
		tap(login, R.id.btn_sign_in);
		started(login, SignInActivity.class);
		tap(login, R.id.btn_sign_up);
		started(login, SignUpActivity.class);
		login.onBackPressed();
		assertTrue(login.isFinishing());
		assertTrue(start.isFinishing());
	}

	@Test
	public void signUpRegistersAndSavesTheUserAndOpensVerify() {
		String mobile = newMobile();
		signUp(mobile);
		// Sign-up marks the user as awaiting verification and saves the name; the database row
		// found by mobile and server id must carry the id stored in USER_ID.
		assertTrue(prefs().getBoolean("USER_AVAITING_VERIFY", false));
		assertEquals("Ann Lee", prefs().getString("USER_NAME", null));
		String serverId = prefs().getString("USER_SERVER_ID", "");
		try (Cursor c = BririliaApplication.getDatabaseHelper().getReadableDatabase()
				.rawQuery("SELECT user_id FROM users WHERE mobile_number = ? AND server_id = ?", new String[] { mobile, serverId })) {
			assertTrue(c.moveToFirst());
			assertEquals(prefs().getLong("USER_ID", -1), c.getLong(0));
		}

		// Clearing preferences makes the app forget the user while the server still knows the
		// number. The "previously registered" dialog's negative button then leads to sign-in.
		prefs().edit().clear().commit();
		SignUpActivity again = submit(signUpScreen(), "Ann Lee", mobile, "ann.lee@example.com", "secret1", "secret1");
		dialog(text(R.string.number_previously_registered)).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		started(again, SignInActivity.class);
	}

	@Test
	public void signUpChecksTheFormInOrder() {
		// Each case breaks exactly one rule while all fields checked before it are valid, so the
		// toast names that rule. "  ab  " trims to 2 characters. "12345 " trims to 5. A number
		// without the leading 0 fails, while "+44" passes.
		String[][] cases = { { "  ab  ", "a.b@example.com", "07700900001", "secret1", "secret1", "name must be at least 3 characters long" },
				{ "Ann", "ann", "07700900001", "secret1", "secret1", "email not valid" },
				{ "Ann", "a.b@example.com", "7700900001", "secret1", "secret1", "mobile number is not valid" },
				{ "Ann", "a.b@example.com", "+447700900001", "12345 ", "12345 ", "password must be at least 6 characters long" },
				{ "Ann", "a.b@example.com", "+447700900001", "secret1", "secret2", text(R.string.passwords_do_not_match) } };
		SignUpActivity signUp = signUpScreen();
		for (String[] c : cases) {
			submit(signUp, c[0], c[2], c[1], c[3], c[4]);
			assertEquals(c[5], ShadowToast.getTextOfLatestToast());
		}
		// No request task is ever created while the form is invalid.
		assertEquals(null, signUp.requestTask);
	}

	@Test
	public void verifyKeepsTheSessionAndOpensHomeAndBackStopsTheLoop() {
		String mobile = newMobile();
		VerifyAccountActivity verify = signUp(mobile);
		// Backing out of Verify makes the next start open Login. A later start reached through
		// Verify still completes verification, and stores the session, token and a positive
		// APP_MAX_VIA.
		verify.onBackPressed();
		assertTrue(verify.isFinishing());
		started(start(), LoginActivity.class);

		verify(open(start(), VerifyAccountActivity.class), mobile);
		assertFalse(prefs().getString("USER_SESSION_ID", "").isEmpty());
		assertFalse(prefs().getString("USER_AUTH_TOKEN", "").isEmpty());
		assertFalse(prefs().getBoolean("USER_AVAITING_VERIFY", true));
		assertTrue(prefs().getInt("APP_MAX_VIA", 0) > 0);
	}

	@Test
	public void signInKeepsTheSessionAndUserAndOpensHomeAndAWrongPasswordOffersAReset() {
		String mobile = newMobile();
		// Registers two users and signs out each time, then signs in as the first. A wrong
		// password offers Retry as the positive button and a reset screen behind the negative one.
		HomeActivity first = verify(signUp(mobile), mobile);
		shadowOf(first).clickMenuItem(0);
		started(first, LoginActivity.class);
		String other = newMobile();
		HomeActivity home = verify(signUp(other), other);
		shadowOf(home).clickMenuItem(0);
		LoginActivity login = open(home, LoginActivity.class);
		tap(login, R.id.btn_sign_in);
		SignInActivity signIn = open(login, SignInActivity.class);
		type(signIn, R.id.et_mobile_number, mobile);
		type(signIn, R.id.et_password, "wrong1");
		tap(signIn, R.id.btn_sign_in);
		AlertDialog wrong = dialog(text(R.string.incorrect_data));
		assertEquals(text(R.string.retry), wrong.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		wrong.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		started(signIn, ResetPasswordActivity.class);

		tap(login, R.id.btn_sign_in);
		signIn = open(login, SignInActivity.class);
		type(signIn, R.id.et_mobile_number, mobile);
		type(signIn, R.id.et_password, "secret1");
		tap(signIn, R.id.btn_sign_in);
		started(signIn, HomeActivity.class);
		assertFalse(prefs().getString("USER_SESSION_ID", "").isEmpty());
		// Only the SHA-256 digest of the password is kept.
		assertEquals("5b1d9d6a65bf51cfc5d39ab5f657c3f1ce7d285e69d61d65355dd8b9c017e26d", prefs().getString("USER_PASSWORD", null));
		assertEquals("Ann Lee", prefs().getString("USER_NAME", null));
		// After sign-in, the stored token must match the database row for the first user's mobile,
		// and that row's id must equal USER_ID.
		String token = prefs().getString("USER_AUTH_TOKEN", "");
		try (Cursor c = BririliaApplication.getDatabaseHelper().getReadableDatabase()
				.rawQuery("SELECT user_id FROM users WHERE mobile_number = ? AND token = ?", new String[] { mobile, token })) {
			assertTrue(c.moveToFirst());
			assertEquals(prefs().getLong("USER_ID", -1), c.getLong(0));
		}
	}

	@Test
	public void resetPasswordLeadsBackToLogin() {
		String mobile = newMobile();
		// Leaving Verify keeps the number stored, so the reset screen opens prefilled with it.
		// Confirming the reset changes the server's password and returns to Login.
		signUp(mobile).onBackPressed();
		LoginActivity login = open(start(), LoginActivity.class);
		tap(login, R.id.btn_sign_in);
		SignInActivity signIn = open(login, SignInActivity.class);
		tap(signIn, R.id.already);
		ResetPasswordActivity reset = open(signIn, ResetPasswordActivity.class);
		assertEquals(mobile, ((TextView) reset.findViewById(R.id.et_mobile_number)).getText().toString());
		tap(reset, R.id.btn_reset_password);
		dialog(text(R.string.instructions_for_password_reset_have)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		started(reset, LoginActivity.class);
		assertNotEquals("secret1", TestServer.server().password(mobile));
	}

	@Test
	public void homeOpensItsScreensAndSignsOut() {
		String mobile = newMobile();
		HomeActivity home = verify(signUp(mobile), mobile);
		tap(home, R.id.btn_book_minicab);
		started(home, BookMinicabActivity.class);
		tap(home, R.id.btn_journeys);
		// Journeys is opened with EXTRAS_FROM_HOME set. Sign-out goes to Login, finishes Home and
		// removes the token.
		assertTrue(started(home, MyJourneysActivity.class).getBooleanExtra("EXTRAS_FROM_HOME", false));
		tap(home, R.id.btn_info);
		started(home, MyInfoActivity.class);
		Menu menu = new MenuBuilder(home);
		home.onCreateOptionsMenu(menu);
		MenuItem signOut = menu.getItem(0);
		assertEquals("sign out", signOut.getTitle());
		home.onMenuItemSelected(0, signOut);
		started(home, LoginActivity.class);
		assertTrue(home.isFinishing());
		assertEquals(null, prefs().getString("USER_AUTH_TOKEN", null));
	}

	@Test
	public void anEndedSessionIsRenewedSilentlyWithTheStoredToken() {
		String mobile = newMobile();
		HomeActivity home = verify(signUp(mobile), mobile);
		String session = prefs().getString("USER_SESSION_ID", "");
		// With the session ended on the server, the menu tap's request leads to a new session id
		// without leaving Home, and `authToken` matches the stored token. The password change then
		// renews a second ended session the same way.
		TestServer.server().endSession(session);
		shadowOf(home).clickMenuItem(0);
		TestServer.waitUntil(() -> !session.equals(prefs().getString("USER_SESSION_ID", "")));
		assertFalse(home.isFinishing());
		assertEquals(prefs().getString("USER_AUTH_TOKEN", ""), home.authToken);

		String renewed = prefs().getString("USER_SESSION_ID", "");
		TestServer.server().endSession(renewed);
		tap(home, R.id.btn_info);
		MyInfoActivity info = open(home, MyInfoActivity.class);
		tap(info, R.id.btn_change_password);
		ChangePasswordActivity change = open(info, ChangePasswordActivity.class);
		type(change, R.id.et_current_password, "secret1");
		type(change, R.id.et_new_password, "secret2");
		type(change, R.id.et_confirm_password, "secret2");
		tap(change, R.id.btn_save_password);
		TestServer.waitUntil(() -> !renewed.equals(prefs().getString("USER_SESSION_ID", "")));
	}

	@Test
	public void myInfoShowsTheUserAndChangesThePassword() {
		String mobile = newMobile();
		HomeActivity home = verify(signUp(mobile), mobile);
		tap(home, R.id.btn_info);
		MyInfoActivity info = open(home, MyInfoActivity.class);
		assertEquals("Ann Lee", ((TextView) info.findViewById(R.id.tv_name)).getText().toString());
		assertEquals("ann.lee@example.com", ((TextView) info.findViewById(R.id.tv_email)).getText().toString());
		assertEquals(mobile, ((TextView) info.findViewById(R.id.tv_mobile_number)).getText().toString());
		tap(info, R.id.btn_change_password);
		ChangePasswordActivity change = open(info, ChangePasswordActivity.class);
		// A wrong current password shows the password_empty message. A new password with a
		// trailing space is accepted as "secret2", which the server then holds.
		type(change, R.id.et_current_password, "wrong1");
		tap(change, R.id.btn_save_password);
		dialog(text(R.string.password_empty));
		type(change, R.id.et_current_password, "secret1");
		type(change, R.id.et_new_password, "secret2 ");
		type(change, R.id.et_confirm_password, "secret2");
		tap(change, R.id.btn_save_password);
		dialog(text(R.string.password_changed)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestServer.waitUntil(change::isFinishing);
		assertEquals("secret2", TestServer.server().password(mobile));
		// The SHA-256 digest of the password sent, "secret2".
		assertEquals("352dabbc48017e776d15d08f7eeb01c656feaa1abcafe0ec8168d163f19380a9", prefs().getString("USER_PASSWORD", null));

		// A second change, from "secret2" to "secret3", shows that the first change took effect on
		// the server.
		tap(info, R.id.btn_change_password);
		change = open(info, ChangePasswordActivity.class);
		type(change, R.id.et_current_password, "secret2");
		type(change, R.id.et_new_password, "secret3");
		type(change, R.id.et_confirm_password, "secret3");
		tap(change, R.id.btn_save_password);
		dialog(text(R.string.password_changed));
		assertEquals("secret3", TestServer.server().password(mobile));
	}
}
