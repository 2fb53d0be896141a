/*
 * An empty class with no fields, constructors or methods of its own.
 */
package com.renlavel.lottedutyfree.triptalk.module;

public class TripTalkEmptyViewHolder {}
