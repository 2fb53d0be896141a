/*
 * Open, module-internal subclass of j_2 that adds no members and can itself be subclassed further.
 */
package j.e0

internal open class k_2 : j_2()
