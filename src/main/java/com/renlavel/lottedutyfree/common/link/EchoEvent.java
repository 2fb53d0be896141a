/*
 * Empty class with no members beyond the implicit default constructor.
 */
package com.renlavel.lottedutyfree.common.link;

public class EchoEvent {
}
