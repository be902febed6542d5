/*
 * Builds a batch of pointer changes together with their input source. It captures the button state
 * and classifies the batch into an event type, preferring the raw MotionEvent when the source
 * carries one.
 */
package unnamed;

import android.view.MotionEvent;

import java.util.List;

public final class ResultBatch {
    public final List changes;
    public final InputSource source;
    public final int buttons;
    public int type;

    public ResultBatch(List list, InputSource inputSource) {
        this.changes = list;
        this.source = inputSource;
        MotionEvent motionEvent = inputSource != null ? (MotionEvent) ((MultiStateHolder) inputSource.holder).secondary : null;
        // Without a source or a MotionEvent, buttons default to 0.
        this.buttons = motionEvent != null ? motionEvent.getButtonState() : 0;
        MotionEvent motionEvent2 = inputSource != null ? (MotionEvent) ((MultiStateHolder) inputSource.holder).secondary : null;
        if (motionEvent2 != null) {
            motionEvent2.getMetaState();
        }
        MotionEvent motionEvent3 = inputSource != null ? (MotionEvent) ((MultiStateHolder) inputSource.holder).secondary : null;
        // 1 press, 2 release, 3 move, 4 hover enter, 5 hover exit, 6 scroll, 0 other
        int eventType;
        if (motionEvent3 != null) {
            // Android action codes map as follows: down and pointer-down to press, up and
            // pointer-up to release, move and hover-move to move, scroll to scroll, and hover
            // enter and exit to their own types.
            switch (motionEvent3.getActionMasked()) {
                case 0:
                case 5:
                    eventType = 1;
                    break;
                case 1:
                case 6:
                    eventType = 2;
                    break;
                case 2:
                case 7:
                    eventType = 3;
                    break;
                case 8:
                    eventType = 6;
                    break;
                case 9:
                    eventType = 4;
                    break;
                case 10:
                    eventType = 5;
                    break;
                default:
                    eventType = 0;
                    break;
            }
        } else {
            // With no MotionEvent, the changes decide. The first change that went up gives release
            // and the first that went down gives press. An empty list, or a list with neither,
            // leaves move.
            int size = list.size();
            eventType = 3;
            for (int i = 0; i < size; i++) {
                Lease lease = (Lease) this.changes.get(i);
                if (ActiveCheck.changedToUp(lease)) {
                    eventType = 2;
                    break;
                }
                if (ActiveCheck.changedToDown(lease)) {
                    eventType = 1;
                    break;
                }
            }
        }
        this.type = eventType;
    }
}
