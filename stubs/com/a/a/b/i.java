// Stand-in for the obfuscated image loader configuration builder; hands on to universal-image-loader's builder.
package com.a.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.ImageDecoder;

public final class i extends ImageLoaderConfiguration.Builder {
	public i(Context context) {
		super(context);
	}

	public i a() {
		threadPriority(Thread.NORM_PRIORITY - 2);
		return this;
	}

	public i b() {
		denyCacheImageMultipleSizesInMemory();
		return this;
	}

	public i c() {
		tasksProcessingOrder(QueueProcessingType.LIFO);
		return this;
	}

	public i d() {
		threadPoolSize(3);
		return this;
	}

	public i a(MemoryCache cache) {
		memoryCache(cache);
		return this;
	}

	public i a(DiskCache cache) {
		diskCache(cache);
		return this;
	}

	public i a(ImageDecoder decoder) {
		imageDecoder(decoder);
		return this;
	}

	public i a(FileNameGenerator generator) {
		diskCacheFileNameGenerator(generator);
		return this;
	}

	public i a(b_2 options) {
		defaultDisplayImageOptions(options.options);
		return this;
	}

	public ImageLoaderConfiguration e() {
		return build();
	}
}
