// Stand-in for the obfuscated image loader singleton; hands on to universal-image-loader's ImageLoader.
package com.a.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public final class f {
	private static final f INSTANCE = new f();

	public static f a() {
		return INSTANCE;
	}

	public void a(ImageLoaderConfiguration configuration) {
		ImageLoader.getInstance().init(configuration);
	}

	public void a(String url, ImageView view, b_2 options) {
		ImageLoader.getInstance().displayImage(url, view, options.options);
	}
}
