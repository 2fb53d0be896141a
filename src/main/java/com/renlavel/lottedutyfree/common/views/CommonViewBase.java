/*
 * Empty abstract class with no members; it cannot be instantiated.
 */
package com.renlavel.lottedutyfree.common.views;

public abstract class CommonViewBase {
}
