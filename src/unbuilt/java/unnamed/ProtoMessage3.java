/*
 * Protobuf-lite style message with a status enum, a meta config and a repeated fields list; its
 * generic operations are reached by number through dispatchMethod.
 */
package unnamed;

public final class ProtoMessage3 extends LiteMessageBase implements MessageContract {
   private static final ProtoMessage3 DEFAULT_INSTANCE;
   private int bitField0_;
   private int status_;
   private ProtoConfig meta_;
   /**
    * 2 means not yet known; dispatch method 2 overwrites it with 0 or 1.
    */
   private byte memoizedIsInitialized = 2;
   private ProtoFieldList fields_;

   static {
      ProtoMessage3 defaultInstance = new ProtoMessage3();
      DEFAULT_INSTANCE = defaultInstance;
      LiteMessageBase.registerDefaultInstance(ProtoMessage3.class, defaultInstance);
   }

   public ProtoMessage3() {
      this.fields_ = EmptyFieldList.EMPTY;
   }

   @Override
   public final Object dispatchMethod(int method, LiteMessageBase argument) {
      // method is shifted down by one. Method 1 returns the memo; 2 and any unmatched value record
      // whether argument is non-null and return null; 3 gives schema info, 4 a new instance, 5 a
      // MessageDefault and 6 the shared default.
      switch(method - 1) {
      case 0:
         return this.memoizedIsInitialized;
      case 1:
      default:
         int initialized;
         if(argument == null) {
            initialized = 0;
         } else {
            initialized = 1;
         }

         this.memoizedIsInitialized = (byte)initialized;
         break;
      case 2:
         Object[] objects = new Object[]{"", "", StatusVerifier.INSTANCE, "", ""};
         ProtoMessage3 defaultInstance = DEFAULT_INSTANCE;
         return new MessageSchemaInfo(defaultInstance, "", objects);
      case 3:
         return new ProtoMessage3();
      case 4:
         return new MessageDefault(9, DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      }

      return null;
   }

   public final ProtoFieldList getFields() {
      return this.fields_;
   }

   /**
    * Maps the stored values 0, 1 and 2 to 1, 2 and 3. Any other value goes to 0, which the last
    * line turns into 1, so a status_ of 7 also yields 1.
    */
   public final int getStatus() {
      int status = this.status_;
      int result = 1;
      if(status != 0) {
         result = 2;
         if(status != 1) {
            if(status != 2) {
               result = 0;
            } else {
               result = 3;
            }
         }
      }

      return result != 0?result:1;
   }
}
