/*
 * Plain holder for one text string, with no Gson annotations.
 */
package com.renlavel.lottedutyfree.network.api;

public class SplashMessage {
    public String text;
}
