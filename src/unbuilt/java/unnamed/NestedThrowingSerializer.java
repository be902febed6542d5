/*
 * Serializer singleton whose accept never returns normally; it throws whatever Builders.unexpected
 * produces for the value.
 */
package unnamed;

public final class NestedThrowingSerializer implements BiConsumer {

    public static final NestedThrowingSerializer INSTANCE = new NestedThrowingSerializer();

    static {
        Class<FieldTag> level1Type = FieldTag.class;
        Class<FieldTag> level2Type = FieldTag.class;
        Class<FieldTag> level3Type = FieldTag.class;
        Class<FieldTag> level4Type = FieldTag.class;
        // At class load, nests FieldTag annotations five deep. The innermost level carries
        // FieldTagValue 1, and the outer levels carry tags 2 to 5.
        DescriptorBuilder.build(DescriptorBuilder.withAnnotation(FieldTag.class,
                DescriptorBuilder.withTag(DescriptorBuilder.withAnnotation(level4Type, DescriptorBuilder.withTag(DescriptorBuilder.withAnnotation(level3Type, DescriptorBuilder.withTag(DescriptorBuilder.withAnnotation(level2Type, DescriptorBuilder.withTag(DescriptorBuilder.withAnnotation(level1Type, new FieldTagValue(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void accept(Object value, Object target) {
        throw Builders.unexpected(value);
    }
}
