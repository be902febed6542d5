/*
 * Concrete work request that passes its UUID, WorkSpec and set unchanged to WorkRequestBase.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;

import java.util.Set;
import java.util.UUID;

public final class WorkSpecRequest extends WorkRequestBase {
    public WorkSpecRequest(UUID uuid, WorkSpec workSpec, Set set) {
        super(uuid, workSpec, set);
    }
}
