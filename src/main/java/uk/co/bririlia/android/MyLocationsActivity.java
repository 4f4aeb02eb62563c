/*
 * Shows the current user's saved addresses from the local database in a list. The layout's search
 * bar is hidden here. The index taken from the launch intent is kept in a package-visible field
 * next to the locations list, and item clicks go to MyLocationsItemClickListener, which receives
 * this activity.
 */
package uk.co.bririlia.android;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridatro.bririlia.R;

import java.util.ArrayList;

import uk.co.bririlia.android.adapters.AddressAdapter;
import uk.co.bririlia.android.custom.BririliaActivity;
import uk.co.bririlia.android.custom.BririliaApplication;
import uk.co.bririlia.android.custom.UserPreferences;
import uk.co.bririlia.android.database.BookingDao;

public class MyLocationsActivity extends BririliaActivity {

    private ListView locationList;
    private AddressAdapter locationAdapter;
    ArrayList locations = new ArrayList();
    private RelativeLayout searchLayout;

    private BookingDao database;
    private UserPreferences session;

    /**
     * Stays -1 until onCreate reads the extra.
     */
    int index = -1;

    @Override
    public final void onSessionReady() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_locations);
        setHtmlTitle(getString(R.string.my_locations));
        session = new UserPreferences(this);

        // getExtras() must be non-null, or this line throws NullPointerException. If the
        // EXTRAS_INDEX key is missing, getInt returns 0.
        index = getIntent().getExtras().getInt("EXTRAS_INDEX");

        searchLayout = (RelativeLayout) findViewById(R.id.search_layout);
        // GONE also removes the search bar from the layout, so it takes no space.
        searchLayout.setVisibility(View.GONE);

        locationList = (ListView) findViewById(R.id.listView);
        database = new BookingDao(BririliaApplication.getDatabaseHelper());
        // Saved addresses are loaded once, filtered by the stored user id.
        locations = database.getSavedAddresses(session.getUserId());

        locationAdapter = new AddressAdapter(this, locations);
        TextView emptyView = (TextView) findViewById(android.R.id.empty);
        locationList.setEmptyView(emptyView);
        locationList.setAdapter(locationAdapter);
        locationList.setOnItemClickListener(new MyLocationsItemClickListener(this));
    }
}
