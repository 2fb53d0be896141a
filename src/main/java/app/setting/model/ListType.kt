package app.setting.model

/** Option lists whose spacing the setting sheets lay out; LANG_AND_CUR is the language and currency grid. */
enum class ListType {
    LANG_AND_CUR
}
