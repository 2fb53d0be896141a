package com.renlavel.lottedutyfree.reorganization.ui.home.eventtab.model

/**
 * Request body for the event brand search.
 */

data class EventBrandSearchPostApiBody(
    var brndSearchKeyWord : String = "",
    var evtSearchBrndTpCd : String = "",
    var evtMainDispTpCd : String = ""
)
