/*
 * Aliases for string resource ids; each is an id, so the text comes from Context.getString(id) in
 * the current locale.
 */
package com.renlavel.lottedutyfree;

// Resource ids the code reads through StringResources.
public final class StringResources {
    public static final int departInfoDetail = R.string.departInfoDetail;
    public static final int departInfoGuide = R.string.departInfoGuide;
    public static final int departInfoMessage = R.string.departInfoMessage;
    public static final int departInfoRegister = R.string.departInfoRegister;
}
