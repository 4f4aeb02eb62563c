package com.markupartist.android.widget;

public final class R {
    /**
     * Each value must equal the matching id in the app's resources, or findViewById with it returns
     * another view or null.
     */
    public static final class id {
        public static final int line_above = 0x7f040030;
        public static final int screen = 0x7f04002f;
        public static final int actionbar_home = 0x7f040031;
        public static final int actionbar_home_logo = 0x7f040032;
        public static final int actionbar_home_bg = 0x7f040033;
        public static final int actionbar_home_btn = 0x7f040034;
        public static final int separator = 0x7f040035;
        public static final int actionbar_home_is_back = 0x7f040036;
        public static final int actionbar_actions = 0x7f040037;
        public static final int actionbar_progress = 0x7f040038;
        public static final int actionbar_title = 0x7f040039;
        public static final int line_below = 0x7f04003a;
        public static final int actionbar_btn_layout = 0x7f04003b;
        public static final int actionbar_item = 0x7f04003c;
        public static final int actionbar_text = 0x7f04003d;
    }

    /**
     * Values must equal the app's matching layout resource ids.
     */
    public static final class layout {
        public static final int actionbar = 0x7f030014;
        public static final int actionbar_item = 0x7f030015;
    }

    public static final class styleable {
        public static final int[] ActionBar = {
            0x7f01005f
        };
        /**
         * Index into ActionBar; 0 selects its only attribute.
         */
        public static final int ActionBar_title = 0;
    }
}
