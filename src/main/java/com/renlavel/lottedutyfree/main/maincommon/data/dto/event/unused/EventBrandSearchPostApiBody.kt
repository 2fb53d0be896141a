/*
 * Holds a search keyword and two type codes as a request body.
 */
package com.renlavel.lottedutyfree.main.maincommon.data.dto.event.unused

data class EventBrandSearchPostApiBody(
	var brndSearchKeyWord : String = "",
	var evtSearchBrndTpCd : String = "",
	var evtMainDispTpCd : String = ""
)
