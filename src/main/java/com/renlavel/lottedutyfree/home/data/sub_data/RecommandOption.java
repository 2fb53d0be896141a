/*
 * Pairs a MbrPrdRecomm record with a successYn string. Neither field is annotated.
 */
package com.renlavel.lottedutyfree.home.data.sub_data;

public class RecommandOption {

    public MbrPrdRecomm mbrPrdRecomm;
    public String successYn;

}
