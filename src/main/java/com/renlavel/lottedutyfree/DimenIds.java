package com.renlavel.lottedutyfree;

// Resource ids the code reads through DimenIds.
public final class DimenIds {
    public static final int tooltipHeight = R.dimen.tooltipHeight;
}
