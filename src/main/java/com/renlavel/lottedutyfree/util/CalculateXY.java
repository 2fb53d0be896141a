/*
 * Scales layout sizes from fixed reference canvases to actual pixels by integer proportion: a
 * value times a design constant, divided by the reference dimension. The portrait reference is 640
 * by 1024, the landscape reference is 1024 by 640, and the QR reference is 720 by 1280.
 * Multiplying before dividing keeps precision, and the result truncates toward zero.
 */
package com.renlavel.lottedutyfree.util;

public class CalculateXY {

    private final String TAG = getClass().getSimpleName();
    /**
     * The QR reference size, used only by getQRWidth and getQRHeight.
     */
    private static final int QR_DEFAULT_WIDTH = 720;
    private static final int QR_DEFAULT_HEIGHT = 1280;
    /**
     * The portrait reference: widths divide by default_X and heights by default_Y, except where a
     * method scales a vertical margin from the width.
     */
    int default_X = 640;
    int default_Y = 1024;

    int default_Land_X = 1024;
    int default_Land_Y = 640;

    /**
     * For a 1080-pixel width, 1080 * 512 = 552960, and 552960 / 640 = 864.
     */
    public int getImageTitle_x(int resultWidth) {
        return resultWidth * 512 / default_X;
    }

    public int getImageTitle_y(int resultHeight) {
        return resultHeight * 90 / default_Y;
    }

    public int getImageContent_y(int resultHeight) {
        return resultHeight * 382 / default_Y;
    }

    public int getImageClose(int resultWidth) {
        return resultWidth * 41 / default_X;
    }

    public int getImageCloseMargin_x(int resultWidth) {
        return resultWidth * 446 / default_X;
    }

    /**
     * Scales against the width, like the horizontal methods, so this margin follows screen width
     * rather than height.
     */
    public int getImageCloseMargin_y(int resultWidth) {
        return resultWidth * 15 / default_X;
    }



    public int getTextBackground_x(int width){
        return width * 508 / default_X;
    }

    public int getTextBackground_y(int hight){
        return hight * 472 / default_Y;
    }

    public int getTop_x(int width){
        return width * 508 / default_X;
    }

    public int getTop_y(int hight){
        return hight * 134 / default_Y;
    }

    public int getMiddle_x(int width){
        return width * 508 / default_X;
    }

    public int getBottom_x(int width){
        return width * 508 / default_X;
    }

    public int getBottom_y(int hight){
        return hight * 130 / default_Y;
    }

    public int getTextClose(int width){
        return width * 33 / default_X;
    }

    public int getTextCloseMargin_x(int width){
        return width * 452 / default_X;
    }
    public int getTextCloseMargin_y(int hight){
        return hight * 21 / default_Y;
    }

    public int getTextContent_x(int width){
        return width * 436 / default_X;
    }
    public int getTextContent_y(int hight){
        return hight * 105 / default_Y;
    }
    public int getTextContentMargin_x(int width){
        return width * 36 / default_X;
    }
    public int getTextContentMainMargin_y(int hight){
        return hight * 28 / default_Y;
    }
    public int getTextContentSubMargin_y(int hight){
        return hight * 28 / default_Y;
    }
    /**
     * A 1920-pixel height gives 1920 * 14 / 1024 = 26880 / 1024, truncated to 26.
     */
    public int getTextSizeContentMain(int hight){
        return hight * 14 / default_Y;
    }
    public int getTextSizeContentSub(int hight){
        return hight * 10 / default_Y;
    }

    public int getTextGo_x(int width){
        return width * 66 / default_X;
    }

    public int getTextGo_y(int height){
        return height * 45 / default_Y;
    }

    public int getTextGoMargin_x(int width){
        return width * 105 / default_X;
    }

    public int getTextGoMargin_y(int height){
        return height * 56 / default_Y;
    }



    /**
     * Takes both the design coordinate and the target size: x = 100 with imageMaxSize = 1080 gives
     * 108000 / 640 = 168.75, truncated to 168.
     */
    public int getMoreMenu_x(int x, int imageMaxSize){
        return x * imageMaxSize / default_X;
    }

    public int getMoreMenu_y(int y, int imageMaxSize){
        return y * imageMaxSize / default_Y;
    }

    /**
     * The landscape variants swap the references, so x divides by 1024 and y by 640.
     */
    public int getMoreMenu_Land_x(int x, int imageMaxSize){
        return x * imageMaxSize / default_Land_X;
    }

    public int getMoreMenu_Land_y(int y, int imageMaxSize){
        return y * imageMaxSize / default_Land_Y;
    }

    /**
     * For imageMaxSize 1080 and imageWidth 360: 360 * 1080 / 720 = 540.
     */
    public int getQRWidth(int imageMaxSize, int imageWidth){
        return imageWidth * imageMaxSize / QR_DEFAULT_WIDTH;
    }

    public int getQRHeight(int imageMaxSize, int imageHeigth){
        return imageHeigth * imageMaxSize / QR_DEFAULT_HEIGHT;
    }


}
