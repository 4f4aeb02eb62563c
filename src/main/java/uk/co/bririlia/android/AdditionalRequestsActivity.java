/*
 * Shows five request options and a free-text comment field, filled from two intent extras, and
 * turns the current choice back into one block of text. onCreate ticks each check box whose string
 * resource appears anywhere in the incoming requests text. It then puts the incoming comments into
 * the edit field and attaches listeners to each option row, the save button and the comment field.
 * The two build methods read the check boxes and the comment field when they are called, so they
 * work only after onCreate has bound those views.
 */
package uk.co.bririlia.android;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.bridatro.bririlia.R;

import uk.co.bririlia.android.custom.BririliaActivity;

public class AdditionalRequestsActivity
        extends
        BririliaActivity
{
    /**
     * Starts empty, but onCreate replaces it with the EXTRAS_STRING_REQUESTS extra before any of
     * the check box tests below read it.
     */
    String requests = "";

    private Button saveButton;

    private RelativeLayout returnLayout;
    private RelativeLayout petLayout;
    private RelativeLayout executiveLayout;
    private RelativeLayout childLayout;
    private RelativeLayout wheelchairLayout;

    private CheckBox returnCheckBox;
    private CheckBox petCheckBox;
    private CheckBox executiveCheckBox;
    private CheckBox childCheckBox;
    private CheckBox wheelchairCheckBox;

    EditText commentsEdit;
    ScrollView rootScroll;

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_additional_requests);
        setHtmlTitle(getString(R.string.requests_comments));

        // Both values come from the launching intent; the comments value goes into the edit field
        // without any changes.
        Bundle extras = getIntent().getExtras();
        requests = extras.getString("EXTRAS_STRING_REQUESTS");
        String comments = extras.getString("EXTRAS_STRING_COMMENTS");

        saveButton = (Button) findViewById(R.id.btn_save);
        rootScroll = (ScrollView) findViewById(R.id.root);

        returnLayout = (RelativeLayout) findViewById(R.id.return_layout);
        petLayout = (RelativeLayout) findViewById(R.id.pet_layout);
        executiveLayout = (RelativeLayout) findViewById(R.id.executive_layout);
        childLayout = (RelativeLayout) findViewById(R.id.child_layout);
        wheelchairLayout = (RelativeLayout) findViewById(R.id.wheelchair_layout);

        returnCheckBox = (CheckBox) findViewById(R.id.cb_return);
        // Matching is substring containment, not a split into lines. For example, if requests
        // holds the pet_friendly text, a newline and then a free comment, only the pet box is
        // ticked, and the comment text is not pulled back out here.
        if (requests.contains(getString(R.string.add_return_journey)))
        {
            returnCheckBox.setChecked(true);
        }

        petCheckBox = (CheckBox) findViewById(R.id.cb_pet);
        if (requests.contains(getString(R.string.pet_friendly)))
        {
            petCheckBox.setChecked(true);
        }

        executiveCheckBox = (CheckBox) findViewById(R.id.cb_executive);
        if (requests.contains(getString(R.string.executive_car)))
        {
            executiveCheckBox.setChecked(true);
        }

        childCheckBox = (CheckBox) findViewById(R.id.cb_child);
        if (requests.contains(getString(R.string.child_booster_seat)))
        {
            childCheckBox.setChecked(true);
        }

        wheelchairCheckBox = (CheckBox) findViewById(R.id.cb_wheelchair);
        if (requests.contains(getString(R.string.wheelchair)))
        {
            wheelchairCheckBox.setChecked(true);
        }

        commentsEdit = (EditText) findViewById(R.id.et_comments);
        commentsEdit.setText(comments);

        // Each row gets its own listener built with its matching check box, so rows and boxes are
        // paired one to one.
        returnLayout.setOnClickListener(checkBoxClickListener(returnCheckBox));
        petLayout.setOnClickListener(checkBoxClickListener(petCheckBox));
        executiveLayout.setOnClickListener(checkBoxClickListener(executiveCheckBox));
        childLayout.setOnClickListener(checkBoxClickListener(childCheckBox));
        wheelchairLayout.setOnClickListener(checkBoxClickListener(wheelchairCheckBox));
        saveButton.setOnClickListener(new AdditionalRequestsDoneListener(this));
        commentsEdit.setOnFocusChangeListener(new AdditionalRequestsFocusListener(this));
    }

    /**
     * Left empty, because this screen does nothing when the session becomes ready.
     */
    @Override
    public final void onSessionReady()
    {
    }

    /**
     * Every option row gets the same listener type, built with this activity and the given box.
     */
    private View.OnClickListener checkBoxClickListener(final CheckBox checkBox)
    {
        return new AdditionalRequestsToggleListener(this, checkBox);
    }

    /**
     * Builds the requests text from the checked options, followed by the comments
     */
    protected final String buildRequestsText()
    {
        // Options are added in a fixed order (return, pet, executive, child, wheelchair), each
        // followed by a newline. The comment comes last, trimmed and with no newline. Example:
        // return and child ticked with the comment "  late  " gives the return text, "\n", the
        // child text, "\n", then "late". With nothing ticked and a blank comment, the result is
        // the empty string.
        StringBuilder final_requests_text = new StringBuilder();
        if (returnCheckBox.isChecked())
            final_requests_text.append(getString(R.string.add_return_journey)).append("\n");
        if (petCheckBox.isChecked())
            final_requests_text.append(getString(R.string.pet_friendly)).append("\n");
        if (executiveCheckBox.isChecked())
            final_requests_text.append(getString(R.string.executive_car)).append("\n");
        if (childCheckBox.isChecked())
            final_requests_text.append(getString(R.string.child_booster_seat)).append("\n");
        if (wheelchairCheckBox.isChecked())
            final_requests_text.append(getString(R.string.wheelchair)).append("\n");
        // A comment made only of whitespace trims to "" and is skipped, so no empty tail is ever
        // added.
        if (!commentsEdit.getText().toString().trim().equals(""))
        {
            final_requests_text.append(commentsEdit.getText().toString().trim());
        }
        return final_requests_text.toString();
    }

    /**
     * Builds the requests text from the checked options only
     */
    protected final String buildRequestsWithoutComments()
    {
        // Uses the same order and newlines as buildRequestsText but leaves out the comment. For
        // the same screen state, its result is therefore always the start of buildRequestsText's
        // result.
        StringBuilder final_requests_text = new StringBuilder();
        if (returnCheckBox.isChecked())
            final_requests_text.append(getString(R.string.add_return_journey)).append("\n");
        if (petCheckBox.isChecked())
            final_requests_text.append(getString(R.string.pet_friendly)).append("\n");
        if (executiveCheckBox.isChecked())
            final_requests_text.append(getString(R.string.executive_car)).append("\n");
        if (childCheckBox.isChecked())
            final_requests_text.append(getString(R.string.child_booster_seat)).append("\n");
        if (wheelchairCheckBox.isChecked())
            final_requests_text.append(getString(R.string.wheelchair)).append("\n");
        return final_requests_text.toString();
    }

}
