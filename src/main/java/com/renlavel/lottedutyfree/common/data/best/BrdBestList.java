/*
 * Wraps the list of best-ranked brand entries; the list starts null.
 */
package com.renlavel.lottedutyfree.common.data.best;

import java.util.List;

public class BrdBestList {
    public List<BestBrndInfo> bestBrndInfo = null;
}
