/*
 * Composable body that draws text for one organization: for kind 6 a deletion warning that names
 * it, and for every other kind just its name. Each call takes a composer and change flags and
 * returns Unit, and it draws nothing when the composer declines to execute the group.
 */
package unnamed;

import com.seltezo.control.domain.Organization;

public final class OrganizationNameLambda implements BinaryFunction {
    /**
     * Picks the branch in invoke; kinds 0 to 5, kind 7 and any other value all draw the plain
     * name, and only kind 6 differs.
     */
    public final int kind;
    /**
     * The organization whose name is read on each execution, so the current name is the one drawn.
     */
    public final Organization organization;

    public OrganizationNameLambda(Organization organization, int i) {
        this.kind = i;
        this.organization = organization;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Assigned in each branch from the first argument, which must be a ComposerScope.
        ComposerScope composerScope;
        switch (this.kind) {
            case 0: {
                composerScope = (ComposerScope) obj;
                int flags = (Integer) obj2;
                // Bit 1 and the low two bits of the flags feed shouldExecute: flags 2 gives
                // arguments 0 and false, and flags 3 gives 1 and true.
                if (!composerScope.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // When execution is declined, the composer jumps to the end of the group and
                    // nothing is drawn on this call.
                    composerScope.skipToGroupEnd();
                    break;
                } else {
                    // Only the text and the composer vary; every other argument is a zero or null
                    // default, and 131070 is passed as the final int.
                    FontSizeKt.text(this.organization.getName(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope, 0, 0, 131070);
                    break;
                }
            }
            case 1: {
                composerScope = (ComposerScope) obj;
                int flags = (Integer) obj2;
                if (!composerScope.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    composerScope.skipToGroupEnd();
                    break;
                } else {
                    FontSizeKt.text(this.organization.getName(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope, 0, 0, 131070);
                    break;
                }
            }
            case 2: {
                composerScope = (ComposerScope) obj;
                int flags = (Integer) obj2;
                if (!composerScope.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    composerScope.skipToGroupEnd();
                    break;
                } else {
                    FontSizeKt.text(this.organization.getName(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope, 0, 0, 131070);
                    break;
                }
            }
            case 3: {
                composerScope = (ComposerScope) obj;
                int flags = (Integer) obj2;
                if (!composerScope.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    composerScope.skipToGroupEnd();
                    break;
                } else {
                    FontSizeKt.text(this.organization.getName(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope, 0, 0, 131070);
                    break;
                }
            }
            case 4: {
                composerScope = (ComposerScope) obj;
                int flags = (Integer) obj2;
                if (!composerScope.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    composerScope.skipToGroupEnd();
                    break;
                } else {
                    FontSizeKt.text(this.organization.getName(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope, 0, 0, 131070);
                    break;
                }
            }
            case 5: {
                composerScope = (ComposerScope) obj;
                int flags = (Integer) obj2;
                if (!composerScope.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    composerScope.skipToGroupEnd();
                    break;
                } else {
                    FontSizeKt.text(this.organization.getName(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope, 0, 0, 131070);
                    break;
                }
            }
            case 6: {
                composerScope = (ComposerScope) obj;
                int flags = (Integer) obj2;
                if (!composerScope.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    composerScope.skipToGroupEnd();
                    break;
                } else {
                    // Builds the name in «» followed by a Russian sentence saying it will be
                    // deleted with no way to restore it, passing the three pieces to
                    // Hashing.concat in that order.
                    String message = Hashing.concat("«", this.organization.getName(), "» будет удалена без возможности восстановления.");
                    FontSizeKt.text(message, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope, 0, 0, 131070);
                    break;
                }
            }
            case 7: {
                composerScope = (ComposerScope) obj;
                int flags = (Integer) obj2;
                if (!composerScope.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    composerScope.skipToGroupEnd();
                    break;
                } else {
                    FontSizeKt.text(this.organization.getName(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope, 0, 0, 131070);
                    break;
                }
            }
            // Reached for any kind outside 0 to 7, negative values included, and behaves like the
            // plain-name kinds.
            default: {
                composerScope = (ComposerScope) obj;
                int flags = (Integer) obj2;
                if (!composerScope.shouldExecute(1 & flags, (flags & 3) != 2)) {
                    composerScope.skipToGroupEnd();
                    break;
                } else {
                    FontSizeKt.text(this.organization.getName(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope, 0, 0, 131070);
                    break;
                }
            }
        }
        // Every branch breaks out of the switch, so Unit is returned whether the text was drawn or
        // skipped.
        return UnitValue.INSTANCE;
    }
}
