package uk.co.bririlia.android.util;

import com.a.a.b.b_2;

/**
 * Factory class for image display options
 * 
 */
public final class ImageConfigFactory {

	/**
	 * Create an image configuration
	 * 
	 * @return image configuration
	 */
	public static b_2 create() {
		// The builder calls run in this order, and the b_2 that e() returns is handed back.
		return new com.a.a.b.c()
		.a()
		.b()
		.c()
		.d()
		.e();
	}
}
