/*
 * An empty class with no fields, methods or superclass besides Object.
 */
package com.renlavel.lottedutyfree.search.event;

public class SearchStub {
}
