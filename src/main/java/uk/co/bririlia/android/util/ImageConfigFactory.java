package uk.co.bririlia.android.util;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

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
	public static DisplayImageOptions create() {
		return new DisplayImageOptions.Builder()
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.resetViewBeforeLoading(true)
		.considerExifParams(true)
		.build();
	}
}
