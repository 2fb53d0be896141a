/*
 * Adds nothing of its own: it inherits every field of ProcRslt, isSuccess included.
 */
package com.renlavel.lottedutyfree.common.data.sub_data;

public class ProcResult extends ProcRslt {
}
