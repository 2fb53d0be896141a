/*
 * Wraps the list of best products; the list starts null until assigned.
 */
package com.renlavel.lottedutyfree.common.data.best;

import com.renlavel.lottedutyfree.common.data.sub_data.Product;

import java.util.List;

public class PrdBestList {
    public List<Product> bestProductInfoList = null;
}
