/*
 * Wraps a SerialDescriptor to mark it nullable: each structural query forwards to the delegate,
 * while isNullable always returns true and the serial name gains a trailing question mark.
 * Equality and hash depend only on the delegate, so wrappers of equal descriptors are equal and
 * hash alike.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class NullableSerialDescriptor implements SerialDescriptor, CachedNames {
    public final SerialDescriptor delegate;
    public final String serialName;
    public final Set uniqueNames;

    public NullableSerialDescriptor(SerialDescriptor delegate) {
        delegate.getClass();
        this.delegate = delegate;
        // Example: a delegate named kotlin.String gives kotlin.String?.
        this.serialName = delegate.getSerialName() + "?";
        // The name set is computed once here and returned as is by getSerialNames.
        this.uniqueNames = SerialDescriptorNames.cachedNamesOf(delegate);
    }

    @Override
    public final int getElementIndex(String name) {
        name.getClass();
        return this.delegate.getElementIndex(name);
    }

    @Override
    public final String getSerialName() {
        return this.serialName;
    }

    @Override
    public final SerialKind getKind() {
        return this.delegate.getKind();
    }

    @Override
    public final int getElementsCount() {
        return this.delegate.getElementsCount();
    }

    @Override
    public final String getElementName(int index) {
        return this.delegate.getElementName(index);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only another wrapper can be equal, so a wrapper is never equal to its bare delegate from
        // this side.
        return (other instanceof NullableSerialDescriptor) && Intrinsics.areEqual(this.delegate, ((NullableSerialDescriptor) other).delegate);
    }

    @Override
    public final boolean isInline() {
        return this.delegate.isInline();
    }

    @Override
    public final Set getSerialNames() {
        return this.uniqueNames;
    }

    @Override
    public final List getAnnotations() {
        return this.delegate.getAnnotations();
    }

    @Override
    public final boolean isNullable() {
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiplying by 31 keeps the hash consistent with equals; for example, a delegate hash of
        // 2 gives 62.
        return this.delegate.hashCode() * 31;
    }

    @Override
    public final List getElementAnnotations(int index) {
        return this.delegate.getElementAnnotations(index);
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int index) {
        return this.delegate.getElementDescriptor(index);
    }

    @Override
    public final boolean isElementOptional(int index) {
        return this.delegate.isElementOptional(index);
    }

    @Override
    public final String toString() {
        // Built from the delegate's toString, not from serialName, so the two strings can differ.
        return this.delegate + "?";
    }
}
