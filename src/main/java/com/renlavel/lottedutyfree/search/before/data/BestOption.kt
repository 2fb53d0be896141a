package com.renlavel.lottedutyfree.search.before.data

import json.JsonKey

/**
 * Both options default to "ALL" when constructed without arguments.
 */
data class BestOption (
        @JsonKey("ageOpt")
        var ageOpt: String = "ALL",
        @JsonKey("genOpt")
        var genOpt: String = "ALL"
)
