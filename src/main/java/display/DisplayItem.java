package display;

/**
 * One row of the category menu (a category, a sub-menu or a concept entry): its tree position,
 * open state and the labels the menu shows and logs.
 */
public interface DisplayItem {
    DisplayItem getParent();

    boolean isOpen();

    int getBrandCount();

    String getDpth();

    String getShopNo();

    String getBrandName();

    String getImageUrl();

    String getGaTagLabel();

    boolean getIsImageLoaded();
}
