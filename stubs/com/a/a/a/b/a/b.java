// Stand-in for the obfuscated memory cache; universal-image-loader's WeakMemoryCache.
package com.a.a.a.b.a;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;

public final class b extends WeakMemoryCache {
}
