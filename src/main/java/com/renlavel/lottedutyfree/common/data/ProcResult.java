package com.renlavel.lottedutyfree.common.data;

/**
 * Declares nothing of its own; all fields and isSuccess come from ProcRslt.
 */
public class ProcResult extends ProcRslt {

}
