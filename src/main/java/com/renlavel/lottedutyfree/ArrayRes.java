package com.renlavel.lottedutyfree;

// Resource ids the code reads through ArrayRes.
public final class ArrayRes {
    public static final int brandLangTabMargins = R.array.brandLangTabMargins;
    public static final int brandLangTabWidths = R.array.brandLangTabWidths;
}
