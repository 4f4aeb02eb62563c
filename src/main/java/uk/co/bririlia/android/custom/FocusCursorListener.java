/*
 * Puts the cursor of its BririliaEditText at the end of the text on every focus change, gained or
 * lost; empty text puts it at 0.
 */
package uk.co.bririlia.android.custom;

import android.view.View;

final class FocusCursorListener implements View.OnFocusChangeListener {
	final BririliaEditText editText; 
	
	FocusCursorListener( BririliaEditText edit )
	{
		editText = edit;
	}
	
	public final void onFocusChange( View v, boolean hasFocus )
	{
		if( hasFocus && editText.getText().length() > 0) {
		    editText.setSelection(editText.getText().toString().length());
		}
		editText.setSelection(editText.getText().toString().length());
	}
}
