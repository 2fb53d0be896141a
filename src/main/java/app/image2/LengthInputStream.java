/*
 * Wraps another stream and passes every read, skip, mark, reset and close call straight through,
 * while available always reports the fixed length given at construction instead of the wrapped
 * stream's count.
 */
package app.image2;

import java.io.IOException;
import java.io.InputStream;

/**
 * Wrapper for InputStream that reports a given length from {@link #available()}.
 */
public class LengthInputStream extends InputStream {

	private final InputStream wrappedStream;
	private final int length;

	public LengthInputStream(InputStream stream, int length) {
        this.wrappedStream = stream;
		this.length = length;
	}

	/** Returns total length of input data */
	@Override
    public int available() {
		// The value never changes as data is read, so it reports the total length, not the bytes
		// remaining: for a length of 500 it still returns 500 after 200 bytes are read.
		return length;
	}

	/** Closes input stream */
    @Override
    public void close() throws IOException {
		wrappedStream.close();
	}

	@Override
	public void mark(int readLimit) {
		wrappedStream.mark(readLimit);
	}

	@Override
	public boolean markSupported() {
		return wrappedStream.markSupported();
	}

	@Override
	public int read() throws IOException {
        return wrappedStream.read();
	}

	@Override
	public int read(byte[] buffer) throws IOException {
		return wrappedStream.read(buffer);
	}

    @Override
	public int read(byte[] buffer, int offset, int length) throws IOException {
		return wrappedStream.read(buffer, offset, length);
	}

	@Override
	public void reset() throws IOException {
		wrappedStream.reset();
	}

    @Override
	public long skip(long byteCount) throws IOException {
		return wrappedStream.skip(byteCount);
	}
}
