package app.io;

import java.io.Closeable;

import kotlin.ExceptionsKt;

public abstract class Closeables {

	// Closes the closeable; if a throwable is already pending, a failure while closing is added to it as suppressed.
	public static final void closeSuppressed(final Closeable closeable, final Throwable throwable) {
		try {
			if (closeable == null) {
				return;
			}
			if (throwable == null) {
				closeable.close();
				return;
			}

			try {
				closeable.close();
			} catch (Throwable suppressedThrowable) {
				ExceptionsKt.addSuppressed(throwable, suppressedThrowable);
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	// Rethrows a checked throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
