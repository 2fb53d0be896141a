/*
 * Another data-free SearchEvent subtype, told apart from others only by class.
 */
package com.renlavel.lottedutyfree.search.event;

public class ResultEvent extends SearchEvent {
}
