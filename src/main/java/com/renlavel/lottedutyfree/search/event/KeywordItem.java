/*
 * Holds one keyword string, fixed at construction and readable through getKeyWord.
 */
package com.renlavel.lottedutyfree.search.event;

public class KeywordItem {

    private String keyWord;

    public KeywordItem(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getKeyWord(){
        return keyWord;
    }
}
