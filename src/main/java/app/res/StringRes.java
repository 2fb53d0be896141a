/*
 * Holds string resource ids as ints copied from R.string. Each must be resolved through getString
 * before it is shown.
 */
package app.res;

import com.renlavel.lottedutyfree.R;

// Resource ids the code reads through StringRes.
public final class StringRes {
    /**
     * The Excl names stand as they are in the resource file, and this class says nothing of their
     * text.
     */
    public static final int algnExcl = R.string.algnExcl;
    public static final int brndExcl = R.string.brndExcl;
    public static final int cateExcl = R.string.cateExcl;
    public static final int orderExcl = R.string.orderExcl;
    public static final int plusExcl = R.string.plusExcl;
    public static final int prdExcl = R.string.prdExcl;
    public static final int searchBrandLabel = R.string.searchBrandLabel;
    public static final int searchEventLabel = R.string.searchEventLabel;
    public static final int spcExcl = R.string.spcExcl;
}
