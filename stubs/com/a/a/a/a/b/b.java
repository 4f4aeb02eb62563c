// Stand-in for the obfuscated cache file name generator; universal-image-loader's HashCodeFileNameGenerator.
package com.a.a.a.a.b;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;

public final class b extends HashCodeFileNameGenerator {
}
