/*
 * A CornerEvent subclass with no fields, so its type alone carries meaning.
 */
package com.renlavel.lottedutyfree.corner.beforeshop.params;

import com.renlavel.lottedutyfree.corner.CornerEvent;

public class DepartSelection extends CornerEvent {
}
