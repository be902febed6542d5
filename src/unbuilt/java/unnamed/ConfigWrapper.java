/*
 * Exposes the ConfigSource held by the base class as its config, and clones by returning
 * duplicate().
 */
package unnamed;

public final class ConfigWrapper extends AbstractConfig implements ConfigProvider {
    @Override
    public final ConfigSource getConfig() {
        return this.config;
    }

    @Override
    public final Object clone() {
        return duplicate();
    }

    public ConfigWrapper(ConfigSource configSource) {
        super(configSource);
    }
}
