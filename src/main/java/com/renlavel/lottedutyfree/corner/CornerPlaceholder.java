/*
 * Declares an empty public class that holds no fields or behavior.
 */
package com.renlavel.lottedutyfree.corner;

public class CornerPlaceholder {
}
