/*
 * clone returns duplicateSelf(), and getOwner returns the inherited owner field.
 */
package unnamed;

public final class WrappedClonable extends BaseCloneable implements Copyable {
    @Override
    public final Object clone() {
        return duplicateSelf();
    }

    @Override
    public final Owner getOwner() {
        return this.owner;
    }

    public WrappedClonable(Owner owner) {
        super(owner);
    }
}
