/*
 * An empty abstract base type that declares no fields or methods.
 */
package com.renlavel.lottedutyfree.search.result.data;

public abstract class ResultDataMarker {
}
