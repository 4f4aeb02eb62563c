/*
 * Starts an address search from the search screen. Once no search is running and the input is not
 * blank, it shows a progress dialog, hides the keyboard, marks the activity as searching and sends
 * a POST search request whose result goes to AddressListCallback.
 */
package uk.co.bririlia.android;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bridatro.data.format.JsonParser;
import com.bridatro.http.HttpMethod;
import com.bridatro.bririlia.R;

import uk.co.bririlia.android.errors.ResponseErrorParser;
import uk.co.bririlia.android.generated.ServiceFactory;
import uk.co.bririlia.android.generated.params.AddressSearchParams;
import uk.co.bririlia.android.generated.slots.AddressSearchSlot;

final class SearchAddressClickListener implements View.OnClickListener {

    final SearchAddressActivity activity;

    SearchAddressClickListener(SearchAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // activity.searching blocks repeat clicks while a request is running; it is set below and
        // not cleared in this class.
        if (!activity.searching && !SearchAddressActivity.isBlank(activity.addressInput.getText().toString())) {
            // Request hasn't been made yet

            activity.progressDialog = ProgressDialog.show(activity, null, activity
                    .getString(R.string.searching), true);

            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);

            // The keyboard is hidden so it does not cover the progress dialog and later results.
            imm.hideSoftInputFromWindow(activity.addressInput.getWindowToken(),
                    0);

            activity.searching = true;

            // Build up service
            AddressSearchSlot service = ServiceFactory
                    .createSearchService(activity);

            AddressSearchParams params = new AddressSearchParams();

            service.setMethod(HttpMethod.POST);

            service.setRequestParser(new JsonParser());

            service.setErrorParser(new ResponseErrorParser());

            service.prepare();

            // The session id and the raw, untrimmed input text are the only parameters set.
            params.setSessionId(activity.session.getSessionId());

            params.setTerm(activity.addressInput.getText().toString());

            service.setParams(params);

            // The callback is given this listener, whose activity field is package-visible rather
            // than private.
            service.execute(new AddressListCallback(this));

        }
    }
}
