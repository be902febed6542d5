/*
 * Deferred toolbar action that an integer code selects when the task is constructed.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

/**
 * Runnable, используемый Toolbar для:
 *  - свёртывания раскрытого пункта меню (action=0)
 *  - вызова m() (любое другое значение action)
 */
public final class ToolbarTask implements Runnable {

    public final int action;
    public final Toolbar toolbar;

    public ToolbarTask(Toolbar toolbar, int action) {
        this.action = action;
        this.toolbar = toolbar;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                ExpandedItemPresenter presenter = toolbar.x0;
                // The presenter and its expanded item may each be absent, in which case action 0
                // does nothing.
                ToolbarMenuItem item = presenter == null ? null : presenter.expandedItem;
                if (item != null) {
                    item.collapseActionView();
                }
                return;
            default:
                // Every code other than 0 ends up here, negative codes included.
                toolbar.m();
                return;
        }
    }
}
