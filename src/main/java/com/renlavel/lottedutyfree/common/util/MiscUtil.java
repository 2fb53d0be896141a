/*
 * Declares an abstract class that has no members.
 */
package com.renlavel.lottedutyfree.common.util;

public abstract class MiscUtil {
}
