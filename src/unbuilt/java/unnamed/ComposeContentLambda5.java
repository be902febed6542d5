/*
 * Packs thirty small composable bodies into one two-argument function, and the caseId fixed at
 * construction picks which body invoke runs. Each body casts its first argument to ComposerScope
 * and its second to an Integer of flags. It then asks shouldExecute whether to emit, and calls
 * skipCurrentGroup when it should not. An emitting branch either draws an icon through
 * ComposableSurface.render or places a string through ComposeTextKt.text. Case 23 also builds a
 * vector icon the first time it runs and keeps it in a static field for later calls, and every
 * path returns the shared UnitValue.INSTANCE.
 */
package unnamed;

/**
 * One class serves many call sites: create it with the case number of the body you want and pass
 * the instance wherever a TwoArgFunction is expected.
 */
public final class ComposeContentLambda5 implements TwoArgFunction {
   /**
    * Selects the switch branch; values 0 to 28 have their own cases, and every other int,
    * negatives included, falls into the default empty-text body.
    */
   public final int caseId;
   public ComposeContentLambda5(int caseId) {
      this.caseId = caseId;
   }


    @Override
    public final Object invoke(Object obj, Object obj2) {
      int caseId = this.caseId;
        // Stays false, so each ternary below reduces to (flags & 3) != 2.
        boolean alwaysFalse = false;
        // Fetched once and passed to a.k and c.k in cases 0 to 2; no other case uses it.
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        // Returned by every branch, so callers always get the same non-null result whether the
        // body emitted or skipped.
        UnitValue unit = UnitValue.INSTANCE;
        switch (caseId) {
            case 0:
                ComposerScope composer = (ComposerScope) obj;
                int intValue = (Integer) obj2;
                // With flags 2 the first argument is 0 and (2 & 3) == 2 gives false; with 3 it is
                // 1 and true; with 0 it is 0 and true. Only the low two bits matter, and only the
                // pattern binary 10 yields false.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : alwaysFalse)) {
                    // Draws the FolderIconProvider icon with no label, a modifier built from the
                    // companion and 20.0f, and the content field of the ColorsHolder that consume
                    // reads from LocalContentColor.local.
                    ComposableSurface.render(FolderIconProvider.create(), null, androidx.compose.foundation.layout.a.k(modifierCompanion, 20.0f), ((ColorsHolder) composer.consume(LocalContentColor.local)).content, composer, 432, 0);
                } else {
                    // Taken when shouldExecute returns false; nothing is emitted for this body.
                    composer.skipCurrentGroup();
                }
                return unit;
            case 1:
                ComposerScope composer2 = (ComposerScope) obj;
                int intValue2 = (Integer) obj2;
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2 ? true : alwaysFalse)) {
                    // Same shape as case 0, but with the Objects2 icon, 18.0f through c.k, a 0L
                    // colour and a final argument of 8 instead of 0.
                    ComposableSurface.render(Objects2.create(), null, androidx.compose.foundation.layout.c.k(modifierCompanion, 18.0f), 0L, composer2, 432, 8);
                } else {
                    composer2.skipCurrentGroup();
                }
                return unit;
            case 2:
                ComposerScope composer3 = (ComposerScope) obj;
                int intValue3 = (Integer) obj2;
                if (composer3.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2 ? true : alwaysFalse)) {
                    // Same size as case 1, but the colour is the accent field of the consumed
                    // ColorsHolder rather than its content field.
                    ComposableSurface.render(IconProvider.create(), null, androidx.compose.foundation.layout.c.k(modifierCompanion, 18.0f), ((ColorsHolder) composer3.consume(LocalContentColor.local)).accent, composer3, 432, 0);
                } else {
                    composer3.skipCurrentGroup();
                }
                return unit;
            case 3:
                ComposerScope composer4 = (ComposerScope) obj;
                int intValue4 = (Integer) obj2;
                if (composer4.shouldExecute(intValue4 & 1, (intValue4 & 3) != 2 ? true : alwaysFalse)) {
                    // From here on, the icon cases pass a label string or null as the second
                    // argument, no modifier, a 0L colour, and 48 and 12 as the trailing ints.
                    ComposableSurface.render(DatabaseIcon.create(), "Выбрать из списка", null, 0L, composer4, 48, 12);
                } else {
                    composer4.skipCurrentGroup();
                }
                return unit;
            case 4:
                ComposerScope composer5 = (ComposerScope) obj;
                int intValue5 = (Integer) obj2;
                if (composer5.shouldExecute(intValue5 & 1, (intValue5 & 3) != 2 ? true : alwaysFalse)) {
                    // Places an empty string; cases 6 to 10, 16, 17, 24, 26, 28 and the default
                    // repeat this exact call.
                    ComposeTextKt.text("", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 6, 0, 131070);
                } else {
                    composer5.skipCurrentGroup();
                }
                return unit;
            case 5:
                ComposerScope composer6 = (ComposerScope) obj;
                int intValue6 = (Integer) obj2;
                if (composer6.shouldExecute(intValue6 & 1, (intValue6 & 3) != 2 ? true : alwaysFalse)) {
                    // Reuses case 0's FolderIconProvider icon, this time with a label and without
                    // that case's modifier or colour.
                    ComposableSurface.render(FolderIconProvider.create(), "Заполнить по ИНН", null, 0L, composer6, 48, 12);
                } else {
                    composer6.skipCurrentGroup();
                }
                return unit;
            case 6:
                ComposerScope composer7 = (ComposerScope) obj;
                int intValue7 = (Integer) obj2;
                if (composer7.shouldExecute(intValue7 & 1, (intValue7 & 3) != 2 ? true : alwaysFalse)) {
                    ComposeTextKt.text("", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 6, 0, 131070);
                } else {
                    composer7.skipCurrentGroup();
                }
                return unit;
            case 7:
                ComposerScope composer8 = (ComposerScope) obj;
                int intValue8 = (Integer) obj2;
                if (composer8.shouldExecute(intValue8 & 1, (intValue8 & 3) != 2 ? true : alwaysFalse)) {
                    ComposeTextKt.text("", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 6, 0, 131070);
                } else {
                    composer8.skipCurrentGroup();
                }
                return unit;
            case 8:
                ComposerScope composer9 = (ComposerScope) obj;
                int intValue9 = (Integer) obj2;
                if (composer9.shouldExecute(intValue9 & 1, (intValue9 & 3) != 2 ? true : alwaysFalse)) {
                    ComposeTextKt.text("", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 6, 0, 131070);
                } else {
                    composer9.skipCurrentGroup();
                }
                return unit;
            case 9:
                ComposerScope composer10 = (ComposerScope) obj;
                int intValue10 = (Integer) obj2;
                if (composer10.shouldExecute(intValue10 & 1, (intValue10 & 3) != 2 ? true : alwaysFalse)) {
                    ComposeTextKt.text("", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 6, 0, 131070);
                } else {
                    composer10.skipCurrentGroup();
                }
                return unit;
            case 10:
                ComposerScope composer11 = (ComposerScope) obj;
                int intValue11 = (Integer) obj2;
                if (composer11.shouldExecute(intValue11 & 1, (intValue11 & 3) != 2 ? true : alwaysFalse)) {
                    ComposeTextKt.text("", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer11, 6, 0, 131070);
                } else {
                    composer11.skipCurrentGroup();
                }
                return unit;
            case 11:
                ComposerScope composer12 = (ComposerScope) obj;
                int intValue12 = (Integer) obj2;
                if (composer12.shouldExecute(intValue12 & 1, (intValue12 & 3) != 2 ? true : alwaysFalse)) {
                    // ChevronIcon with a null label; cases 13 and 22 use the same unlabelled form
                    // with their own icons.
                    ComposableSurface.render(ChevronIcon.create(), null, null, 0L, composer12, 48, 12);
                } else {
                    composer12.skipCurrentGroup();
                }
                return unit;
            case 12:
                ComposerScope composer13 = (ComposerScope) obj;
                int intValue13 = (Integer) obj2;
                if (composer13.shouldExecute(intValue13 & 1, (intValue13 & 3) != 2 ? true : alwaysFalse)) {
                    ComposableSurface.render(CloseFolderIconProvider.create(), "Закрыть папки", null, 0L, composer13, 48, 12);
                } else {
                    composer13.skipCurrentGroup();
                }
                return unit;
            case 13:
                ComposerScope composer14 = (ComposerScope) obj;
                int intValue14 = (Integer) obj2;
                if (composer14.shouldExecute(intValue14 & 1, (intValue14 & 3) != 2 ? true : alwaysFalse)) {
                    ComposableSurface.render(AddIconProvider.create(), null, null, 0L, composer14, 48, 12);
                } else {
                    composer14.skipCurrentGroup();
                }
                return unit;
            case 14:
                ComposerScope composer15 = (ComposerScope) obj;
                int intValue15 = (Integer) obj2;
                if (composer15.shouldExecute(intValue15 & 1, (intValue15 & 3) != 2 ? true : alwaysFalse)) {
                    // The icon comes from ArgumentChecks.create() and is passed with a label, like
                    // cases 3, 5, 12 and 18.
                    ComposableSurface.render(ArgumentChecks.create(), "Задать PIN", null, 0L, composer15, 48, 12);
                } else {
                    composer15.skipCurrentGroup();
                }
                return unit;
            case 15:
                ComposerScope composer16 = (ComposerScope) obj;
                int intValue16 = (Integer) obj2;
                if (composer16.shouldExecute(intValue16 & 1, (intValue16 & 3) != 2 ? true : alwaysFalse)) {
                    // Places a single plus sign; case 19 emits the same text.
                    ComposeTextKt.text("+", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer16, 6, 0, 131070);
                } else {
                    composer16.skipCurrentGroup();
                }
                return unit;
            case 16:
                ComposerScope composer17 = (ComposerScope) obj;
                int intValue17 = (Integer) obj2;
                if (composer17.shouldExecute(intValue17 & 1, (intValue17 & 3) != 2 ? true : alwaysFalse)) {
                    ComposeTextKt.text("", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer17, 6, 0, 131070);
                } else {
                    composer17.skipCurrentGroup();
                }
                return unit;
            case 17:
                ComposerScope composer18 = (ComposerScope) obj;
                int intValue18 = (Integer) obj2;
                if (composer18.shouldExecute(intValue18 & 1, (intValue18 & 3) != 2 ? true : alwaysFalse)) {
                    ComposeTextKt.text("", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer18, 6, 0, 131070);
                } else {
                    composer18.skipCurrentGroup();
                }
                return unit;
            case 18:
                ComposerScope composer19 = (ComposerScope) obj;
                int intValue19 = (Integer) obj2;
                if (composer19.shouldExecute(intValue19 & 1, (intValue19 & 3) != 2 ? true : alwaysFalse)) {
                    // CreateFolderIconProvider is also used, without a label, in case 22.
                    ComposableSurface.render(CreateFolderIconProvider.create(), "Создать папку", null, 0L, composer19, 48, 12);
                } else {
                    composer19.skipCurrentGroup();
                }
                return unit;
            case 19:
                ComposerScope composer20 = (ComposerScope) obj;
                int intValue20 = (Integer) obj2;
                if (composer20.shouldExecute(intValue20 & 1, (intValue20 & 3) != 2 ? true : alwaysFalse)) {
                    ComposeTextKt.text("+", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer20, 6, 0, 131070);
                } else {
                    composer20.skipCurrentGroup();
                }
                return unit;
            case 20:
                ComposerScope composer21 = (ComposerScope) obj;
                int intValue21 = (Integer) obj2;
                if (composer21.shouldExecute(intValue21 & 1, (intValue21 & 3) != 2 ? true : alwaysFalse)) {
                    // Cases 20, 21, 25 and 27 place fixed non-empty labels through the same text
                    // call as the empty-string cases.
                    ComposeTextKt.text("Вложенная папка", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer21, 6, 0, 131070);
                } else {
                    composer21.skipCurrentGroup();
                }
                return unit;
            case 21:
                ComposerScope composer22 = (ComposerScope) obj;
                int intValue22 = (Integer) obj2;
                if (composer22.shouldExecute(intValue22 & 1, (intValue22 & 3) != 2 ? true : alwaysFalse)) {
                    ComposeTextKt.text("Файл с телефона", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer22, 6, 0, 131070);
                } else {
                    composer22.skipCurrentGroup();
                }
                return unit;
            case 22:
                ComposerScope composer23 = (ComposerScope) obj;
                int intValue23 = (Integer) obj2;
                if (composer23.shouldExecute(intValue23 & 1, (intValue23 & 3) != 2 ? true : alwaysFalse)) {
                    ComposableSurface.render(CreateFolderIconProvider.create(), null, null, 0L, composer23, 48, 12);
                } else {
                    composer23.skipCurrentGroup();
                }
                return unit;
            case 23:
                ComposerScope composer24 = (ComposerScope) obj;
                int intValue24 = (Integer) obj2;
                if (composer24.shouldExecute(intValue24 & 1, (intValue24 & 3) != 2 ? true : alwaysFalse)) {
                    // Build the "Filled.NoteAdd" vector once and cache it
                    VectorIcon vectorIcon = SuspendUtils.defaultCodec;
                    // Only an invocation that finds the static field null builds the icon; later
                    // ones, from any instance of this class, reuse the stored vector.
                    if (vectorIcon == null) {
                        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.NoteAdd");
                        int fillFlags = FlagConstants.NONE;
                        // A single brush in BaseColors.defaultColor fills all three subpaths added
                        // below.
                        SolidBrush solidBrush = new SolidBrush(BaseColors.defaultColor);
                        // The first subpath, closed at the first close(), forms the outer outline
                        // from the start values 14, 2, 6, 2 through the lineTo points (4,20),
                        // (18,22) and (20,8).
                        VectorPathBuilder start = Builders.start(14.0f, 2.0f, 6.0f, 2.0f);
                        start.curveTo(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
                        start.lineTo(4.0f, 20.0f);
                        start.curveTo(0.0f, 1.1f, 0.89f, 2.0f, 1.99f, 2.0f);
                        start.lineTo(18.0f, 22.0f);
                        start.curveTo(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        start.lineTo(20.0f, 8.0f);
                        start.reflectiveCurveTo(-6.0f, -6.0f);
                        start.close();
                        // The second subpath begins at (16,16) and alternates horizontal and
                        // vertical steps, with one lineTo to (8,16), before it closes.
                        start.moveTo(16.0f, 16.0f);
                        start.horizontalLineTo(-3.0f);
                        start.verticalLineTo(3.0f);
                        start.horizontalLineTo(-2.0f);
                        start.verticalLineTo(-3.0f);
                        start.lineTo(8.0f, 16.0f);
                        start.verticalLineTo(-2.0f);
                        start.horizontalLineTo(3.0f);
                        start.verticalLineTo(-3.0f);
                        start.horizontalLineTo(2.0f);
                        start.verticalLineTo(3.0f);
                        start.horizontalLineTo(3.0f);
                        start.verticalLineTo(2.0f);
                        start.close();
                        // The third subpath is the triangle (13,9), (13,3.5), (18.5,9) and back to
                        // (13,9).
                        start.moveTo(13.0f, 9.0f);
                        start.lineTo(13.0f, 3.5f);
                        start.lineTo(18.5f, 9.0f);
                        start.lineTo(13.0f, 9.0f);
                        start.close();
                        // All nodes collected on start go in as one path with the solid brush, and
                        // build then produces the vector.
                        ImageVectorBuilder.addPath(imageVectorBuilder, start.nodes, solidBrush);
                        vectorIcon = imageVectorBuilder.build();
                        // Storing the result makes the null check above fail for later calls that
                        // read the field, so they skip building.
                        SuspendUtils.defaultCodec = vectorIcon;
                    }
                    // Drawn unlabelled, with the same trailing ints as the other icon cases.
                    ComposableSurface.render(vectorIcon, null, null, 0L, composer24, 48, 12);
                } else {
                    composer24.skipCurrentGroup();
                }
                return unit;
            case 24:
                ComposerScope composer25 = (ComposerScope) obj;
                int intValue25 = (Integer) obj2;
                if (composer25.shouldExecute(intValue25 & 1, (intValue25 & 3) != 2 ? true : alwaysFalse)) {
                    ComposeTextKt.text("", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer25, 6, 0, 131070);
                } else {
                    composer25.skipCurrentGroup();
                }
                return unit;
            case 25:
                ComposerScope composer26 = (ComposerScope) obj;
                int intValue26 = (Integer) obj2;
                if (composer26.shouldExecute(intValue26 & 1, (intValue26 & 3) != 2 ? true : alwaysFalse)) {
                    ComposeTextKt.text("Мои папки", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer26, 6, 0, 131070);
                } else {
                    composer26.skipCurrentGroup();
                }
                return unit;
            case 26:
                ComposerScope composer27 = (ComposerScope) obj;
                int intValue27 = (Integer) obj2;
                if (composer27.shouldExecute(intValue27 & 1, (intValue27 & 3) != 2 ? true : alwaysFalse)) {
                    ComposeTextKt.text("", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer27, 6, 0, 131070);
                } else {
                    composer27.skipCurrentGroup();
                }
                return unit;
            case 27:
                ComposerScope composer28 = (ComposerScope) obj;
                int intValue28 = (Integer) obj2;
                if (composer28.shouldExecute(intValue28 & 1, (intValue28 & 3) != 2 ? true : alwaysFalse)) {
                    ComposeTextKt.text("Редактировать товар", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer28, 6, 0, 131070);
                } else {
                    composer28.skipCurrentGroup();
                }
                return unit;
            case 28:
                ComposerScope composer29 = (ComposerScope) obj;
                int intValue29 = (Integer) obj2;
                if (composer29.shouldExecute(intValue29 & 1, (intValue29 & 3) != 2 ? true : alwaysFalse)) {
                    ComposeTextKt.text("", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer29, 6, 0, 131070);
                } else {
                    composer29.skipCurrentGroup();
                }
                return unit;
            // Covers case 29 and any other caseId; its body matches the empty-string cases.
            default:
                ComposerScope composer30 = (ComposerScope) obj;
                int intValue30 = (Integer) obj2;
                if (composer30.shouldExecute(intValue30 & 1, (intValue30 & 3) != 2 ? true : alwaysFalse)) {
                    ComposeTextKt.text("", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer30, 6, 0, 131070);
                } else {
                    composer30.skipCurrentGroup();
                }
                return unit;
        }
    }
}
