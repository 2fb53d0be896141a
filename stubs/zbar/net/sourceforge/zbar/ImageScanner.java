// Stand-in for the ZBar Android bindings (net.sourceforge.zbar, native, not on Maven Central): decodes the grey image
// with ZXing's Java decoder (com.google.zxing:core) instead of the native ZBar library.
package net.sourceforge.zbar;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

public class ImageScanner {
    private final MultiFormatReader reader = new MultiFormatReader();
    private SymbolSet results = new SymbolSet();

    /** Density settings tune ZBar's scan lines; ZXing reads the whole image, so they are accepted and not needed. */
    public void setConfig(int symbology, int config, int value) {
    }

    /** Returns the number of codes found (0 or 1). */
    public int scanImage(Image image) {
        results = new SymbolSet();
        byte[] data = image.getData();
        int w = image.getWidth(), h = image.getHeight();
        if (data == null || w <= 0 || h <= 0 || data.length < w * h) {
            return 0;
        }
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, w, h, 0, 0, w, h, false);
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            results.add(new Symbol(type(result.getBarcodeFormat()), result.getText()));
            return 1;
        } catch (ReaderException e) {
            return 0;
        } finally {
            reader.reset();
        }
    }

    public SymbolSet getResults() {
        return results;
    }

    private static int type(BarcodeFormat format) {
        switch (format) {
            case QR_CODE: return Symbol.QRCODE;
            case EAN_13: return Symbol.EAN13;
            case EAN_8: return Symbol.EAN8;
            case UPC_A: return Symbol.UPCA;
            case UPC_E: return Symbol.UPCE;
            case CODE_39: return Symbol.CODE39;
            case CODE_93: return Symbol.CODE93;
            case CODE_128: return Symbol.CODE128;
            case ITF: return Symbol.I25;
            case CODABAR: return Symbol.CODABAR;
            case PDF_417: return Symbol.PDF417;
            default: return Symbol.NONE;
        }
    }
}
