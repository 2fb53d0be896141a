package com.renlavel.lottedutyfree;

// Resource ids the code reads through ArrayIds.
public final class ArrayIds {
    public static final int classification_colors = R.array.classification_colors;
}
