/*
 * Encodes a ClientInfo as two named fields through an ObjectEncoderContext. clientType is always
 * written as ANDROID_FIREBASE, and androidClientInfo is taken from the implementation object. The
 * static initializer creates the shared instance and both field descriptors once.
 */
package unnamed;

import java.io.IOException;

public final class ClientInfoEncoder implements ObjectEncoder {
    public static final ClientInfoEncoder instance;
    public static final FieldDescriptor clientTypeDescriptor;
    public static final FieldDescriptor androidClientInfoDescriptor;

    @Override
    public final void encode(Object obj, Object obj1) throws IOException {
        ClientInfo clientinfo = (ClientInfo) obj;
        ObjectEncoderContext objectencodercontext = (ObjectEncoderContext) obj1;
        // The cast needs the concrete ClientInfoImpl; any other ClientInfo implementation raises
        // ClassCastException here.
        ClientInfoImpl clientinfoimpl = (ClientInfoImpl) clientinfo;
        clientinfoimpl.getClass();
        objectencodercontext.add(clientTypeDescriptor, ClientType.ANDROID_FIREBASE);
        objectencodercontext.add(androidClientInfoDescriptor, clientinfoimpl.androidClientInfo);
    }

    static {
        instance = new ClientInfoEncoder();
        clientTypeDescriptor = FieldDescriptor.of("clientType");
        androidClientInfoDescriptor = FieldDescriptor.of("androidClientInfo");
    }
}
