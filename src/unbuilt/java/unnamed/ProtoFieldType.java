/*
 * Maps each protobuf field type to the Java value type that holds it. The signed, unsigned, fixed
 * and zigzag integer variants share INT or LONG, and GROUP shares MESSAGE.
 */
package unnamed;

public enum ProtoFieldType {
	DOUBLE(ProtoJavaType.DOUBLE),
	FLOAT(ProtoJavaType.FLOAT),
	INT64(ProtoJavaType.LONG),
	UINT64(ProtoJavaType.LONG),
	INT32(ProtoJavaType.INT),
	FIXED64(ProtoJavaType.LONG),
	FIXED32(ProtoJavaType.INT),
	BOOL(ProtoJavaType.BOOLEAN),
	STRING(ProtoJavaType.STRING),
	GROUP(ProtoJavaType.MESSAGE),
	MESSAGE(ProtoJavaType.MESSAGE),
	BYTES(ProtoJavaType.BYTE_STRING),
	UINT32(ProtoJavaType.INT),
	ENUM(ProtoJavaType.ENUM),
	SFIXED32(ProtoJavaType.INT),
	SFIXED64(ProtoJavaType.LONG),
	SINT32(ProtoJavaType.INT),
	SINT64(ProtoJavaType.LONG);

	public final ProtoJavaType javaType;

	ProtoFieldType(ProtoJavaType type) {
		this.javaType = type;
	}
}
