/*
 * Names three array resource ids from R.array, one field per array; each field holds the id, not
 * the array's values.
 */
package app.res;

import com.renlavel.lottedutyfree.R;

// Resource ids the code reads through ArrayResources.
public final class ArrayResources {
    public static final int product_ring_bg_colors = R.array.product_ring_bg_colors;
    public static final int product_ring_colors = R.array.product_ring_colors;
    public static final int product_txt_colors = R.array.product_txt_colors;
}
