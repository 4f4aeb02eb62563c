/*
 * Lets the user pick a pickup address from a map and returns it to the caller, along with the
 * index it was launched with. Once the map camera stays still for a moment, its centre is
 * reverse-geocoded, and the results appear in a list. A typed search can be run here or handed to
 * SearchAddressActivity, whose result is passed straight back. Location fixes come from the
 * platform's last known location, from the LocationInfo store in littlefluffylocationlibrary and
 * from a broadcast receiver. The receiver is registered in onResume and removed in onPause. The
 * geocoding and suppressUpdates flags decide when a new lookup may start.
 */
package uk.co.bririlia.android;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.MenuItem;
import com.bridatro.data.core.DataFormat;
import com.bridatro.data.error.ResponseError;
import com.bridatro.data.format.JsonParser;
import com.bridatro.http.HttpMethod;
import com.bridatro.bririlia.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.bririlia.android.adapters.LocateAddressAdapter;
import uk.co.bririlia.android.custom.SolidColorDrawable;
import uk.co.bririlia.android.custom.UserPreferences;
import uk.co.bririlia.android.errors.ResponseErrorParser;
import uk.co.bririlia.android.generated.ServiceFactory;
import uk.co.bririlia.android.generated.params.AddressSearchParams;
import uk.co.bririlia.android.generated.params.ReverseGeoCodeParams;
import uk.co.bririlia.android.generated.slots.AddressSearchSlot;
import uk.co.bririlia.android.generated.slots.ReverseGeoCodeSlot;
import uk.co.bririlia.android.location.AddressItem;
import uk.co.bririlia.android.location.SuccessResponseHandler;
import uk.co.bririlia.android.map.MapTouchableWrapper;
import uk.co.bririlia.android.map.UserInteractionListener;
import uk.co.bririlia.android.models.Address;
import uk.co.bririlia.android.util.ApiEndpoints;
import uk.co.bririlia.android.util.UiHelpers;

public class LocateMeActivity extends SherlockFragmentActivity implements UserInteractionListener {

    private MapTouchableWrapper mapWrapper;
    com.google.android.gms.maps.GoogleMap map;
    AutoCompleteTextView searchInput;
    ImageView searchButton;
    ListView addressList;
    /**
     * A copy of the most recent fix, made from the platform's last known location in onCreate or
     * from LocationInfo in onResume.
     */
    Location lastLocation;
    TextView emptyView;
    LocateAddressAdapter adapter;
    ProgressBar loadingBar;
    ArrayList addresses = new ArrayList();
    /**
     * Starts true and is cleared once a fix has been shown, either in onCreate or through
     * onLocationUpdated.
     */
    boolean awaitingFirstFix = true;
    private Handler handler = new Handler();
    /**
     * While true, reverseGeocode does nothing, and refreshLocation keeps polling instead of
     * looking up the camera position.
     */
    boolean suppressUpdates = false;
    /**
     * Set when a reverse-geocode request starts, so a second one cannot begin while it is set.
     */
    boolean geocoding = false;
    /**
     * The caller's slot number, carried through unchanged and returned with the chosen address; it
     * is -1 until it is set from the intent or from saved state.
     */
    int index = -1;
    ArrayList addressItems = new ArrayList();
    String lastSearch = "";
    String postcode = "";
    View.OnTouchListener touchListener = new LocateMeTouchListener(this);
    private ImageView locateMeButton, poiImage;
    /**
     * The camera target seen on the previous check; refreshLocation compares it with the current
     * target to tell whether the map has stopped moving.
     */
    private LatLng lastLatLng;
    private LocateMeHelper helper = new LocateMeHelper(LocateMeActivity.this);


    /**
     * Centres the map on the fix without animation and then asks for the address at that point.
     */
    void showLocation(Location location) {
        poiImage.setVisibility(View.VISIBLE);
        map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
        reverseGeocode(location);
    }

    /**
     * Every successful exit returns the address string together with the caller's index, so the
     * caller knows which field to fill.
     */
    private void returnResult(String address) {
        Intent data = new Intent();
        data.putExtra("EXTRAS_STRING_VALUE", address);
        data.putExtra("EXTRAS_INDEX", index);
        setResult(RESULT_OK, data);
        finish();
    }

    void openSearchAddress(String query) {
        Intent intent = new Intent(this, SearchAddressActivity.class);
        intent.putExtra("EXTRAS_STRING_VALUE", query);
        intent.putExtra("EXTRAS_INDEX", index);
        // Request code 106 is the one onActivityResult checks before passing the search result
        // back.
        startActivityForResult(intent, 106);
    }

    /**
     * Queries that are null, blank or the literal text "null" are dropped without a request,
     * although a callback object is still built for them.
     */
    void searchAddresses(String query) {
        LocateMeAddressesCallback callback = new LocateMeAddressesCallback(this);
        if (query != null && !query.trim().equals("null") && !query.trim().equals("")) {
            UserPreferences preferences = new UserPreferences(this);
            AddressSearchSlot slot = ServiceFactory.createSearchService(this);
            AddressSearchParams params = new AddressSearchParams();
            slot.setMethod(HttpMethod.POST);
            slot.setRequestParser(new JsonParser());
            slot.setErrorParser(new ResponseErrorParser());
            slot.prepare();
            params.setSessionId(preferences.getSessionId());
            params.setTerm(query);
            slot.setParams(params);
            slot.execute(callback);
        }
    }

    public final void selectAddress(int position) {
        // position must be a valid index into addressItems, or get throws
        // IndexOutOfBoundsException.
        AddressItem item = (AddressItem) addressItems.get(position);
        Address address = new Address();
        address.setAddress(UiHelpers.formatAddress(item));
        address.setPostcode(item.getPostalCode());
        address.setStreet(item.getStreet());
        returnResult(address.toString());
    }

    /**
     * Like the one-argument version, but it also stores the house name as additional info when it
     * is not empty. houseName must not be null, because equals is called on it.
     */
    public final void selectAddress(int position, String houseName) {
        AddressItem item = (AddressItem) addressItems.get(position);
        Address address = new Address();
        address.setAddress(UiHelpers.formatAddress(item));
        address.setPostcode(item.getPostalCode());
        address.setStreet(item.getStreet());
        if (!houseName.equals(""))
            address.setAdditionalInfo(houseName);
        returnResult(address.toString());
    }

    /**
     * Does nothing while another lookup is still running or while updates are suppressed.
     * Otherwise it clears the old postcode and empty-list text and shows the loading bar before
     * the request goes out.
     */
    private void reverseGeocode(Location location) {
        if (!geocoding && !suppressUpdates) {
            geocoding = true;
            postcode = "";
            emptyView.setText("");
            loadingBar.setVisibility(View.VISIBLE);
            ReverseGeoCodeSlot slot = new ReverseGeoCodeSlot(DataFormat.JSON, this);
            slot.addUrl("default", "http://maps.googleapis.com/maps/api/geocode/json");
            slot.useUrl("default");
            slot.setParser(new SuccessResponseHandler());
            slot.setRequestParser(new JsonParser());
            slot.setErrorParser(new ResponseErrorParser());
            ReverseGeoCodeParams params = new ReverseGeoCodeParams();
            // The position is sent as "latitude,longitude"; for example, 51.5 and -0.15 become
            // "51.5,-0.15".
            params.setLatLng(location.getLatitude() + "," + location.getLongitude());
            slot.setParams(params);
            slot.execute(new LocateMeSuccessCallback(LocateMeActivity.this));
        }
    }

    /**
     * Looks up the map centre only once the camera target is the same on two checks in a row. For
     * example, the first check after a drag finds lastLatLng different, stores the new target and
     * checks again after 1000 ms. If the target has not moved by then, the second check
     * reverse-geocodes it.
     */
    final void refreshLocation() {
        com.google.android.gms.maps.model.CameraPosition cameraPosition = map.getCameraPosition();
        com.google.android.gms.maps.model.LatLng latLng = cameraPosition.target;
        if (lastLatLng == null || !lastLatLng.equals(latLng) || suppressUpdates) {
            // The camera is still moving; check again shortly
            lastLatLng = latLng;
            handler.postDelayed(new LocateMeRefreshTask(this), 1000L);
        } else {
            if (helper != null) {
                // The lookup goes through the helper's activity reference, and suppressUpdates is
                // cleared on that activity before the check below reads it.
                Location location = new Location("");
                helper.activity.suppressUpdates = false;
                location.setLatitude(latLng.latitude);
                location.setLongitude(latLng.longitude);
                location.setAccuracy(0.0F);
                if (!helper.activity.suppressUpdates) {
                    helper.activity.reverseGeocode(location);
                }
            }
        }
    }

    void setupList() {
        addressList.setEmptyView(emptyView);
    }

    void onLocationUpdated() {
        awaitingFirstFix = false;
    }

    /**
     * Wraps the data_error string in the same JSON shape that server errors use, so showErrors can
     * read it in the same way.
     */
    public final void onDataError() {
        ResponseError error = new ResponseError("{\"errorDescription\":\"" + getResources().getString(R.string.data_error) + "\"}");
        ArrayList errors = new ArrayList();
        errors.add(error);
        showErrors(errors);
    }

    /**
     * Shows only the first error's errorDescription, and only while the activity is not finishing.
     * A message that is not valid JSON is only printed.
     */
    public final void showErrors(final ArrayList errors) {
        if (!isFinishing() && errors != null && errors.size() != 0) {
            String data = ((ResponseError) errors.get(0)).getMessage();
            try {
                final JSONObject json = new JSONObject(data);
                String errorDescription = json.getString("errorDescription");

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(errorDescription);
                builder.setPositiveButton(R.string.ok, null);
                builder.create().show();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called by the map wrapper after the user touches the map, and starts the check for whether
     * the camera has stopped moving.
     */
    @Override
    public final void onUserInteraction() {
        refreshLocation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the search screen's address and index straight through as this screen's own
        // result. data must carry extras whenever the result is RESULT_OK.
        if (resultCode == RESULT_OK && requestCode == 106) {
            Intent responseData = new Intent();
            responseData.putExtra("EXTRAS_STRING_VALUE", data.getExtras().getString("EXTRAS_STRING_VALUE"));
            index = data.getExtras().getInt("EXTRAS_INDEX");
            responseData.putExtra("EXTRAS_INDEX", index);
            setResult(RESULT_OK, responseData);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locate_me);

        int resultCode = com.google.android.gms.common.GooglePlayServicesUtil.isGooglePlayServicesAvailable(getApplicationContext());
        // 0 is the success code of the availability check; any other code is returned to the
        // caller at the end of this method.
        if (resultCode == 0) {
            mapWrapper = (MapTouchableWrapper) findViewById(R.id.mapview);
            mapWrapper.onCreate(savedInstanceState);
            mapWrapper.setUpdateMapAfterUserInterection(LocateMeActivity.this);
            map = mapWrapper.getMap();
            map.getUiSettings().a();
            map.getUiSettings().b();
            try {
                com.google.android.gms.maps.MapsInitializer.initialize(this);
            } catch (com.google.android.gms.common.GooglePlayServicesNotAvailableException e) {
                // Result code 9 tells the caller the maps setup failed, and the early return skips
                // the rest of the setup.
                setResult(9);
                finish();
                return;
            }
            // Masking with 16777215 keeps only the low 24 bits, so %06X prints six hex digits
            // without the alpha byte; for example, 0xFF112233 becomes "112233".
            setTitle(Html.fromHtml(String.format("<font color='#%06X'>%s</font>", 16777215 & getResources().getColor(R.color.bririlia_text_color), getResources().getString(R.string.locate_me))));
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setBackgroundDrawable(new SolidColorDrawable(getResources().getColor(R.color.bririlia_tint)));
            getSupportActionBar().setIcon(getResources().getDrawable(R.drawable.actionbar_home_icon));

            searchInput = (AutoCompleteTextView) findViewById(R.id.actv_search);
            searchButton = (ImageView) findViewById(R.id.btn_search);

            registerReceiver(locationReceiver, new IntentFilter(com.littlefluffytoys.littlefluffylocationlibrary.LocationLibraryConstants.getLocationChangedPeriodicBroadcastAction()));

            poiImage = (ImageView) findViewById(R.id.image_poi);
            addressList = (ListView) findViewById(R.id.listView);
            loadingBar = (ProgressBar) findViewById(R.id.loading_bar);
            adapter = new LocateAddressAdapter(this, addresses);
            addressList.setAdapter(adapter);
            emptyView = (TextView) findViewById(android.R.id.empty);
            addressList.setEmptyView(emptyView);
            mapWrapper.setOnTouchListener(touchListener);
            searchButton.setOnClickListener(new LocateMeSearchClickListener(LocateMeActivity.this));
            searchInput.setOnEditorActionListener(new LocateMeEditorActionListener(this));

            locateMeButton = (ImageView) findViewById(R.id.locate_me);
            locateMeButton.setOnClickListener(new LocateMeLocationClickListener(this));
            // Saved state takes priority over the intent, so the index and search text survive
            // being recreated after a rotation.
            if (savedInstanceState != null) {
                index = savedInstanceState.getInt("index");
                searchInput.setText(savedInstanceState.getString("string"));
            } else if (getIntent() != null && getIntent().getExtras() != null) {
                index = getIntent().getExtras().getInt("EXTRAS_INDEX");
            }

            com.littlefluffytoys.littlefluffylocationlibrary.LocationLibrary.forceLocationUpdate(this);
            LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            // Only enabled providers are considered. When none is enabled, the caller gets result
            // code 100, and the screen closes.
            String best = locationManager.getBestProvider(new Criteria(), true);
            if (best != null) {
                Location location = locationManager.getLastKnownLocation(best);
                if (location != null) {
                    // The fix is copied into a new Location, so only its accuracy and coordinates
                    // are kept.
                    lastLocation = new Location("");
                    lastLocation.setAccuracy(location.getAccuracy());
                    lastLocation.setLatitude(location.getLatitude());
                    lastLocation.setLongitude(location.getLongitude());
                    showLocation(lastLocation);
                    awaitingFirstFix = false;
                }
                // This check runs even when a fix was found. The dialog cannot be dismissed except
                // through its buttons, and the two listeners handle Yes and No.
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("your GPS seems to be disabled, do you want to enable it?").setCancelable(false).setPositiveButton("Yes", new LocationSettingsListener(LocateMeActivity.this)).setNegativeButton("No", new LocateMeCancelListener(LocateMeActivity.this));
                    AlertDialog alert = builder.create();
                    if (!isFinishing())
                        alert.show();
                }

                ApiEndpoints.setDemoMode(Boolean.valueOf(getResources().getString(R.string.isDebug)));

            } else {
                setResult(100);
                finish();
            }

        } else {
            setResult(resultCode);
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        // mapWrapper stays null when setup ended early, so it is checked here before use.
        if (mapWrapper != null)
            mapWrapper.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapWrapper.onLowMemory();
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

    @Override
    protected void onPause() {
        // The map wrapper is paused before the activity, and the location receiver is removed here
        // so that it does not fire while the screen is hidden.
        mapWrapper.onPause();
        super.onPause();
        map.setMyLocationEnabled(false);
        unregisterReceiver(locationReceiver);
    }

    @Override
    protected void onResume() {
        mapWrapper.onResume();
        super.onResume();
        map.setMyLocationEnabled(true);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Clears the notification that BririliaBroadcastReceiver posts under the same id.
        notificationManager.cancel(1234);
        com.littlefluffytoys.littlefluffylocationlibrary.LocationInfo locationInfo = new com.littlefluffytoys.littlefluffylocationlibrary.LocationInfo(LocateMeActivity.this);
        if (locationInfo.anyLocationDataReceived()) {
            lastLocation = new Location("");
            lastLocation.setAccuracy(locationInfo.lastAccuracy);
            lastLocation.setLatitude(locationInfo.lastLat);
            lastLocation.setLongitude(locationInfo.lastLong);
            // The library stores its timestamp in seconds, and Location expects milliseconds,
            // hence the factor of 1000.
            lastLocation.setTime(1000L * locationInfo.getTimestampInSeconds());
        } else {
            // No stored fix: fall back to a fixed position in central London
            lastLocation = new Location("");
            lastLocation.setAccuracy(0.0F);
            lastLocation.setLatitude(51.50D);
            lastLocation.setLongitude(-0.15D);
            // Dated 15 seconds (15000 ms) before now.
            lastLocation.setTime(System.currentTimeMillis() - 15L * 1000);
        }

        registerReceiver(locationReceiver, new IntentFilter(com.littlefluffytoys.littlefluffylocationlibrary.LocationLibraryConstants.getLocationChangedPeriodicBroadcastAction()));
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        // Saves the index and search text under the keys that onCreate reads back.
        savedInstanceState.putInt("index", index);
        savedInstanceState.putString("string", searchInput.getText().toString());
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * Created with the activity; it is registered in onResume and removed in onPause.
     */
    private final BroadcastReceiver locationReceiver = new LocationUpdateReceiver(this);

}
