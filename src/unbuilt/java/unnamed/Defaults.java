/*
 * Holds the constant NONE, set to 0, and reads MessageSchemaCache.instance during class
 * initialization.
 */
package unnamed;

public abstract class Defaults {

    public static final int NONE;

    static {
        NONE = 0;
        MessageSchemaCache instance = MessageSchemaCache.instance;
    }
}
