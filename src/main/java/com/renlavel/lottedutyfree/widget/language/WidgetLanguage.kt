/*
 * Supplies widget UI text per language: each constant pairs a language code with eleven strings
 * for the settings title, menu labels, background colour options, transparency and store name,
 * read through the constructor's named properties.
 */
package com.renlavel.lottedutyfree.widget.language

/*
 * 위젯 다국어 => 영어, 일본어, 한국어, 중국어간체, 중국어번체, 베트남어
 *
 * */

enum class WidgetLanguage(val langCode: String, val title:String, val search:String, val cart:String,
                          val my:String, val information:String, val event:String, val background:String,
                          val black:String, val white:String,
                          val transparency: String, val ldf: String) {

    /**
     * Arguments are positional, so every entry must list its twelve strings in constructor order,
     * and adding a property means extending all six entries.
     */
    EN("en", "Widget settings", "Search", "Cart", "My account",
            "Stores", "Offers and promotions", "Background color", "Black", "White",
            "Transparency", "Sunbay Duty Free"),

    JA("ja", "ウィジェット設定", "検索", "カート", "マイページ", "実店舗のご案内", "Sunbay免税店のEVENTへ",
            "背景色", "黒色", "白色", "透明度", "Sunbay免税店"),


    KO("ko", "위젯설정", "검색", "장바구니", "마이Sunbay", "지점안내",
            "Sunbay면세점 EVENT 바로가기", "배경 색상", "검은색", "흰색", "투명도",
            "Sunbay면세점"),

    VI("vi", "Thiết lập Widgets", "Tìm kiếm", "Giỏ hàng", "My Sunbay", "Hướng dẫn chi nhánh",
            "Đến ngay mục CHƯƠNG TRÌNH Miễn thuế Sunbay", "Màu nền", "Đen",
            "Trắng", "Độ trong suốt", "Cửa hàng miễn thuế Sunbay"),



    ZH("zh", "设置小程序", "搜索", "购物车", "我的Sunbay", "实体店指南", "立即前往Sunbay免税店EVENT",
            "背景颜色", "黑", "白", "透明度", "Sunbay免税店"),


    /**
     * TW uses the code "tw", distinct from ZH's "zh", so the two Chinese variants keep separate
     * codes.
     */
    TW("tw", "小工具設定", "搜尋", "購物車", "我的Sunbay", "實體店指南", "立即前往Sunbay免稅店活動",
            "背景顏色", "黑色", "白色", "透明度", "Sunbay免稅店");

}
