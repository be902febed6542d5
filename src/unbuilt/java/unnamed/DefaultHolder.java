/*
 * Builds one shared SessionKeyHolder from DefaultValueFactory.FACTORY_17 when the class loads.
 */
package unnamed;

public abstract class DefaultHolder {
    public static final SessionKeyHolder DEFAULT_INSTANCE;
    static {
        DefaultValueFactory factory = DefaultValueFactory.FACTORY_17;
        DEFAULT_INSTANCE = new SessionKeyHolder(factory);
    }
}
