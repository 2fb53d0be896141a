package com.renlavel.lottedutyfree;

import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.spi.CharsetProvider;
import java.util.Collections;
import java.util.Iterator;

/**
 * A phone looks charset names up loosely (ICU ignores '-' and '_'), so the passport OCR's
 * "KSC-5601" is the Korean charset there; the JVM looks them up exactly. This provider gives the
 * JVM that name for its Korean charset (EUC-KR). Registered in META-INF/services.
 */
public class DeviceCharsets extends CharsetProvider {
    private static final Charset KOREAN = Charset.forName("EUC-KR");
    private static final Charset KSC_5601 = new Charset("KSC-5601", new String[0]) {
        @Override
        public boolean contains(Charset cs) {
            return KOREAN.contains(cs);
        }

        @Override
        public CharsetDecoder newDecoder() {
            return KOREAN.newDecoder();
        }

        @Override
        public CharsetEncoder newEncoder() {
            return KOREAN.newEncoder();
        }
    };

    @Override
    public Iterator<Charset> charsets() {
        return Collections.singletonList(KSC_5601).iterator();
    }

    @Override
    public Charset charsetForName(String charsetName) {
        return KSC_5601.name().equalsIgnoreCase(charsetName) ? KSC_5601 : null;
    }
}
