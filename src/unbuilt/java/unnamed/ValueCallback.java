/*
 * One-argument function; ColorUtils2 hands it a SerialDescriptorBuilder to fill.
 */
package unnamed;

public interface ValueCallback extends BaseFunction {
    Object invoke(Object value);
}
