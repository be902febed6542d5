/*
 * Draws one of eleven Compose blocks, picked by caseIndex: an attachment row, an operations chart,
 * a task-status chart, a list of recent operations, a warning card, four button bodies that show a
 * progress indicator while busy, an image with an overlaid button, and a system-info item for any
 * other index. Each invoke casts its arguments to a layout scope, the composer and an int of
 * change flags, then either emits its block or skips to the group end. The shared stateHolder is
 * cast to a different state type in each case, so caseIndex must match what the holder carries or
 * the cast throws ClassCastException. Every path returns Unit.INSTANCE.
 */
package unnamed;

import com.seltezo.control.data.network.OperationResponse;
import com.seltezo.control.domain.AccountingTask;
import com.seltezo.control.domain.Product;

import java.util.Iterator;
import java.util.List;

// Composable content blocks for several screens; caseIndex selects the block that is drawn.
public final class ScreenContentLambda3 implements ComposableContent {
   /**
    * Fixed at construction; indexes 0 to 9 pick their own block, and every other value, negatives
    * included, falls to the default system-info block.
    */
   public final int caseIndex;
   /**
    * Read through getValue at each use; its value must be AttachmentState for 0, AnalyticsState
    * for 1 to 3, AlertsState for 4, DocumentState for 5, DocumentUiState for 6 and 7,
    * InvoiceCreateState for 8, a String for 9 and SystemInfoState otherwise.
    */
   public final MutableLayoutState stateHolder;

   public ScreenContentLambda3(MutableLayoutState stateHolder, int caseIndex) {
      this.caseIndex = caseIndex;
      this.stateHolder = stateHolder;
   }

   @Override
   public final Object invoke(Object scope, Object composerArg, Object flagsArg) {
      int index = this.caseIndex;
      // EMPTY is what rememberedValue returns for a slot with nothing stored yet; cases 3 and 9
      // test against it so that their state and callbacks are created on first composition only.
      EmptySlot empty = ComposerConstants.EMPTY;
      BaseModifier base = BaseModifier.INSTANCE;
      Unit unit = Unit.INSTANCE;
      MutableLayoutState holder = this.stateHolder;
      switch(index) {
         case 0: {
            // Attachment row: icon and label depend on whether a file is attached.
            ColumnContentScope columnScope = (ColumnContentScope)scope;
            ComposerScope composer = (ComposerScope)composerArg;
            int flags = (Integer)flagsArg;
            // Throws NullPointerException on a null scope before anything is emitted; each case
            // repeats this check for its own scope type.
            columnScope.getClass();
            // The second argument is true unless the 0x11 bits of flags equal exactly 16: flags
            // 0x10 gives 16, so false; flags 0x11 gives 17, so true; flags 0 gives 0, so true.
            // When shouldExecute returns false the block emits nothing and the composer skips to
            // the group end.
            if(composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
               Modifier rowModifier = androidx.compose.foundation.layout.a.k(base, 16.0F)
                     .then(androidx.compose.foundation.layout.c.a);
               RowLayout rowLayout = Builders.spacedRowLayout(12.0F, AlignmentSpec.CENTER_VERTICALLY, composer, 54);
               int keyHash = composer.compoundKeyHash;
               NodeHolder localMap = composer.currentLocalMap();
               Modifier materialized = ProducerUtilsKt.composeWithGroup(composer, rowModifier);
               ComposeBlocks.COMPANION.getClass();
               DefaultValueFactory factory = ComposeNodeSlots.CONSTRUCTOR;
               // Emits a layout node in a fixed order: the key hash and local map are read before
               // the node starts, the node is created when inserting and reused otherwise, and
               // then measure policy, local map, key hash and modifier are set. Every case that
               // emits a node follows this sequence and closes the node with endGroup(true).
               composer.startReusableNode();
               if(composer.inserting) {
                  composer.createNode(factory);
               } else {
                  composer.useNode();
               }

               ComposeNodeSetter.set(composer, ComposeNodeSlots.SET_MEASURE_POLICY, rowLayout);
               ComposeNodeSetter.set(composer, ComposeNodeSlots.SET_LOCAL_MAP, localMap);
               NodeSetter keySetter = ComposeNodeSlots.SET_KEY_HASH;
               // The key hash is written only on insertion or when it differs from the remembered
               // value, so an unchanged node keeps its stored hash.
               if(composer.inserting || !Objects2.areEqual(composer.rememberedValue(), keyHash)) {
                  Builders.applyKeyHash(keyHash, composer, keyHash, keySetter);
               }

               ComposeNodeSetter.set(composer, ComposeNodeSlots.SET_MODIFIER, materialized);
               ImageVector icon;
               // attachedFile is read three times, for icon, tint and label. Null gives the attach
               // icon, the theme's primary tint and the prompt label; non-null gives the attached
               // icon, a fixed ARGB tint and the file-attached label.
               if(((AttachmentState)holder.getValue()).attachedFile != null) {
                  icon = FileAttachedIcon.get();
               } else {
                  icon = IconFactory.attachIcon();
               }

               long tint;
               if(((AttachmentState)holder.getValue()).attachedFile != null) {
                  // Each branch opens a replace group under its own key, even the branch that
                  // reads nothing, and the theme colour is consumed only inside the group for the
                  // unattached case.
                  composer.startReplaceGroup(-855708392);
                  composer.endGroup(false);
                  tint = ColorValues.fromArgb(4281236786L);
               } else {
                  composer.startReplaceGroup(-855706834);
                  tint = ((ColorsHolder)composer.consume(LocalThemeColors.KEY)).primary;
                  composer.endGroup(false);
               }

               ComposableSurface.icon(icon, null, null, tint, composer, 48, 4);
               String label;
               if(((AttachmentState)holder.getValue()).attachedFile != null) {
                  label = "Файл прикреплен";
               } else {
                  label = "Прикрепить фото/документ";
               }

               ComposeTextKt.text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeTypography)composer.consume(LocalThemeTypography.KEY)).bodyLarge, composer, 0, 0, 65534);
               // Closes the row node started above; without it the composer's groups would be left
               // unbalanced.
               composer.endGroup(true);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 1: {
            ColumnContentScope columnScope = (ColumnContentScope)scope;
            ComposerScope composer = (ComposerScope)composerArg;
            int flags = (Integer)flagsArg;
            columnScope.getClass();
            if(composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
               // chartEntries is dereferenced without a null check, so it must be non-null. An
               // empty list shows the no-operations message in place of the chart, and each
               // outcome sits in its own keyed group.
               if(((AnalyticsState)holder.getValue()).chartEntries.isEmpty()) {
                  composer.startReplaceGroup(-410418617);
                  FinancialReportUiKt.emptyMessage("Нет операций за выбранный период", composer, 6);
                  composer.endGroup(false);
               } else {
                  composer.startReplaceGroup(-410313434);
                  ChartComposables.operationsChart(((AnalyticsState)holder.getValue()).chartEntries,
                        androidx.compose.foundation.layout.a.n(androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.c.a,
                        150.0F), 0.0F, 8.0F, 0.0F, 0.0F, 13), composer, 48);
                  composer.endGroup(false);
               }
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 2: {
            // The chart is drawn only when at least one status has a non-zero count.
            ColumnContentScope columnScope = (ColumnContentScope)scope;
            ComposerScope composer = (ComposerScope)composerArg;
            int flags = (Integer)flagsArg;
            columnScope.getClass();
            if(composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
               // tasksByStatus may be null; a null list, an empty list and a list whose counts are
               // all zero each end at the no-tasks message below.
               List tasks = ((AnalyticsState)holder.getValue()).tasksByStatus;
               if(tasks != null && !tasks.isEmpty()) {
                  Iterator iterator = tasks.iterator();

                  // Stops at the first entry whose count, taken with intValue, is non-zero, draws
                  // the chart for the whole list and returns at once, which skips the empty
                  // message. Counts [0, 0, 3] draw the chart when the third entry is reached; [0,
                  // 0] fall through to the message.
                  while(iterator.hasNext()) {
                     if(((Number)((TopProduct)iterator.next()).count).intValue() != 0) {
                        composer.startReplaceGroup(354318812);
                        ChartComposables.tasksChart(((AnalyticsState)holder.getValue()).tasksByStatus, ((ColorsHolder)composer.consume(LocalThemeColors.KEY)).secondary,
                              androidx.compose.foundation.layout.a.n(androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.c.a,
                              110.0F), 0.0F, 8.0F, 0.0F, 0.0F, 13), composer, 384);
                        composer.endGroup(false);
                        return unit;
                     }
                  }
               }

               composer.startReplaceGroup(354225409);
               FinancialReportUiKt.emptyMessage("Нет задач", composer, 6);
               composer.endGroup(false);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 3: {
            // Recent operations, each row with its own remembered expanded state.
            ColumnContentScope columnScope = (ColumnContentScope)scope;
            ComposerScope composer = (ComposerScope)composerArg;
            int flags = (Integer)flagsArg;
            columnScope.getClass();
            if(composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
               Modifier columnModifier = androidx.compose.foundation.layout.a.k(base, 8.0F);
               ColumnLayout columnLayout = ColumnLayout2.columnLayout(ReceiptScreens.TOP, AlignmentSpec.START, composer, 0);
               int keyHash = composer.compoundKeyHash;
               NodeHolder localMap = composer.currentLocalMap();
               Modifier materialized = ProducerUtilsKt.composeWithGroup(composer, columnModifier);
               ComposeBlocks.COMPANION.getClass();
               DefaultValueFactory factory = ComposeNodeSlots.CONSTRUCTOR;
               composer.startReusableNode();
               if(composer.inserting) {
                  composer.createNode(factory);
               } else {
                  composer.useNode();
               }

               ComposeNodeSetter.set(composer, ComposeNodeSlots.SET_MEASURE_POLICY, columnLayout);
               ComposeNodeSetter.set(composer, ComposeNodeSlots.SET_LOCAL_MAP, localMap);
               NodeSetter keySetter = ComposeNodeSlots.SET_KEY_HASH;
               if(composer.inserting || !Objects2.areEqual(composer.rememberedValue(), keyHash)) {
                  Builders.applyKeyHash(keyHash, composer, keyHash, keySetter);
               }

               ComposeNodeSetter.set(composer, ComposeNodeSlots.SET_MODIFIER, materialized);
               // An empty recentOperations list shows a single hint line instead of rows; the
               // non-empty branch wraps all rows in one group that is closed after the loop.
               if(((AnalyticsState)holder.getValue()).recentOperations.isEmpty()) {
                  composer.startReplaceGroup(1371337847);
                  ComposeTextKt.text("Операции появятся после приёмок и отгрузок",
                        androidx.compose.foundation.layout.a.k(base, 16.0F), AppColors.HINT, 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, ((ThemeTypography)composer.consume(LocalThemeTypography.KEY)).bodySmall, composer, 438, 0, 65528);
                  composer.endGroup(false);
               } else {
                  composer.startReplaceGroup(1371682970);
                  Iterator iterator = ((AnalyticsState)holder.getValue()).recentOperations.iterator();
                  // position counts rows from 0 and only decides whether a divider follows a row;
                  // a counter that has wrapped below zero is handed to
                  // CollectionUtils.throwIndexOverflow.
                  int position = 0;

                  while(iterator.hasNext()) {
                     Object item = iterator.next();
                     int nextPosition = position + 1;
                     if(position < 0) {
                        CollectionUtils.throwIndexOverflow();
                        throw null;
                     }

                     OperationResponse response = (OperationResponse)item;
                     // The expanded flag is remembered per row slot and replaced by a fresh false
                     // state whenever the operation id in that slot changes or nothing is stored
                     // yet, so a slot that now shows a different operation starts collapsed.
                     boolean idChanged = composer.changed(response.getId());
                     Object expandedValue = composer.rememberedValue();
                     if(idChanged || expandedValue == empty) {
                        expandedValue = ComposeStateKt.mutableStateOf(Boolean.FALSE);
                        composer.updateRememberedValue(expandedValue);
                     }

                     MutableLayoutState expandedState = (MutableLayoutState)expandedValue;
                     boolean expanded = (Boolean)expandedState.getValue();
                     // The toggle callback is rebuilt only when the expanded state instance
                     // changes, which keeps each row's callback bound to the state it flips.
                     boolean stateChanged = composer.changedInstance(expandedState);
                     Object toggleValue = composer.rememberedValue();
                     if(stateChanged || toggleValue == empty) {
                        toggleValue = new StateActionLambda(expandedState, 10);
                        composer.updateRememberedValue(toggleValue);
                     }

                     FinancialReportUiKt.operationRow(response, expanded, (ActionCallback)toggleValue, composer, 0);
                     // A divider follows every row but the last: with three operations, positions
                     // 0 and 1 get one and position 2 gets an empty group. The list size is read
                     // from the holder again on each pass.
                     if(position < ((AnalyticsState)holder.getValue()).recentOperations.size() - 1) {
                        composer.startReplaceGroup(-1473122351);
                        DividerComposable.divider(androidx.compose.foundation.layout.a.m(base, 0.0F, 4.0F, 1), 0.5F, 0L, composer, 54, 4);
                        composer.endGroup(false);
                     } else {
                        composer.startReplaceGroup(-1472981084);
                        composer.endGroup(false);
                     }

                     position = nextPosition;
                  }

                  composer.endGroup(false);
               }

               // Closes the column node started above.
               composer.endGroup(true);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 4: {
            // Warning card: header row, then up to three products and three tasks.
            ColumnContentScope columnScope = (ColumnContentScope)scope;
            ComposerScope composer = (ComposerScope)composerArg;
            int flags = (Integer)flagsArg;
            columnScope.getClass();
            if(composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
               Modifier columnModifier = androidx.compose.foundation.layout.a.k(base, 16.0F);
               ColumnLayout columnLayout = ColumnLayout2.columnLayout(new SpacedArrangement(8.0F), AlignmentSpec.START, composer, 6);
               int keyHash = composer.compoundKeyHash;
               NodeHolder localMap = composer.currentLocalMap();
               Modifier materialized = ProducerUtilsKt.composeWithGroup(composer, columnModifier);
               ComposeBlocks.COMPANION.getClass();
               DefaultValueFactory factory = ComposeNodeSlots.CONSTRUCTOR;
               composer.startReusableNode();
               if(composer.inserting) {
                  composer.createNode(factory);
               } else {
                  composer.useNode();
               }

               // The four setters are kept in locals because the nested header row below reuses
               // them, together with the same factory.
               NodeSetter policySetter = ComposeNodeSlots.SET_MEASURE_POLICY;
               ComposeNodeSetter.set(composer, policySetter, columnLayout);
               NodeSetter localMapSetter = ComposeNodeSlots.SET_LOCAL_MAP;
               ComposeNodeSetter.set(composer, localMapSetter, localMap);
               NodeSetter keySetter = ComposeNodeSlots.SET_KEY_HASH;
               if(composer.inserting || !Objects2.areEqual(composer.rememberedValue(), keyHash)) {
                  Builders.applyKeyHash(keyHash, composer, keyHash, keySetter);
               }

               NodeSetter modifierSetter = ComposeNodeSlots.SET_MODIFIER;
               ComposeNodeSetter.set(composer, modifierSetter, materialized);
               VerticalAlignment centerVertically = AlignmentSpec.CENTER_VERTICALLY;
               // The header row is a second node nested inside the column; it is closed by its own
               // endGroup(true) before the product and task lines, so those lines sit in the
               // column beneath the header.
               RowLayout rowLayout = RowLayoutFactory.rowLayout(ReceiptScreens.START, centerVertically, composer, 48);
               int rowKeyHash = composer.compoundKeyHash;
               NodeHolder rowLocalMap = composer.currentLocalMap();
               Modifier rowMaterialized = ProducerUtilsKt.composeWithGroup(composer, base);
               composer.startReusableNode();
               if(composer.inserting) {
                  composer.createNode(factory);
               } else {
                  composer.useNode();
               }

               ComposeNodeSetter.set(composer, policySetter, rowLayout);
               ComposeNodeSetter.set(composer, localMapSetter, rowLocalMap);
               if(composer.inserting || !Objects2.areEqual(composer.rememberedValue(), rowKeyHash)) {
                  Builders.applyKeyHash(rowKeyHash, composer, rowKeyHash, keySetter);
               }

               ComposeNodeSetter.set(composer, modifierSetter, rowMaterialized);
               ComposableSurface.icon(WarningIcon.get(), null, null, ((ColorsHolder)composer.consume(LocalThemeColors.KEY)).error, composer, 48, 4);
               SpacerComposable.spacer(composer, androidx.compose.foundation.layout.c.o(base, 8.0F));
               TextStyle titleStyle = ((ThemeTypography)composer.consume(LocalThemeTypography.KEY)).titleMedium;
               ComposeTextKt.text("Внимание", null, 0L, 0L, FontWeights.TITLE, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 196614, 0, 65502);
               composer.endGroup(true);
               composer.startReplaceGroup(1010174684);
               // Shows at most the first three low-stock products, each as the bullet prefix
               // joined to the product name: five products give three lines, and an empty list
               // gives none while the group still opens and closes.
               Iterator productIterator = CollectionUtils2.take(((AlertsState)holder.getValue()).lowStockProducts, 3).iterator();

               while(productIterator.hasNext()) {
                  ComposeTextKt.text(Hashing.concat("• Пополнить: ", ((Product)productIterator.next()).getName()), null, 0L, 0L, null, 0L, null, 0L, 0, false,
                        0, 0, ((ThemeTypography)composer.consume(LocalThemeTypography.KEY)).bodySmall, composer, 0, 0, 65534);
               }

               composer.endGroup(false);
               composer.startReplaceGroup(1010182133);
               // The same cap of three applies to upcoming tasks, using each task's title.
               Iterator taskIterator = CollectionUtils2.take(((AlertsState)holder.getValue()).upcomingTasks, 3).iterator();

               while(taskIterator.hasNext()) {
                  ComposeTextKt.text(Hashing.concat("• Дедлайн: ", ((AccountingTask)taskIterator.next()).getTitle()), null, 0L, 0L, null, 0L, null, 0L,
                        0, false, 0, 0, ((ThemeTypography)composer.consume(LocalThemeTypography.KEY)).bodySmall, composer, 0, 0, 65534);
               }

               composer.endGroup(false);
               // Closes the outer column node; the header row was closed earlier, so the two
               // endGroup(true) calls pair with the two startReusableNode calls.
               composer.endGroup(true);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 5: {
            RowContentScope rowScope = (RowContentScope)scope;
            ComposerScope composer = (ComposerScope)composerArg;
            int flags = (Integer)flagsArg;
            rowScope.getClass();
            if(composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
               // While isGenerating, a progress indicator and a spacer come before the label and
               // the label switches to the in-progress text; otherwise an empty group under a
               // different key is emitted.
               if(((DocumentState)holder.getValue()).isGenerating) {
                  composer.startReplaceGroup(-1354546673);
                  CircularProgress.indicator(androidx.compose.foundation.layout.c.k(base, 20.0F), 0L, 0.0F, 0L, 0, composer, 6, 30);
                  SpacerComposable.spacer(composer, androidx.compose.foundation.layout.c.o(base, 8.0F));
                  composer.endGroup(false);
               } else {
                  composer.startReplaceGroup(-1354415977);
                  composer.endGroup(false);
               }

               String label;
               if(((DocumentState)holder.getValue()).isGenerating) {
                  label = "Формирование...";
               } else {
                  label = "Сформировать из шаблона";
               }

               ComposeTextKt.text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 6: {
            RowContentScope rowScope = (RowContentScope)scope;
            ComposerScope composer = (ComposerScope)composerArg;
            int flags = (Integer)flagsArg;
            rowScope.getClass();
            if(composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
               // While isDeleting, the progress indicator replaces the delete label, which is
               // otherwise drawn in the theme's error colour.
               if(((DocumentUiState)holder.getValue()).isDeleting) {
                  composer.startReplaceGroup(-1394096492);
                  CircularProgress.indicator(androidx.compose.foundation.layout.c.k(base, 16.0F), 0L, 0.0F, 0L, 0, composer, 6, 30);
                  composer.endGroup(false);
               } else {
                  composer.startReplaceGroup(-1394094147);
                  ComposeTextKt.text("Удалить", null, ((ColorsHolder)composer.consume(LocalThemeColors.KEY)).error, 0L, null,
                        0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
                  composer.endGroup(false);
               }
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 7: {
            RowContentScope rowScope = (RowContentScope)scope;
            ComposerScope composer = (ComposerScope)composerArg;
            int flags = (Integer)flagsArg;
            rowScope.getClass();
            if(composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
               // While isSending, the progress indicator replaces the send label; cases 6 and 7
               // read the same DocumentUiState type but different flags.
               if(((DocumentUiState)holder.getValue()).isSending) {
                  composer.startReplaceGroup(1362856477);
                  CircularProgress.indicator(androidx.compose.foundation.layout.c.k(base, 16.0F), 0L, 0.0F, 0L, 0, composer, 6, 30);
                  composer.endGroup(false);
               } else {
                  composer.startReplaceGroup(1362858787);
                  ComposeTextKt.text("Отправить PDF", null, 0L, 0L, null, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                  composer.endGroup(false);
               }
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 8: {
            RowContentScope rowScope = (RowContentScope)scope;
            ComposerScope composer = (ComposerScope)composerArg;
            int flags = (Integer)flagsArg;
            rowScope.getClass();
            if(composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
               // While isGenerating, the progress indicator replaces the create label; the state
               // here is InvoiceCreateState, not the DocumentState of case 5.
               if(((InvoiceCreateState)holder.getValue()).isGenerating) {
                  composer.startReplaceGroup(1965027570);
                  CircularProgress.indicator(androidx.compose.foundation.layout.c.k(base, 18.0F), 0L, 2.0F, 0L, 0, composer, 390, 26);
                  composer.endGroup(false);
               } else {
                  composer.startReplaceGroup(1965162017);
                  ComposeTextKt.text("Создать счёт", null, 0L, 0L,
                        null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                  composer.endGroup(false);
               }
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 9: {
            // Image in a box with a button overlaid in the top-end corner.
            ColumnContentScope columnScope = (ColumnContentScope)scope;
            ComposerScope composer = (ComposerScope)composerArg;
            int flags = (Integer)flagsArg;
            columnScope.getClass();
            if(composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
               // One box node holds both children, with the image emitted first and the button
               // after it.
               BoxLayout boxLayout = BoxLayoutFactory.boxLayout(AlignmentSpec.TOP_START, false);
               int keyHash = composer.compoundKeyHash;
               NodeHolder localMap = composer.currentLocalMap();
               Modifier materialized = ProducerUtilsKt.composeWithGroup(composer, base);
               ComposeBlocks.COMPANION.getClass();
               DefaultValueFactory factory = ComposeNodeSlots.CONSTRUCTOR;
               composer.startReusableNode();
               if(composer.inserting) {
                  composer.createNode(factory);
               } else {
                  composer.useNode();
               }

               ComposeNodeSetter.set(composer, ComposeNodeSlots.SET_MEASURE_POLICY, boxLayout);
               ComposeNodeSetter.set(composer, ComposeNodeSlots.SET_LOCAL_MAP, localMap);
               NodeSetter keySetter = ComposeNodeSlots.SET_KEY_HASH;
               if(composer.inserting || !Objects2.areEqual(composer.rememberedValue(), keyHash)) {
                  Builders.applyKeyHash(keyHash, composer, keyHash, keySetter);
               }

               ComposeNodeSetter.set(composer, ComposeNodeSlots.SET_MODIFIER, materialized);
               // The holder's value itself is the String passed to RemoteImage.image, so for this
               // case the holder must carry a String.
               RemoteImage.image((String)holder.getValue(), androidx.compose.foundation.layout.c.c, ContentScales.FIT, composer, 1573296);
               // The callback is created from holder only while the slot is still EMPTY, and is
               // then reused on every later composition, because no key is checked here.
               Object callbackValue = composer.rememberedValue();
               if(callbackValue == empty) {
                  callbackValue = new StateCallbackLambda(holder, 13);
                  composer.updateRememberedValue(callbackValue);
               }

               ActionCallback callback = (ActionCallback)callbackValue;
               BoxAlignment topEnd = AlignmentSpec.TOP_END;
               // The button's modifier takes TOP_END from the box alignment, its content is
               // ScreenComposables.OVERLAY_BUTTON_CONTENT, and the remembered callback is passed
               // as its action.
               ButtonRow.iconButton(callback,
                     androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.b.a.a(base, topEnd),
                     8.0F), false, null, null, ScreenComposables.OVERLAY_BUTTON_CONTENT, composer, 196614, 28);
               composer.endGroup(true);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         default: {
            ItemContentScope itemScope = (ItemContentScope)scope;
            ComposerScope composer = (ComposerScope)composerArg;
            int flags = (Integer)flagsArg;
            itemScope.getClass();
            if(composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
               String systemName = ((SystemInfoState)holder.getValue()).systemName;
               // A null systemName is replaced by fallback text, so the system line is drawn in
               // every case; null gives "Система: не указана".
               if(systemName == null) {
                  systemName = "не указана";
               }

               String systemLine = "Система: ".concat(systemName);
               ThemeTypography typography = (ThemeTypography)composer.consume(LocalThemeTypography.KEY);
               ComposeTextKt.text(systemLine, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, typography.titleSmall, composer, 0, 0, 65534);
               String details = ((SystemInfoState)holder.getValue()).details;
               // Null details still opens a group, under a different key from the non-null branch,
               // so the single endGroup below closes whichever group was started; non-null details
               // are drawn in the theme's primary colour.
               if(details == null) {
                  composer.startReplaceGroup(221970242);
               } else {
                  composer.startReplaceGroup(221970243);
                  long detailsColor = ((ColorsHolder)composer.consume(LocalThemeColors.KEY)).primary;
                  ComposeTextKt.text(details, null, detailsColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
               }

               composer.endGroup(false);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
      }
   }
}
