/*
 * Base activity for the app's screens. onCreate styles the action bar and sets demo mode; onStart
 * and onStop bracket a Flurry session; choosing home calls onHomeSelected and then finishes.
 * Static helpers format, parse and label dates through BririliaApplication's shared format.
 * showErrors shows the first server error in a dialog, except that an authentication failure posts
 * a login with the stored token, whose SessionCallback saves the new session and calls the
 * subclass's onSessionReady.
 */
package uk.co.bririlia.android.custom;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Html;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;
import com.bridatro.data.error.ResponseError;
import com.bridatro.data.format.JsonParser;
import com.bridatro.http.HttpMethod;
import com.bridatro.bririlia.R;
import com.flurry.android.FlurryAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.bririlia.android.errors.ResponseErrorParser;
import uk.co.bririlia.android.generated.ServiceFactory;
import uk.co.bririlia.android.generated.params.LoginParams;
import uk.co.bririlia.android.generated.slots.LoginSlot;
import uk.co.bririlia.android.util.ApiEndpoints;

abstract public class BririliaActivity
	extends SherlockActivity
{
	/**
	 * Uses the shared format from BririliaApplication, so it needs that application's onCreate
	 * to have run first.
	 */
	public static String formatDate( long date )
	{
		return BririliaApplication.getDateFormat().format(new Date(date));
	}
	
	/**
	 * Any failure, such as a null string, text that doesn't fit the pattern or a format not yet
	 * set, is swallowed and yields 0, the same value as the epoch itself.
	 */
	public static long parseDate(String date)
	{
		long returnMillis = 0;
		try {
			Date value = BririliaApplication.getDateFormat().parse(date);
			returnMillis = value.getTime();
		} catch (Exception e) {
		}
		return returnMillis;
	}
	
	/**
	 * Builds "<day label> @ HH:mm", where the label is Yesterday, Today or Tomorrow, or the day
	 * and short month name for earlier or later days.
	 */
	public static String formatRelativeDate(long date)
	{
		// Yesterday
		SimpleDateFormat format = new SimpleDateFormat("d MMM");
		
		// Going back 24 hours and zeroing the time gives the start of yesterday; anything earlier
		// gets the day-month label.
		Calendar dayStart = Calendar.getInstance();
		dayStart.add(Calendar.MILLISECOND, -86400000);
		dayStart.set(Calendar.HOUR_OF_DAY, 0);
		dayStart.set(Calendar.MINUTE, 0);
		dayStart.set(Calendar.SECOND, 0);
		dayStart.set(Calendar.MILLISECOND, 0);

		Calendar value = Calendar.getInstance();
		value.setTimeInMillis(date);
		
		String dateMod = "";
		if( value.before(dayStart) )
			dateMod += format.format(value.getTime()) + " @ ";
		else
			dateMod += "Yesterday @ ";
		
		// Each later test overwrites the label, so they must run in rising order: start of today,
		// of tomorrow, then of the day after.
		dayStart.setTimeInMillis(System.currentTimeMillis());
		dayStart.set(Calendar.HOUR_OF_DAY, 0);
		dayStart.set(Calendar.MINUTE, 0);
		dayStart.set(Calendar.SECOND, 0);
		dayStart.set(Calendar.MILLISECOND, 0);
		
		if( !value.before(dayStart) )
			dateMod = "Today @ ";
		
		dayStart.add(Calendar.MILLISECOND, 86400000);
		dayStart.set(Calendar.HOUR_OF_DAY, 0);
		dayStart.set(Calendar.MINUTE, 0);
		dayStart.set(Calendar.MILLISECOND, 0);
		
		if( !value.before(dayStart) )
			dateMod = "Tomorrow @ ";
		
		dayStart.add(Calendar.MILLISECOND, 86400000);
		dayStart.set(Calendar.HOUR_OF_DAY, 0);
		dayStart.set(Calendar.MINUTE, 0);
		dayStart.set(Calendar.MILLISECOND, 0);
		
		if( !value.before(dayStart) )
			dateMod = format.format(value.getTime()) + " @ ";
		
		format = new SimpleDateFormat("HH:mm");
		// A value at 14:05 today ends up as "Today @ 14:05".
		dateMod += format.format(value.getTime());
		
		return dateMod;
	}

	/**
	 * True for null or for text that trims to empty or to the word null, so " null " counts as
	 * blank while "0" does not.
	 */
	public static boolean isBlank(Object object)
	{
		return object == null || object.toString() == null || object.toString().trim().equals("null") || object.toString().trim().equals("");
	}

	public static void doNothing()
	{
	}

	public static void debugLog()
	{
	}

	/**
	 * Masking off the alpha byte keeps %06X at six digits, e.g. 0xFF336699 becomes "#336699" in
	 * the font tag.
	 */
	protected final void setHtmlTitle(String title)
	{
		int colourInt = getResources().getColor(R.color.bririlia_text_color);
		colourInt = colourInt & 0x00FFFFFF;
		title = String.format("<font color='#%06X'>%s</font>", colourInt, title);
		
		getSupportActionBar().setTitle(Html.fromHtml(title));
	}
	
	/**
	 * SessionCallback calls this after a re-login has stored the new session, so subclasses can
	 * retry their request here.
	 */
	abstract public void onSessionReady();
	
	/**
	 * Only the first error is read; its message must be JSON with an errorDescription field,
	 * otherwise the JSONException is printed and nothing is shown.
	 */
	public void showErrors(ArrayList errors)
	{
		if(errors == null || errors.size() == 0)
			return;
		
		String err;
		ResponseError resultErr = (ResponseError)errors.get(0);
		String errData = resultErr.getMessage();

		try
		{
			JSONObject obj = new JSONObject(errData);
			err = obj.getString("errorDescription");
			// Matches case-insensitively anywhere in the text; this case shows no dialog and posts
			// the stored auth token as a login instead.
			if( err.toLowerCase().contains("authentication failed")){
				LoginSlot service = ServiceFactory.createLoginService(this);
				service.setMethod(HttpMethod.POST);
				service.setRequestParser(new JsonParser());
				service.setErrorParser(new ResponseErrorParser());
				
				UserPreferences prefs = new UserPreferences(this);
				LoginParams params = new LoginParams();
				params.setAuthToken(prefs.getAuthToken());
				
				service.setParams(params);

				service.execute(new SessionCallback(this));
			}
			else{
				AlertDialog.Builder dialog = new AlertDialog.Builder(this);
				dialog.setMessage(err);
				dialog.setPositiveButton("ok", new DialogDismissListener(this));
				if (!this.isFinishing())
					dialog.create().show();
			}
		}
		catch (JSONException e){
			e.printStackTrace();
		}
	}
	
	public final void showDataError()
	{
		// Wraps the data_error text in the JSON shape showErrors expects, so it takes the dialog
		// path.
		ResponseError r = new ResponseError("{\"errorDescription\":\"" + getResources().getString(R.string.data_error) + "\"}");
		ArrayList al = new ArrayList();
		al.add(r);
		showErrors(al);
	}
	

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate(savedInstanceState);
		getSupportActionBar().setLogo(R.drawable.actionbar_home_icon);
		setHtmlTitle("");
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setBackgroundDrawable(new SolidColorDrawable(getResources().getColor(R.color.bririlia_tint)));
		// Boolean.valueOf is true only for "true" in any letter case; any other isDebug text turns
		// demo mode off.
		ApiEndpoints.setDemoMode(Boolean.valueOf(getResources().getString(R.string.isDebug)));
	}

	/**
	 * Reports every item as handled; only home runs the hook and finishes.
	 */
	@Override
	public boolean onMenuItemSelected( int featureId, com.actionbarsherlock.view.MenuItem item )
	{
		// Home select
        if (item.getItemId() == android.R.id.home)
        {
        	this.onHomeSelected();
        	this.finish();
        }
        
        return true;
	}
	
	// Called when home is selected, before the activity finishes
	protected void onHomeSelected()
	{
	}

    // Track flurry
    @Override
    protected void onStart()
    {
        super.onStart();

        // Paired with onEndSession in onStop, and logs a page view on each start.
        FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
        FlurryAgent.onPageView();
    }

    @Override
    protected void onStop()
    {
        super.onStop();

        FlurryAgent.onEndSession(this);
    }
}
