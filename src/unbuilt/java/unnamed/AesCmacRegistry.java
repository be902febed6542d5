/*
 * Holds static registration entries for the AES-CMAC key type, all built once in the static
 * initializer from one shared type URL, and converts a prefix-type enum into the matching CMAC
 * variant.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class AesCmacRegistry {
    public static final ClassRef aesCmacKeyManagerEntry;
    public static final KeyFormatEntry aesCmacKeyFormat;
    public static final ParserEntry aesCmacParser;
    public static final KeyTemplateEntry aesCmacKeyTemplateEntry;

    static {
        TypeUrlBytes typeUrl = TypeUrls.forTypeUrl("type.googleapis.com/google.crypto.tink.AesCmacKey");
        aesCmacKeyManagerEntry = new ClassRef(AesCmacKeyType.class);
        aesCmacKeyFormat = new KeyFormatEntry(typeUrl);
        aesCmacParser = new ParserEntry(AesCmacParserImpl.class);
        Check check = new Check(2);
        aesCmacKeyTemplateEntry = new KeyTemplateEntry(typeUrl, check);
    }

    /**
     * Maps by ordinal: 1 to TINK, 2 to LEGACY, 3 to NO_PREFIX and 4 to CRUNCHY. Ordinal 0 or
     * anything above 4 throws, and the message reports the enum's number rather than its ordinal.
     */
    public static CmacVariant convertOutputPrefixType(ProtoPrefixType protoPrefixType) throws GeneralSecurityException {
        int iOrdinal = protoPrefixType.ordinal();
        if (iOrdinal == 1) {
            return CmacVariant.TINK_DEFAULT;
        }
        if (iOrdinal == 2) {
            return CmacVariant.LEGACY_DEFAULT;
        }
        if (iOrdinal == 3) {
            return CmacVariant.NO_PREFIX_DEFAULT;
        }
        if (iOrdinal == 4) {
            return CmacVariant.CRUNCHY_DEFAULT;
        }
        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + protoPrefixType.getNumber());
    }
}
