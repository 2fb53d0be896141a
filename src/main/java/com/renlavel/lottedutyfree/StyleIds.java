package com.renlavel.lottedutyfree;

// Resource ids the code reads through StyleIds.
public final class StyleIds {
    public static final int progressDialog = R.style.progressDialog;
}
