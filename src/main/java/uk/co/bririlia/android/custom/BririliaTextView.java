/*
 * Only the two-argument constructor is defined, which is the one layout inflation calls. Each
 * instance loads its typeface from the app's assets while it is being constructed.
 */
package uk.co.bririlia.android.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text view that uses the Muli font, like BririliaButton and BririliaEditText.
 */
public class BririliaTextView extends TextView {

	public BririliaTextView(Context context, AttributeSet attributes)
	{
		super(context, attributes);
		// The path is relative to the assets folder. Typeface.createFromAsset throws if no such
		// file exists.
		this.setTypeface(Typeface.createFromAsset(this.getContext().getAssets(), "fonts/Muli-Regular.ttf"));
	}
}
