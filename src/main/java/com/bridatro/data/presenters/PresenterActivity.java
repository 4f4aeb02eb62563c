package com.bridatro.data.presenters;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.bridatro.http.AndroidUtils;
import com.bridatro.data.core.Model;
import com.bridatro.data.LayoutResources;

/**
 * Activity we can use to render {@link PresenterField}
 */

public abstract class PresenterActivity extends Activity {

    /**
     * Get the state object for this activity.
     * @return {@link PresenterState} state
     */
    public abstract PresenterState getState();


    /**
     * Receives the pick made in a PresenterCollectionActivity. The extras keys "data_field" and
     * "data_selected_model" must match those written by CollectionItemClickListener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Get the presenter field which triggered the selection..
        if (requestCode == 9999 & resultCode == RESULT_OK) {
            // This is a parceled copy, not the live field attached to a view.
            PresenterField triggeringField =
                    (PresenterField)intent.getExtras().get("data_field");

            // Put the picked model value on the view
            Model result = (Model)intent.getExtras().get("data_selected_model");
            String valueOnPickedModel = "";

            // Hand picked object over to the field.
            PresenterState state = getState();
            PresenterForm form = state.getForm();
            // The live field is looked up by name on the form, so bind and validation act on the
            // instance that owns the view.
            PresenterField containingField = form.getField(triggeringField.getName());
            containingField.bind(result);

            // Make sure the picked value gets to the model
            try {

                // Get the value on the picked model we use as the field value.
                valueOnPickedModel = (String)
                        AndroidUtils.invokeMethod(result,
                                containingField.getSourceKey());

                // Get the model we are populating using the results.
                String providerKey = containingField.getProvider();
                // Null if the form holds no value under the provider key.
                Object targetModel = form.getValue(providerKey);

                // Set the target key to the valueOnPickedModel value of the result
                // The choice of target key is set previously.
                AndroidUtils.invokeMethod(targetModel,
                        containingField.getTargetKey(), valueOnPickedModel);


                // Update validation for this field.
                containingField.updateValidation();


            } catch (Exception e) {
                // Any failure in the reflective copy is only printed. The target value then stays
                // unchanged, and validation is not refreshed.
                e.printStackTrace();
            }
            state.getListener();


        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the soft keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Set content view to the details activity
        setContentView(LayoutResources.activity_details);

    }


}
