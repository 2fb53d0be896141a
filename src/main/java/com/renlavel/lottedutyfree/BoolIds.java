package com.renlavel.lottedutyfree;

// Resource ids the code reads through BoolIds.
public final class BoolIds {
    public static final int large_screen = R.bool.large_screen;
}
