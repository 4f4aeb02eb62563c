package com.bridatro.http;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Simple static general use utility class.
 *
 */
public final class AndroidUtils {

    /**
     * Dynamically invokes specified method on the specified object
     *
     * @param object     the object on which we invoke the method
     * @param methodName name of the method
     * @param params     method parameters
     * @return result of the invocation
     */
    public static Object invokeMethod(Object object, String methodName, Object... params) {
        // Parameter types are the runtime classes of the arguments. A null argument throws
        // NullPointerException, and a method declared with a primitive or supertype parameter is
        // not found.
        Class[] parameterTypes = new Class[params.length];
        // Every reflection failure below is rethrown as this checked exception after the real
        // cause is printed, though the method declares no checked exceptions.
        Exception failure = new Exception("Problem with dynamic invocation of method '" + methodName + "'");
        for (int i = 0; i < params.length; i++) {
            parameterTypes[i] = params[i].getClass();
        }
        try {
            Method method = object.getClass().getMethod(methodName, parameterTypes);
            return method.invoke(object, params);
        } catch (SecurityException e) {
            e.printStackTrace();
            throw sneakyThrow(failure);
        } catch (NoSuchMethodException e) {
            HttpLog.logBinding("java.lang.NoSuchMethodException for " + object.getClass().getSimpleName() + "." + methodName);
            e.printStackTrace();
            throw sneakyThrow(failure);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            throw sneakyThrow(failure);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            throw sneakyThrow(failure);
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            throw sneakyThrow(failure);
        }
    }

    /**
     * Gets the string value from the values strings.xml file for specified key
     *
     * @param context application context
     * @param key     name of the string
     * @return value, the key itself if not found, or null for an empty key
     */
    public static String getStringResource(Context context, String key) {
        // A null or empty key returns null. An unknown key returns the key itself, because
        // getIdentifier gives 0 on a miss and getString then throws.
        if (key != null && !key.equals("")) {
            int resId = context.getResources().getIdentifier(key, "string", context.getPackageName());
            try {
                return context.getString(resId);
            } catch (RuntimeException ex) {
                HttpLog.logGeneral("Not found " + key);
                return key;
            }
        } else {
            return null;
        }
    }

    /**
     * Replaces every occurrence of a search string
     *
     * @param str        string
     * @param search     search for this
     * @param substitute substitute word
     * @return string with all occurrences replaced
     */
    public static String replaceAll(String str, String search, String substitute) {
        // The search string must not be empty, or indexOf keeps matching at i and the loop never
        // ends. Matches do not overlap, so replaceAll("aaa", "aa", "b") gives "ba".
        int i = 0;
        StringBuffer result = new StringBuffer();
        while (true) {
            int index = str.indexOf(search, i);
            if (index < 0) {
                break;
            }
            result.append(str.substring(i, index));
            result.append(substitute);
            i = index + search.length();
        }
        return result.append(str.substring(i)).toString();
    }


    /**
     * Gets the drawable resource id by name
     *
     * @param context  application context
     * @param drawable resource name
     * @return sought after value
     */
    public static int getDrawableResource(Context context, String drawable) {
        // A null or empty name gives 0, the same value getIdentifier returns when no drawable
        // matches.
        return (drawable == null || drawable.equals("")) ? 0
                : context.getResources().getIdentifier(drawable, "drawable", context.getPackageName());

    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the checked exception passes through unchanged. The return type
        // only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
