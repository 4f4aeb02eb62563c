package uk.co.bririlia.android.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;

import com.bridatro.bririlia.R;

import java.util.regex.Pattern;

import uk.co.bririlia.android.location.AddressItem;

/**
 * Helper methods for the Application
 * 
 */
public final class UiHelpers {

	/**
	 * Format address item
	 * 
	 * @param addressItem
	 * @return resulting string
	 */
	public static String formatAddress(AddressItem addressItem) {
		// Stays null when the postcode check fails, so callers must handle a null result.
		String address = null;
		if (isValidPostcode(addressItem.getPostalCode())) {
			// Only the postcode text and the ", UK" suffix are removed. Any separators around them
			// are kept.
			address = addressItem.getFormattedAddress()
										.replace(addressItem.getPostalCode(), "")
										.replace(", UK", "");
		}
		return address; 
	}
	
	/**
	 * Get the star drawable for a rating, coloured to fit the theme
	 * 
	 * @param context
	 * @param rating
	 * @return drawable
	 */
	public static Drawable getRatingDrawable(final Context context, int rating) {
		Drawable drawable;
		
		// Ratings outside 0 to 5, including negatives, fall back to the zero-star drawable.
		switch (rating) {
		case 0:
			drawable = context.getResources().getDrawable(R.drawable.rate_zero_red);
			break;
		case 1:
			drawable = context.getResources().getDrawable(R.drawable.rate_one_red);
			break;
		case 2:
			drawable = context.getResources().getDrawable(R.drawable.rate_two_red);
			break;
		case 3:
			drawable = context.getResources().getDrawable(R.drawable.rate_three_red);
			break;
		case 4:
			drawable = context.getResources().getDrawable(R.drawable.rate_four_red);
			break;
		case 5:
			drawable = context.getResources().getDrawable(R.drawable.rate_five_red);
			break;
		default:
			drawable = context.getResources().getDrawable(R.drawable.rate_zero_red);
			break;
		}
		
		// Masking drops the alpha byte, so both colours compare as non-negative 24-bit RGB values.
		// 8388607 is 0x7FFFFF, the midpoint of that range.
		int tint = (context.getResources().getColor(R.color.bririlia_tint) & 0xffffff);
		int background = (context.getResources().getColor(R.color.bririlia_background) & 0xffffff);
		
		// A dark tint above the background gives way to the background; light tints become dark grey
		if ((tint <= background) || (tint >= 8388607)) {
			// A tint of exactly 0x7FFFFF passes the outer test but is kept unchanged.
			if (tint > 8388607) {
				tint = Color.DKGRAY;
			}
		} else {
			tint = background;
		}
		
		// The multiply term zeroes each pixel's RGB and the add term puts the tint in its place,
		// so every pixel takes the tint colour.
		drawable.setColorFilter(new LightingColorFilter(0xFF000000, (0xFF000000 | tint)));
		
		return drawable;
	}
	
	/**
	 * Is this a valid postcode string?
	 * 
	 * @param postcode
	 * @return true if match
	 */
	public static boolean isValidPostcode(String postcode) {
		// Only upper-case letters match, so "sw1a 1aa" fails while "SW1A 1AA" and "M1 1AE" pass.
		// One optional whitespace character may separate the two halves.
		String pattern = "^[A-Z]{1,2}[0-9]{1}[0-9A-Z]{0,1}\\s?[0-9]{1}[A-Z]{2}$";
		
		// With both anchors in the pattern, find() has to match the whole string.
		return Pattern.compile(pattern).matcher(postcode).find();
	}
	
	/**
	 * Get a drawable in the application theme colour
	 * 
	 * @param context
	 * @param drawableId
	 * @return drawable
	 */
	public static Drawable getTintedDrawable(final Context context, int drawableId) {
		Drawable tinted = context.getResources().getDrawable(drawableId);
		
		int tint = (context.getResources().getColor(R.color.bririlia_tint) & 0xffffff);
		int background = (context.getResources().getColor(R.color.bririlia_background) & 0xffffff);
		
		// Keep a dark tint on a light background; light tints become dark grey, anything else is left untinted
		if ((background <= 8388607) || (tint >= 8388607)) {
			if (tint > 8388607) {
				tint = Color.DKGRAY;
			} else {
				// -1 marks "no filter". A masked tint is never negative and dark grey is not -1,
				// so the marker cannot collide with a real colour.
				tint = -1;
			}
		}
		
		if (tint != -1) {
			tinted.setColorFilter(new LightingColorFilter(0xFF000000, (0xFF000000 | tint)));
		}
		
		return tinted;
	}
}
