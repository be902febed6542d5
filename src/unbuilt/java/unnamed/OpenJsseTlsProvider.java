/*
 * Supplies TLS through the OpenJSSE provider. A static probe records whether the provider class
 * can be found, without initializing it. newSslContext asks that provider for a TLSv1.3 context.
 * defaultTrustManager builds the provider's default trust manager and insists on exactly one
 * X509TrustManager. configureSocket does nothing beyond requiring a non-null protocol list, and
 * selectedProtocol reports null.
 */
package unnamed;

import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.openjsse.net.ssl.OpenJSSE;

public final class OpenJsseTlsProvider extends BaseTlsProvider {
    /**
     * Set once in the static block; true only if the OpenJSSE class could be found.
     */
    public static final boolean isSupported;

    /**
     * Created as soon as an instance is constructed, so construction needs the OpenJSSE class on
     * the classpath, which isSupported reports in advance.
     */
    public final Provider provider = new OpenJSSE();

    static {
        boolean available = false;
        try {
            // Passing false loads the class without running its static initializers; the lookup
            // uses the loader of ComposableLambdas.
            Class.forName("org.openjsse.net.ssl.OpenJSSE", false, ComposableLambdas.class.getClassLoader());
            available = true;
        } catch (ClassNotFoundException e) {
            // OpenJSSE is not on the classpath
        }
        isSupported = available;
    }

    @Override
    public final void configureSocket(SSLSocket socket, String host, List protocols) {
        protocols.getClass();
    }

    @Override
    public final String selectedProtocol(SSLSocket socket) {
        return null;
    }

    @Override
    public final SSLContext newSslContext() throws NoSuchAlgorithmException {
        SSLContext sslContext = SSLContext.getInstance("TLSv1.3", this.provider);
        sslContext.getClass();
        return sslContext;
    }

    @Override
    public final X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm(), this.provider);
            // A null KeyStore makes the factory fall back to its default trust source.
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            trustManagers.getClass();
            // Any result other than a single X509TrustManager is reported through ErrorReporter
            // and gives null instead of an exception.
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                String string = Arrays.toString(trustManagers);
                string.getClass();
                ErrorReporter.report("Unexpected default trust managers: ".concat(string));
                return null;
            }
            TrustManager trustManager = trustManagers[0];
            trustManager.getClass();
            return (X509TrustManager) trustManager;
        } catch (Throwable thrown) {
            // Checked exceptions from the factory leave through sneakyThrow, so the method needs
            // no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
