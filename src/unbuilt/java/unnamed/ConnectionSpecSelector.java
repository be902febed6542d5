/*
 * Chooses which ConnectionSpec to apply to an SSLSocket by trying the specs in list order,
 * starting where the last successful pick left off. selectConnectionSpec finds the first
 * compatible spec from nextIndex on and records in hasFallbackMatch whether any later spec is also
 * compatible. It then narrows the socket's enabled cipher suites and protocols to what the spec
 * allows, adding TLS_FALLBACK_SCSV when isFallback is set and the socket supports it. Because
 * nextIndex persists, repeated calls move forward through the list and never revisit an earlier
 * spec.
 */
package unnamed;

import java.net.UnknownServiceException;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLSocket;

public final class ConnectionSpecSelector {

    public boolean hasFallbackMatch;
    public boolean isFallback;
    /**
     * Where the next search starts; it is set to one past the spec just chosen, so a repeated call
     * skips that spec.
     */
    public int nextIndex;
    /**
     * Specs in the order they are tried; the constructor's getClass() call rejects a null list.
     */
    public final List connectionSpecs;

    public ConnectionSpecSelector(List list) {
        super();
        list.getClass();
        connectionSpecs = list;
    }

    public final ConnectionSpec selectConnectionSpec(SSLSocket sslsocket) throws UnknownServiceException {


        ConnectionSpec spec;
        int i;
        int j;
        j = nextIndex;

        int k = connectionSpecs.size();
        // Linear search from nextIndex. Example: with specs [A, B, C], nextIndex 0 and only B
        // compatible, B is chosen and nextIndex becomes 2.
        do {
            if (j >= k) {
                spec = null;
                break;
            }
            spec = (ConnectionSpec) connectionSpecs.get(j);
            if (spec.isCompatible(sslsocket)) {
                nextIndex = j + 1;
                break;
            }
            j++;
        } while (true);

        // No compatible spec is left; the message includes the fallback flag, the spec list and
        // the socket's enabled protocols.
        if (spec == null) {
            boolean flag = isFallback;
            String s = String.valueOf(connectionSpecs);
            String as[] = sslsocket.getEnabledProtocols();
            as.getClass();
            String s1 = Arrays.toString(as);
            s1.getClass();
            throw new UnknownServiceException("Unable to find acceptable protocols. isFallback=" + flag + ", modes=" + s + ", supported protocols=" + s1);
        }
        j = nextIndex;
        int l = connectionSpecs.size();
        boolean hasMatch;
        // A second scan, starting after the chosen spec, only checks whether another compatible
        // spec exists. In the example above, with C incompatible, hasFallbackMatch becomes false.
        do {
            if (j >= l) {
                hasMatch = false;
                break;
            }
            if (((ConnectionSpec) connectionSpecs.get(j)).isCompatible(sslsocket)) {
                hasMatch = true;
                break;
            }
            j++;
        } while (true);

        hasFallbackMatch = hasMatch;


        boolean flag2 = isFallback;
        ConnectionSpecBuilder builder;
        String as1[];
        String as2[];
        String as3[];
        byte abyte0[];
        java.util.Comparator comparator;
        // A spec with null cipherSuites keeps the socket's enabled suites as they are; otherwise
        // the enabled suites are narrowed against the spec's list with UtcZone.intersect under
        // STRING_ORDER.
        if (spec.cipherSuites != null) {
            String enabledCipherSuites[] = sslsocket.getEnabledCipherSuites();
            enabledCipherSuites.getClass();
            as1 = UtcZone.intersect(enabledCipherSuites, spec.cipherSuites, Comparators.STRING_ORDER);
        } else
            as1 = sslsocket.getEnabledCipherSuites();


        // The same rule for protocols: null keeps the enabled list, and otherwise it is narrowed
        // against tlsVersions in ProtocolOrder.DEFAULT.
        if (spec.tlsVersions != null) {
            String enabledProtocols[] = sslsocket.getEnabledProtocols();
            enabledProtocols.getClass();
            as2 = UtcZone.intersect(enabledProtocols, spec.tlsVersions, ProtocolOrder.DEFAULT);
        } else
            as2 = sslsocket.getEnabledProtocols();
        // Searches the supported suites, not only the enabled ones, for TLS_FALLBACK_SCSV; i ends
        // at its position, or -1 if it is absent.
        as3 = sslsocket.getSupportedCipherSuites();
        as3.getClass();
        comparator = Comparators.STRING_ORDER;
        abyte0 = UtcZone.EMPTY_BYTE_ARRAY;
        i = 0;
        int l1 = as3.length;
        do {
            if (i >= l1) {
                i = -1;
                break;
            }
            if (comparator.compare(as3[i], "TLS_FALLBACK_SCSV") == 0) {
                break;
            }
            i++;
        } while (true);

        // Only on a fallback attempt where the socket supports it is the signalling suite appended
        // to the end of the suite list, which grows by one.
        if (flag2 && i != -1) {
            as1.getClass();
            String s4 = as3[i];
            s4.getClass();
            as1 = Arrays.copyOf(as1, as1.length + 1);
            as1[as1.length - 1] = s4;
        }
        // The builder starts as a copy of the chosen spec; its suite and protocol lists are then
        // replaced with the narrowed arrays.
        builder = new ConnectionSpecBuilder(0);
        builder.tls = spec.tls;
        builder.cipherSuites = spec.cipherSuites;
        builder.tlsVersions = spec.tlsVersions;
        builder.supportsTlsExtensions = spec.supportsTlsExtensions;
        as1.getClass();

        builder.cipherSuites((String[]) Arrays.copyOf(as1, as1.length));
        as2.getClass();
        builder.tlsVersions((String[]) Arrays.copyOf(as2, as2.length));
        ConnectionSpec applied = builder.build();
        // The socket is changed only for lists that stay non-null in the built spec.
        if (applied.tlsVersions() != null)
            sslsocket.setEnabledProtocols(applied.tlsVersions);
        if (applied.cipherSuites() != null)
            sslsocket.setEnabledCipherSuites(applied.cipherSuites);
        // Returns the chosen spec from the list, not the narrowed copy that was applied to the
        // socket.
        return spec;

    }

}
