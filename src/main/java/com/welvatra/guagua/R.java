package com.welvatra.guagua;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int purple_200 = 2131034317;
        public static int purple_500 = 2131034318;
        public static int purple_700 = 2131034319;
        public static int teal_200 = 2131034334;
        public static int teal_700 = 2131034335;
        public static int black = 2131034146;
        public static int white = 2131034421;
        public static int ainoriBackground = 2131034422;
    }

    public static final class dimen {
        private dimen() {}

        public static int activity_horizontal_margin = 2131099730;
        public static int activity_vertical_margin = 2131099731;
    }

    public static final class drawable {
        private drawable() {}

        public static int banner = 2131165274;

        public static int close = 2131165283;

        public static int hb = 2131165289;
        public static int hongbao = 2131165290;

        public static int ic_book = 2131165291;

        public static int ic_dashboard_black_24dp = 2131165299;

        public static int ic_home = 2131165300;

        public static int ic_home_black_24dp = 2131165301;

        public static int ic_launcher_background = 2131165303;

        public static int ic_launcher_foreground = 2131165304;

        public static int ic_movie = 2131165305;

        public static int ic_music = 2131165310;

        public static int ic_notifications_black_24dp = 2131165311;

        public static int ic_profile = 2131165312;

        public static int item1 = 2131165313;

        public static int item2 = 2131165314;

        public static int item3 = 2131165315;

        public static int item4 = 2131165316;

        public static int jiangli = 2131165317;

        public static int jianglibj = 2131165318;
        public static int logonew = 2131165319;
        public static int queren = 2131165354;
        public static int resource_null = 2131165355;
        public static int task = 2131165356;
        public static int tgm = 2131165359;
        public static int touxiang = 2131165362;
        public static int wechat = 2131165616;
        public static int guagualogo = 2131165617;
        public static int yue = 2131165618;
        public static int wechatpay = 2131165619;
        public static int outline_wallet_24 = 2131165620;
        public static int baseline_chevron_right_24 = 2131165621;
        public static int baseline_arrow_back_ios_new_24 = 2131165622;
        public static int baseline_remove_red_eye_24 = 2131165623;
    }

    public static final class id {
        private id() {}

        public static int child_container = 2131230845;
        public static int child_text_title = 2131230846;

        public static int container = 2131230866;

        public static int container_fragment = 2131230867;

        public static int mobile_navigation = 2131231022;

        public static int navigation_dashboard = 2131231060;
        public static int navigation_home = 2131231062;
        public static int navigation_notifications = 2131231063;

        public static int text_dashboard = 2131231204;
        public static int text_home = 2131231205;
        public static int text_notifications = 2131231209;
    }

    public static final class layout {
        private layout() {}

        public static int fragment_child = 2131427374;

        public static int fragment_container = 2131427375;

        public static int fragment_dashboard = 2131427376;

        public static int fragment_home = 2131427377;

        public static int fragment_notifications = 2131427378;
    }

    public static final class menu {
        private menu() {}

        public static int bottom_nav_menu = 2131492864;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int app = 2131558400;

        public static int ic_launcher = 2131558401;

        public static int ic_launcher_round = 2131558402;

        public static int wx_login = 2131558403;
    }

    public static final class navigation {
        private navigation() {}

        public static int mobile_navigation = 2131623936;
    }

    public static final class string {
        private string() {}

        public static int app_name = 2131820572;

        public static int item1 = 2131820606;
        public static int item2 = 2131820607;
        public static int item3 = 2131820608;
        public static int item4 = 2131820609;
        public static int item5 = 2131820610;

        public static int title_activity_home = 2131820688;

        public static int title_dashboard = 2131820689;

        public static int title_home = 2131820690;

        public static int title_notifications = 2131820691;
    }

    public static final class style {
        private style() {}

        public static int Theme_GuaGua = 2131886521;
    }

    public static final class xml {
        private xml() {}

        public static int backup_rules = 2132017152;

        public static int data_extraction_rules = 2132017153;
    }
}
