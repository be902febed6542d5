/*
 * Builds, once at class load, a map from Kotlin class to the kotlinx.serialization serializer for
 * that type. It covers String, the primitive types keyed by their TYPE classes, their arrays,
 * Unit, Void and several classes whose serializers come from their own L or M fields. Entries are
 * collected in a MapBuilder, and only the result of build() is published in the static serializers
 * field. The builder itself is not kept, so nothing can be added after initialization.
 */
package unnamed;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

public abstract class SerializerRegistry {
    public static final MapBuilder serializers;

    static {
        MapBuilder builder = new MapBuilder();
        // Each scalar entry is followed by its array entry: scalars get a serializer from
        // BuiltinSerializersKt.serializer on a companion object, and arrays use a singleton
        // serializer instance.
        builder.put(
                Reflection.getOrCreateKotlinClass(String.class),
                BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE)
        );
        builder.put(
                Reflection.getOrCreateKotlinClass(Character.TYPE),
                BuiltinSerializersKt.serializer(CharCompanionObject.INSTANCE)
        );
        builder.put(
                Reflection.getOrCreateKotlinClass(char[].class),
                CharArraySerializer.INSTANCE
        );
        builder.put(
                Reflection.getOrCreateKotlinClass(Double.TYPE),
                BuiltinSerializersKt.serializer(DoubleCompanionObject.INSTANCE)
        );
        builder.put(
                Reflection.getOrCreateKotlinClass(double[].class),
                DoubleArraySerializer.INSTANCE
        );
        builder.put(
                Reflection.getOrCreateKotlinClass(Float.TYPE),
                BuiltinSerializersKt.serializer(FloatCompanionObject.INSTANCE)
        );
        builder.put(
                Reflection.getOrCreateKotlinClass(float[].class),
                FloatArraySerializer.INSTANCE
        );
        builder.put(
                Reflection.getOrCreateKotlinClass(Long.TYPE),
                BuiltinSerializersKt.serializer(LongCompanionObject.INSTANCE)
        );
        builder.put(
                Reflection.getOrCreateKotlinClass(long[].class),
                LongArraySerializer.INSTANCE
        );
        // yz4, sz4, h05 and mz4 take their serializers from their static L fields, each placed
        // after the Long, Int, Short and Byte groups respectively.
        builder.put(
                Reflection.getOrCreateKotlinClass(yz4.class),
                BuiltinSerializersKt.serializer(yz4.L)
        );
        builder.put(
                Reflection.getOrCreateKotlinClass(Integer.TYPE),
                BuiltinSerializersKt.serializer(IntCompanionObject.INSTANCE)
        );
        builder.put(
                Reflection.getOrCreateKotlinClass(int[].class),
                IntArraySerializer.INSTANCE
        );
        builder.put(
                Reflection.getOrCreateKotlinClass(sz4.class),
                BuiltinSerializersKt.serializer(sz4.L)
        );
        builder.put(
                Reflection.getOrCreateKotlinClass(Short.TYPE),
                BuiltinSerializersKt.serializer(ShortCompanionObject.INSTANCE)
        );
        builder.put(
                Reflection.getOrCreateKotlinClass(short[].class),
                ShortArraySerializer.INSTANCE
        );
        builder.put(
                Reflection.getOrCreateKotlinClass(h05.class),
                BuiltinSerializersKt.serializer(h05.L)
        );
        builder.put(
                Reflection.getOrCreateKotlinClass(Byte.TYPE),
                BuiltinSerializersKt.serializer(ByteCompanionObject.INSTANCE)
        );
        builder.put(
                Reflection.getOrCreateKotlinClass(byte[].class),
                ByteArraySerializer.INSTANCE
        );
        builder.put(
                Reflection.getOrCreateKotlinClass(mz4.class),
                BuiltinSerializersKt.serializer(mz4.L)
        );
        builder.put(
                Reflection.getOrCreateKotlinClass(Boolean.TYPE),
                BuiltinSerializersKt.serializer(BooleanCompanionObject.INSTANCE)
        );
        builder.put(
                Reflection.getOrCreateKotlinClass(boolean[].class),
                BooleanArraySerializer.INSTANCE
        );
        // Unit is keyed by its own class and its serializer is taken from the Unit instance.
        builder.put(
                Reflection.getOrCreateKotlinClass(Unit.class),
                BuiltinSerializersKt.serializer(Unit.INSTANCE)
        );
        // Void is the key under which NothingSerializer is registered.
        builder.put(
                Reflection.getOrCreateKotlinClass(Void.class),
                NothingSerializer.INSTANCE
        );
        // Optional types: skipped when their classes are missing at runtime.
        try {
            // This statement never runs; it only lets the catch clause name
            // ClassNotFoundException, which Java allows only when the try body could throw that
            // checked exception.
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // Each optional class gets its own try block, so a NoClassDefFoundError for one class
            // skips only that entry and the blocks after it still run.
            builder.put(
                    Reflection.getOrCreateKotlinClass(e91.class),
                    BuiltinSerializersKt.serializer(e91.L)
            );
        } catch (NoClassDefFoundError | ClassNotFoundException ignored) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // Unlike the first optional entry, these array classes map to singleton array
            // serializer instances instead of a serializer(...) call.
            builder.put(
                    Reflection.getOrCreateKotlinClass(zz4.class),
                    ULongArraySerializer.INSTANCE
            );
        } catch (NoClassDefFoundError | ClassNotFoundException ignored) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            builder.put(
                    Reflection.getOrCreateKotlinClass(tz4.class),
                    UIntArraySerializer.INSTANCE
            );
        } catch (NoClassDefFoundError | ClassNotFoundException ignored) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            builder.put(
                    Reflection.getOrCreateKotlinClass(i05.class),
                    UShortArraySerializer.INSTANCE
            );
        } catch (NoClassDefFoundError | ClassNotFoundException ignored) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            builder.put(
                    Reflection.getOrCreateKotlinClass(nz4.class),
                    UByteArraySerializer.INSTANCE
            );
        } catch (NoClassDefFoundError | ClassNotFoundException ignored) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // s35 takes its serializer from its M field rather than L.
            builder.put(
                    Reflection.getOrCreateKotlinClass(s35.class),
                    BuiltinSerializersKt.serializer(s35.M)
            );
        } catch (NoClassDefFoundError | ClassNotFoundException ignored) {
        }
        serializers = builder.build();
    }
}
