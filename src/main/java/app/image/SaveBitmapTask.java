/*
 * Writes a downloaded bitmap as PNG to the file LoadLocalImageTask later reads, using the same
 * subdirectory and PaymentHelper.toFileName(cacheKey) name; any failure is only logged.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import app.payment.PaymentHelper;

import java.io.File;
import java.io.FileOutputStream;

public class SaveBitmapTask implements Runnable {
    public final Bitmap bitmap;
    public final Context context;
    public final String cacheKey;

    public SaveBitmapTask(Bitmap bitmap, Context context, String cacheKey) {
        this.bitmap = bitmap;
        this.context = context;
        this.cacheKey = cacheKey;
    }

    @Override
    public void run() {
        try {
            if (this.bitmap == null) {
                return;
            }
            File fileDir = new File(this.context.getFilesDir(), "alipayplusclient");
            if (!fileDir.exists()) {
                fileDir.mkdir();
            }

            File file = new File(fileDir.getAbsolutePath(), PaymentHelper.toFileName(this.cacheKey));
            // The parent differs from fileDir only when toFileName returns a name with path
            // separators; mkdirs then creates each missing level.
            File parent = file.getParentFile();
            if (!parent.exists()) {
                parent.mkdirs();
            }
            try (FileOutputStream fos = new FileOutputStream(file)) {
                // PNG is lossless, so the quality argument is ignored.
                this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
        } catch (Exception e) {
            Log.e("DefaultImageService", "saveBitmapToLocal occurs exception");
        }
    }
}
