/*
 * Cleans a server certificate chain by handing it to the platform's X509TrustManagerExtensions,
 * which checks the chain for the given hostname and returns the verified chain. The trust manager
 * is held only for identity: equality and hash code depend on which trust manager instance is
 * held, so two cleaners over the same trust manager compare equal. Checked exceptions are rethrown
 * without being declared.
 */
package unnamed;

import android.net.http.X509TrustManagerExtensions;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

/**
 * A chain cleaner that uses {@code android.net.http.X509TrustManagerExtensions} to perform
 * chain cleaning.
 */
public final class AndroidCertificateChainCleaner extends CertificateChainCleaner {
    public final X509TrustManager trustManager;
    public final X509TrustManagerExtensions extensions;

    public AndroidCertificateChainCleaner(
            X509TrustManager trustManager,
            X509TrustManagerExtensions extensions) {
        this.trustManager = trustManager;
        this.extensions = extensions;
    }

    @Override
    public final List clean(String hostname, List chain) {
        try {
            // The raw list is copied into an array because checkServerTrusted takes an array; an
            // element that is not an X509Certificate makes toArray throw ArrayStoreException,
            // which the outer catch rethrows.
            X509Certificate[] x509Certificates = (X509Certificate[]) chain.toArray(new X509Certificate[0]);
            try {
                // The auth type is fixed to RSA, and callers get the chain as the platform
                // verifier built it rather than the list they passed in.
                List<X509Certificate> certificates =
                        this.extensions.checkServerTrusted(x509Certificates, "RSA", hostname);
                return certificates;
            } catch (CertificateException e) {
                // A failed check is reported as SSLPeerUnverifiedException, with the original
                // exception kept as its cause.
                SSLPeerUnverifiedException exception = new SSLPeerUnverifiedException(e.getMessage());
                exception.initCause(e);
                throw exception;
            }
        } catch (Throwable throwable) {
            // sneakyThrow lets the checked SSLPeerUnverifiedException leave a method that declares
            // no exceptions.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Compares the trust managers by identity to match the identity hash in hashCode; the
        // extensions object plays no part.
        return (other instanceof AndroidCertificateChainCleaner)
                && ((AndroidCertificateChainCleaner) other).trustManager == this.trustManager;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.trustManager);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
