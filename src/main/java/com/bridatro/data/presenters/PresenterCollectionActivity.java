package com.bridatro.data.presenters;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.bridatro.data.LayoutResources;
import com.bridatro.data.adapter.OptionListAdapter;

/**
 * Activity we can use to pick collection items if field type is list or picker.
 */
public abstract class PresenterCollectionActivity extends Activity {

    /**
     * Parceled copy of the field from the launching intent; it is sent back in the result.
     */
    PresenterField field;
    boolean selectable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Expects extras "extras_field" and optionally "extras_selectable"; without extras,
        // getExtras returns null and this fails.
        super.onCreate(savedInstanceState);

        // Set presenter layout
        setContentView(LayoutResources.activity_presenter_collection);

        // Get the field object
        field = (PresenterField) getIntent().getExtras().get("extras_field");

        // See if the collection is pickable or not.
        selectable = getIntent().getExtras().getBoolean("extras_selectable", true);

        // Create the list adapter
        OptionListAdapter adapter = new OptionListAdapter(this,
                LayoutResources.listitem_simple_1, field.getCollection(), (byte) 0);

        // Hook up list view
        ListView listView = (ListView) findViewById(android.R.id.list);

        // Set adapter instance
        listView.setAdapter(adapter);

        // Set click listener
        listView.setOnItemClickListener(new CollectionItemClickListener(this));

    }


}
