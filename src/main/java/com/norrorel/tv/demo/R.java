package com.norrorel.tv.demo;

public final class R {
    public static final class attr {
    }

    public static final class drawable {
        public static final int game_hot_demo_ic_launcher = 0x7f020034;
    }

    public static final class id {
        public static final int btn_get_list = 0x7f0c0000;
    }

    public static final class layout {
        public static final int game_hot_demo_activity_main = 0x7f080000;
    }

    public static final class string {
        public static final int game_hot_demo_app_name = 0x7f06003f;
    }

    public static final class style {
        public static final int AppBaseTheme = 0x7f0a0000;
        public static final int AppTheme = 0x7f0a0001;
    }
}
