/*
 * Displays a list of strings passed in the intent, one row each, and sets the window title from an
 * optional extra. Clicks go to PickerItemClickListener, which receives this activity.
 */
package uk.co.bririlia.android;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bridatro.bririlia.R;

import java.util.ArrayList;

public class PickerActivity extends Activity {

    private ListView listView;
    ArrayList items = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nickname_picker);
        listView = (ListView) findViewById(R.id.list);

        // Parse intents
        items = (ArrayList) getIntent().getSerializableExtra("EXTRAS_STRING_LIST");
        // getExtras() must be non-null. A missing title key gives an empty title.
        setTitle(getIntent().getExtras().containsKey("EXTRAS_ACTIVITY_TITLE") ? getIntent().getExtras().getString("EXTRAS_ACTIVITY_TITLE") : "");

        // This ArrayAdapter constructor needs the row layout's root to be a TextView, and it shows
        // each item's toString().
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.adapter_row_picker, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new PickerItemClickListener(this));
    }
}
