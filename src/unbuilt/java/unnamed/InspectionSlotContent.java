/*
 * Composable lambda with two branches: the default branch prepares inspection data for an Android
 * view and then hosts the content, and case 0 wraps that content with the view's Android
 * composition locals. The default branch finds a mutable Set tagged on the view or its parent,
 * registers the composer's record in it, remembers two effects keyed on the view holder and runs
 * the content inside a CompositionHost that provides the set.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.seltezo.control.R;

import java.util.Set;

public final class InspectionSlotContent extends AbstractLambda implements Function2 {

    public final int caseIndex;

    public final InspectionViewHolder viewHolder;

    public final Function2 content;

    public InspectionSlotContent(InspectionViewHolder inspectionViewHolder, Function2 function2, int i) {
        super(2);
        this.caseIndex = i;
        this.viewHolder = inspectionViewHolder;
        this.content = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                ComposerScope scope = (ComposerScope)obj;
                int flags = ((Number)obj2).intValue();
                // Composes only when the changed mask calls for it; otherwise skipToGroupEnd keeps
                // the earlier output.
                if(scope.shouldSkip(flags & 1, (flags & 3) != 2)) {
                    AndroidCompositionLocals_androidKt.a(this.viewHolder.view, this.content, scope, 0);
                    return Unit.INSTANCE;
                }
                scope.skipToGroupEnd();
                return Unit.INSTANCE;
            default: {
                ComposerScope composer = (ComposerScope)obj;
                int intValue = ((Number)obj2).intValue();
                if(composer.shouldSkip(intValue & 1, (intValue & 3) != 2)) {
                    View view = this.viewHolder.view;
                    Object tag = view.getTag(R.id.inspection_slot_table_set);
                    // Accepts the tag only when it is a Set not marked read-only, or marked both
                    // read-only and mutable, because set.add below needs a writable set.
                    Set set = tag instanceof Set && (!(tag instanceof ReadOnlyCollectionMarker) || (tag instanceof MutableCollectionMarker)) ? ((Set)tag) : null;
                    // Falls back to the direct parent view's tag; a parent that is not a View
                    // counts as no tag.
                    if(set == null) {
                        ViewParent parent = view.getParent();
                        View parentView = parent instanceof View ? ((View)parent) : null;
                        Object parentTag = parentView == null ? null : parentView.getTag(R.id.inspection_slot_table_set);
                        set = parentTag instanceof Set && (!(parentTag instanceof ReadOnlyCollectionMarker) || (parentTag instanceof MutableCollectionMarker)) ? ((Set)parentTag) : null;
                    }
                    // Runs only when a set was found; after registering the record it marks the
                    // composer as updating and dirty and rewinds the gap buffer to the bounds
                    // saved in its snapshot.
                    if(set != null) {
                        ComposerScopeRecord record = composer.cachedRecord;
                        // Creates the record lazily and caches it on the composer, so repeated
                        // compositions add the same record object.
                        if(record == null) {
                            record = new ComposerScopeRecord(composer.context);
                            composer.cachedRecord = record;
                        }
                        set.add(record);
                        composer.updating = true;
                        composer.dirty = true;
                        composer.slotTable.reset();
                        composer.pending.reset();
                        GapBuffer gapBuffer = composer.gapBuffer;
                        SlotSnapshot slotSnapshot = gapBuffer.backing;
                        gapBuffer.start = slotSnapshot.savedStart;
                        gapBuffer.end = slotSnapshot.savedEnd;
                    }
                    InspectionViewHolder holder = this.viewHolder;
                    boolean changed = composer.changed(holder);
                    Object effect = composer.nextSlot();
                    // Each effect is rebuilt and stored when the holder changed or the slot is
                    // still empty, and reused otherwise; both run keyed on the view, the first as
                    // variant 0 and the second as variant 1.
                    if(changed || effect == Composer.Empty) {
                        effect = new InspectionSlotEffect(holder, null, 0);
                        composer.updateValue(effect);
                    }
                    EffectKt.effect(composer, ((Function2)effect), view);
                    boolean changed1 = composer.changed(holder);
                    Object effect2 = composer.nextSlot();
                    if(changed1 || effect2 == Composer.Empty) {
                        effect2 = new InspectionSlotEffect(holder, null, 1);
                        composer.updateValue(effect2);
                    }
                    EffectKt.effect(composer, ((Function2)effect2), view);
                    // The inner content is a case-0 instance of this class, so it sees the view's
                    // Android locals inside the host; a null set goes to provide when no tag was
                    // found.
                    CompositionHostKt.CompositionHost(SlotSetProvider.Default.provide(set), ComposableLambdas.composableLambda(-1193460702, new InspectionSlotContent(holder, this.content, 0), composer), composer, 56);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
    }
}
