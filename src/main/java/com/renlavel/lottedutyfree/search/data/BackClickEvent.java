package com.renlavel.lottedutyfree.search.data;

/**
 * Posted by the result title row's back button; the screen decides where back leads.
 */
public class BackClickEvent {
}
