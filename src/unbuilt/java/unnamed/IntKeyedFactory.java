/*
 * Parameter factory keyed by an int; equals and hashCode use only id, so factories with the same
 * id are interchangeable as map keys.
 */
package unnamed;

public final class IntKeyedFactory implements ParamFactory{
    public final int id;

    public IntKeyedFactory(int id) {
        this.id = id;
    }

    @Override
    public final Logger create(ParamContext context) {
        // The context is ignored and each call returns a new LogFactory for the id.
        return new LogFactory(id);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof IntKeyedFactory)) return false;
        return ((IntKeyedFactory) o).id == id;
    }

    @Override
    public final int hashCode() {
        return id;
    }
}
