/*
 * Shows a store's models as list rows through ArrayAdapter's default row binding.
 */
package com.bridatro.data.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.bridatro.data.core.Model;
import com.bridatro.data.core.Store;

/**
 * Lists the models of a store, one row each.
 */
public class OptionListAdapter extends ArrayAdapter<Model> {
	public OptionListAdapter(Context aContext, int aRowLayout, Store someOptions, byte aMode) {
		// The adapter holds the store's own list, so store changes show after
		// notifyDataSetChanged; aMode is not read.
		super(aContext, aRowLayout, someOptions.getItems());
	}
}
