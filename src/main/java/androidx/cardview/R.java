package androidx.cardview;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static int cardBackgroundColor = 2130968752;
        public static int cardCornerRadius = 2130968753;
        public static int cardElevation = 2130968754;
        public static int cardMaxElevation = 2130968756;
        public static int cardPreventCornerOverlap = 2130968757;
        public static int cardUseCompatPadding = 2130968758;
        public static int cardViewStyle = 2130968759;
        public static int contentPadding = 2130968933;
        public static int contentPaddingBottom = 2130968934;
        public static int contentPaddingLeft = 2130968936;
        public static int contentPaddingRight = 2130968937;
        public static int contentPaddingTop = 2130968939;
    }

    public static final class color {
        private color() {
        }

        public static int cardview_dark_background = 2131099724;
        public static int cardview_light_background = 2131099725;
        public static int cardview_shadow_end_color = 2131099726;
        public static int cardview_shadow_start_color = 2131099727;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int cardview_compat_inset_shadow = 2131165303;
        public static int cardview_default_elevation = 2131165304;
        public static int cardview_default_radius = 2131165305;
    }

    public static final class style {
        private style() {
        }

        public static int Base_CardView = 2132017207;
        public static int CardView = 2132017474;
        public static int CardView_Dark = 2132017475;
        public static int CardView_Light = 2132017476;
    }

    public static final class styleable {
        private styleable() {
        }

        public static int CardView_android_minHeight = 1;
        public static int CardView_android_minWidth = 0;
        public static int CardView_cardBackgroundColor = 2;
        public static int CardView_cardCornerRadius = 3;
        public static int CardView_cardElevation = 4;
        public static int CardView_cardMaxElevation = 5;
        public static int CardView_cardPreventCornerOverlap = 6;
        public static int CardView_cardUseCompatPadding = 7;
        public static int CardView_contentPadding = 8;
        public static int CardView_contentPaddingBottom = 9;
        public static int CardView_contentPaddingLeft = 10;
        public static int CardView_contentPaddingRight = 11;
        public static int CardView_contentPaddingTop = 12;
        public static int[] CardView = {
                16843071, 16843072, 2130968752, 2130968753,
                2130968754, 2130968756, 2130968757, 2130968758,
                2130968933, 2130968934, 2130968936, 2130968937,
                2130968939
        };
    }
}
