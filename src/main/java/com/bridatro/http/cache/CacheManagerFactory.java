/*
 * Lazily creates and keeps a single CacheManager, loading an implementation class by name through
 * reflection on the first getInstance call. A missing class, a class whose direct superclass has
 * another name, or a failed instantiation is logged and yields null. Because null is not kept as a
 * result, a later getInstance call tries loading again.
 */
package com.bridatro.http.cache;

import android.util.Log;

import com.bridatro.http.HttpLog;

/**
 * Class for creating new instance of cache manager implementation
 *
 */
public final class CacheManagerFactory {
    private static CacheManager manager;

    public static CacheManager getInstance() {
        if (manager == null) {
            HttpLog.logNetwork("Creating cacheManager()");
            manager = loadManager();
        }
        return manager;
    }

    /**
     * newInstance needs an accessible no-argument constructor; if it fails, the error is logged
     * and null is returned instead of thrown.
     */
    private static CacheManager createManager(Class classObject) {
        CacheManager manager;
        try {
            manager = (CacheManager) classObject.newInstance();
        } catch (InstantiationException e) {
            Log.e("DC_CACHE", "Could not create instance of hr.infinum.io.cache.SQLCacheManager");
            manager = null;
        } catch (IllegalAccessException e) {
            Log.e("DL_CACHE", "Access Exception when creating instance of hr.infinum.io.cache.SQLCacheManager");
            manager = null;
        }
        return manager;
    }


    private static CacheManager loadManager() {
        CacheManager manager = null;
        String managerClassName = "hr.infinum.io.cache.SQLCacheManager";
        Class classObject;
        try {
            classObject = Class.forName(managerClassName);
        } catch (ClassNotFoundException e) {
            Log.e("DL_CACHE", "Invalid cache manager implementation set. Given class does not exist");
            return manager;
        }
        // Only the direct superclass name is compared with a fixed name, so a deeper descendant of
        // that class is refused.
        boolean properSuperClass = classObject.getSuperclass().getName().equals("hr.infinum.io.cache.CacheManager");
        if(properSuperClass) {
            manager = createManager(classObject);
        } else {
            HttpLog.logNetwork("Cache manager implementation is not valid");
        }
        return manager;
    }
}
