/*
 * Adds no members; all state and behaviour come from the ProcRslt it imports from the sub_data
 * package.
 */
package com.renlavel.lottedutyfree.common.data.dto;

import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt;

public class ProcResult extends ProcRslt {
}
