/*
 * Lets the user search for an address by text or pick from their saved addresses, which are loaded
 * from the local database into a Store at start. If the intent carries a preset string, it goes
 * into the input and a search is started by clicking the search button. Otherwise the list starts
 * with all saved addresses. The click, text-change and editor-action listeners each receive this
 * activity and work on its package-visible fields. onSessionReady clicks the search button again,
 * and onDestroy dismisses any progress dialog still showing.
 */
package uk.co.bririlia.android;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bridatro.data.core.Store;
import com.bridatro.bririlia.R;

import java.util.ArrayList;

import uk.co.bririlia.android.adapters.AddressAdapter;
import uk.co.bririlia.android.custom.BririliaActivity;
import uk.co.bririlia.android.custom.BririliaApplication;
import uk.co.bririlia.android.custom.UserPreferences;
import uk.co.bririlia.android.database.BookingDao;
import uk.co.bririlia.android.models.Address;

public class SearchAddressActivity extends BririliaActivity {

    AutoCompleteTextView addressInput;
    private ListView addressList;
    ArrayList addresses = new ArrayList();
    AddressAdapter addressAdapter;
    ImageView searchButton;

    private BookingDao database;
    UserPreferences session;

    boolean searching = false;

    Store addressStore;
    ProgressDialog progressDialog;

    /**
     * Stays -1 until onCreate reads the EXTRAS_INDEX extra.
     */
    int index = -1;

    @Override
    public final void onSessionReady() {
        searchButton.performClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_address);
        setHtmlTitle(getString(R.string.enter_address));
        session = new UserPreferences(this);

        // getExtras() must be non-null. A missing key gives 0.
        index = getIntent().getExtras().getInt("EXTRAS_INDEX");

        addressInput = (AutoCompleteTextView) findViewById(R.id.actv_search);

        addressList = (ListView) findViewById(R.id.listView);
        database = new BookingDao(BririliaApplication.getDatabaseHelper());
        addressStore = new Store();
        // Each saved address is cast to Address as it is added to the Store.
        for (Object address : database.getSavedAddresses(session.getUserId()))
            addressStore.add((Address) address);

        searchButton = (ImageView) findViewById(R.id.btn_search);
        searchButton.setOnClickListener(new SearchAddressClickListener(this));

        // Check for pre-set address
        if (getIntent().getExtras().containsKey("EXTRAS_STRING_VALUE")) {
            addressInput.setText(getIntent().getExtras().getString("EXTRAS_STRING_VALUE"));
            // performClick runs the click listener synchronously, here, before addressAdapter is
            // assigned below.
            searchButton.performClick();
        } else {
            // Only without a preset string does the list start filled from the Store; in the
            // preset branch it starts empty.
            addresses.addAll(addressStore.getItems());
        }


        // The adapter wraps the same addresses list that the listeners fill.
        addressAdapter = new AddressAdapter(this, addresses);
        addressList.setAdapter(addressAdapter);

        TextView emptyView = (TextView) findViewById(android.R.id.empty);
        addressList.setEmptyView(emptyView);

        addressList.setOnItemClickListener(new SearchAddressItemClickListener(this));
        addressInput.addTextChangedListener(new SearchAddressWatcher(this));
        addressInput.setOnEditorActionListener(new SearchAddressEditorActionListener(this));
    }

    @Override
    protected void onDestroy() {

        // Checks for both null and not showing, since no search may have opened a dialog.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        super.onDestroy();
    }
}
