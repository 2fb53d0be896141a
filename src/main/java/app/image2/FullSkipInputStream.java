/*
 * Wraps a stream so that skip keeps going until n bytes are passed or the stream ends.
 */
package app.image2;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FullSkipInputStream extends FilterInputStream {

    public FullSkipInputStream(InputStream in) {
        super(in);
    }

    @Override
    public long skip(long n) throws IOException {
        long m = 0L;
        while (m < n) {
            long _m = in.skip(n - m);
            // A zero skip does not mean end of stream, so reading one byte decides between
            // progress and end.
            if (_m == 0L) {
                if (read() < 0) {
                    break;
                } else {
                    _m = 1;
                }
            }
            m += _m;
        }
        return m;
    }
}
