/*
 * Draws one small fixed piece of UI content per instance. The single invoke method takes a
 * ComposerScope and an Integer flag word, switches on the classId chosen at construction, and
 * emits a text label, an icon or a progress indicator through the scope. Every branch follows the
 * same two steps: the scope's changed check is fed bits of the flag word, and when it returns
 * false the branch calls skipToGroupEnd instead of drawing. Each branch returns Unit.INSTANCE, so
 * the result carries no data. Case 12 builds its vector icon on first use and stores it in a
 * static field that all instances share.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Implementing Function2 lets one class stand in for thirty different two-argument content blocks.
 * Which block runs is fixed by classId and cannot change after construction, because the field is
 * final.
 */
public final class FormFieldLambda implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 through 28 each pick their own case, and every other
     * value, negative or above 28, falls to the default branch.
     */
    public final int classId;

    /**
     * Accepts any int without a range check, so an unexpected value silently yields the default
     * label rather than an error.
     */
    public FormFieldLambda(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        // Every branch returns this same singleton, so callers get no other result from invoke,
        // whether content was drawn or skipped.
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // obj must be a ComposerScope and obj2 a non-null Integer. Otherwise the cast
                // throws ClassCastException or the unboxing throws NullPointerException before
                // anything is drawn, and the same holds for every branch below.
                ComposerScope composerScope = (ComposerScope) obj;
                // The first argument is the lowest bit of the flag word, and the second is true
                // unless its two lowest bits are exactly binary 10. For example, a flag word of 2
                // gives 0 and false, 3 gives 1 and true, and 6 (binary 110) gives 0 and false. The
                // same test guards every branch below.
                if (composerScope.changed(1 & (Integer) obj2, ((Integer) obj2 & 3) != 2)) {
                    // This is the only text case that passes a font weight, Bold. Its trailing int
                    // arguments (24582, 0, 131054) also differ from the 6, 0, 131070 used by the
                    // plain labels, so it cannot be copied as a template for them.
                    ComposeTextKt.BasicText("Организации и контрагенты", null, 0L, 0L, FontWeight.Bold, 0L, null, 0L, 0, false, 0, 0, null, composerScope, 24582, 0, 131054);
                } else {
                    // Taken when changed returns false. Nothing is emitted for this call, and the
                    // branch still returns Unit.
                    composerScope.skipToGroupEnd();
                }
                return unit;
            case 1:
                ComposerScope composerScope2 = (ComposerScope) obj;
                if (composerScope2.changed((Integer) obj2 & 1, ((Integer) obj2 & 3) != 2)) {
                    // This is the only icon case whose second argument is a string, where every
                    // other icon case passes null.
                    ComposableSurface.AppIcon(InviteShare.getPersonAddIcon(), "Доступ", null, 0L, composerScope2, 48, 12);
                } else {
                    composerScope2.skipToGroupEnd();
                }
                return unit;
            case 2:
                ComposerScope composerScope3 = (ComposerScope) obj;
                if (composerScope3.changed((Integer) obj2 & 1, ((Integer) obj2 & 3) != 2)) {
                    ComposableSurface.AppIcon(ChevronIcon.getIcon(), null, null, 0L, composerScope3, 48, 12);
                } else {
                    composerScope3.skipToGroupEnd();
                }
                return unit;
            case 3:
                ComposerScope composerScope4 = (ComposerScope) obj;
                if (composerScope4.changed((Integer) obj2 & 1, ((Integer) obj2 & 3) != 2)) {
                    ComposableSurface.AppIcon(Objects2.getIcon(), null, null, 0L, composerScope4, 48, 12);
                } else {
                    composerScope4.skipToGroupEnd();
                }
                return unit;
            case 4:
                ComposerScope composerScope5 = (ComposerScope) obj;
                if (composerScope5.changed((Integer) obj2 & 1, ((Integer) obj2 & 3) != 2)) {
                    // Cases 4 and 5 draw the same add icon and differ only in the color passed:
                    // primaryColor here and secondaryColor in case 5. Both pass 3120 and 4 as
                    // trailing arguments, where the icon cases that leave the color at 0L pass 48
                    // and 12.
                    ComposableSurface.AppIcon(AddIconProvider.getIcon(), null, null, ColorKt.primaryColor, composerScope5, 3120, 4);
                } else {
                    composerScope5.skipToGroupEnd();
                }
                return unit;
            case 5:
                ComposerScope composerScope6 = (ComposerScope) obj;
                if (composerScope6.changed((Integer) obj2 & 1, ((Integer) obj2 & 3) != 2)) {
                    ComposableSurface.AppIcon(AddIconProvider.getIcon(), null, null, ColorKt.secondaryColor, composerScope6, 3120, 4);
                } else {
                    composerScope6.skipToGroupEnd();
                }
                return unit;
            case 6:
                ComposerScope composerScope7 = (ComposerScope) obj;
                if (composerScope7.changed((Integer) obj2 & 1, ((Integer) obj2 & 3) != 2)) {
                    // Every styling argument of the progress indicator is left at null or zero,
                    // and only the scope and 196608 are supplied.
                    ProgressIndicators.defaults.CircularProgressIndicator(null, 0.0f, 0.0f, null, 0L, composerScope7, 196608);
                } else {
                    composerScope7.skipToGroupEnd();
                }
                return unit;
            case 7:
                ComposerScope composerScope8 = (ComposerScope) obj;
                if (composerScope8.changed(1 & (Integer) obj2, ((Integer) obj2 & 3) != 2)) {
                    // Cases 7 to 11, 13 to 22, 24 to 28 and the default all make this plain-label
                    // call. Only the string changes between them, and the trailing 6, 0, 131070
                    // stay the same.
                    ComposeTextKt.BasicText("Название", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope8, 6, 0, 131070);
                } else {
                    composerScope8.skipToGroupEnd();
                }
                return unit;
            case 8:
                ComposerScope composerScope9 = (ComposerScope) obj;
                if (composerScope9.changed(1 & (Integer) obj2, ((Integer) obj2 & 3) != 2)) {
                    ComposeTextKt.BasicText("ИНН", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope9, 6, 0, 131070);
                } else {
                    composerScope9.skipToGroupEnd();
                }
                return unit;
            case 9:
                ComposerScope composerScope10 = (ComposerScope) obj;
                if (composerScope10.changed(1 & (Integer) obj2, ((Integer) obj2 & 3) != 2)) {
                    ComposeTextKt.BasicText("10 или 12 цифр", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope10, 6, 0, 131070);
                } else {
                    composerScope10.skipToGroupEnd();
                }
                return unit;
            case 10:
                ComposerScope composerScope11 = (ComposerScope) obj;
                if (composerScope11.changed(1 & (Integer) obj2, ((Integer) obj2 & 3) != 2)) {
                    ComposeTextKt.BasicText("КПП", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope11, 6, 0, 131070);
                } else {
                    composerScope11.skipToGroupEnd();
                }
                return unit;
            case 11:
                ComposerScope composerScope12 = (ComposerScope) obj;
                if (composerScope12.changed(1 & (Integer) obj2, ((Integer) obj2 & 3) != 2)) {
                    ComposeTextKt.BasicText("Дата регистрации", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope12, 6, 0, 131070);
                } else {
                    composerScope12.skipToGroupEnd();
                }
                return unit;
            case 12:
                ComposerScope composerScope13 = (ComposerScope) obj;
                if (composerScope13.changed((Integer) obj2 & 1, ((Integer) obj2 & 3) != 2)) {
                    // The icon is built once and cached for later calls
                    ImageVector imageVector = FilledIcons.addBusiness;
                    // A null field means this is the first use. Once the field is set, later calls
                    // and every other instance reuse the stored vector without rebuilding it.
                    if (imageVector == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.AddBusiness");
                        int defaultFillType = VectorKt.defaultFillType;
                        long color;
                        // The icon color is read once into color and reused for all three paths,
                        // so every part of the icon gets the same solid fill.
                        SolidColor solidColor = new SolidColor(color = ColorKt.iconColor);
                        PathBuilder pathBuilder = new PathBuilder(2);
                        // Traces the outline from (15,17): right to (17,17), up to (17,14), right
                        // to (18,14), up to (18,12), diagonally to (17,7), left to (2,7),
                        // diagonally to (1,12), down to (1,14), right to (2,14), down to (2,20),
                        // right to (11,20), up to (11,14), right to (15,14), and back down to
                        // (15,17).
                        pathBuilder.moveTo(15.0f, 17.0f);
                        pathBuilder.horizontalLineToRelative(2.0f);
                        pathBuilder.verticalLineToRelative(-3.0f);
                        pathBuilder.horizontalLineToRelative(1.0f);
                        pathBuilder.verticalLineToRelative(-2.0f);
                        pathBuilder.lineToRelative(-1.0f, -5.0f);
                        pathBuilder.horizontalLineTo(2.0f);
                        pathBuilder.lineToRelative(-1.0f, 5.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.horizontalLineToRelative(1.0f);
                        pathBuilder.verticalLineToRelative(6.0f);
                        pathBuilder.horizontalLineToRelative(9.0f);
                        pathBuilder.verticalLineToRelative(-6.0f);
                        pathBuilder.horizontalLineToRelative(4.0f);
                        pathBuilder.verticalLineTo(17.0f);
                        pathBuilder.close();
                        // Second subpath in the same builder. It is the rectangle with corners
                        // (4,14) and (9,18), starting and ending at (9,18).
                        pathBuilder.moveTo(9.0f, 18.0f);
                        pathBuilder.horizontalLineTo(4.0f);
                        pathBuilder.verticalLineToRelative(-4.0f);
                        pathBuilder.horizontalLineToRelative(5.0f);
                        pathBuilder.verticalLineTo(18.0f);
                        pathBuilder.close();
                        // Adds both subpaths above as one path with the shared fill, before the
                        // next two paths are added in order.
                        ImageVectorBuilder.addPath(builder, pathBuilder.nodes, solidColor);
                        SolidColor solidColor2 = new SolidColor(color);
                        // Built from raw nodes rather than a PathBuilder. The capacity of 32 only
                        // sizes the list, which ends up holding five nodes that form a bar from
                        // (2,4) to (17,6), 15 wide and 2 tall.
                        ArrayList list = new ArrayList<>(32);
                        list.add(new MoveToNode(2.0f, 4.0f));
                        list.add(new RelativeHorizontalToNode(15.0f));
                        list.add(new RelativeVerticalToNode(2.0f));
                        list.add(new RelativeHorizontalToNode(-15.0f));
                        list.add(CloseNode.INSTANCE);
                        ImageVectorBuilder.addPath(builder, list, solidColor2);
                        SolidColor solidColor3 = new SolidColor(color);
                        PathBuilder pathBuilder3 = new PathBuilder(2);
                        // Traces a plus sign with arms 2 wide. Starting at (20,18), it goes up to
                        // (20,15), left to (18,15), down to (18,18), left to (15,18), down to
                        // (15,20), right to (18,20), down to (18,23), right to (20,23), up to
                        // (20,20), right to (23,20), up to (23,18), and closes. It therefore spans
                        // x 15 to 23 and y 15 to 23.
                        pathBuilder3.moveTo(20.0f, 18.0f);
                        pathBuilder3.lineToRelative(0.0f, -3.0f);
                        pathBuilder3.lineToRelative(-2.0f, 0.0f);
                        pathBuilder3.lineToRelative(0.0f, 3.0f);
                        pathBuilder3.lineToRelative(-3.0f, 0.0f);
                        pathBuilder3.lineToRelative(0.0f, 2.0f);
                        pathBuilder3.lineToRelative(3.0f, 0.0f);
                        pathBuilder3.lineToRelative(0.0f, 3.0f);
                        pathBuilder3.lineToRelative(2.0f, 0.0f);
                        pathBuilder3.lineToRelative(0.0f, -3.0f);
                        pathBuilder3.lineToRelative(3.0f, 0.0f);
                        pathBuilder3.lineToRelative(0.0f, -2.0f);
                        pathBuilder3.close();
                        ImageVectorBuilder.addPath(builder, pathBuilder3.nodes, solidColor3);
                        // build turns the three added paths into the single vector that is then
                        // both cached and drawn.
                        imageVector = builder.build();
                        FilledIcons.addBusiness = imageVector;
                    }
                    // Drawn the same way whether the vector was just built or taken from the
                    // cache.
                    ComposableSurface.AppIcon(imageVector, null, null, 0L, composerScope13, 48, 12);
                } else {
                    composerScope13.skipToGroupEnd();
                }
                return unit;
            case 13:
                ComposerScope composerScope14 = (ComposerScope) obj;
                if (composerScope14.changed(1 & (Integer) obj2, ((Integer) obj2 & 3) != 2)) {
                    ComposeTextKt.BasicText("дд.мм.гггг", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope14, 6, 0, 131070);
                } else {
                    composerScope14.skipToGroupEnd();
                }
                return unit;
            case 14:
                ComposerScope composerScope15 = (ComposerScope) obj;
                if (composerScope15.changed(1 & (Integer) obj2, ((Integer) obj2 & 3) != 2)) {
                    ComposeTextKt.BasicText("Юридический адрес", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope15, 6, 0, 131070);
                } else {
                    composerScope15.skipToGroupEnd();
                }
                return unit;
            case 15:
                ComposerScope composerScope16 = (ComposerScope) obj;
                if (composerScope16.changed(1 & (Integer) obj2, ((Integer) obj2 & 3) != 2)) {
                    ComposeTextKt.BasicText("Фактический адрес", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope16, 6, 0, 131070);
                } else {
                    composerScope16.skipToGroupEnd();
                }
                return unit;
            case 16:
                ComposerScope composerScope17 = (ComposerScope) obj;
                if (composerScope17.changed(1 & (Integer) obj2, ((Integer) obj2 & 3) != 2)) {
                    ComposeTextKt.BasicText("Телефон", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope17, 6, 0, 131070);
                } else {
                    composerScope17.skipToGroupEnd();
                }
                return unit;
            case 17:
                ComposerScope composerScope18 = (ComposerScope) obj;
                if (composerScope18.changed(1 & (Integer) obj2, ((Integer) obj2 & 3) != 2)) {
                    ComposeTextKt.BasicText("Email", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope18, 6, 0, 131070);
                } else {
                    composerScope18.skipToGroupEnd();
                }
                return unit;
            case 18:
                ComposerScope composerScope19 = (ComposerScope) obj;
                if (composerScope19.changed(1 & (Integer) obj2, ((Integer) obj2 & 3) != 2)) {
                    ComposeTextKt.BasicText("Должность руководителя", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope19, 6, 0, 131070);
                } else {
                    composerScope19.skipToGroupEnd();
                }
                return unit;
            case 19:
                ComposerScope composerScope20 = (ComposerScope) obj;
                if (composerScope20.changed(1 & (Integer) obj2, ((Integer) obj2 & 3) != 2)) {
                    ComposeTextKt.BasicText("Доступ к организации", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope20, 6, 0, 131070);
                } else {
                    composerScope20.skipToGroupEnd();
                }
                return unit;
            case 20:
                ComposerScope composerScope21 = (ComposerScope) obj;
                if (composerScope21.changed(1 & (Integer) obj2, ((Integer) obj2 & 3) != 2)) {
                    ComposeTextKt.BasicText("Банк", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope21, 6, 0, 131070);
                } else {
                    composerScope21.skipToGroupEnd();
                }
                return unit;
            case 21:
                ComposerScope composerScope22 = (ComposerScope) obj;
                if (composerScope22.changed(1 & (Integer) obj2, ((Integer) obj2 & 3) != 2)) {
                    ComposeTextKt.BasicText("БИК", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope22, 6, 0, 131070);
                } else {
                    composerScope22.skipToGroupEnd();
                }
                return unit;
            case 22:
                ComposerScope composerScope23 = (ComposerScope) obj;
                if (composerScope23.changed(1 & (Integer) obj2, ((Integer) obj2 & 3) != 2)) {
                    ComposeTextKt.BasicText("Р/с", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope23, 6, 0, 131070);
                } else {
                    composerScope23.skipToGroupEnd();
                }
                return unit;
            case 23:
                ComposerScope composerScope24 = (ComposerScope) obj;
                if (composerScope24.changed((Integer) obj2 & 1, ((Integer) obj2 & 3) != 2)) {
                    // An icon case like cases 2 and 3, with only the icon source differing.
                    ComposableSurface.AppIcon(IconsKt2.getIcon(), null, null, 0L, composerScope24, 48, 12);
                } else {
                    composerScope24.skipToGroupEnd();
                }
                return unit;
            case 24:
                ComposerScope composerScope25 = (ComposerScope) obj;
                if (composerScope25.changed(1 & (Integer) obj2, ((Integer) obj2 & 3) != 2)) {
                    // Same label text as case 7. Cases 25, 26 and 28 likewise repeat the text of
                    // cases 8, 10 and 16, so a change to one of these labels may need the same
                    // change in its twin.
                    ComposeTextKt.BasicText("Название", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope25, 6, 0, 131070);
                } else {
                    composerScope25.skipToGroupEnd();
                }
                return unit;
            case 25:
                ComposerScope composerScope26 = (ComposerScope) obj;
                if (composerScope26.changed(1 & (Integer) obj2, ((Integer) obj2 & 3) != 2)) {
                    ComposeTextKt.BasicText("ИНН", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope26, 6, 0, 131070);
                } else {
                    composerScope26.skipToGroupEnd();
                }
                return unit;
            case 26:
                ComposerScope composerScope27 = (ComposerScope) obj;
                if (composerScope27.changed(1 & (Integer) obj2, ((Integer) obj2 & 3) != 2)) {
                    ComposeTextKt.BasicText("КПП", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope27, 6, 0, 131070);
                } else {
                    composerScope27.skipToGroupEnd();
                }
                return unit;
            case 27:
                ComposerScope composerScope28 = (ComposerScope) obj;
                if (composerScope28.changed(1 & (Integer) obj2, ((Integer) obj2 & 3) != 2)) {
                    ComposeTextKt.BasicText("Адрес", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope28, 6, 0, 131070);
                } else {
                    composerScope28.skipToGroupEnd();
                }
                return unit;
            case 28:
                ComposerScope composerScope29 = (ComposerScope) obj;
                if (composerScope29.changed(1 & (Integer) obj2, ((Integer) obj2 & 3) != 2)) {
                    ComposeTextKt.BasicText("Телефон", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope29, 6, 0, 131070);
                } else {
                    composerScope29.skipToGroupEnd();
                }
                return unit;
            default:
                // Reached for classId 29 and for any value outside 0 to 28, so it serves both as
                // one more label and as the fallback for unexpected ids.
                ComposerScope composerScope30 = (ComposerScope) obj;
                if (composerScope30.changed(1 & (Integer) obj2, ((Integer) obj2 & 3) != 2)) {
                    ComposeTextKt.BasicText("E-mail", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope30, 6, 0, 131070);
                } else {
                    composerScope30.skipToGroupEnd();
                }
                return unit;
        }
    }
}
