/*
 * Adapts ItemListener to an ItemCallback by forwarding the item and index unchanged to onItem.
 */
package unnamed;

/**
 * Передаёт каждый вызов обёрнутому обработчику.
 */
public final class DelegatingListener implements ItemListener {

    public final ItemCallback delegate;

    public DelegatingListener(ItemCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void notify(ListItem item, int index) {
        delegate.onItem(item, index);
    }
}
