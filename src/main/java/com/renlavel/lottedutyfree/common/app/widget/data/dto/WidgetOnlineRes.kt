package com.renlavel.lottedutyfree.common.app.widget.data.dto

import json.JsonKey

/**
 * Top-level wrapper. The payload sits under the "res" key and has no default, so it must be
 * present.
 */
data class WidgetOnlineRes (
    @JsonKey("res")
    var res: Res
)
