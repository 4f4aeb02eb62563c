/*
 * EditText drawn in the Muli font that keeps the cursor at the end of its text: setText moves the
 * selection to the end after each change, and FocusCursorListener does so whenever focus changes.
 */
package uk.co.bririlia.android.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

public class BririliaEditText extends EditText {
	public BririliaEditText(Context context,AttributeSet attributes)
	{
		super(context, attributes);
		this.setTypeface(Typeface.createFromAsset(this.getContext().getAssets(), "fonts/Muli-Regular.ttf"));
		this.setOnFocusChangeListener(new FocusCursorListener(this));
	}
	
	@Override
	public void setText(CharSequence text, TextView.BufferType type){
		super.setText(text, type);
		
	    append("");
	    setSelection(getText().toString().length());
	    append("");
	}
	
	
}
