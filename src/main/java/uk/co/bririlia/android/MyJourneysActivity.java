/*
 * Lists the current user's booked journeys from the local booking database, with tap and
 * long-press handlers and a delete confirmation dialog. Journeys are loaded once in onCreate by
 * user id and handed to JourneyAdapter, and the empty view appears when the list has no rows. The
 * fromHome flag comes from the launch intent or the saved state and decides what Back does: finish
 * only, or open HomeActivity with CLEAR_TOP and then finish.
 */
package uk.co.bririlia.android;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.bridatro.bririlia.R;

import java.util.ArrayList;

import uk.co.bririlia.android.adapters.JourneyAdapter;
import uk.co.bririlia.android.custom.BririliaActivity;
import uk.co.bririlia.android.custom.BririliaApplication;
import uk.co.bririlia.android.custom.UserPreferences;
import uk.co.bririlia.android.database.BookingDao;
import uk.co.bririlia.android.models.BookingDetails;

public class MyJourneysActivity extends BririliaActivity {

    ArrayList journeys = new ArrayList();
    BookingDao database;
    JourneyAdapter journeyAdapter;
    BookingDetails journeyInfo;
    UserPreferences session;
    private ListView journeyList;
    private TextView emptyView;
    private boolean fromHome = false;

    /**
     * Static so the listener classes can raise it with their activity. The OK button passes
     * control to MyJourneysDeleteConfirmListener, and no negative button is set.
     */
    static void showDeleteConfirmation(MyJourneysActivity activity, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.app_name);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.ok, new MyJourneysDeleteConfirmListener(activity));
        // Skips the dialog when the activity is already finishing, since there would be no live
        // window to show it on.
        if (!activity.isFinishing()) {
            builder.show();
        }
    }

    @Override
    public final void onSessionReady() {

        // Do nothing
    }

    @Override
    public void onBackPressed() {
        // When launched from Home, Back only finishes this screen.
        if (fromHome) {
            this.finish();
        } else {
            // Return to Home screen
            Intent i = new Intent(this, HomeActivity.class);
            // CLEAR_TOP removes any activities above an existing HomeActivity in the task, so Back
            // does not stack a second Home screen on top.
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_journeys);

        // Handle intents
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("EXTRAS_FROM_HOME")) {
            // Only the presence of the key is checked here, not its value: an intent carrying
            // EXTRAS_FROM_HOME=false still sets fromHome to true.
            fromHome = true;
        } else if (savedInstanceState != null && savedInstanceState.containsKey("EXTRAS_FROM_HOME")) {
            // Unlike the intent path, this one reads the stored boolean. It applies only when the
            // intent lacks the key.
            fromHome = savedInstanceState.getBoolean("EXTRAS_FROM_HOME");
        }

        setHtmlTitle(getString(R.string.my_journeys));
        session = new UserPreferences(this);
        database = new BookingDao(BririliaApplication.getDatabaseHelper());
        journeyList = (ListView) findViewById(R.id.listView);

        // Get journeys
        journeys = database.getJourneysForUser(session.getUserId());

        emptyView = (TextView) findViewById(android.R.id.empty);
        // The adapter wraps the same list instance returned by the DAO, so listeners that change
        // journeys change what the adapter shows.
        journeyAdapter = new JourneyAdapter(this, journeys);
        journeyList.setAdapter(journeyAdapter);
        // The empty TextView is shown in place of the list whenever the adapter has no rows.
        journeyList.setEmptyView(emptyView);
        journeyList.setOnItemClickListener(new MyJourneysItemClickListener(this));
        journeyList.setOnItemLongClickListener(new MyJourneysItemLongClickListener(this));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        Bundle extras = new Bundle();
        extras.putBoolean("EXTRAS_FROM_HOME", fromHome);
        super.onSaveInstanceState(outState);
    }


}
