/*
 * Message type whose one field is a repeated list of Item values; a shared empty default instance
 * is registered when the class loads.
 */
package unnamed;

public final class ItemList extends LiteMessage implements MessageContract {
    private static final ItemList DEFAULT_INSTANCE = new ItemList();
    private ProtoFieldList items_ = EmptyFieldList.EMPTY;

    static {
        LiteMessage.registerDefault(ItemList.class, DEFAULT_INSTANCE);
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void addItem(ItemList itemList, Item item) {
        ProtoFieldList protoFieldList = itemList.items_;
        if (!((ListFlag) protoFieldList).isMutable) {
            int size = protoFieldList.size();
            // Copy before writing: an empty list gets capacity 10 and any other list doubles, so
            // size 4 gives capacity 8.
            itemList.items_ = protoFieldList.withCapacity(size == 0 ? 10 : size + size);
        }
        itemList.items_.add(item);
    }

    @Override
    public final Object dynamicMethod(int method, LiteMessage arg) {
        // Shifted by one: method 1 returns byte 1, 3 a RawMessageSpec, 4 a new instance, 5 a
        // builder and 6 the default; others return null.
        int method2 = method - 1;
        if (method2 == 0) {
            return (byte) 1;
        }
        if (method2 != 2) {
            if (method2 != 3) {
                if (method2 != 4) {
                    if (method2 != 5) {
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            return new ItemList();
        }
        Object[] objects = {"", Item.class};
        ItemList defaultInstance = DEFAULT_INSTANCE;
        return new RawMessageSpec(defaultInstance, "", objects);
    }
}
