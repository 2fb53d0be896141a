package com.renlavel.lottedutyfree.selverel.model;

import java.util.ArrayList;

/**
 * Each modfcGlblOptGrp list becomes one SelverelLook.
 */
public class SelverelOptionGroup {
    public String expTrn;
    public ArrayList<SelverelOption> modfcGlblOptGrp;
}
