/*
 * Holds a brand number, empty by default, as a request body.
 */
package com.renlavel.lottedutyfree.main.maincommon.data.dto.event.unused

data class CyvoZaDownAllPostApiBody(
	var brndNo: String = ""
)
