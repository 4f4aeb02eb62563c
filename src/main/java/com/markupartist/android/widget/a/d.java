package com.markupartist.android.widget.a;

public final class d {
    public static final int[] ActionBar = {
        0x7f01005f
    };
    /**
     * Index into ActionBar; 0 selects its only attribute.
     */
    public static final int ActionBar_title = 0;
}
