package res;

import com.renlavel.lottedutyfree.R;

// Resource ids the code reads through ViewIds.
public final class ViewIds {
    public static final int menuAction = R.id.menuAction;
    public static final int subWebRoot = R.id.subWebRoot;
    public static final int tabContent = R.id.tabContent;
    public static final int tabTitle = R.id.tabTitle;
}
