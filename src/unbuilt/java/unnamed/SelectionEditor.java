/*
 * Callback that turns a proposed start and end offset into a new editor selection. Offsets that
 * are not relative to the original are first mapped through the offset mapper. The callback
 * reports a change only when editing is allowed, the range differs from the current one and it
 * fits the text. It also updates the session's toolbar and selection mode.
 */
package unnamed;

public final class SelectionEditor extends AbstractLambda implements ComposableContent {
   public final OffsetMapper offsetMapper;
   public final boolean allowEdit;
   public final EditorSelection selection;
   public final EditorSession session;
   public final EditorHandler handler;

   public SelectionEditor(OffsetMapper offsetMapper, boolean allowEdit, EditorSelection selection, EditorSession session, EditorHandler handler) {
      super(3);
      this.offsetMapper = offsetMapper;
      this.allowEdit = allowEdit;
      this.selection = selection;
      this.session = session;
      this.handler = handler;
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      int start = ((Number)p1).intValue();
      int end = ((Number)p2).intValue();
      // When false, both offsets are converted from the displayed form to original-text positions
      // before any comparison.
      boolean relativeToOriginal = (Boolean)p3;
      EditorSelection current = this.selection;
      AnnotatedText annotated = current.text;
      OffsetMapper mapper = this.offsetMapper;
      if (!relativeToOriginal) {
         start = mapper.mapOffset(start);
      }

      if (!relativeToOriginal) {
         end = mapper.mapOffset(end);
      }

      boolean allowEdit = this.allowEdit;
      boolean changed = false;
      if (allowEdit) {
         long range = current.range;
         int rangeMarker = TextRangeUtils.marker;
         // The range packs the start in the high 32 bits and the end in the low 32 bits.
         if (start != (int)(range >> 32) || end != (int)(range & 4294967295L)) {
            int min = start;
            if (end < start) {
               min = end;
            }

            SelectionType none = SelectionType.None;
            EditorSession session = this.session;
            // Bounds are checked on the smaller and larger offset, so reversed ranges such as 9 to
            // 2 are accepted if both ends lie within 0 and the text length.
            if (min >= 0 && Math.max(start, end) <= annotated.text.length()) {
               // A mapped, non-collapsed range enters selection mode; a collapsed or
               // original-relative range hides the toolbar and clears the selection type instead.
               if (!relativeToOriginal && start != end) {
                  session.enterSelection(true);
               } else {
                  session.setToolbarVisible(false);
                  session.setSelectionType(none);
               }

               EditorSelection updated = new EditorSelection(annotated, TextRange.create(start, end), null);
               // The new selection keeps the same annotated text; only its range changes.
               this.handler.listener.invoke(updated);
               changed = true;
            } else {
               // Out-of-range offsets still reset the toolbar and selection type, but no selection
               // is published and false is returned.
               session.setToolbarVisible(false);
               session.setSelectionType(none);
            }
         }
      }

      return changed;
   }
}
