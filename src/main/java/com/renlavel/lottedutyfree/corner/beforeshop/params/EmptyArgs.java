/*
 * Holds no data; only an empty no-argument constructor is declared.
 */
package com.renlavel.lottedutyfree.corner.beforeshop.params;

public class EmptyArgs {

    public EmptyArgs() {

    }
}
