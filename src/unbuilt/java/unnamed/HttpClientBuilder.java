/*
 * Holds the mutable settings for building an HTTP client; field initializers and the constructor
 * fill in defaults such as no authentication, no cookies, system DNS, the platform default socket
 * factory, followed redirects, and 10000 for each of the connect, read and write timeouts.
 */
package unnamed;

import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.List;

import javax.net.SocketFactory;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public final class HttpClientBuilder {
   /**
    * These five fields, along with callTimeout and pingInterval, have no initializer and stay null
    * or 0 until a caller sets them.
    */
   public RouteStore routeStore;
   public ProxySelector proxySelector;
   public SSLSocketFactory sslSocketFactory;
   public X509TrustManager trustManager;
   public ChainCleaner certificateChainCleaner;
   public int callTimeout;
   public int pingInterval;
   public CallDispatcher dispatcher = new CallDispatcher(4);
   public ConnectionCache connectionPool = new ConnectionCache(13);
   /**
    * Both interceptor lists are final; callers add to them rather than replacing them, and they
    * start empty.
    */
   public final ArrayList interceptors = new ArrayList();
   public final ArrayList networkInterceptors = new ArrayList();
   public EventListenerFactory eventListenerFactory = new EventListenerFactory(25);
   public boolean retryOnConnectionFailure = true;
   public AuthHandler authenticator;
   public boolean followRedirects;
   public boolean followSslRedirects;
   public CookieKeeper cookieJar;
   public HostLookup dns;
   public AuthHandler proxyAuthenticator;
   public SocketFactory socketFactory;
   public List connectionSpecs;
   public List protocols;
   public HostnameCheck hostnameVerifier;
   public PinSet certificatePinner;
   public int connectTimeout;
   public int readTimeout;
   public int writeTimeout;
   public long minWebSocketMessageToCompress;

   public HttpClientBuilder() {
      // The same NONE authenticator instance is assigned to both the server authenticator and the
      // proxy authenticator.
      AuthHandler defaultAuthenticator = this.authenticator = AuthHandler.NONE;
      this.followRedirects = true;
      this.followSslRedirects = true;
      this.cookieJar = CookieKeeper.NO_COOKIES;
      this.dns = HostLookup.SYSTEM;
      this.proxyAuthenticator = defaultAuthenticator;
      SocketFactory factory = SocketFactory.getDefault();
      this.socketFactory = factory;
      this.connectionSpecs = Defaults.CONNECTION_SPECS;
      this.protocols = Defaults.PROTOCOLS;
      this.hostnameVerifier = HostnameCheck.INSTANCE;
      this.certificatePinner = PinSet.DEFAULT;
      this.connectTimeout = 10000;
      this.readTimeout = 10000;
      this.writeTimeout = 10000;
      this.minWebSocketMessageToCompress = 1024L;
   }
}
