/*
 * Pairs a recommendation option with a success flag string; neither field has Gson annotations.
 */
package com.renlavel.lottedutyfree.home.data;

public class RecommandOption {

    public RecommandOption() {
    }

    public MbrPrdRecomm mbrPrdRecomm;
    public String successYn;
}
