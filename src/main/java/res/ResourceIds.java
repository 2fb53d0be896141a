package res;

import com.renlavel.lottedutyfree.R;

// Resource ids the code reads through ResourceIds.
public final class ResourceIds {
    public static final int labelAll = R.string.labelAll;
    public static final int termNoEndDate = R.string.termNoEndDate;
}
