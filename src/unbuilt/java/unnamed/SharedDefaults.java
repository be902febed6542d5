/*
 * Builds one shared DefaultValues from DefaultValueFactory.FACTORY_27 when the class loads.
 */
package unnamed;

public abstract class SharedDefaults
{
    public static final DefaultValues defaultValues;

    static
    {
        defaultValues = new DefaultValues(DefaultValueFactory.FACTORY_27);
    }
}
