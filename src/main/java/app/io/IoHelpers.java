/*
 * Package-private class whose only member is an empty public constructor.
 */
package app.io;

class IoHelpers {

	public IoHelpers() {
	}
}
