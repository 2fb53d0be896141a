package app.res;

import com.renlavel.lottedutyfree.R;

// Resource ids the code reads through ResourceLayouts.
public final class ResourceLayouts {
    public static final int widgetItem = R.layout.widget_item;
}
