/*
 * Open unchecked exception built with no message; as a RuntimeException, callers need not declare
 * or catch it.
 */
package j

public open class p : RuntimeException()
