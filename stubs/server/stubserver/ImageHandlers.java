package stubserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * The images the data files name (banners, products, categories, splash): a PNG drawn for the
 * path asked for, its colour taken from the file name and its size from a trailing
 * "/dims/resize/WxH" (as DefineUrl.getResizedImageUrl adds) or a "WxH" in the name, else 600x600.
 */
final class ImageHandlers {

    private static final Pattern RESIZE = Pattern.compile("/dims/resize/([0-9.]+)x([0-9.]+)$");
    private static final Pattern SIZE_IN_NAME = Pattern.compile("([0-9]{2,4})x([0-9]{2,4})");

    private ImageHandlers() {
    }

    static void register(Dispatcher d, Data data) {
        d.getUnder("images/", ImageHandlers::png);
        d.getUnder("app/splash/", ImageHandlers::png);
    }

    private static void png(Exchange ex) throws IOException {
        String path = ex.path();
        int width = 600;
        int height = 600;
        Matcher resize = RESIZE.matcher(path);
        if (resize.find()) {
            width = (int) Double.parseDouble(resize.group(1));
            height = (int) Double.parseDouble(resize.group(2));
            path = path.substring(0, resize.start());
        } else {
            Matcher size = SIZE_IN_NAME.matcher(path);
            if (size.find()) {
                width = Integer.parseInt(size.group(1));
                height = Integer.parseInt(size.group(2));
            }
        }
        if (!path.endsWith(".png") && !path.endsWith(".jpg")) {
            ex.error(404, "no such image: " + path);
            return;
        }
        width = Math.max(1, Math.min(width, 2000));
        height = Math.max(1, Math.min(height, 4000));
        String name = path.substring(path.lastIndexOf('/') + 1);
        Color color = Color.getHSBColor((name.hashCode() & 0xffff) / 65536f, 0.35f, 0.92f);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, width, height);
        g.setColor(color.darker());
        g.fillRect(0, height * 3 / 4, width, height / 4);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        ex.bytes("image/png", out.toByteArray());
    }
}
