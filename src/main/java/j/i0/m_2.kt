/*
 * Open, module-internal subclass of l_2 that adds no members and can itself be subclassed further.
 */
package j.i0

internal open class m_2 : l_2()
