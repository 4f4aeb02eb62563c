// Stand-in for the obfuscated disc cache; universal-image-loader's UnlimitedDiskCache.
package com.a.a.a.a.a;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;

import java.io.File;

public final class c extends UnlimitedDiskCache {
	public c(File directory) {
		super(directory);
	}
}
