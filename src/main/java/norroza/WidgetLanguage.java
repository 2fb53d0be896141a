/*
 * Enum of the widget's supported languages. Each constant carries a language code and eleven
 * display strings for the widget's labels, settings title and colour options. Callers pick a
 * constant and read its strings through the plain getters, and nothing is computed or looked up.
 */
package norroza;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum WidgetLanguage {
   /**
    * Argument order must match the constructor: code, title, search, cart, my, information, event,
    * background, black, white, transparency, then LDF. Swapping two positions compiles fine but
    * shows the wrong label in the UI.
    */
   EN("en", "Widget settings", "Search", "Cart", "My account", "Stores", "Offers and promotions", "Background color", "Black", "White", "Transparency", "Acme Store"),
   JA("ja", "ウィジェット設定", "検索", "カート", "マイページ", "実店舗のご案内", "AcmeストアのEVENTへ", "背景色", "黒色", "白色", "透明度", "Acmeストア"),
   KO("ko", "위젯설정", "검색", "장바구니", "마이Acme", "지점안내", "Acme스토어 EVENT 바로가기", "배경 색상", "검은색", "흰색", "투명도", "Acme스토어"),
   VI("vi", "Thiết lập Widgets", "Tìm kiếm", "Giỏ hàng", "My Acme", "Hướng dẫn chi nhánh", "Đến ngay mục CHƯƠNG TRÌNH Acme Store", "Màu nền", "Đen", "Trắng", "Độ trong suốt", "Acme Store"),
   ZH("zh", "设置小程序", "搜索", "购物车", "我的Acme", "实体店指南", "立即前往Acme商店EVENT", "背景颜色", "黑", "白", "透明度", "Acme商店"),
   /**
    * TW uses the code "tw" rather than a region-qualified tag, so a lookup by language code has to
    * use that exact string.
    */
   TW("tw", "小工具設定", "搜尋", "購物車", "我的Acme", "實體店指南", "立即前往Acme商店活動", "背景顏色", "黑色", "白色", "透明度", "Acme商店");

   /**
    * Kotlin EnumEntries view over values(), built once when the class initialises.
    */
   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
   @NotNull
   private final String langCode;
   @NotNull
   private final String TITLE;
   @NotNull
   private final String SEARCH;
   @NotNull
   private final String CART;
   @NotNull
   private final String MY;
   @NotNull
   private final String INFORMATION;
   @NotNull
   private final String EVENT;
   @NotNull
   private final String BACKGROUND;
   @NotNull
   private final String BLACK;
   @NotNull
   private final String WHITE;
   @NotNull
   private final String TRANSPARENCY;
   @NotNull
   private final String LDF;

   private WidgetLanguage(String langCode, String title, String search, String cart, String my, String information, String event, String background, String black, String white, String transparency, String ldf) {
      this.langCode = langCode;
      this.TITLE = title;
      this.SEARCH = search;
      this.CART = cart;
      this.MY = my;
      this.INFORMATION = information;
      this.EVENT = event;
      this.BACKGROUND = background;
      this.BLACK = black;
      this.WHITE = white;
      this.TRANSPARENCY = transparency;
      this.LDF = ldf;
   }

   public final String getBACKGROUND() {
      return this.BACKGROUND;
   }

   public final String getBLACK() {
      return this.BLACK;
   }

   public final String getCART() {
      return this.CART;
   }

   public final String getEVENT() {
      return this.EVENT;
   }

   public final String getINFORMATION() {
      return this.INFORMATION;
   }

   public final String getLDF() {
      return this.LDF;
   }

   public final String getLangCode() {
      return this.langCode;
   }

   public final String getMY() {
      return this.MY;
   }

   public final String getSEARCH() {
      return this.SEARCH;
   }

   public final String getTITLE() {
      return this.TITLE;
   }

   public final String getTRANSPARENCY() {
      return this.TRANSPARENCY;
   }

   public final String getWHITE() {
      return this.WHITE;
   }
}
