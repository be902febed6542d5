/*
 * Singleton ObjectEncoder that writes a network info value as two named fields, networkType and
 * mobileSubtype. The object is cast to er, and its a and b members supply those fields in that
 * order.
 */
package unnamed;

import java.io.IOException;

public final class NetworkInfoEncoder implements ObjectEncoder {

  public static final NetworkInfoEncoder INSTANCE = new NetworkInfoEncoder();
  public static final FieldDescriptor NETWORK_TYPE = FieldDescriptor.of("networkType");
  public static final FieldDescriptor MOBILE_SUBTYPE = FieldDescriptor.of("mobileSubtype");

  @Override
  public void encode(Object object, Object context) throws IOException {
    x33 networkInfo = (x33) object;
    ObjectEncoderContext dataEncoderContext = (ObjectEncoderContext) context;
    dataEncoderContext.add(NETWORK_TYPE, ((er) networkInfo).a);
    dataEncoderContext.add(MOBILE_SUBTYPE, ((er) networkInfo).b);
  }
}
