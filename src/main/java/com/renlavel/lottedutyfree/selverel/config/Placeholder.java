/*
 * An empty class with no members or behavior.
 */
package com.renlavel.lottedutyfree.selverel.config;

public class Placeholder {
}
