package app.res;

import com.renlavel.lottedutyfree.R;

// Resource ids the code reads through DrawableIds.
public final class DrawableIds {
    public static final int btn_eventofferbottom = R.drawable.btn_eventofferbottom;
    public static final int btn_eventoffertop = R.drawable.btn_eventoffertop;
    public static final int dotIndicator = R.drawable.dot_indicator;
}
