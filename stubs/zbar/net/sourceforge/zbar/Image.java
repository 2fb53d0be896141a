// Stand-in for the ZBar Android bindings (net.sourceforge.zbar, native, not on Maven Central): a grey image (format
// "Y800"/"GREY": one luminance byte a pixel, row by row; bytes after width*height, as in NV21 frames, are ignored).
package net.sourceforge.zbar;

public class Image {
    private final int width;
    private final int height;
    private final String format;
    private byte[] data;

    public Image(int width, int height, String format) {
        this.width = width;
        this.height = height;
        this.format = format;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    int getWidth() {
        return width;
    }

    int getHeight() {
        return height;
    }

    String getFormat() {
        return format;
    }

    byte[] getData() {
        return data;
    }
}
