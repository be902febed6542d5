/*
 * Value key that pairs a qualifier class with a type. Unqualified keys use UnkeyedMarker as the
 * qualifier.
 */
package unnamed;

public final class TypePair {
   public final Class qualifier;
   public final Class type;

   public TypePair(Class qualifier, Class type) {
      this.qualifier = qualifier;
      this.type = type;
   }

   public static TypePair forClass(Class type) {
      return new TypePair(UnkeyedMarker.class, type);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }

      if (other != null) {
         Class otherClass = other.getClass();
         // Requires an exact TypePair class rather than instanceof, then compares type before
         // qualifier.
         if (TypePair.class == otherClass) {
            TypePair pair = (TypePair)other;
            if (this.type.equals(pair.type)) {
               return this.qualifier.equals(pair.qualifier);
            }
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // Combines the type hash times 31 with the qualifier hash, matching the fields that equals
      // compares.
      return this.type.hashCode() * 31 + this.qualifier.hashCode();
   }

   @Override
   public final String toString() {
      String typeName = this.type.getName();
      String result;
      // Unqualified keys print just the type name; qualified keys print as "@" followed by the
      // qualifier name, a space and the type name.
      if (this.qualifier == UnkeyedMarker.class) {
         result = typeName;
      } else {
         StringBuilder builder = new StringBuilder();
         builder.append("@");
         builder.append(this.qualifier.getName());
         builder.append(" ");
         builder.append(typeName);
         result = builder.toString();
      }

      return result;
   }
}
