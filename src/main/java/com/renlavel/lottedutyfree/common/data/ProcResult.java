/*
 * Adds nothing: it is an empty subclass of the sub_data ProcRslt, not of this package's ProcRslt.
 */
package com.renlavel.lottedutyfree.common.data;

import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt;

public class ProcResult extends ProcRslt {

}
