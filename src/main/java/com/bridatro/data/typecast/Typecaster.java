/*
 * Base for string-to-value conversion strategies. One process-wide instance sits in a static
 * field, and getGlobal reads it back once setGlobal has stored it.
 */
package com.bridatro.data.typecast;

public abstract class Typecaster {

    private static Typecaster global;

    public String alternatePattern;
    public String pattern;

    public abstract boolean parseBoolean(String s);

    public abstract long parseLong(String s);

    public abstract int parseInt(String s);

    public abstract String intToString(int i);

    public abstract String normalize(String s);


    public static Typecaster getGlobal() {
        // Throws rather than returning null if setGlobal never ran or was given null.
        if (global != null) { return global;} else { throw new RuntimeException("Global typecaster not set."); }
    }

    public static void setGlobal(Typecaster typecaster) {
        global = typecaster;
    }

    
}
