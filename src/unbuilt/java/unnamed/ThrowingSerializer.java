/*
 * Serializer singleton whose accept never returns normally; it throws whatever Builders.unexpected
 * produces for the value.
 */
package unnamed;

public final class ThrowingSerializer implements BiConsumer {

    public static final ThrowingSerializer INSTANCE = new ThrowingSerializer();

    static {
        Class<FieldTag> level1Type = FieldTag.class;
        Class<FieldTag> level2Type = FieldTag.class;
        // Nests FieldTag annotations three deep at class load: FieldTagValue 1 innermost, with
        // tags 2 and 3 around it.
        DescriptorBuilder.build(DescriptorBuilder.withAnnotation(FieldTag.class, DescriptorBuilder.withTag(DescriptorBuilder.withAnnotation(level2Type, DescriptorBuilder.withTag(DescriptorBuilder.withAnnotation(level1Type, new FieldTagValue(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object value, Object target) {
        throw Builders.unexpected(value);
    }
}
