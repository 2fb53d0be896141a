/*
 * Adapts SSL sockets backed by Conscrypt. Each instance method first checks the socket with
 * Conscrypt.isConscrypt, and on other sockets it returns null or does nothing. configureTls turns
 * on session tickets and offers the protocol names produced by ProtocolCodec. getSelectedProtocol
 * reads back the application protocol that was negotiated. The companion's adapterFactory lets
 * LazySocketAdapter create an instance only when the platform is supported and the socket matches.
 */
package tls.conscrypt

import platform.PlatformInfo
import platform.ProtocolCodec
import org.conscrypt.Conscrypt
import javax.net.ssl.SSLSocket

/**
 * A [SocketAdapter] that delegates calls to the static methods in [org.conscrypt.Conscrypt].
 */
internal class ConscryptSocketAdapter() : SocketAdapter {

  override fun matchesSocket(sslSocket: SSLSocket): Boolean =
    Conscrypt.isConscrypt(sslSocket)

  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    return if (matchesSocket(sslSocket)) Conscrypt.getApplicationProtocol(sslSocket) else null
  }

  override fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
    if (matchesSocket(sslSocket)) {
      // Enable session tickets.
      Conscrypt.setUseSessionTickets(sslSocket, true)

      // Converts the protocol list to the name array that Conscrypt expects to send for
      // negotiation.
      Conscrypt.setApplicationProtocols(
        sslSocket,
        ProtocolCodec.protocolNames(protocols).toTypedArray()
      )
    }
  }

  override fun isSupported(): Boolean = PlatformInfo.isSupported()

  companion object {
    val adapterFactory = object : LazySocketAdapter.SocketAdapterFactory {
      override fun matchesSocket(sslSocket: SSLSocket) =
        PlatformInfo.isSupported() && Conscrypt.isConscrypt(sslSocket)

      override fun createAdapter(sslSocket: SSLSocket): SocketAdapter = ConscryptSocketAdapter()
    }
  }
}
