package app.image2;

/**
 * Presents reason of image loading failing
 */
public class FailReason {

    /** Failed loading types. */
    public static enum FailType {
		/** Input/output error. */
		IO_ERROR,
		/** Error during image decoding. */
		DECODING_ERROR,
		/** Network access denied. */
		NETWORK_DENIED,
		/** Out of memory error. */
		OUT_OF_MEMORY,
		/** Unknown error. */
		UNKNOWN
	}

	/** Type of the failure. */
	private final FailType type;
	/** {@link Throwable} instance which caused the failure. */
	private final Throwable cause;

	/**
	 * Pairs a failure category with the throwable behind it. Neither value is checked for null
	 * here.
	 */
	public FailReason(FailType type, Throwable cause) {
		this.type = type;
		this.cause = cause;
	}
}
