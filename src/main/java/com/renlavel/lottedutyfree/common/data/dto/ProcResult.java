package com.renlavel.lottedutyfree.common.data.dto;

/**
 * Adds nothing of its own; it has the same fields and isSuccess as ProcRslt.
 */
public class ProcResult extends ProcRslt {
}
