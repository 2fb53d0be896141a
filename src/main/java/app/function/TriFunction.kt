package app.function

/** A function of three arguments (e.g. a ViewBinding inflate: inflater, parent, attachToParent). */
typealias TriFunction<A, B, C, R> = (A, B, C) -> R
