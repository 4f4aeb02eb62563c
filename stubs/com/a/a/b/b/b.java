// Stand-in for the obfuscated image decoder; universal-image-loader's BaseImageDecoder.
package com.a.a.b.b;

import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;

public final class b extends BaseImageDecoder {
	public b() {
		super(false);
	}
}
