/*
 * Wraps a SocketAdapterFactory so that the real adapter is built on first use with a socket the
 * factory matches, then cached. Until that happens, calls return null or do nothing. matchesSocket
 * always asks the factory, and isSupported always returns true.
 */
package tls.conscrypt

import javax.net.ssl.SSLSocket

internal class LazySocketAdapter(
  private val socketAdapterFactory: SocketAdapterFactory
) : SocketAdapter {
  private var delegate: SocketAdapter? = null

  /**
   * Synchronized so that concurrent first calls create only one delegate. Once the delegate is
   * set, it is returned for any socket, including sockets the factory would not match.
   */
  @Synchronized private fun getOrInitDelegate(socket: SSLSocket): SocketAdapter? {
    if (delegate == null && socketAdapterFactory.matchesSocket(socket)) {
      delegate = socketAdapterFactory.createAdapter(socket)
    }
    return delegate
  }

  override fun matchesSocket(sslSocket: SSLSocket): Boolean {
    return socketAdapterFactory.matchesSocket(sslSocket)
  }

  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    return getOrInitDelegate(sslSocket)?.getSelectedProtocol(sslSocket)
  }

  override fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
    getOrInitDelegate(sslSocket)?.configureTls(sslSocket, hostname, protocols)
  }

  override fun isSupported(): Boolean = true

  interface SocketAdapterFactory {
    fun matchesSocket(sslSocket: SSLSocket): Boolean
    fun createAdapter(sslSocket: SSLSocket): SocketAdapter
  }
}
