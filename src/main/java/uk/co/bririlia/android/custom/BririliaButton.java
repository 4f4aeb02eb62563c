package uk.co.bririlia.android.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import com.bridatro.bririlia.R;

/**
 * Button that uses the BririliaButton style and the Muli font.
 */
public class BririliaButton
	extends Button
{
	/**
	 * Constructs a new button view and assigns its style and typeface.
	 * @param context Context
	 * @param attributes See default class.
	 */
	public BririliaButton(Context context, AttributeSet attributes)
	{
		super(context, attributes, 0, R.style.BririliaButton);
		// The font file must exist under assets/fonts, or Typeface.createFromAsset throws while
		// the button is being built.
		this.setTypeface(Typeface.createFromAsset(this.getContext().getAssets(), "fonts/Muli-Regular.ttf"));
	}
}
