/*
 * Hands out one MessageSerializer per message class through a process-wide singleton. getSchema
 * first checks the concurrent map. On a miss it asks the proxy inside schemaFactory for the
 * class's RawMessageInfo. It builds a SchemaSerializer when flag bit 2 is set, and otherwise
 * builds through SchemaFactoryHelper. The result is stored with putIfAbsent.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.concurrent.ConcurrentHashMap;

public final class MessageSchemaCache {
    public static final MessageSchemaCache instance = new MessageSchemaCache();
    /**
     * Maps a message Class to its MessageSerializer. Entries are added and never removed.
     */
    public final ConcurrentHashMap messageInfoCache = new ConcurrentHashMap();
    public final PlaneProxy schemaFactory = new PlaneProxy(3);

    public final MessageSerializer getSchema(Class messageType) {
        MessageSerializer info;
        Charset charset = Charsets.DEFAULT;
        FieldProviders noProviders = null;
        // A null type is reported through DeveloperChecks.checkNotNull, and getSchema then returns
        // null.
        if (messageType == null) {
            DeveloperChecks.checkNotNull("messageType");
            return null;
        }
        MessageSerializer messageSerializer = (MessageSerializer) this.messageInfoCache.get(messageType);
        if (messageSerializer != null) {
            return messageSerializer;
        }
        PlaneProxy planeProxy = this.schemaFactory;
        planeProxy.getClass();
        SchemaRefs schemaRefs = SchemaRefsHolder.DEFAULT;
        GeneratedMessage.class.isAssignableFrom(messageType);
        RawMessageInfo rawMessageInfoFactory = ((ProxyHolder) planeProxy.proxy).getFactory(messageType);
        // Flag bit 2 selects the SchemaSerializer over the raw field infos. Every other flag value
        // goes through SchemaFactoryHelper.
        if ((rawMessageInfoFactory.flags & 2) == 2) {
            SchemaRefs schemaRefs2 = SchemaRefsHolder.DEFAULT;
            FieldProviders fieldProviders = FieldProvidersHolder.NONE;
            FieldInfoSet fieldInfoSet = rawMessageInfoFactory.fieldInfos;
            info = new SchemaSerializer(schemaRefs2, fieldInfoSet);
        } else {
            int instanceMode = InstanceSchemaHolder.MODE;
            int listMode = ListSchemaHolder.MODE;
            SchemaRefs schemaRefs3 = SchemaRefsHolder.DEFAULT;
            // The providers are NONE unless getSyntax() returns 2, in which case they are null.
            // For example, syntax 2 gives 2 - 1 = 1, so null is passed to create.
            FieldProviders fieldProviders2 = rawMessageInfoFactory.getSyntax() - 1 != 1 ? FieldProvidersHolder.NONE : noProviders;
            int defaults = Defaults.NONE;
            info = SchemaFactoryHelper.create(rawMessageInfoFactory, schemaRefs3, fieldProviders2);
        }
        // Two threads can both miss and build a serializer. putIfAbsent keeps only the first one
        // stored, and every caller returns that shared instance.
        MessageSerializer putIfAbsent = (MessageSerializer) this.messageInfoCache.putIfAbsent(messageType, info);
        return putIfAbsent == null ? info : putIfAbsent;
    }
}
