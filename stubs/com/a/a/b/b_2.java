// Stand-in for the obfuscated display options; wraps universal-image-loader's DisplayImageOptions.
package com.a.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public final class b_2 {
	final DisplayImageOptions options;

	b_2(DisplayImageOptions options) {
		this.options = options;
	}
}
