/*
 * Action bound to one organization. Running it passes the organization's id to the callback, sets
 * visibility to false and returns Unit.
 */
package unnamed;

import com.seltezo.control.domain.Organization;

public final class OrganizationCallbackAction implements ActionCallback {
    public final int kind;
    public final ValueCallback callback;
    public final Organization organization;
    /**
     * Holds a Boolean value that run sets to false.
     */
    public final MutableLayoutState visibility;

    public OrganizationCallbackAction(ValueCallback callback, Organization organization, MutableLayoutState visibility, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.organization = organization;
        this.visibility = visibility;
    }

    @Override
    public final Object run() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableLayoutState visibility = this.visibility;
        Organization organization = this.organization;
        ValueCallback callback = this.callback;
        // Both branches are identical, so every kind value behaves the same. In each, the callback
        // is invoked before visibility is cleared.
        switch (kind) {
            case 0:
                {
                    callback.invoke(organization.getId());
                    visibility.setValue(Boolean.FALSE);
                    return unit;
                }
            default:
                {
                    callback.invoke(organization.getId());
                    visibility.setValue(Boolean.FALSE);
                    return unit;
                }
        }
    }
}
