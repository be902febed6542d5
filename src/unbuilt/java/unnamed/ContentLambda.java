/*
 * Supplies many small content blocks through one Function2 class: each instance stores an index,
 * and invoke switches on it to draw one fixed text label or icon. Every branch casts its first
 * argument to ComposerScope and its second to Integer, asks the scope whether to run via
 * shouldExecute, and otherwise calls skipToGroupEnd instead of drawing. The only instance state is
 * the index. The two icons built inline are cached in static fields of FilledIconCache and
 * MoreVertIcons, so every instance shares them. invoke always returns Unit.INSTANCE, whichever
 * branch ran.
 */
package unnamed;

/* Composable content slots; the index picks which one is drawn. */
public final class ContentLambda implements Function2 {
    /**
     * Selects the branch in invoke and is final, so one instance always draws the same block.
     * Values 0 to 28 have their own cases, and any other value, negative ones included, falls to
     * the default branch.
     */
    public final int index;

    /**
     * Accepts any int without checks; an out-of-range index is not rejected here but leads to the
     * default label when invoked.
     */
    public ContentLambda(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Fetched once before the switch and returned after it, whichever case runs.
        Unit unit = Unit.INSTANCE;
        // Stays false, so each "cond ? true : z" below yields exactly cond.
        boolean z = false;
        switch (this.index) {
            case 0:
                ComposerScope composerScope = (ComposerScope) obj;
                int intValue = (Integer) obj2;
                // The first argument is the low bit of the passed int, and the second is true
                // unless its low two bits equal 2. For example, 2 gives (0, false), 3 gives (1,
                // true) and 0 gives (0, true). The same test is repeated verbatim in every case.
                if (composerScope.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    // Plain label call. The plain text cases below pass this same argument list
                    // and differ only in the string literal, so a change to one label's styling
                    // must be made in each case separately.
                    TextKt.Text("Выберите действие", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope, 6, 0, 131070);
                    break;
                } else {
                    // Taken when shouldExecute returns false; this branch draws nothing and still
                    // reaches the common return of Unit.INSTANCE.
                    composerScope.skipToGroupEnd();
                    break;
                }
            case 1:
                ComposerScope composerScope2 = (ComposerScope) obj;
                int intValue2 = (Integer) obj2;
                if (composerScope2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2 ? true : z)) {
                    TextKt.Text("Внимание: Недостаточно товара", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope2, 6, 0, 131070);
                    break;
                } else {
                    composerScope2.skipToGroupEnd();
                    break;
                }
            case 2:
                ComposerScope composerScope3 = (ComposerScope) obj;
                int intValue3 = (Integer) obj2;
                if (composerScope3.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2 ? true : z)) {
                    TextKt.Text("История операций", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope3, 6, 0, 131070);
                    break;
                } else {
                    composerScope3.skipToGroupEnd();
                    break;
                }
            case 3:
                ComposerScope composerScope4 = (ComposerScope) obj;
                int intValue4 = (Integer) obj2;
                if (composerScope4.shouldExecute(intValue4 & 1, (intValue4 & 3) != 2 ? true : z)) {
                    // Chevron with no content description; cases 9 and 16 make this identical
                    // call, while case 17 passes a description.
                    IconKt.Icon(AnimatableValue.getChevron(), null, null, 0L, composerScope4, 48, 12);
                    break;
                } else {
                    composerScope4.skipToGroupEnd();
                    break;
                }
            case 4:
                ComposerScope composerScope5 = (ComposerScope) obj;
                int intValue5 = (Integer) obj2;
                if (composerScope5.shouldExecute(intValue5 & 1, (intValue5 & 3) != 2 ? true : z)) {
                    // Uses the same trailing arguments as the other untinted icons (48, 12); only
                    // the icon source differs.
                    IconKt.Icon(DashboardIcon.getIcon(), null, null, 0L, composerScope5, 48, 12);
                    break;
                } else {
                    composerScope5.skipToGroupEnd();
                    break;
                }
            case 5:
                ComposerScope composerScope6 = (ComposerScope) obj;
                int intValue6 = (Integer) obj2;
                if (composerScope6.shouldExecute(intValue6 & 1, (intValue6 & 3) != 2 ? true : z)) {
                    // Bold label: besides FontWeight.BOLD, the two int arguments around it also
                    // differ from the plain labels (196614 and 131038 instead of 6 and 131070).
                    // The default branch uses this same shape.
                    TextKt.Text("Задачи", null, 0L, 0L, FontWeight.BOLD, 0L, null, 0L, 0, false, 0, 0, null, composerScope6, 196614, 0, 131038);
                    break;
                } else {
                    composerScope6.skipToGroupEnd();
                    break;
                }
            case 6:
                ComposerScope composerScope7 = (ComposerScope) obj;
                int intValue7 = (Integer) obj2;
                if (composerScope7.shouldExecute(intValue7 & 1, (intValue7 & 3) != 2 ? true : z)) {
                    TextKt.Text("Описание", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope7, 6, 0, 131070);
                    break;
                } else {
                    composerScope7.skipToGroupEnd();
                    break;
                }
            case 7:
                ComposerScope composerScope8 = (ComposerScope) obj;
                int intValue8 = (Integer) obj2;
                if (composerScope8.shouldExecute(intValue8 & 1, (intValue8 & 3) != 2 ? true : z)) {
                    TextKt.Text("Срок исполнения", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope8, 6, 0, 131070);
                    break;
                } else {
                    composerScope8.skipToGroupEnd();
                    break;
                }
            case 8:
                ComposerScope composerScope9 = (ComposerScope) obj;
                int intValue9 = (Integer) obj2;
                if (composerScope9.shouldExecute(intValue9 & 1, (intValue9 & 3) != 2 ? true : z)) {
                    // Unlike most icons here, this one passes a content description string.
                    IconKt.Icon(DateIconKt.getDateIcon(), "Выбрать дату", null, 0L, composerScope9, 48, 12);
                    break;
                } else {
                    composerScope9.skipToGroupEnd();
                    break;
                }
            case 9:
                ComposerScope composerScope10 = (ComposerScope) obj;
                int intValue10 = (Integer) obj2;
                if (composerScope10.shouldExecute(intValue10 & 1, (intValue10 & 3) != 2 ? true : z)) {
                    IconKt.Icon(AnimatableValue.getChevron(), null, null, 0L, composerScope10, 48, 12);
                    break;
                } else {
                    composerScope10.skipToGroupEnd();
                    break;
                }
            case 10:
                ComposerScope composerScope11 = (ComposerScope) obj;
                int intValue11 = (Integer) obj2;
                // Writes the low-bit test as 1 & intValue11; the result matches every other case.
                if (composerScope11.shouldExecute(1 & intValue11, (intValue11 & 3) != 2 ? true : z)) {
                    // Reads a static cache, so once a vector is stored it is reused by every
                    // instance and every later invocation.
                    ImageVector imageVector = FilledIconCache.cachedIcon;
                    // The path-building code below runs only while the field is still null,
                    // normally just on the first call.
                    if (imageVector == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.AddCircleOutline");
                        int i = VectorKt.defaultFillType;
                        SolidBrush solidBrush = new SolidBrush(Colors.ICON_FILL);
                        // The first subpath traces a plus. It goes from (13,7) to (11,7), down to
                        // (11,11), left to (7,11), down to (7,13), right to (11,13) and down to
                        // (11,17). It then returns through (13,17), (13,13), (17,13), (17,11) and
                        // (13,11) to (13,7). The arms span 7 to 17 on both axes around (12,12).
                        PathBuilder pathBuilder = new PathBuilder(2);
                        pathBuilder.moveTo(13.0f, 7.0f);
                        pathBuilder.horizontalLineToRelative(-2.0f);
                        pathBuilder.verticalLineToRelative(4.0f);
                        pathBuilder.lineTo(7.0f, 11.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.horizontalLineToRelative(4.0f);
                        pathBuilder.verticalLineToRelative(4.0f);
                        pathBuilder.horizontalLineToRelative(2.0f);
                        pathBuilder.verticalLineToRelative(-4.0f);
                        pathBuilder.horizontalLineToRelative(4.0f);
                        pathBuilder.verticalLineToRelative(-2.0f);
                        pathBuilder.horizontalLineToRelative(-4.0f);
                        pathBuilder.lineTo(13.0f, 7.0f);
                        pathBuilder.close();
                        // The second subpath is an outer ring of radius 10 around (12,12). The
                        // curve ends at (2,12), the relative steps reach (12,22) and (22,12), and
                        // the last segment returns to (12,2).
                        pathBuilder.moveTo(12.0f, 2.0f);
                        pathBuilder.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                        pathBuilder.quadToRelative(4.48f, 10.0f, 10.0f, 10.0f);
                        pathBuilder.quadToRelative(10.0f, -4.48f, 10.0f, -10.0f);
                        pathBuilder.quadTo(17.52f, 2.0f, 12.0f, 2.0f);
                        pathBuilder.close();
                        // The third subpath is an inner contour of radius 8. From (12,20) the
                        // relative steps end at (4,12), (12,4) and (20,12), then return to
                        // (12,20).
                        pathBuilder.moveTo(12.0f, 20.0f);
                        pathBuilder.curveToRelative(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f);
                        pathBuilder.quadToRelative(3.59f, -8.0f, 8.0f, -8.0f);
                        pathBuilder.quadToRelative(8.0f, 3.59f, 8.0f, 8.0f);
                        pathBuilder.quadToRelative(-3.59f, 8.0f, -8.0f, 8.0f);
                        pathBuilder.close();
                        // All three subpaths go into one path with one solid brush of
                        // Colors.ICON_FILL, so the plus and both rings share a colour.
                        ImageVectorBuilder.addPath(builder, pathBuilder.pathData, solidBrush);
                        imageVector = builder.build();
                        // Stores the built vector so the null check above fails on later calls.
                        FilledIconCache.cachedIcon = imageVector;
                    }
                    // Drawn the same way whether the vector came from the cache or was just built.
                    IconKt.Icon(imageVector, "Сгенерировать по налогам", null, 0L, composerScope11, 48, 12);
                    break;
                } else {
                    composerScope11.skipToGroupEnd();
                    break;
                }
            case 11:
                ComposerScope composerScope12 = (ComposerScope) obj;
                int intValue12 = (Integer) obj2;
                if (composerScope12.shouldExecute(intValue12 & 1, (intValue12 & 3) != 2 ? true : z)) {
                    IconKt.Icon(SaveIconKt.getSaveIcon(), null, null, 0L, composerScope12, 48, 12);
                    break;
                } else {
                    composerScope12.skipToGroupEnd();
                    break;
                }
            case 12:
                ComposerScope composerScope13 = (ComposerScope) obj;
                int intValue13 = (Integer) obj2;
                if (composerScope13.shouldExecute(intValue13 & 1, (intValue13 & 3) != 2 ? true : z)) {
                    TextKt.Text("Организация", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope13, 6, 0, 131070);
                    break;
                } else {
                    composerScope13.skipToGroupEnd();
                    break;
                }
            case 13:
                ComposerScope composerScope14 = (ComposerScope) obj;
                int intValue14 = (Integer) obj2;
                if (composerScope14.shouldExecute(intValue14 & 1, (intValue14 & 3) != 2 ? true : z)) {
                    IconKt.Icon(IconPainter.getPainter(), null, null, 0L, composerScope14, 48, 12);
                    break;
                } else {
                    composerScope14.skipToGroupEnd();
                    break;
                }
            case 14:
                ComposerScope composerScope15 = (ComposerScope) obj;
                int intValue15 = (Integer) obj2;
                if (composerScope15.shouldExecute(intValue15 & 1, (intValue15 & 3) != 2 ? true : z)) {
                    TextKt.Text("Заголовок", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope15, 6, 0, 131070);
                    break;
                } else {
                    composerScope15.skipToGroupEnd();
                    break;
                }
            case 15:
                ComposerScope composerScope16 = (ComposerScope) obj;
                int intValue16 = (Integer) obj2;
                if (composerScope16.shouldExecute(intValue16 & 1, (intValue16 & 3) != 2 ? true : z)) {
                    TextKt.Text("Налоговый календарь", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope16, 6, 0, 131070);
                    break;
                } else {
                    composerScope16.skipToGroupEnd();
                    break;
                }
            case 16:
                ComposerScope composerScope17 = (ComposerScope) obj;
                int intValue17 = (Integer) obj2;
                if (composerScope17.shouldExecute(intValue17 & 1, (intValue17 & 3) != 2 ? true : z)) {
                    IconKt.Icon(AnimatableValue.getChevron(), null, null, 0L, composerScope17, 48, 12);
                    break;
                } else {
                    composerScope17.skipToGroupEnd();
                    break;
                }
            case 17:
                ComposerScope composerScope18 = (ComposerScope) obj;
                int intValue18 = (Integer) obj2;
                if (composerScope18.shouldExecute(intValue18 & 1, (intValue18 & 3) != 2 ? true : z)) {
                    // Same chevron as cases 3, 9 and 16, but with a content description.
                    IconKt.Icon(AnimatableValue.getChevron(), "Назад", null, 0L, composerScope18, 48, 12);
                    break;
                } else {
                    composerScope18.skipToGroupEnd();
                    break;
                }
            case 18:
                ComposerScope composerScope19 = (ComposerScope) obj;
                int intValue19 = (Integer) obj2;
                if (composerScope19.shouldExecute(intValue19 & 1, (intValue19 & 3) != 2 ? true : z)) {
                    // Case 20 draws this same label with an identical call.
                    TextKt.Text("₽", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope19, 6, 0, 131070);
                    break;
                } else {
                    composerScope19.skipToGroupEnd();
                    break;
                }
            case 19:
                ComposerScope composerScope20 = (ComposerScope) obj;
                int intValue20 = (Integer) obj2;
                if (composerScope20.shouldExecute(intValue20 & 1, (intValue20 & 3) != 2 ? true : z)) {
                    // Pairs with case 28, which draws the other label in the same plain style.
                    TextKt.Text("До", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope20, 6, 0, 131070);
                    break;
                } else {
                    composerScope20.skipToGroupEnd();
                    break;
                }
            case 20:
                ComposerScope composerScope21 = (ComposerScope) obj;
                int intValue21 = (Integer) obj2;
                if (composerScope21.shouldExecute(intValue21 & 1, (intValue21 & 3) != 2 ? true : z)) {
                    TextKt.Text("₽", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope21, 6, 0, 131070);
                    break;
                } else {
                    composerScope21.skipToGroupEnd();
                    break;
                }
            case 21:
                ComposerScope composerScope22 = (ComposerScope) obj;
                int intValue22 = (Integer) obj2;
                if (composerScope22.shouldExecute(intValue22 & 1, (intValue22 & 3) != 2 ? true : z)) {
                    // The only icon here with an explicit tint. Its trailing ints (3120, 4) differ
                    // from the untinted icons' (48, 12) along with the tint argument.
                    IconKt.Icon(AddIconProvider.getAddIcon(), null, null, Colors.ICON_TINT, composerScope22, 3120, 4);
                    break;
                } else {
                    composerScope22.skipToGroupEnd();
                    break;
                }
            case 22:
                ComposerScope composerScope23 = (ComposerScope) obj;
                int intValue23 = (Integer) obj2;
                if (composerScope23.shouldExecute(intValue23 & 1, (intValue23 & 3) != 2 ? true : z)) {
                    TextKt.Text("Название, ИНН или номер", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope23, 6, 0, 131070);
                    break;
                } else {
                    composerScope23.skipToGroupEnd();
                    break;
                }
            case 23:
                ComposerScope composerScope24 = (ComposerScope) obj;
                int intValue24 = (Integer) obj2;
                if (composerScope24.shouldExecute(intValue24 & 1, (intValue24 & 3) != 2 ? true : z)) {
                    IconKt.Icon(UIStore.getListIcon(), null, null, 0L, composerScope24, 48, 12);
                    break;
                } else {
                    composerScope24.skipToGroupEnd();
                    break;
                }
            case 24:
                ComposerScope composerScope25 = (ComposerScope) obj;
                int intValue25 = (Integer) obj2;
                if (composerScope25.shouldExecute(intValue25 & 1, (intValue25 & 3) != 2 ? true : z)) {
                    TextKt.Text("Сохранить шаблон", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope25, 6, 0, 131070);
                    break;
                } else {
                    composerScope25.skipToGroupEnd();
                    break;
                }
            case 25:
                ComposerScope composerScope26 = (ComposerScope) obj;
                int intValue26 = (Integer) obj2;
                if (composerScope26.shouldExecute(intValue26 & 1, (intValue26 & 3) != 2 ? true : z)) {
                    TextKt.Text("Название шаблона", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope26, 6, 0, 131070);
                    break;
                } else {
                    composerScope26.skipToGroupEnd();
                    break;
                }
            case 26:
                ComposerScope composerScope27 = (ComposerScope) obj;
                int intValue27 = (Integer) obj2;
                if (composerScope27.shouldExecute(intValue27 & 1, (intValue27 & 3) != 2 ? true : z)) {
                    // Same lazy caching as case 10, but in MoreVertIcons.bookmarkAddFilled: built
                    // once while the field is null, then reused by all instances.
                    ImageVector bookmarkIcon = MoreVertIcons.bookmarkAddFilled;
                    if (bookmarkIcon == null) {
                        ImageVectorBuilder builder2 = new ImageVectorBuilder("Filled.BookmarkAdd");
                        int i2 = VectorKt.defaultFillType;
                        SolidBrush solidBrush2 = new SolidBrush(Colors.ICON_FILL);
                        PathBuilder pathBuilder2 = new PathBuilder(2);
                        // The first subpath is a plus centred on (18,6). From (21,7) it steps to
                        // (19,7), (19,9), (17,9), (17,7), (15,7), (15,5), (17,5), (17,3), (19,3),
                        // (19,5) and (21,5), then closes at (21,7).
                        pathBuilder2.moveTo(21.0f, 7.0f);
                        pathBuilder2.horizontalLineToRelative(-2.0f);
                        pathBuilder2.verticalLineToRelative(2.0f);
                        pathBuilder2.horizontalLineToRelative(-2.0f);
                        pathBuilder2.verticalLineTo(7.0f);
                        pathBuilder2.horizontalLineToRelative(-2.0f);
                        pathBuilder2.verticalLineTo(5.0f);
                        pathBuilder2.horizontalLineToRelative(2.0f);
                        pathBuilder2.verticalLineTo(3.0f);
                        pathBuilder2.horizontalLineToRelative(2.0f);
                        pathBuilder2.verticalLineToRelative(2.0f);
                        pathBuilder2.horizontalLineToRelative(2.0f);
                        pathBuilder2.verticalLineTo(7.0f);
                        pathBuilder2.close();
                        // The second subpath is the bookmark body. It runs from (19,21) to (12,18)
                        // to (5,21), up to (5,5), along a corner curve to (7,3) and across to
                        // (14,3). Curves ending at (13,6), (18,11) and (19,10.9) then leave room
                        // around the plus before the line drops back to (19,21).
                        pathBuilder2.moveTo(19.0f, 21.0f);
                        pathBuilder2.lineToRelative(-7.0f, -3.0f);
                        pathBuilder2.lineToRelative(-7.0f, 3.0f);
                        pathBuilder2.verticalLineTo(5.0f);
                        pathBuilder2.curveToRelative(0.0f, -1.1f, 0.9f, -2.0f, 2.0f, -2.0f);
                        pathBuilder2.lineToRelative(7.0f, 0.0f);
                        pathBuilder2.curveToRelative(-0.63f, 0.84f, -1.0f, 1.87f, -1.0f, 3.0f);
                        pathBuilder2.curveToRelative(0.0f, 2.76f, 2.24f, 5.0f, 5.0f, 5.0f);
                        pathBuilder2.curveToRelative(0.34f, 0.0f, 0.68f, -0.03f, 1.0f, -0.1f);
                        pathBuilder2.verticalLineTo(21.0f);
                        pathBuilder2.close();
                        // The plus and the body become one path drawn with a single brush.
                        ImageVectorBuilder.addPath(builder2, pathBuilder2.pathData, solidBrush2);
                        bookmarkIcon = builder2.build();
                        // Caches the result so the build block is skipped on later calls.
                        MoreVertIcons.bookmarkAddFilled = bookmarkIcon;
                    }
                    // Unlike the other icons, this passes a modifier built from ModifierCompanion
                    // with 20.0f, and its trailing ints (432, 8) change along with it.
                    IconKt.Icon(bookmarkIcon, "Сохранить", androidx.compose.foundation.layout.c.k(ModifierCompanion.$$INSTANCE, 20.0f), 0L, composerScope27, 432, 8);
                    break;
                } else {
                    composerScope27.skipToGroupEnd();
                    break;
                }
            case 27:
                ComposerScope emptyScope = (ComposerScope) obj;
                int emptyIntValue = (Integer) obj2;
                // Draws nothing; only skips when the composer allows it.
                if (!emptyScope.shouldExecute(emptyIntValue & 1, (emptyIntValue & 3) != 2 ? true : z)) {
                    emptyScope.skipToGroupEnd();
                }
                // Sits outside the if, so both outcomes of the gate reach the common return.
                break;
            case 28:
                ComposerScope composerScope28 = (ComposerScope) obj;
                int intValue28 = (Integer) obj2;
                if (composerScope28.shouldExecute(intValue28 & 1, (intValue28 & 3) != 2 ? true : z)) {
                    // Same plain call shape as case 19; only the literal differs.
                    TextKt.Text("От", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope28, 6, 0, 131070);
                    break;
                } else {
                    composerScope28.skipToGroupEnd();
                    break;
                }
            // Catches every index outside 0 to 28, including negative values, so an unexpected
            // index still draws this bold label instead of failing.
            default:
                ComposerScope composerScope29 = (ComposerScope) obj;
                int intValue29 = (Integer) obj2;
                if (composerScope29.shouldExecute(intValue29 & 1, (intValue29 & 3) != 2 ? true : z)) {
                    TextKt.Text("Список сотрудников", null, 0L, 0L, FontWeight.BOLD, 0L, null, 0L, 0, false, 0, 0, null, composerScope29, 196614, 0, 131038);
                    break;
                } else {
                    composerScope29.skipToGroupEnd();
                    break;
                }
        }
        // Constant return value: callers get no signal of which branch ran or whether drawing was
        // skipped.
        return unit;
    }
}
