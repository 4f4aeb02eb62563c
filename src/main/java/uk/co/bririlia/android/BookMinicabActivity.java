/*
 * Runs a minicab booking form with a pickup, up to seven via stops, a destination, a pickup time,
 * an optional return time, passenger and luggage counts, requests and comments, and a flight
 * number. Clicks are handled by listener objects built with this activity. Addresses, counts and
 * requests come back through onActivityResult under request codes 104, 102 and 103, and picked
 * times come back through onDateSet. The integer fields currentField and currentTimeField record
 * which row a pending result belongs to. All form state sits in instance fields:
 * onSaveInstanceState writes it out, onCreate and onRestoreInstanceState read it back, and a
 * stored journey id reloads an earlier booking through BookingDao. prepareBookingRequest checks
 * the form and copies it into bookingRequest for submission.
 */
package uk.co.bririlia.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorlaren.wordpress.DateTimePickerListener;
import com.dorlaren.wordpress.DateTimePickerDialog;
import com.bridatro.bririlia.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import uk.co.bririlia.android.custom.BririliaActivity;
import uk.co.bririlia.android.custom.BririliaApplication;
import uk.co.bririlia.android.custom.UserPreferences;
import uk.co.bririlia.android.database.BookingDao;
import uk.co.bririlia.android.models.Address;
import uk.co.bririlia.android.models.BookingDetails;
import uk.co.bririlia.android.models.BookingRequest;

/**
 * Implements DateTimePickerListener, so the DateTimePickerDialog created in onCreate reports back
 * here through onDateSet or onCancel.
 */
public class BookMinicabActivity extends BririliaActivity implements DateTimePickerListener {
    /**
     * The seven via rows are numbered 1 to 7 in their names, but they sit at indexes 0 to 6 in the
     * lists below and are location fields 1 to 7.
     */
    private RelativeLayout  viaLayout1, viaLayout2, viaLayout3, viaLayout4, viaLayout5,
            viaLayout6, viaLayout7, fromLayout, toLayout, passengersLayout, luggageLayout, requestsCommentsLayout;
    RelativeLayout timeLayout, returnTimeLayout;
    private TextView fromText, viaText1, viaText2, viaText3, viaText4, viaText5, viaText6,
            viaText7, toText, requestsCommentsText;
    TextView  timeText, returnTimeText, passengersText, luggageText, flightCodeText, flightNumberText;
    DateTimePickerDialog                         dateTimePickerDialog;
    BookingRequest                               bookingRequest;
    Address                                      pickupAddress, destinationAddress, viaAddress1,
            viaAddress2, viaAddress3, viaAddress4, viaAddress5, viaAddress6, viaAddress7;
    BookingDao journeyStore;
    UserPreferences preferences;
    ProgressDialog                               progressDialog;
    private BookingDetails                  savedJourney;
    Dialog dialog;
    Button                                       viaButton, removeButton1, removeButton2,
            removeButton3, removeButton4, removeButton5, removeButton6;
    private Button removeButton7, quotesButton;
    private LinearLayout viaParentLayout1, viaParentLayout2, viaParentLayout3, viaParentLayout4,
            viaParentLayout5, viaParentLayout6, viaParentLayout7;
    LinearLayout flightNoLayout;
    /**
     * These three lists run in parallel: index i in viaLayouts, viaParentLayouts and viaTextViews
     * all belong to via stop i+1, whose address is held in viaAddress(i+1). They are raw lists, so
     * every read casts to the view type.
     */
    private ArrayList viaLayouts            = new ArrayList();
    ArrayList         viaParentLayouts      = new ArrayList();
    ArrayList         viaTextViews          = new ArrayList();
    /**
     * Rebuilt from scratch by prepareBookingRequest on each call. It holds only the via addresses
     * of rows that are visible and non-null, in row order.
     */
    ArrayList         selectedAddresses     = new ArrayList();
    /**
     * These flags decide which count row receives a request code 102 result: luggage, passengers,
     * or both if both are set. onActivityResult clears them after every result.
     */
    private boolean choseLuggage, chosePassangers;
    /**
     * Location field being edited: 0 is the pickup, 1 to 7 are the vias and 8 is the destination.
     * -1 means no field.
     */
    int currentField            = -1;
    /**
     * 10 means the pickup time and 11 means the return time. onDateSet and onCancel reset it to -1
     * once the picker closes.
     */
    int currentTimeField        = -1;
    /**
     * Can hold the add_return_journey string as a marker that a return trip was asked for. The
     * marker is removed before requests is sent as extras.
     */
    String            requests              = "";
    String            comments              = "";
    /**
     * On restore, a non-blank value makes the flight row visible again.
     */
    String            flightNo              = "";
    String            flightCode            = "";
    String            flightNumber          = "";
    /**
     * Epoch milliseconds. chosenReturnTime is 0 when no return trip is chosen, and several checks
     * rely on that 0.
     */
    long              chosenPickupTime      = 0;
    long              chosenReturnTime      = 0;
    /**
     * Reference "now" for the earliest allowed pickup. onCreate sets it to the current minute, and
     * prepareBookingRequest refreshes it when a pickup is too early.
     */
    long              nowMillis             = 0;
    private boolean wasAirportDetected;
    /**
     * The location field whose address contained "airport", or -1 for none. Choosing a non-airport
     * address for that same field hides the flight row again.
     */
    int               airportField          = -1;
    /**
     * 0 means the form did not come from a stored journey. onSaveInstanceState writes the id only
     * when it is non-zero.
     */
    long              journeyId             = 0;
    /**
     * Keeps the bundle from onCreate so the restore block further down can read it after the views
     * exist.
     */
    private Bundle              savedState            = null;
    private boolean restoredState         = false;

    ArrayList pickerItems     = new ArrayList();


    /**
     * Field 10 is used for the pickup time row and 11 for the return time row, matching the cases
     * in onDateSet.
     */
    private View.OnClickListener timeClickListener(int field) {
        return new DateSelectListener(this, field);
    }

    /**
     * Id 20 is used for the passengers row and 21 for the luggage row.
     */
    private View.OnClickListener pickerClickListener(int id) {
        return new CountPickerClickListener(this, id);
    }

    /**
     * Returns 21 labels, "0 " through "20 ". Each label has a trailing space.
     */
    protected static ArrayList zeroToTwentyOptions() {
        ArrayList options = new ArrayList();
        for (int i = 0; i <= 20; i++)
            options.add("" + i + " ");
        return options;
    }

    private View.OnClickListener locationClickListener(int field) {
        return new LocationOptionsClickListener(this, field);
    }

    /**
     * Returns the first five-minute mark that comes after the time 15 minutes ahead, with seconds
     * cleared, so the result is 15 to 20 minutes after time. Example: 10:02:30 becomes 10:17:30,
     * the minute is 17, and adding 3 gives 10:20:00. Likewise 10:00:00 becomes 10:15 and then
     * 10:20.
     */
    private static Calendar roundedPickupTime(long time) {
        Calendar temp = Calendar.getInstance();
        temp.setTimeInMillis(time);
        temp.add(Calendar.MINUTE, 15);
        // The minute is read before seconds are cleared, which does not change it. A minute
        // already on a multiple of five still gets 5 added, so the result is never the 15-minute
        // point itself.
        int minute = temp.get(Calendar.MINUTE);
        temp.set(Calendar.SECOND, 0);
        temp.set(Calendar.MILLISECOND, 0);
        temp.add(Calendar.MINUTE, 5 - (minute % 5));
        return temp;
    }

    /**
     * A plain alert with an OK button that only dismisses it. It is used for each validation
     * message in prepareBookingRequest.
     */
    private void showMessage(String string) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(string);
        builder.setPositiveButton(R.string.ok, null);
        builder.show();
    }

    private View.OnClickListener removeClickListener(int id) {
        return new BookMinicabRowClearListener(this, id);
    }

    /**
     * Returns 20 labels, "1 " through "20 ". Each label has a trailing space.
     */
    protected static ArrayList oneToTwentyOptions() {
        ArrayList options = new ArrayList();
        for (int i = 1; i <= 20; i++)
            options.add("" + i + " ");
        return options;
    }


    /**
     * The message names a clock time with no date. The OK button is handed to
     * ReopenPickupTimeListener rather than just closing the alert.
     */
    private void showEarliestPickupError(String earliestTime) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("the earliest pickup time is " + earliestTime + " today");
        builder.setPositiveButton(R.string.ok, new ReopenPickupTimeListener(this));
        builder.show();
    }

    /**
     * Each call builds a new dialog prefilled from flightCode and flightNumber and keeps it in
     * dialog; the two edit fields go to the confirm listener.
     */
    final void showFlightNumberDialog() {
        dialog = new Dialog(this, R.style.CustomDialogTheme);
        dialog.setContentView(R.layout.activity_dialog_input);
        TextView rateTitle = (TextView) dialog.findViewById(R.id.rateTitle);
        rateTitle.setText(getString(R.string.flight_number));
        EditText codeField = (EditText) dialog.findViewById(R.id.flight1);
        EditText numberField = (EditText) dialog.findViewById(R.id.flight2);
        // Prefilling from the stored values means reopening the dialog shows the code and number
        // entered last time.
        codeField.setText(flightCode);
        numberField.setText(flightNumber);
        Button btn_set = (Button) dialog.findViewById(R.id.btn_set);
        btn_set.setOnClickListener(new FlightNumberConfirmListener(this, codeField, numberField));
        dialog.show();
    }

    // Fills bookingRequest from the form; returns false after telling the user what is missing.
    static boolean prepareBookingRequest(BookMinicabActivity activity) {
        // Stays false on every path that shows a message, so the caller can only act when all
        // checks pass.
        boolean ready = false;
        if (isBlank(activity.pickupAddress)) {
            activity.showMessage("pickup address not set");
        } else {
            activity.bookingRequest = new BookingRequest();
            // The pickup is saved to the store under the current user, and its id is set, before
            // the destination is checked. A missing destination therefore still stores the pickup.
            long pickupId = activity.journeyStore.saveLocation(activity.pickupAddress,
                    activity.preferences.getUserId());
            activity.pickupAddress.setAddressId(pickupId);
            if (isBlank(activity.destinationAddress)) {
                activity.showMessage("destination not set");
            } else {
                long destinationId = activity.journeyStore.saveLocation(activity.destinationAddress,
                        activity.preferences.getUserId());
                activity.destinationAddress.setAddressId(destinationId);
                // Cleared before the loop so that pressing submit again does not add the same vias
                // twice.
                activity.selectedAddresses.clear();
                int viaIndex = 0;
                // Hidden rows are skipped, and their stored addresses stay in the fields without
                // being sent. Example: rows 0 and 2 are visible with addresses and row 1 is
                // hidden, so the vias get viaIndex 0 and 1 with no gap.
                for (int i = 0; i < activity.viaParentLayouts.size(); i++) {
                    if (((LinearLayout) activity.viaParentLayouts.get(i)).getVisibility() == View.VISIBLE) {
                        Address via;
                        switch (i) {
                            case 0:
                                via = activity.viaAddress1;
                                break;
                            case 1:
                                via = activity.viaAddress2;
                                break;
                            case 2:
                                via = activity.viaAddress3;
                                break;
                            case 3:
                                via = activity.viaAddress4;
                                break;
                            case 4:
                                via = activity.viaAddress5;
                                break;
                            case 5:
                                via = activity.viaAddress6;
                                break;
                            case 6:
                                via = activity.viaAddress7;
                                break;
                            default:
                                via = null;
                                break;
                        }
                        if (via != null) {
                            // Type 2 marks a via, matching the 1 for pickup and 3 for destination
                            // used elsewhere. The index is renumbered here so it follows the
                            // visible order and not the row number.
                            via.setType(2);
                            via.setViaIndex(viaIndex);
                            activity.selectedAddresses.add(via);
                            viaIndex++;
                        }
                    }
                }
                // 900000 ms is 15 minutes. A pickup closer than that is replaced by the earliest
                // slot. Example: at 10:02, a chosen 10:10 is below 10:17, so it becomes 10:20 and
                // the user is told 10:20.
                if (activity.chosenPickupTime < System.currentTimeMillis() + 900000L) {
                    activity.nowMillis = System.currentTimeMillis();
                    Calendar earliest = roundedPickupTime(activity.nowMillis);
                    activity.chosenPickupTime = earliest.getTimeInMillis();
                    // This branch leaves ready false, so the user has to submit again after seeing
                    // the corrected earliest time.
                    activity.showEarliestPickupError(new SimpleDateFormat("HH:mm").format(earliest.getTime()));
                } else {
                    if (activity.chosenPickupTime - System.currentTimeMillis() < 300000L) {
                        activity.chosenPickupTime = roundedPickupTime(System.currentTimeMillis()).getTimeInMillis();
                        activity.timeText.setText(formatRelativeDate(activity.chosenPickupTime));
                        if (activity.chosenPickupTime >= activity.chosenReturnTime
                                && activity.chosenReturnTime != 0) {
                            activity.chosenReturnTime = roundedPickupTime(activity.chosenPickupTime)
                                    .getTimeInMillis();
                            activity.returnTimeText.setText(formatRelativeDate(activity.chosenReturnTime));
                        }
                    }
                    // The counts are sent as the text shown in their rows, not parsed to numbers.
                    activity.bookingRequest.setBags(activity.luggageText.getText().toString());
                    activity.bookingRequest.setDropStreet(activity.destinationAddress.getStreet());
                    activity.bookingRequest.setDropAddress(activity.destinationAddress.getAddress());
                    activity.bookingRequest.setDropPostcode(activity.destinationAddress.getPostcode());
                    activity.bookingRequest.setDropOffAdditionalInfo(activity.destinationAddress.getAdditionalInfo());
                    activity.bookingRequest.setPax(activity.passengersText.getText().toString());
                    activity.bookingRequest.setPickupStreet(activity.pickupAddress.getStreet());
                    activity.bookingRequest.setPickupAddress(activity.pickupAddress.getAddress());
                    activity.bookingRequest.setPickupPostcode(activity.pickupAddress.getPostcode());
                    activity.bookingRequest.setPickupAdditionalInfo(activity.pickupAddress.getAdditionalInfo());
                    // The time row is checked here, after the addresses and counts have already
                    // been copied into bookingRequest.
                    if (isBlank(activity.timeText.getText().toString())) {
                        activity.showMessage("pickup time not set");
                    } else {
                        activity.bookingRequest.setPickUpAt(formatDate(activity.chosenPickupTime));
                        // A return time is sent only while the return row shows text. Otherwise
                        // returnAt is left as the new BookingRequest holds it.
                        if (!isBlank(activity.returnTimeText.getText().toString())) {
                            activity.bookingRequest.setReturnAt(formatDate(activity.chosenReturnTime));
                        }
                        activity.bookingRequest.setSessionId(activity.preferences.getSessionId());
                        // The add_return_journey marker is stripped because the return is sent
                        // through setReturnAt, not as an extra.
                        activity.bookingRequest.setExtras(activity.requests.replace(
                                activity.getString(R.string.add_return_journey), ""));
                        activity.bookingRequest.setComments(activity.comments);
                        ready = true;
                    }
                }
            }
        }
        return ready;
    }

    // true when every visible via row has an address filled in
    static boolean allViasFilled(BookMinicabActivity activity) {
        // Returns true when there are no via rows at all. A hidden row never fails the check, and
        // text made only of spaces counts as empty.
        for (int i = 0; i < activity.viaParentLayouts.size(); i++) {
            if (((LinearLayout) activity.viaParentLayouts.get(i)).getVisibility() == View.VISIBLE
                    && ((TextView) activity.viaTextViews.get(i)).getText().toString().trim().equals("")) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void onCancel() {
        // Clearing the pending field means a later onDateSet without a new row click changes
        // neither time.
        currentTimeField = -1;
    }

    @Override
    public final void onDateSet(Calendar selectedDate, Date d, int hour, int minute) {
        // Any value other than 10 or 11 falls through the switch, so nothing changes apart from
        // the reset below.
        switch (currentTimeField) {
            case 10:
                // The earliest allowed pickup is worked out from nowMillis, not the live clock.
                // Example: with nowMillis at 10:02, anything before 10:20 is refused and the old
                // pickup is kept.
                if (selectedDate.getTime().before(roundedPickupTime(nowMillis).getTime())) {
                    showEarliestPickupError(new SimpleDateFormat("HH:mm").format(roundedPickupTime(nowMillis).getTime()));
                } else {
                    timeText.setText(formatRelativeDate(selectedDate.getTimeInMillis()));
                    chosenPickupTime = selectedDate.getTimeInMillis();
                    // The return is moved only when a return is shown and the new pickup is
                    // strictly after it. It is then set 15 to 20 minutes after the pickup, on a
                    // five-minute mark.
                    if (!returnTimeText.getText().toString().trim().equals("")
                            && chosenPickupTime > chosenReturnTime) {
                        returnTimeText
                                .setText(formatRelativeDate(roundedPickupTime(chosenPickupTime)
                                        .getTimeInMillis()));
                        chosenReturnTime = roundedPickupTime(chosenPickupTime).getTimeInMillis();
                    }
                }
                break;
            case 11:
                // A return before the pickup is rejected and chosenReturnTime keeps its old
                // value.
                if (selectedDate.getTime().before(new Date(chosenPickupTime))) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("return time must be after pickup time");
                    builder.setPositiveButton(R.string.ok, new ReopenReturnTimeListener(this));
                    builder.show();
                } else {
                    returnTimeText.setText(formatRelativeDate(selectedDate.getTimeInMillis()));
                    chosenReturnTime = selectedDate.getTimeInMillis();
                }
                break;
        }
        // Reset on every outcome, rejected ones included, so the next picker result needs a fresh
        // row click to say which time it sets.
        currentTimeField = -1;
    }

    @Override
    public final void onSessionReady() {
        // Runs the submit path again by clicking the quotes button, so the BookingSubmitListener
        // from onCreate handles it exactly as a user tap would.
        quotesButton.performClick();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 102 carries a count. A missing value becomes "" and clears the row instead of
        // leaving it unchanged.
        if (requestCode == 102
                && resultCode == Activity.RESULT_OK && data != null
                && data.getExtras() != null) {
            String result = data.getExtras().getString(
                    "EXTRAS_STRING_VALUE");
            if (result == null)
                result = "";
            if (choseLuggage)
                luggageText.setText(result);
            if (chosePassangers)
                passengersText.setText(result);
        } else if (requestCode == 103
                && resultCode == Activity.RESULT_OK && data != null
                && data.getExtras() != null) {
            String result = data.getExtras().getString(
                    "EXTRAS_STRING_VALUE");
            if (result == null)
                result = "";
            // Code 103 carries requests and comments. The row shows the text with the return
            // marker removed, and the marker's presence decides whether a return trip is shown.
            requestsCommentsText.setText(result.replace(
                    getString(R.string.add_return_journey), ""));
            if (result
                    .contains(getString(R.string.add_return_journey))) {
                returnTimeLayout.setVisibility(View.VISIBLE);
                // Keeps the return more than 15 minutes after the pickup. Example: with the pickup
                // at 10:20 and the return at 0, 0 is not above 10:35, so the return becomes 10:40
                // and is shown.
                if (chosenReturnTime <= (chosenPickupTime + 15 * 60 * 1000)) {
                    chosenReturnTime = roundedPickupTime(chosenPickupTime)
                            .getTimeInMillis();
                    returnTimeText.setText(formatRelativeDate(chosenReturnTime));
                }
            } else {
                // Without the marker the return is removed completely. Resetting the time to 0
                // keeps prepareBookingRequest and the restore code treating it as absent.
                returnTimeLayout.setVisibility(View.GONE);
                returnTimeText.setText("");
                chosenReturnTime = 0;
            }
            // These are read as separate extras, apart from the combined text shown in the row
            // above.
            requests = data.getExtras().getString(
                    "EXTRAS_STRING_REQUESTS");
            comments = data.getExtras().getString(
                    "EXTRAS_STRING_COMMENTS");
        } else if (requestCode == 104
                && resultCode == Activity.RESULT_OK) {
            // Code 104 with an OK result carries a chosen address as text, plus the index of the
            // field it is for.
            String value = "";
            if (data != null && data.getExtras() != null) {
                if (data.getExtras().containsKey(
                        "EXTRAS_STRING_VALUE"))
                    value = data.getExtras().getString(
                            "EXTRAS_STRING_VALUE");
                // Bundle.getInt returns 0 for a missing key, so a result without an index is
                // treated as the pickup.
                currentField = data.getExtras().getInt("EXTRAS_INDEX");
                // if this is an airport - show the flight number input
                if (value.toLowerCase().contains("airport")) {
                    showFlightNumberDialog();
                    wasAirportDetected = true;
                    airportField = currentField;
                } else if (wasAirportDetected) {
                    if (currentField == airportField) {
                        flightNoLayout.setVisibility(View.GONE);
                        wasAirportDetected = false;
                        airportField = -1;
                    }
                }

                // Each address is rebuilt from the returned text. The type is 1 for pickup, 3 for
                // destination and 2 for a via, and field n from 1 to 7 goes to via index n-1.
                // Field values outside 0 to 8 change no address.
                switch (currentField) {
                    case 0:
                        pickupAddress = new Address(value);
                        pickupAddress.setType(1);
                        fromText.setText(Html.fromHtml(pickupAddress
                                .toHtmlCompact()));
                        break;
                    case 8:
                        destinationAddress = new Address(value);
                        destinationAddress.setType(3);
                        toText.setText(Html.fromHtml(destinationAddress
                                .toHtmlCompact()));
                        break;
                    case 1:
                        viaAddress1 = new Address(value);
                        viaAddress1.setType(2);
                        viaAddress1.setViaIndex(0);
                        ((TextView) viaTextViews.get(0)).setText(Html
                                .fromHtml(viaAddress1.toHtmlCompact()));
                        break;
                    case 2:
                        viaAddress2 = new Address(value);
                        viaAddress2.setType(2);
                        viaAddress2.setViaIndex(1);
                        ((TextView) viaTextViews.get(1)).setText(Html
                                .fromHtml(viaAddress2.toHtmlCompact()));
                        break;
                    case 3:
                        viaAddress3 = new Address(value);
                        viaAddress3.setType(2);
                        viaAddress3.setViaIndex(2);
                        ((TextView) viaTextViews.get(2)).setText(Html
                                .fromHtml(viaAddress3.toHtmlCompact()));
                        break;
                    case 4:
                        viaAddress4 = new Address(value);
                        viaAddress4.setType(2);
                        viaAddress4.setViaIndex(3);
                        ((TextView) viaTextViews.get(3)).setText(Html
                                .fromHtml(viaAddress4.toHtmlCompact()));
                        break;
                    case 5:
                        viaAddress5 = new Address(value);
                        viaAddress5.setType(2);
                        viaAddress5.setViaIndex(4);
                        ((TextView) viaTextViews.get(4)).setText(Html
                                .fromHtml(viaAddress5.toHtmlCompact()));
                        break;
                    case 6:
                        viaAddress6 = new Address(value);
                        viaAddress6.setType(2);
                        viaAddress6.setViaIndex(5);
                        ((TextView) viaTextViews.get(5)).setText(Html
                                .fromHtml(viaAddress6.toHtmlCompact()));
                        break;
                    case 7:
                        viaAddress7 = new Address(value);
                        viaAddress7.setType(2);
                        viaAddress7.setViaIndex(6);
                        ((TextView) viaTextViews.get(6)).setText(Html
                                .fromHtml(viaAddress7.toHtmlCompact()));
                        break;
                }
            }
        } else if (requestCode == 104
                && resultCode == 100) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle(R.string.app_name);
            alertDialog.setMessage(R.string.location_error);
            alertDialog.setCancelable(true);
            alertDialog.setPositiveButton(R.string.ok, null);
            alertDialog.show();
        } else if (requestCode == 104
                && resultCode != Activity.RESULT_OK
                && resultCode != Activity.RESULT_CANCELED) {
            // Any other failure code from the location screen is passed to Play Services, which
            // builds its error dialog for that code.
            com.google.android.gms.common.GooglePlayServicesUtil.getErrorDialog(resultCode, this)
                    .show();
        }
        // Cleared after every result, including cancelled and unknown ones, so a stale field or
        // count flag cannot carry into the next result.
        currentField = -1;
        choseLuggage = false;
        chosePassangers = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_minicab);

        // Both helpers are created before the extras are read, because loading a stored journey
        // needs journeyStore.
        preferences = new UserPreferences(this);
        journeyStore = new BookingDao(BririliaApplication
                .getDatabaseHelper());

        if (getIntent().getExtras() != null) {
            // A journey id in the launch intent loads that stored journey and converts it to a
            // request used to prefill the form.
            if ((getIntent().getExtras().containsKey("EXTRAS_JOURNEY_ID"))) {
                journeyId = getIntent().getLongExtra("EXTRAS_JOURNEY_ID", 0);
                savedJourney = journeyStore.getJourney(journeyId);
                bookingRequest = savedJourney.toBookingRequest();
            }
        }

        if (savedInstanceState != null) {
            savedState = savedInstanceState;
            restoredState = true;
            // A journey id in the saved state is read after the intent's id, so it wins when both
            // are present.
            if (savedInstanceState.containsKey("EXTRAS_JOURNEY_ID")) {
                journeyId = savedInstanceState.getLong("EXTRAS_JOURNEY_ID");
                savedJourney = journeyStore.getJourney(journeyId);
                bookingRequest = savedJourney.toBookingRequest();
            }
        }

        // Seconds and milliseconds are cleared so the earliest-pickup reference falls on the
        // current minute.
        Calendar currentTime = Calendar.getInstance();
        currentTime.set(Calendar.SECOND, 0);
        currentTime.set(Calendar.MILLISECOND, 0);
        nowMillis = currentTime.getTimeInMillis();

        setHtmlTitle(getString(R.string.book_a_minicab));

        viaButton = (Button) findViewById(R.id.btn_via);
        removeButton1 = (Button) findViewById(R.id.btn_remove1);
        removeButton2 = (Button) findViewById(R.id.btn_remove2);
        removeButton3 = (Button) findViewById(R.id.btn_remove3);
        removeButton4 = (Button) findViewById(R.id.btn_remove4);
        removeButton5 = (Button) findViewById(R.id.btn_remove5);
        removeButton6 = (Button) findViewById(R.id.btn_remove6);
        removeButton7 = (Button) findViewById(R.id.btn_remove7);
        quotesButton = (Button) findViewById(R.id.btn_get_quotes);
        viaLayout1 = (RelativeLayout) findViewById(R.id.via_layout1);
        viaLayout2 = (RelativeLayout) findViewById(R.id.via_layout2);
        viaLayout3 = (RelativeLayout) findViewById(R.id.via_layout3);
        viaLayout4 = (RelativeLayout) findViewById(R.id.via_layout4);
        viaLayout5 = (RelativeLayout) findViewById(R.id.via_layout5);
        viaLayout6 = (RelativeLayout) findViewById(R.id.via_layout6);
        viaLayout7 = (RelativeLayout) findViewById(R.id.via_layout7);
        // The order in which rows are added sets their list index, which the remove listeners 0 to
        // 6 and the via fields rely on.
        viaLayouts.add(viaLayout1);
        viaLayouts.add(viaLayout2);
        viaLayouts.add(viaLayout3);
        viaLayouts.add(viaLayout4);
        viaLayouts.add(viaLayout5);
        viaLayouts.add(viaLayout6);
        viaLayouts.add(viaLayout7);
        fromLayout = (RelativeLayout) findViewById(R.id.from_layout);
        toLayout = (RelativeLayout) findViewById(R.id.to_layout);
        timeLayout = (RelativeLayout) findViewById(R.id.time_layout);
        returnTimeLayout = (RelativeLayout) findViewById(R.id.return_time_layout);
        passengersLayout = (RelativeLayout) findViewById(R.id.passangers_layout);
        luggageLayout = (RelativeLayout) findViewById(R.id.luggage_layout);
        requestsCommentsLayout = (RelativeLayout) findViewById(R.id.requests_comments_layout);
        viaParentLayout1 = (LinearLayout) findViewById(R.id.via_parent_layout1);
        viaParentLayout2 = (LinearLayout) findViewById(R.id.via_parent_layout2);
        viaParentLayout3 = (LinearLayout) findViewById(R.id.via_parent_layout3);
        viaParentLayout4 = (LinearLayout) findViewById(R.id.via_parent_layout4);
        viaParentLayout5 = (LinearLayout) findViewById(R.id.via_parent_layout5);
        viaParentLayout6 = (LinearLayout) findViewById(R.id.via_parent_layout6);
        viaParentLayout7 = (LinearLayout) findViewById(R.id.via_parent_layout7);
        viaParentLayouts.add(viaParentLayout1);
        viaParentLayouts.add(viaParentLayout2);
        viaParentLayouts.add(viaParentLayout3);
        viaParentLayouts.add(viaParentLayout4);
        viaParentLayouts.add(viaParentLayout5);
        viaParentLayouts.add(viaParentLayout6);
        viaParentLayouts.add(viaParentLayout7);
        flightNoLayout = (LinearLayout) findViewById(R.id.flightno_layout);

        flightNoLayout
                .setOnClickListener(new FlightNumberClickListener(this));

        // Remove listener n refers to list index n, which is via row n+1.
        removeButton1.setOnClickListener(removeClickListener(0));
        removeButton2.setOnClickListener(removeClickListener(1));
        removeButton3.setOnClickListener(removeClickListener(2));
        removeButton4.setOnClickListener(removeClickListener(3));
        removeButton5.setOnClickListener(removeClickListener(4));
        removeButton6.setOnClickListener(removeClickListener(5));
        removeButton7.setOnClickListener(removeClickListener(6));

        viaButton.setOnClickListener(new AddViaClickListener(this));
        quotesButton.setOnClickListener(new BookingSubmitListener(this));

        fromText = (TextView) findViewById(R.id.et_from);
        viaText1 = (TextView) findViewById(R.id.et_via1);
        viaText2 = (TextView) findViewById(R.id.et_via2);
        viaText3 = (TextView) findViewById(R.id.et_via3);
        viaText4 = (TextView) findViewById(R.id.et_via4);
        viaText5 = (TextView) findViewById(R.id.et_via5);
        viaText6 = (TextView) findViewById(R.id.et_via6);
        viaText7 = (TextView) findViewById(R.id.et_via7);
        flightCodeText = (TextView) findViewById(R.id.etInput1);
        flightNumberText = (TextView) findViewById(R.id.etInput2);
        viaTextViews.add(viaText1);
        viaTextViews.add(viaText2);
        viaTextViews.add(viaText3);
        viaTextViews.add(viaText4);
        viaTextViews.add(viaText5);
        viaTextViews.add(viaText6);
        viaTextViews.add(viaText7);
        toText = (TextView) findViewById(R.id.et_to);
        timeText = (TextView) findViewById(R.id.tv_time);
        returnTimeText = (TextView) findViewById(R.id.tv_return_time);
        passengersText = (TextView) findViewById(R.id.tv_passangers);
        luggageText = (TextView) findViewById(R.id.tv_luggage);
        requestsCommentsText = (TextView) findViewById(R.id.tv_requests_comments);
        // Default counts of 1 passenger and 0 bags. A stored journey or saved state can overwrite
        // them further down.
        passengersText.setText("1");
        luggageText.setText("0");

        fromText.addTextChangedListener(new AddressInputWatcher(this));
        // These location field numbers are the indexes that come back as EXTRAS_INDEX and pick the
        // case in onActivityResult.
        fromLayout.setOnClickListener(locationClickListener(0));
        viaLayout1.setOnClickListener(locationClickListener(1));
        viaLayout2.setOnClickListener(locationClickListener(2));
        viaLayout3.setOnClickListener(locationClickListener(3));
        viaLayout4.setOnClickListener(locationClickListener(4));
        viaLayout5.setOnClickListener(locationClickListener(5));
        viaLayout6.setOnClickListener(locationClickListener(6));
        viaLayout7.setOnClickListener(locationClickListener(7));
        toLayout.setOnClickListener(locationClickListener(8));
        timeLayout.setOnClickListener(timeClickListener(10));
        returnTimeLayout.setOnClickListener(timeClickListener(11));
        passengersLayout.setOnClickListener(pickerClickListener(20));
        luggageLayout.setOnClickListener(pickerClickListener(21));
        requestsCommentsLayout.setOnClickListener(new AdditionalRequestsClickListener(this));
        // The dialog is created with this activity as both its context and its listener, so picked
        // times reach onDateSet.
        dateTimePickerDialog = new DateTimePickerDialog(this, this);
        dateTimePickerDialog.start();

        // Only set when a stored journey was loaded, so savedJourney is also non-null inside this
        // block.
        if (bookingRequest != null) {
            fromText.setText(Html.fromHtml(bookingRequest.toPickupAddress()
                    .toHtmlCompact()));
            // The pickup and drop addresses are rebuilt from their string form and given the
            // pickup and destination types.
            pickupAddress = new Address(bookingRequest.toPickupAddress()
                    .toString());
            pickupAddress.setType(1);
            toText.setText(Html.fromHtml(bookingRequest.toDropAddress()
                    .toHtmlCompact()));
            destinationAddress = new Address(bookingRequest.toDropAddress()
                    .toString());
            destinationAddress.setType(3);
            passengersText.setText(bookingRequest.getPax());
            luggageText.setText(bookingRequest.getBags());
            // The row shows extras and comments joined by a newline, while requests and comments
            // are kept as separate fields.
            requestsCommentsText.setText(bookingRequest.getExtras() + "\n"
                    + bookingRequest.getComments());
            requests = bookingRequest.getExtras();
            comments = bookingRequest.getComments();

            // The stored return value may be the literal text "null", which is treated as no
            // return just like null or blank.
            if (bookingRequest.getReturnAt() != null
                    && !bookingRequest.getReturnAt().trim().equals("null")
                    && !bookingRequest.getReturnAt().trim().equals("")) {
                returnTimeLayout.setVisibility(View.VISIBLE);
                // Any non-zero value works here because the code below replaces it with a time
                // after the new pickup. It also puts the marker back into requests so resubmitting
                // keeps the return.
                chosenReturnTime = System.currentTimeMillis();
                if (!requests
                        .contains(getString(R.string.add_return_journey))) {
                    requests = requests.concat("\n"
                            + getString(R.string.add_return_journey));
                }
            }

            // add via addresses
            ArrayList viaAddresses = journeyStore
                    .getVias(savedJourney.getJourneyId());
            // Each via takes the next row; the row before it hides its remove view.
            Address[] via = (Address[]) viaAddresses.toArray(new Address[7]);
            // toArray fills the seven-slot array, and slots beyond the stored vias stay null.
            viaAddress1 = via[0]; viaAddress2 = via[1]; viaAddress3 = via[2]; viaAddress4 = via[3];
            viaAddress5 = via[4]; viaAddress6 = via[5]; viaAddress7 = via[6];
            Button[] removeButtons = { removeButton1, removeButton2, removeButton3, removeButton4, removeButton5, removeButton6 };
            for (int i = 0; i < viaAddresses.size(); i++) {
                ((LinearLayout) viaParentLayouts.get(i)).setVisibility(View.VISIBLE);
                via[i].setType(2);
                via[i].setViaIndex(i);
                ((TextView) viaTextViews.get(i)).setText(Html
                        .fromHtml(via[i].toHtmlCompact()));
                if (i > 0)
                    removeButtons[i - 1].setVisibility(View.GONE);
            }

        }
        // Counts the restored vias so each one takes the next free row from 0 upward, even when
        // earlier via fields were null.
        int vias = 0;
        if (restoredState) {
            // The saved state overrides any values taken from a stored journey above, because this
            // block runs after that one.
            currentField = savedState.getInt("currentField");
            currentTimeField = savedState.getInt("currentTimeField");
            airportField = savedState.getInt("airportField");
            chosenPickupTime = savedState.getLong("chosenPickupTime");
            requestsCommentsText.setText(savedState.getString("extras"));
            // "chosenDropoffTime" is the key under which onSaveInstanceState writes the return
            // time.
            chosenReturnTime = savedState.getLong("chosenDropoffTime");
            if (chosenReturnTime != 0)
                returnTimeText.setText(formatRelativeDate(chosenReturnTime));
            if (savedState.getString("luggage") != null)
                luggageText.setText(savedState.getString("luggage"));
            if (savedState.getString("passengers") != null)
                passengersText.setText(savedState.getString("passengers"));
            requests = savedState.getString("requests");
            comments = savedState.getString("comments");
            flightCode = savedState.getString("flight1");
            flightNumber = savedState.getString("flight2");
            flightNo = savedState.getString("flightNo");
            if (!flightNo.trim().equals("")) {
                flightNoLayout.setVisibility(View.VISIBLE);
                flightCodeText.setText(flightCode);
                flightNumberText.setText(flightNumber);
            }
            wasAirportDetected = savedState.getBoolean("wasAirportDetected");
            choseLuggage = savedState.getBoolean("choseLuggage");
            chosePassangers = savedState.getBoolean("chosePassangers");
            // Addresses come back as Serializable objects, and a null means the field was never
            // set.
            pickupAddress = (Address) savedState.getSerializable("addressFrom");

            if (pickupAddress != null) {
                pickupAddress.setType(1);
                fromText.setText(Html.fromHtml(pickupAddress.toHtmlCompact()));
            }
            destinationAddress = (Address) savedState.getSerializable("addressTo");

            if (destinationAddress != null) {
                destinationAddress.setType(3);
                toText.setText(Html.fromHtml(destinationAddress.toHtmlCompact()));
            }
            viaAddress1 = (Address) savedState.getSerializable("addressVia1");
            viaAddress2 = (Address) savedState.getSerializable("addressVia2");
            viaAddress3 = (Address) savedState.getSerializable("addressVia3");
            viaAddress4 = (Address) savedState.getSerializable("addressVia4");
            viaAddress5 = (Address) savedState.getSerializable("addressVia5");
            viaAddress6 = (Address) savedState.getSerializable("addressVia6");
            viaAddress7 = (Address) savedState.getSerializable("addressVia7");

            // Each non-null saved via is shown in the next row, and its viaIndex is set to that
            // row.
            if (viaAddress1 != null) {
                ((LinearLayout) viaParentLayouts.get(vias)).setVisibility(View.VISIBLE);
                viaAddress1.setType(2);
                viaAddress1.setViaIndex(0);
                ((TextView) viaTextViews.get(0)).setText(Html
                        .fromHtml(viaAddress1.toHtmlCompact()));
                vias++;
            }

            if (viaAddress2 != null) {
                ((LinearLayout) viaParentLayouts.get(vias)).setVisibility(View.VISIBLE);
                viaAddress2.setType(2);
                viaAddress2.setViaIndex(vias);
                ((TextView) viaTextViews.get(vias)).setText(Html
                        .fromHtml(viaAddress2.toHtmlCompact()));
                vias++;
                removeButton1.setVisibility(View.GONE);
            }

            if (viaAddress3 != null) {
                ((LinearLayout) viaParentLayouts.get(vias)).setVisibility(View.VISIBLE);
                viaAddress3.setType(2);
                viaAddress3.setViaIndex(vias);
                ((TextView) viaTextViews.get(vias)).setText(Html
                        .fromHtml(viaAddress3.toHtmlCompact()));
                vias++;
                removeButton2.setVisibility(View.GONE);
            }

            if (viaAddress4 != null) {
                ((LinearLayout) viaParentLayouts.get(vias)).setVisibility(View.VISIBLE);
                viaAddress4.setType(2);
                viaAddress4.setViaIndex(vias);
                ((TextView) viaTextViews.get(vias)).setText(Html
                        .fromHtml(viaAddress4.toHtmlCompact()));
                vias++;
                removeButton3.setVisibility(View.GONE);
            }

            if (viaAddress5 != null) {
                ((LinearLayout) viaParentLayouts.get(vias)).setVisibility(View.VISIBLE);
                viaAddress5.setType(2);
                viaAddress5.setViaIndex(vias);
                ((TextView) viaTextViews.get(vias)).setText(Html
                        .fromHtml(viaAddress5.toHtmlCompact()));
                vias++;
                removeButton4.setVisibility(View.GONE);
            }

            if (viaAddress6 != null) {
                ((LinearLayout) viaParentLayouts.get(vias)).setVisibility(View.VISIBLE);
                viaAddress6.setType(2);
                viaAddress6.setViaIndex(vias);
                ((TextView) viaTextViews.get(vias)).setText(Html
                        .fromHtml(viaAddress6.toHtmlCompact()));
                vias++;
                removeButton5.setVisibility(View.GONE);
            }

            if (viaAddress7 != null) {
                ((LinearLayout) viaParentLayouts.get(vias)).setVisibility(View.VISIBLE);
                viaAddress7.setType(2);
                viaAddress7.setViaIndex(vias);
                ((TextView) viaTextViews.get(vias)).setText(Html
                        .fromHtml(viaAddress7.toHtmlCompact()));
                vias++;
                removeButton6.setVisibility(View.GONE);
            }
            // The add-via button stays hidden until a pickup is set or a via exists.
            if (vias == 0 && pickupAddress == null)
                viaButton.setVisibility(View.GONE);
        }
        // Replaces any pickup time restored above, so the form opens at the earliest slot after
        // nowMillis; after a recreation onRestoreInstanceState brings the saved times back.
        timeText.setText(formatRelativeDate(roundedPickupTime(nowMillis)
                .getTimeInMillis()));
        chosenPickupTime = roundedPickupTime(nowMillis).getTimeInMillis();

        // A non-zero return time only signals that a return was chosen; it is reset to the slot after
        // the new pickup, 15 to 20 minutes later.
        if (chosenReturnTime != 0) {
            chosenReturnTime = roundedPickupTime(chosenPickupTime)
                    .getTimeInMillis();
            returnTimeText.setText(formatRelativeDate(chosenReturnTime));
            returnTimeLayout.setVisibility(View.VISIBLE);
        }
        // A saved journey with a flight always shows the flight row.
        if (savedJourney != null && savedJourney.isFlight()) {
            flightNoLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Android calls this after onStart, which follows onCreate, so the saved times found here
        // replace the ones onCreate set, in the rows as well.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("chosenPickupTime")) {
                chosenPickupTime = savedInstanceState.getLong("chosenPickupTime");
                timeText.setText(formatRelativeDate(chosenPickupTime));
                chosenReturnTime = savedInstanceState.getLong("chosenDropoffTime");
                if (chosenReturnTime != 0)
                    returnTimeText.setText(formatRelativeDate(chosenReturnTime));
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The id is written only when non-zero, so onCreate reloads the stored journey only for
        // forms that came from one.
        if (journeyId != 0)
            outState.putLong("EXTRAS_JOURNEY_ID", journeyId);
        outState.putInt("currentField", currentField);
        outState.putInt("currentTimeField", currentTimeField);
        outState.putInt("airportField", airportField);
        outState.putLong("chosenPickupTime", chosenPickupTime);
        // The return time is saved under "chosenDropoffTime", and onCreate and
        // onRestoreInstanceState read it back under that key.
        outState.putLong("chosenDropoffTime", chosenReturnTime);
        outState.putString("luggage", luggageText.getText().toString());
        outState.putString("passengers", passengersText.getText().toString());
        outState.putString("requests", requests);
        outState.putString("comments", comments);
        outState.putString("flight1", flightCode);
        outState.putString("flight2", flightNumber);
        outState.putString("flightNo", flightNo);
        outState.putString("extras", requestsCommentsText.getText().toString());
        outState.putBoolean("wasAirportDetected", wasAirportDetected);
        outState.putBoolean("choseLuggage", choseLuggage);
        outState.putBoolean("chosePassangers", chosePassangers);
        // Null addresses are stored as null, which the null checks in onCreate treat as unset
        // fields.
        outState.putSerializable("addressFrom", pickupAddress);
        outState.putSerializable("addressTo", destinationAddress);
        outState.putSerializable("addressVia1", viaAddress1);
        outState.putSerializable("addressVia2", viaAddress2);
        outState.putSerializable("addressVia3", viaAddress3);
        outState.putSerializable("addressVia4", viaAddress4);
        outState.putSerializable("addressVia5", viaAddress5);
        outState.putSerializable("addressVia6", viaAddress6);
        outState.putSerializable("addressVia7", viaAddress7);
        // The superclass saves view state after the form keys are added to the same bundle.
        super.onSaveInstanceState(outState);
    }



}
