/*
 * Declares no members; being abstract, it cannot be instantiated directly.
 */
package com.renlavel.lottedutyfree.common.util;

public abstract class ReservedUtilsC {
}
