/*
 * Bundles thirty composable bodies into one two-argument function object, and the index given to
 * the constructor decides which body runs on every call. invoke takes the composer as its first
 * argument and a boxed change flag as its second. It asks the composer whether the group must be
 * emitted, then either draws one fixed Russian text label or one icon, or tells the composer to
 * skip the group. Nothing changes after construction, so one instance always draws the same
 * element, and every branch returns the same shared value v05.a.
 */
package unnamed;

public final class ComposeBlockLambda implements yr1 {
    /**
     * This final field is the only state, so an instance can be invoked any number of times and
     * always selects the same branch.
     */
    public final int index;

    /**
     * Any int is accepted; values outside 0 to 28, negatives included, all reach the default
     * branch and draw its label.
     */
    public ComposeBlockLambda(int i) {
        this.index = i;
    }

    /**
     * In every branch obj must be a ComposerScope and obj2 a non-null Integer. Another type throws
     * ClassCastException, and a null obj2 throws NullPointerException when it is unboxed. The
     * result is always v05.a, never anything returned by the drawing calls.
     */
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        // The unit value is fetched once before the switch so every branch can return the same
        // object.
        v05 unit = v05.a;
        // Each index is one composable slot body; it draws only when the composer does not skip it.
        switch (i) {
            case 0:
                ComposerScope composer = (ComposerScope) obj;
                int changed = ((Integer) obj2).intValue();
                // The first argument is the low bit of changed, and the second is true unless the
                // low two bits equal exactly 2. For example, changed = 2 gives (0, false), changed
                // = 3 gives (1, true) and changed = 0 gives (0, true). Every other case repeats
                // this exact test, so a change to the flag handling must be made in all thirty
                // branches.
                if (composer.shouldCompose(changed & 1, (3 & changed) != 2)) {
                    // This is a plain label call: only the text, the composer and the trailing int
                    // arguments are set, and every other slot gets null, zero or false.
                    ComposeTextKt.text("Пароль", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    // When the composer reports that nothing needs emitting, the branch draws
                    // nothing, calls skipGroup instead, and still returns unit.
                    composer.skipGroup();
                }
                return unit;
            case 1:
                ComposerScope composer2 = (ComposerScope) obj;
                int changed2 = ((Integer) obj2).intValue();
                if (composer2.shouldCompose(changed2 & 1, (3 & changed2) != 2)) {
                    // Unlike the plain labels, this one passes a modifier built from
                    // ModifierCompanion.INSTANCE with 16 and 8. It also passes the bodyStyle of
                    // the ThemeTypography that the composer provides for iz4.a, so its style is
                    // read at composition time rather than left at the defaults.
                    ComposeTextKt.text("Поместите штрих-код в рамку", androidx.compose.foundation.layout.a.l(ModifierCompanion.INSTANCE, 16.0f, 8.0f), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeTypography) composer2.consume(iz4.a)).bodyStyle, composer2, 54, 0, 65532);
                } else {
                    composer2.skipGroup();
                }
                return unit;
            case 2:
                ComposerScope composer3 = (ComposerScope) obj;
                int changed3 = ((Integer) obj2).intValue();
                if (composer3.shouldCompose(changed3 & 1, (3 & changed3) != 2)) {
                    ComposeTextKt.text("Добавить сотрудником", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 131070);
                } else {
                    composer3.skipGroup();
                }
                return unit;
            case 3:
                ComposerScope composer4 = (ComposerScope) obj;
                int changed4 = ((Integer) obj2).intValue();
                if (composer4.shouldCompose(changed4 & 1, (3 & changed4) != 2)) {
                    // Icon branches take the painter from a static getter and pass null as the
                    // second argument and no modifier or tint. Only cases 17 and 19 put a string
                    // in that second slot.
                    ComposableSurface.icon(IconPainter.getIcon(), null, null, 0L, composer4, 48, 12);
                } else {
                    composer4.skipGroup();
                }
                return unit;
            case 4:
                ComposerScope composer5 = (ComposerScope) obj;
                int changed5 = ((Integer) obj2).intValue();
                if (composer5.shouldCompose(changed5 & 1, (3 & changed5) != 2)) {
                    ComposeTextKt.text("Контакт", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 6, 0, 131070);
                } else {
                    composer5.skipGroup();
                }
                return unit;
            case 5:
                ComposerScope composer6 = (ComposerScope) obj;
                int changed6 = ((Integer) obj2).intValue();
                if (composer6.shouldCompose(changed6 & 1, (3 & changed6) != 2)) {
                    // Cases 5, 8 and 18 draw the same ChevronIcon with identical arguments. They
                    // remain separate indices, so a caller picks among them only by the number
                    // passed to the constructor.
                    ComposableSurface.icon(ChevronIcon.getIcon(), null, null, 0L, composer6, 48, 12);
                } else {
                    composer6.skipGroup();
                }
                return unit;
            case 6:
                ComposerScope composer7 = (ComposerScope) obj;
                int changed7 = ((Integer) obj2).intValue();
                if (composer7.shouldCompose(changed7 & 1, (3 & changed7) != 2)) {
                    // The emoji belongs to the label string itself and is not a separate icon
                    // call.
                    ComposeTextKt.text("🔒 Шифрование включено", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 6, 0, 131070);
                } else {
                    composer7.skipGroup();
                }
                return unit;
            case 7:
                ComposerScope composer8 = (ComposerScope) obj;
                int changed8 = ((Integer) obj2).intValue();
                if (composer8.shouldCompose(changed8 & 1, (3 & changed8) != 2)) {
                    // This icon alone receives a modifier, built from ModifierCompanion.INSTANCE
                    // with 16, and its trailing int arguments differ from the other icon calls.
                    ComposableSurface.icon(CloseFolderIconProvider.getIcon(), null, androidx.compose.foundation.layout.c.k(ModifierCompanion.INSTANCE, 16.0f), 0L, composer8, 432, 8);
                } else {
                    composer8.skipGroup();
                }
                return unit;
            case 8:
                ComposerScope composer9 = (ComposerScope) obj;
                int changed9 = ((Integer) obj2).intValue();
                if (composer9.shouldCompose(changed9 & 1, (3 & changed9) != 2)) {
                    ComposableSurface.icon(ChevronIcon.getIcon(), null, null, 0L, composer9, 48, 12);
                } else {
                    composer9.skipGroup();
                }
                return unit;
            case 9:
                ComposerScope composer10 = (ComposerScope) obj;
                int changed10 = ((Integer) obj2).intValue();
                if (composer10.shouldCompose(changed10 & 1, (3 & changed10) != 2)) {
                    // Cases 9 and 13 emit the identical label. Their following cases differ: case
                    // 10 adds a second sentence to the text used in case 14.
                    ComposeTextKt.text("Удалить переписку?", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 6, 0, 131070);
                } else {
                    composer10.skipGroup();
                }
                return unit;
            case 10:
                ComposerScope composer11 = (ComposerScope) obj;
                int changed11 = ((Integer) obj2).intValue();
                if (composer11.shouldCompose(changed11 & 1, (3 & changed11) != 2)) {
                    ComposeTextKt.text("Все сообщения будут удалены только у вас. Это действие нельзя отменить.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer11, 6, 0, 131070);
                } else {
                    composer11.skipGroup();
                }
                return unit;
            case 11:
                ComposerScope composer12 = (ComposerScope) obj;
                int changed12 = ((Integer) obj2).intValue();
                if (composer12.shouldCompose(changed12 & 1, (3 & changed12) != 2)) {
                    // This is the only label that fills the fifth argument, with mp1.Q, and its
                    // trailing int arguments differ from the other text calls.
                    ComposeTextKt.text("Сообщения", null, 0L, 0L, mp1.Q, 0L, null, 0L, 0, false, 0, 0, null, composer12, 196614, 0, 131038);
                } else {
                    composer12.skipGroup();
                }
                return unit;
            case 12:
                ComposerScope composer13 = (ComposerScope) obj;
                int changed13 = ((Integer) obj2).intValue();
                if (composer13.shouldCompose(changed13 & 1, (3 & changed13) != 2)) {
                    ComposeTextKt.text("Поиск по имени или номеру", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer13, 6, 0, 131070);
                } else {
                    composer13.skipGroup();
                }
                return unit;
            case 13:
                ComposerScope composer14 = (ComposerScope) obj;
                int changed14 = ((Integer) obj2).intValue();
                if (composer14.shouldCompose(changed14 & 1, (3 & changed14) != 2)) {
                    ComposeTextKt.text("Удалить переписку?", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 6, 0, 131070);
                } else {
                    composer14.skipGroup();
                }
                return unit;
            case 14:
                ComposerScope composer15 = (ComposerScope) obj;
                int changed15 = ((Integer) obj2).intValue();
                if (composer15.shouldCompose(changed15 & 1, (3 & changed15) != 2)) {
                    ComposeTextKt.text("Все сообщения будут удалены только у вас.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 6, 0, 131070);
                } else {
                    composer15.skipGroup();
                }
                return unit;
            case 15:
                ComposerScope composer16 = (ComposerScope) obj;
                int changed16 = ((Integer) obj2).intValue();
                if (composer16.shouldCompose(changed16 & 1, (3 & changed16) != 2)) {
                    ComposeTextKt.text("Удалить сообщение?", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer16, 6, 0, 131070);
                } else {
                    composer16.skipGroup();
                }
                return unit;
            case 16:
                ComposerScope composer17 = (ComposerScope) obj;
                int changed17 = ((Integer) obj2).intValue();
                if (composer17.shouldCompose(changed17 & 1, (3 & changed17) != 2)) {
                    ComposeTextKt.text("Выберите, как удалить сообщение", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer17, 6, 0, 131070);
                } else {
                    composer17.skipGroup();
                }
                return unit;
            case 17:
                ComposerScope composer18 = (ComposerScope) obj;
                int changed18 = ((Integer) obj2).intValue();
                if (composer18.shouldCompose(changed18 & 1, (3 & changed18) != 2)) {
                    // The string given here, like the one in case 19, is the only non-null second
                    // argument among all the icon branches.
                    ComposableSurface.icon(IconProvider.getIcon(), "Закрыть", null, 0L, composer18, 48, 12);
                } else {
                    composer18.skipGroup();
                }
                return unit;
            case 18:
                ComposerScope composer19 = (ComposerScope) obj;
                int changed19 = ((Integer) obj2).intValue();
                if (composer19.shouldCompose(changed19 & 1, (3 & changed19) != 2)) {
                    ComposableSurface.icon(ChevronIcon.getIcon(), null, null, 0L, composer19, 48, 12);
                } else {
                    composer19.skipGroup();
                }
                return unit;
            case 19:
                ComposerScope composer20 = (ComposerScope) obj;
                int changed20 = ((Integer) obj2).intValue();
                if (composer20.shouldCompose(changed20 & 1, (3 & changed20) != 2)) {
                    ComposableSurface.icon(MoreVertIcons.getMoreVert(), "Меню", null, 0L, composer20, 48, 12);
                } else {
                    composer20.skipGroup();
                }
                return unit;
            case 20:
                ComposerScope composer21 = (ComposerScope) obj;
                int changed21 = ((Integer) obj2).intValue();
                if (composer21.shouldCompose(changed21 & 1, (3 & changed21) != 2)) {
                    ComposableSurface.icon(ListIcon.getIcon(), null, null, 0L, composer21, 48, 12);
                } else {
                    composer21.skipGroup();
                }
                return unit;
            case 21:
                ComposerScope composer22 = (ComposerScope) obj;
                int changed22 = ((Integer) obj2).intValue();
                if (composer22.shouldCompose(changed22 & 1, (3 & changed22) != 2)) {
                    ComposeTextKt.text("Профиль контакта", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer22, 6, 0, 131070);
                } else {
                    composer22.skipGroup();
                }
                return unit;
            case 22:
                ComposerScope composer23 = (ComposerScope) obj;
                int changed23 = ((Integer) obj2).intValue();
                if (composer23.shouldCompose(changed23 & 1, (3 & changed23) != 2)) {
                    ComposableSurface.icon(ContactIconProvider.getIcon(), null, null, 0L, composer23, 48, 12);
                } else {
                    composer23.skipGroup();
                }
                return unit;
            case 23:
                ComposerScope composer24 = (ComposerScope) obj;
                int changed24 = ((Integer) obj2).intValue();
                if (composer24.shouldCompose(changed24 & 1, (3 & changed24) != 2)) {
                    ComposeTextKt.text("Медиа чата", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer24, 6, 0, 131070);
                } else {
                    composer24.skipGroup();
                }
                return unit;
            case 24:
                ComposerScope composer25 = (ComposerScope) obj;
                int changed25 = ((Integer) obj2).intValue();
                if (composer25.shouldCompose(changed25 & 1, (3 & changed25) != 2)) {
                    ComposableSurface.icon(MediaIconProvider.getIcon(), null, null, 0L, composer25, 48, 12);
                } else {
                    composer25.skipGroup();
                }
                return unit;
            case 25:
                ComposerScope composer26 = (ComposerScope) obj;
                int changed26 = ((Integer) obj2).intValue();
                if (composer26.shouldCompose(changed26 & 1, (3 & changed26) != 2)) {
                    ComposeTextKt.text("Удалить переписку", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer26, 6, 0, 131070);
                } else {
                    composer26.skipGroup();
                }
                return unit;
            case 26:
                ComposerScope composer27 = (ComposerScope) obj;
                int changed27 = ((Integer) obj2).intValue();
                if (composer27.shouldCompose(changed27 & 1, (3 & changed27) != 2)) {
                    // The tint comes from the ColorsHolder that the composer provides for lh0.a.
                    // That makes this the one icon whose fourth argument is not 0L, and its last
                    // argument is 4 rather than 12.
                    ComposableSurface.icon(AddIconProvider.getIcon(), null, null, ((ColorsHolder) composer27.consume(lh0.a)).iconTint, composer27, 48, 4);
                } else {
                    composer27.skipGroup();
                }
                return unit;
            case 27:
                ComposerScope composer28 = (ComposerScope) obj;
                int changed28 = ((Integer) obj2).intValue();
                if (composer28.shouldCompose(changed28 & 1, (3 & changed28) != 2)) {
                    ComposeTextKt.text("Камера", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer28, 6, 0, 131070);
                } else {
                    composer28.skipGroup();
                }
                return unit;
            case 28:
                ComposerScope composer29 = (ComposerScope) obj;
                int changed29 = ((Integer) obj2).intValue();
                if (composer29.shouldCompose(changed29 & 1, (3 & changed29) != 2)) {
                    ComposableSurface.icon(PhotoCameraIcon.getPhotoCamera(), null, null, 0L, composer29, 48, 12);
                } else {
                    composer29.skipGroup();
                }
                return unit;
            // The default branch covers index 29 and every value not listed above, so an
            // out-of-range index still draws this label instead of failing.
            default:
                ComposerScope composer30 = (ComposerScope) obj;
                int changed30 = ((Integer) obj2).intValue();
                if (composer30.shouldCompose(changed30 & 1, (3 & changed30) != 2)) {
                    ComposeTextKt.text("Галерея", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer30, 6, 0, 131070);
                } else {
                    composer30.skipGroup();
                }
                return unit;
        }
    }
}
