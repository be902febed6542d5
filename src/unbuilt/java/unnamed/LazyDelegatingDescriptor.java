/*
 * Serial descriptor whose name, kind, element count and per-element queries all forward to a
 * descriptor created on first use. That descriptor comes from the initializer and is held in a
 * SynchronizedLazy. The constructor only wraps the initializer, so it first runs when a forwarding
 * method is called. getAnnotations, f and h answer without creating the delegate.
 */
package unnamed;

import java.util.List;

public final class LazyDelegatingDescriptor implements SerialDescriptor {
    public final SynchronizedLazy lazyDelegate;

    public LazyDelegatingDescriptor(ActionCallback initializer) {
        this.lazyDelegate = new SynchronizedLazy(initializer);
    }

    @Override
    public final boolean f() {
        return false;
    }

    @Override
    public final List getAnnotations() {
        return Collections2.EMPTY_LIST;
    }

    public final SerialDescriptor getDelegate() {
        // The initializer must produce a SerialDescriptor, or this cast fails on every forwarding
        // call.
        return (SerialDescriptor) lazyDelegate.getValue();
    }

    @Override
    public final int getElementIndex(String str) {
        // A null name throws here, before the delegate is ever created.
        str.getClass();
        return getDelegate().getElementIndex(str);
    }

    @Override
    public final String getSerialName() {
        return getDelegate().getSerialName();
    }

    @Override
    public final ListSection getKind() {
        return getDelegate().getKind();
    }

    @Override
    public final int getElementsCount() {
        return getDelegate().getElementsCount();
    }

    @Override
    public final String getElementName(int index) {
        return getDelegate().getElementName(index);
    }

    @Override
    public final boolean h() {
        return false;
    }

    @Override
    public final List getElementAnnotations(int index) {
        return getDelegate().getElementAnnotations(index);
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int index) {
        return getDelegate().getElementDescriptor(index);
    }

    @Override
    public final boolean isElementOptional(int index) {
        return getDelegate().isElementOptional(index);
    }
}
