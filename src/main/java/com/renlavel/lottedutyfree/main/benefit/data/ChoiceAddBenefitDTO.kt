package com.renlavel.lottedutyfree.main.benefit.data

import p7.c_2

/**
 * Wraps the benefit list under addFvrList; unlike the item fields, it has no default.
 */
data class ChoiceAddBenefitDTO (
    @c_2("addFvrList")
    var addFvrList : List<ChoiceAddBenefit>,
)
