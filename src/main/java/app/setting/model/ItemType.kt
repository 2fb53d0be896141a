package app.setting.model

/**
 * Row kinds of the settings lists. The adapters use the ordinals as view types: TITLE to DEPARTURE
 * are the rows of the language, currency and departure options, the TYPE_ values the rows of the
 * settings menu.
 */
enum class ItemType {
    TITLE,
    LANG,
    CUR,
    DEPARTURE,
    TYPE_CATE,
    TYPE_MENU_NAME_TOGGLE,
    TYPE_MENU_NAME_OPTION_NAME_DETAIL_ARROW,
    TYPE_CATE_DETAIL_ARROW,
    TYPE_VERSION_INFO_LOGIN_LOGOUT,
    TYPE_DIVIDER,
    TYPE_THIN_DIVIDER
}
