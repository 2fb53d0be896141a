package stubserver;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The passport face photo upload after an NFC chip read
 * (passportOcr/sub/nfcImageUploadAppKmsByMultipart.json, multipart part "file"): the server keeps a
 * masked copy of the photo and answers where it lies (ocrMaskingPsptPathNm, ocrMaskingPsptFileNm,
 * named after the uploaded file). A request without an image part is refused.
 */
final class PassportHandlers {

    private static final Pattern FILE_PART = Pattern.compile(
            "Content-Disposition: form-data; name=\"file\"; filename=\"([^\"]+)\"\\r?\\nContent-Type: image/[^\\r\\n]*\\r?\\n"
                    + "(?:[^\\r\\n]+\\r?\\n)*\\r?\\n");

    private PassportHandlers() {
    }

    static void register(Dispatcher d, Data data) {
        d.post("passportOcr/sub/nfcImageUploadAppKmsByMultipart.json", PassportHandlers::nfcImage);
    }

    private static void nfcImage(Exchange ex) throws IOException {
        Matcher part = FILE_PART.matcher(ex.body());
        if (!part.find() || part.end() >= ex.body().length()) {
            ex.error(400, "no passport image");
            return;
        }
        String name = part.group(1);
        JsonObject out = new JsonObject();
        out.addProperty("resultCode", "0000");
        out.addProperty("ocrMaskingPsptPathNm", "/passport/masking/");
        out.addProperty("ocrMaskingPsptFileNm", "masked_" + name);
        ex.ok(out);
    }
}
