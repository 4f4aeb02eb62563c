/*
 * Abstract screen for reordering a menu's items by drag and drop and marking them removable.
 * Subclasses name the menu, its source and the row layout. onCreate loads the items through
 * MenuHandler and binds them to a TouchListView, and onPause writes the current items back to the
 * preferences.
 */
package com.bridatro.components.menu.activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.preference.PreferenceManager;
import android.widget.ListView;

import com.commonsware.cwac.tlv.TouchListView;
import com.bridatro.components.menu.MenuHandler;
import com.bridatro.http.ByteCodec;

public abstract class MenuSortActivity extends Activity {
	
	private TouchListView listView;
	
	MenuSortAdapter adapter;
    private MenuHandler menuHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        menuHandler = new MenuHandler(this, this.getMenuName(),
        this.getMenuSource());

		adapter = new MenuSortAdapter(this, this.getItemLayoutResId(),
		menuHandler);

		
        // The content view must already contain a TouchListView with the android.R.id.list ID when
        // this runs.
        listView = (TouchListView) findViewById(android.R.id.list);
        listView.setAdapter(adapter);
        listView.setChoiceMode(ListView.CHOICE_MODE_NONE);
        listView.setDropListener(dropListener);	
	}


	/**
	 * Keeps the sorted items where MenuHandler restores them: "<source>_<menu name>" in the default
	 * shared preferences, a marshalled Parcel in Base64.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		Parcel parcel = Parcel.obtain();
		parcel.writeValue(menuHandler.getItems());
		PreferenceManager.getDefaultSharedPreferences(this).edit()
				.putString(getMenuSource() + "_" + getMenuName(), ByteCodec.encode(parcel.marshall())).commit();
		parcel.recycle();
	}

	/**
	 * Initialised along with the instance, so it already exists when onCreate installs it.
	 */
	final protected TouchListView.DropListener dropListener = new MenuSortDropListener(this);

	protected abstract String getMenuName();
	protected abstract String getMenuSource();
	protected abstract int getItemLayoutResId();
}
