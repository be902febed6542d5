/*
 * Wraps a byte array as a body, reporting its media type and a length fixed at construction.
 */
package unnamed;

public final class ByteArrayContent extends ContentBody {
   public final Object content;
   public final MediaType contentType;
   public final long contentLength;

   public ByteArrayContent(MediaType type, Object content) {
      this.content = content;
      // A null type falls back to MediaTypes.DEFAULT.
      if (type == null) {
         MediaType fallback = MediaTypes.OCTET_STREAM;
         type = MediaTypes.DEFAULT;
      }

      this.contentType = type;
      // content must be a byte[], or this cast throws ClassCastException.
      this.contentLength = ((byte[])content).length;
   }

   @Override
   public final Long contentLength() {
      return this.contentLength;
   }

   @Override
   public final MediaType contentType() {
      return this.contentType;
   }

   @Override
   public final byte[] bytes() {
      return (byte[])this.content;
   }
}
