/*
 * Abstract item that supplies its name through getName and carries a free tag object for the
 * caller.
 */
package com.renlavel.lottedutyfree.common.views;

public abstract class Chip {

    public Object tag;

    abstract public String getName();
}
