/*
 * Blurs a bitmap in place with RenderScript's intrinsic Gaussian blur and returns the same bitmap,
 * or null on API levels below 17. The caller owns the RenderScript context. The allocation and
 * script created for each call are destroyed before the method returns.
 */
package com.renlavel.lottedutyfree.triptalk.view;

import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.renderscript.Type;
import androidx.annotation.NonNull;

import javax.annotation.Nullable;

public class RSBlurProcessor {

    /**
     * ScriptIntrinsicBlur accepts radii only up to 25.
     */
    private static final int MAX_RADIUS = 25;
    private static final boolean IS_BLUR_SUPPORTED = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;

    private RenderScript rs;

    public RSBlurProcessor(RenderScript rs) {
        this.rs = rs;
    }

    @Nullable
    public Bitmap blur(@NonNull Bitmap image, float radius, int iteration) {
        if (!IS_BLUR_SUPPORTED) {
            return null;
        }

        // Larger radii are clamped: 40 becomes 25, while 10 passes through unchanged.
        radius = radius > MAX_RADIUS ? MAX_RADIUS : radius;

        int width = image.getWidth();
        int height = image.getHeight();

        Type.Builder inType = new Type.Builder(rs, Element.RGBA_8888(rs))
                .setX(width)
                .setY(height)
                .setMipmaps(false);

        Allocation inAlloc = Allocation.createTyped(rs, inType.create()); // for load in
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        blur.setRadius(radius);
        inAlloc.copyFrom(image);
        blur.setInput(inAlloc);
        // One pass always runs before the loop, so iteration 2 gives 3 passes in total. Each pass
        // reads from and writes to the same allocation.
        blur.forEach(inAlloc);

        for (int i = 0; i < iteration; i++) {
            blur.forEach(inAlloc);
        }

        // The result is written back into the caller's bitmap, which is also what the method
        // returns.
        inAlloc.copyTo(image);

        inAlloc.destroy();
        blur.destroy();
        return image;
    }

}
