/*
 * View identifiers in two forms. Some are hard-coded literal ints that are public and non-final,
 * so code can reassign them; the others are final fields copied from the app's R.id, so they
 * follow the generated ids.
 */
package app.payment;

import com.renlavel.lottedutyfree.R;

public abstract class ViewIds {
    /**
     * These literal values stay fixed even if the generated resource table is rebuilt with
     * different ids.
     */
    public static int id_7f0a00d5 = 2131362005;
    public static int id_7f0a03aa = 2131362730;
    public static int id_7f0a0582 = 2131363202;
    public static int id_7f0a0583 = 2131363203;
    public static int id_7f0a0584 = 2131363204;
    public static int id_7f0a058e = 2131363214;
    public static int id_7f0a0634 = 2131363380;
    public static int id_7f0a082d = 2131363885;
    public static int id_7f0a082e = 2131363886;
    public static int id_7f0a0a96 = 2131364502;
    public static int id_7f0a0ac9 = 2131364553;
    public static int id_7f0a0add = 2131364573;
    public static int id_7f0a0afa = 2131364602;
    public static int id_7f0a0afe = 2131364606;
    public static int id_7f0a0aff = 2131364607;
    public static int id_7f0a0b04 = 2131364612;
    public static int id_7f0a0b59 = 2131364697;
    public static int id_7f0a0b5c = 2131364700;
    /**
     * Each named constant takes its value from the matching R.id field of the app package.
     */
    public static final int amountText = R.id.amountText;
    public static final int cancelView = R.id.cancelView;
    public static final int clearButton = R.id.clearButton;
    public static final int closeIcon = R.id.closeIcon;
    public static final int emptyView = R.id.emptyView;
    public static final int payButton = R.id.payButton;
    public static final int recyclerView = R.id.recyclerView;
    public static final int searchContainer = R.id.searchContainer;
    public static final int searchEdit = R.id.searchEdit;
    public static final int sheetContainer = R.id.sheetContainer;
    public static final int walletList = R.id.walletList;
}
