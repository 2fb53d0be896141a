/*
 * Builds SSL socket factories. ApiSSLSocketFactory uses the platform default key and trust
 * managers for a named protocol. getSSLSocketFactory trusts a single X.509 certificate read from a
 * stream, and MqttManager uses it for ssl connections. The first method wraps its two checked
 * exceptions in IllegalStateException, while the second passes library exceptions on.
 */
package com.tms.sdk.push.mqtt;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class SslUtils {

    public static SSLSocketFactory ApiSSLSocketFactory(final String sslProtocol){
        SSLContext sc = null;
        try {
            sc = SSLContext.getInstance(sslProtocol);
            // Null arguments select the platform default key managers, trust managers and random
            // source.
            sc.init(null, null, null);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        } catch (KeyManagementException e) {
            throw new IllegalStateException(e);
        }


        return sc.getSocketFactory();
    }

    public static SSLSocketFactory getSSLSocketFactory(ByteArrayInputStream ssl_sign_key, String ssl_sign_pass) throws CertificateException, KeyStoreException, NoSuchAlgorithmException, IOException, KeyManagementException {
        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
        // Reads one certificate from the stream and throws CertificateException if it holds none.
        X509Certificate caCert = (X509Certificate)certificateFactory.generateCertificate(ssl_sign_key);
        // The subject name is used as the alias of the single entry.
        String alias = caCert.getSubjectX500Principal().getName();

        // Trust store holding only the given certificate
        KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
        // Loading with null creates an empty store, which must be done before entries can be set.
        trustStore.load(null, null);
        trustStore.setCertificateEntry(alias, caCert);

        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance("X509");
        trustManagerFactory.init(trustStore);
        SSLContext context = SSLContext.getInstance("TLS");
        // No key managers are given, so no client certificate is presented.
        context.init(null, trustManagerFactory.getTrustManagers(), null);
        return context.getSocketFactory();
    }
}
