// Stand-in for the obfuscated display options builder; hands on to universal-image-loader's DisplayImageOptions.Builder.
package com.a.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public final class c extends DisplayImageOptions.Builder {
	public c a() {
		cacheInMemory(true);
		return this;
	}

	public c b() {
		cacheOnDisk(true);
		return this;
	}

	public c c() {
		resetViewBeforeLoading(true);
		return this;
	}

	public c d() {
		considerExifParams(true);
		return this;
	}

	public b_2 e() {
		return new b_2(build());
	}
}
