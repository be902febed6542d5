/*
 * Describes a JSON array to kotlinx.serialization as a LIST named
 * "kotlinx.serialization.json.JsonArray". Index-based lookups are passed to a
 * CollectionElementDescriptor built around JsonElementSerializer's descriptor. Element counts,
 * names and optionality are fixed here and do not depend on the data.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class JsonArrayDescriptor implements SerialDescriptor {

   public static final JsonArrayDescriptor INSTANCE = new JsonArrayDescriptor();
   public static final String SERIAL_NAME = "kotlinx.serialization.json.JsonArray";
   public final CollectionElementDescriptor descriptor;

   public JsonArrayDescriptor() {
      JsonElementSerializer elementSerializer = JsonElementSerializer.INSTANCE;
      this.descriptor = new CollectionElementDescriptor(Objects.requireNonNull(elementSerializer.getDescriptor()), 1);
   }

   @Override
   public final int getElementIndex(String name) {
      return this.descriptor.getElementIndex(name);
   }

   @Override
   public final String getSerialName() {
      return SERIAL_NAME;
   }

   @Override
   public final SerialKind getKind() {
      return StructureKind.LIST;
   }

   @Override
   public final int getElementsCount() {
      return 1;
   }

   @Override
   public final String getElementName(int index) {
      // Element names are just their positions as strings; for example, index 3 becomes "3".
      return String.valueOf(index);
   }

   @Override
   public final boolean f() {
      return false;
   }

   @Override
   public final List getAnnotations() {
      return EmptyList.INSTANCE;
   }

   @Override
   public final boolean h() {
      return false;
   }

   @Override
   public final List getElementAnnotations(int index) {
      // The delegate is still called with the index, but its return value is dropped and an empty
      // list is returned for every index.
      this.descriptor.getElementAnnotations(index);
      return EmptyList.INSTANCE;
   }

   @Override
   public final SerialDescriptor getElementDescriptor(int index) {
      return this.descriptor.getElementDescriptor(index);
   }

   @Override
   public final boolean isElementOptional(int index) {
      // As with annotations, the delegate call runs first, but the answer is always false.
      this.descriptor.isElementOptional(index);
      return false;
   }
}
