package app.event;

/**
 * A product asked to be shared: text is the share title, link the product URL, imgUrl its main
 * image and desc the share description (the product's sns text). prefix, when set, goes before the
 * text where a channel takes one.
 */
public class ImageInfo {
    public final String text;
    public final String link;
    public final String imgUrl;
    public final String desc;
    public String prefix;

    public ImageInfo(String text, String link, String imgUrl, String desc) {
        this.text = text;
        this.link = link;
        this.imgUrl = imgUrl;
        this.desc = desc;
    }
}
