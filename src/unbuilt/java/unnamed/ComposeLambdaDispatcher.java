/*
 * Produces one of a fixed set of composable contents through a single Function3 entry point,
 * picking the content by an integer chosen at construction. invoke takes a scope receiver, a
 * composer of type rl0 and an Integer of change flags. Each branch casts those three and checks
 * that the receiver is non-null. It then either passes fixed text, and in some cases an icon and a
 * spacer, to xs4.b, l22.a and ih5.a, or, when composer.Q returns false, only calls composer.T.
 * Every branch returns Unit.INSTANCE, and case 21 keeps a lazily built vector icon in the static
 * field m26.a, which all instances share.
 */
package unnamed;

import androidx.compose.foundation.layout.a;
import androidx.compose.foundation.layout.c;

/**
 * The only instance state is variant, and invoke only reads it, so one instance per variant can be
 * handed out repeatedly and gives the same output each time for the same inputs.
 */
public final class ComposeLambdaDispatcher implements Function3 {

    /**
     * Selects the switch branch in invoke. Values 0 to 28 have their own case, and any other
     * value, including negatives, runs the default branch, which passes the same label as cases
     * 17, 18, 19 and 27.
     */
    public final int variant;

    /**
     * No range check is made here: an out-of-range variant is accepted and only takes effect as
     * the default branch when invoke runs.
     */
    public ComposeLambdaDispatcher(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        int variant = this.variant;
        // Read once before the switch but used only by branches that build modifiers through c.k,
        // c.o or a.k, which are cases 7, 8, 9, 11, 13, 21, 22 and 23. The other branches ignore
        // it.
        gx2 mod = gx2.a;
        // Every branch returns this same instance, so the caller learns nothing from the return
        // value.
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0: {
                c14 scope = (c14) receiver;
                rl0 composer = (rl0) composerArg;
                int flags = (Integer) changedArg;
                // getClass is called only for its side effect: it throws NullPointerException on a
                // null receiver, so every branch requires a non-null scope even though none reads
                // it.
                scope.getClass();
                // Q receives the low bit of flags and whether bits 0x01 and 0x10 together differ
                // from exactly 0x10. For flags = 16, 16 & 1 = 0 and 16 & 0x11 = 16, so Q gets (0,
                // false). For flags = 3, 3 & 1 = 1 and 3 & 0x11 = 1, so Q gets (1, true). Every
                // branch uses this same test.
                if (composer.Q(flags & 1, (flags & 0x11) != 16)) {
                    // The trailing 6, 0, 0x1FFFE recur in each case that passes only a string.
                    // Cases that supply more arguments (7, 8, 9, 14, 20, 23) use other trailing
                    // integers, so change these in step with the argument list when editing a
                    // call.
                    xs4.b("Утвердить", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 0x1FFFE);
                } else {
                    // When Q returns false, xs4.b is not called; the branch only calls T and still
                    // returns unit.
                    composer.T();
                }
                return unit;
            }
            case 1: {
                c14 scope = (c14) receiver;
                rl0 composer = (rl0) composerArg;
                int flags = (Integer) changedArg;
                scope.getClass();
                if (composer.Q(flags & 1, (flags & 0x11) != 16)) {
                    xs4.b("Отправить", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 0x1FFFE);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 2: {
                c14 scope = (c14) receiver;
                rl0 composer = (rl0) composerArg;
                int flags = (Integer) changedArg;
                scope.getClass();
                if (composer.Q(flags & 1, (flags & 0x11) != 16)) {
                    xs4.b("Подписан", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 0x1FFFE);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 3: {
                c14 scope = (c14) receiver;
                rl0 composer = (rl0) composerArg;
                int flags = (Integer) changedArg;
                scope.getClass();
                if (composer.Q(flags & 1, (flags & 0x11) != 16)) {
                    xs4.b("Переслать", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 0x1FFFE);
                } else {
                    composer.T();
                }
                return unit;
            }
            // Cases 4 and 6 pass the same string and arguments, so either variant number gives
            // identical output. The same holds for cases 12 and 15, and for cases 26 and 28.
            case 4: {
                c14 scope = (c14) receiver;
                rl0 composer = (rl0) composerArg;
                int flags = (Integer) changedArg;
                scope.getClass();
                if (composer.Q(flags & 1, (flags & 0x11) != 16)) {
                    xs4.b("В архив", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 0x1FFFE);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 5: {
                c14 scope = (c14) receiver;
                rl0 composer = (rl0) composerArg;
                int flags = (Integer) changedArg;
                scope.getClass();
                if (composer.Q(flags & 1, (flags & 0x11) != 16)) {
                    xs4.b("Черновик", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 0x1FFFE);
                } else {
                    composer.T();
                }
                return unit;
            }
            // Duplicate of case 4; editing one leaves the other unchanged.
            case 6: {
                c14 scope = (c14) receiver;
                rl0 composer = (rl0) composerArg;
                int flags = (Integer) changedArg;
                scope.getClass();
                if (composer.Q(flags & 1, (flags & 0x11) != 16)) {
                    xs4.b("В архив", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 0x1FFFE);
                } else {
                    composer.T();
                }
                return unit;
            }
            // Icon, then spacer, then label. l22.a gets the icon from e46.c with a 16.0f modifier,
            // ih5.a gets a 4.0f modifier, and xs4.b gets the text with the value 1 in its eleventh
            // position plus field n of the gz4 read through composer.k(iz4.a).
            case 7: {
                c14 scope = (c14) receiver;
                rl0 composer = (rl0) composerArg;
                int flags = (Integer) changedArg;
                scope.getClass();
                if (composer.Q(flags & 1, (flags & 0x11) != 16)) {
                    l22.a(e46.c(), null, c.k(mod, 16.0f), 0L, composer, 432, 8);
                    ih5.a(composer, c.o(mod, 4.0f));
                    // The cast to gz4 throws ClassCastException if composer.k(iz4.a) returns
                    // another type. The trailing 3072 and 57342 go with the extra eleventh and
                    // thirteenth arguments, so they differ from the plain-label integers.
                    xs4.b("Реквизиты", null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0, ((gz4) composer.k(iz4.a)).n, composer, 6, 3072, 57342);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 8: {
                c14 scope = (c14) receiver;
                rl0 composer = (rl0) composerArg;
                int flags = (Integer) changedArg;
                scope.getClass();
                if (composer.Q(flags & 1, (flags & 0x11) != 16)) {
                    // Same shape and numbers as case 7; only the icon source, o26.a, and the text
                    // differ.
                    l22.a(o26.a(), null, c.k(mod, 16.0f), 0L, composer, 432, 8);
                    ih5.a(composer, c.o(mod, 4.0f));
                    xs4.b("Текст", null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0, ((gz4) composer.k(iz4.a)).n, composer, 6, 3072, 57342);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 9: {
                // Only this case casts the receiver to wh0, cases 20 and 23 use bi2, and all
                // others use c14. A dispatcher must therefore be invoked with the receiver type
                // its variant expects.
                wh0 scope = (wh0) receiver;
                rl0 composer = (rl0) composerArg;
                int flags = (Integer) changedArg;
                scope.getClass();
                if (composer.Q(flags & 1, (flags & 0x11) != 16)) {
                    // A modifier from a.k(mod, 12.0f) fills the second argument and gz4 field l
                    // the thirteenth, with trailing integers 54, 0 and 65532.
                    xs4.b("Заполните банковские реквизиты вашей организации (р/с, БИК, банк) в Профиль → Организации",
                            a.k(mod, 12.0f), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((gz4) composer.k(iz4.a)).l, composer, 54, 0, 65532);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 10: {
                c14 scope = (c14) receiver;
                rl0 composer = (rl0) composerArg;
                int flags = (Integer) changedArg;
                scope.getClass();
                if (composer.Q(flags & 1, (flags & 0x11) != 16)) {
                    xs4.b("Выбрать тип вручную", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 0x1FFFE);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 11: {
                c14 scope = (c14) receiver;
                rl0 composer = (rl0) composerArg;
                int flags = (Integer) changedArg;
                scope.getClass();
                if (composer.Q(flags & 1, (flags & 0x11) != 16)) {
                    // Same icon, spacer and label order as cases 7 and 8, but with an 18.0f icon
                    // modifier, an 8.0f spacer and no gz4 value, so the label call keeps the
                    // plain-label trailing integers.
                    l22.a(ng6.a(), null, c.k(mod, 18.0f), 0L, composer, 432, 8);
                    ih5.a(composer, c.o(mod, 8.0f));
                    xs4.b("Запустить анализ рисков", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 0x1FFFE);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 12: {
                c14 scope = (c14) receiver;
                rl0 composer = (rl0) composerArg;
                int flags = (Integer) changedArg;
                scope.getClass();
                if (composer.Q(flags & 1, (flags & 0x11) != 16)) {
                    xs4.b("Заполнить", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 0x1FFFE);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 13: {
                c14 scope = (c14) receiver;
                rl0 composer = (rl0) composerArg;
                int flags = (Integer) changedArg;
                scope.getClass();
                if (composer.Q(flags & 1, (flags & 0x11) != 16)) {
                    // Icon modifier 18.0f and spacer 4.0f. The label call takes only the string,
                    // so its trailing integers are the plain-label ones.
                    l22.a(ic6.a(), null, c.k(mod, 18.0f), 0L, composer, 432, 8);
                    ih5.a(composer, c.o(mod, 4.0f));
                    xs4.b("Фото", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 0x1FFFE);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 14: {
                c14 scope = (c14) receiver;
                rl0 composer = (rl0) composerArg;
                int flags = (Integer) changedArg;
                scope.getClass();
                if (composer.Q(flags & 1, (flags & 0x11) != 16)) {
                    // The only case whose third argument comes from the composer: field w of the
                    // kh0 read through composer.k(lh0.a). Its last integer is 0x1FFFA instead of
                    // 0x1FFFE, which is 4 lower.
                    xs4.b("Удалить", null, ((kh0) composer.k(lh0.a)).w, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 0x1FFFA);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 15: {
                c14 scope = (c14) receiver;
                rl0 composer = (rl0) composerArg;
                int flags = (Integer) changedArg;
                scope.getClass();
                if (composer.Q(flags & 1, (flags & 0x11) != 16)) {
                    xs4.b("Заполнить", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 0x1FFFE);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 16: {
                c14 scope = (c14) receiver;
                rl0 composer = (rl0) composerArg;
                int flags = (Integer) changedArg;
                scope.getClass();
                if (composer.Q(flags & 1, (flags & 0x11) != 16)) {
                    xs4.b("Пересчитать", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 0x1FFFE);
                } else {
                    composer.T();
                }
                return unit;
            }
            // Cases 17, 18, 19 and 27 and the default branch have one identical body, so variants
            // 17, 18, 19 and 27 and every unlisted value produce the same output.
            case 17: {
                c14 scope = (c14) receiver;
                rl0 composer = (rl0) composerArg;
                int flags = (Integer) changedArg;
                scope.getClass();
                if (composer.Q(flags & 1, (flags & 0x11) != 16)) {
                    xs4.b("Отмена", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 0x1FFFE);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 18: {
                c14 scope = (c14) receiver;
                rl0 composer = (rl0) composerArg;
                int flags = (Integer) changedArg;
                scope.getClass();
                if (composer.Q(flags & 1, (flags & 0x11) != 16)) {
                    xs4.b("Отмена", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 0x1FFFE);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 19: {
                c14 scope = (c14) receiver;
                rl0 composer = (rl0) composerArg;
                int flags = (Integer) changedArg;
                scope.getClass();
                if (composer.Q(flags & 1, (flags & 0x11) != 16)) {
                    xs4.b("Отмена", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 0x1FFFE);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 20: {
                // The receiver is cast to bi2, as in case 23. gz4 field l fills the thirteenth
                // argument, with trailing integers 6, 0 and 65534.
                bi2 scope = (bi2) receiver;
                rl0 composer = (rl0) composerArg;
                int flags = (Integer) changedArg;
                scope.getClass();
                if (composer.Q(flags & 1, (flags & 0x11) != 16)) {
                    xs4.b("Укажите фактический остаток. Система создаст корректировку.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((gz4) composer.k(iz4.a)).l, composer, 6, 0, 65534);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 21: {
                c14 scope = (c14) receiver;
                rl0 composer = (rl0) composerArg;
                int flags = (Integer) changedArg;
                scope.getClass();
                if (composer.Q(flags & 1, (flags & 0x11) != 16)) {
                    xs4.b("Далее", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 0x1FFFE);
                    // Here the label comes first and the icon last, with an 8.0f spacer between
                    // them. This is the reverse of the icon-first order in cases 7, 8, 11, 13 and
                    // 22.
                    ih5.a(composer, c.o(mod, 8.0f));
                    // Build the forward-arrow icon on first use and cache it
                    a42 arrowIcon = m26.a;
                    if (arrowIcon == null) {
                        // The z32 builder, the je4 fill wrapping gh0.b and the pq1 path are
                        // created only inside this null check, so none of them is allocated once
                        // the cache is filled.
                        z32 builder = new z32("Filled.ArrowForward");
                        int fillType = g45.a;
                        je4 fill = new je4(gh0.b);
                        pq1 path = new pq1(2);
                        path.l(12.0f, 4.0f);
                        path.k(-1.41f, 1.41f);
                        path.j(16.17f, 11.0f);
                        path.h(4.0f);
                        path.q(2.0f);
                        path.i(12.17f);
                        path.k(-5.58f, 5.59f);
                        path.j(12.0f, 20.0f);
                        path.k(8.0f, -8.0f);
                        path.d();
                        z32.a(builder, path.a, fill);
                        // Storing the result of builder.b in m26.a is what makes the null check
                        // fail on every later call.
                        arrowIcon = builder.b();
                        m26.a = arrowIcon;
                    }
                    // Reached on every call that passes Q, whether the icon was just built or read
                    // from the cache. Unlike the icons in cases 7, 8, 11 and 13, no modifier is
                    // passed, and the trailing integers are 48 and 12.
                    l22.a(arrowIcon, null, null, 0L, composer, 48, 12);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 22: {
                c14 scope = (c14) receiver;
                rl0 composer = (rl0) composerArg;
                int flags = (Integer) changedArg;
                scope.getClass();
                if (composer.Q(flags & 1, (flags & 0x11) != 16)) {
                    // Icon from sy5.b with no modifier, then an 8.0f spacer, then the label. It
                    // uses the same 48 and 12 icon integers as case 21.
                    l22.a(sy5.b(), null, null, 0L, composer, 48, 12);
                    ih5.a(composer, c.o(mod, 8.0f));
                    xs4.b("Добавить позицию", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 0x1FFFE);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 23: {
                bi2 scope = (bi2) receiver;
                rl0 composer = (rl0) composerArg;
                int flags = (Integer) changedArg;
                scope.getClass();
                if (composer.Q(flags & 1, (flags & 0x11) != 16)) {
                    // A 16.0f modifier from a.k fills the second argument and the constant gh0.c
                    // the third, the only case with a fixed value there. The trailing integers are
                    // 438, 0 and 131064.
                    xs4.b("Нет товаров на складе", a.k(mod, 16.0f), gh0.c, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 438, 0, 131064);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 24: {
                c14 scope = (c14) receiver;
                rl0 composer = (rl0) composerArg;
                int flags = (Integer) changedArg;
                scope.getClass();
                if (composer.Q(flags & 1, (flags & 0x11) != 16)) {
                    xs4.b("Назад", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 0x1FFFE);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 25: {
                c14 scope = (c14) receiver;
                rl0 composer = (rl0) composerArg;
                int flags = (Integer) changedArg;
                scope.getClass();
                if (composer.Q(flags & 1, (flags & 0x11) != 16)) {
                    xs4.b("OK", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 0x1FFFE);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 26: {
                c14 scope = (c14) receiver;
                rl0 composer = (rl0) composerArg;
                int flags = (Integer) changedArg;
                scope.getClass();
                if (composer.Q(flags & 1, (flags & 0x11) != 16)) {
                    xs4.b("Удалить", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 0x1FFFE);
                } else {
                    composer.T();
                }
                return unit;
            }
            // Same body as cases 17, 18 and 19 and the default branch.
            case 27: {
                c14 scope = (c14) receiver;
                rl0 composer = (rl0) composerArg;
                int flags = (Integer) changedArg;
                scope.getClass();
                if (composer.Q(flags & 1, (flags & 0x11) != 16)) {
                    xs4.b("Отмена", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 0x1FFFE);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 28: {
                c14 scope = (c14) receiver;
                rl0 composer = (rl0) composerArg;
                int flags = (Integer) changedArg;
                scope.getClass();
                if (composer.Q(flags & 1, (flags & 0x11) != 16)) {
                    xs4.b("Удалить", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 0x1FFFE);
                } else {
                    composer.T();
                }
                return unit;
            }
            // Catches every variant outside 0 to 28. Its body matches case 27, so variant 27 would
            // give the same output even without its own case.
            default:
            {
                c14 scope = (c14) receiver;
                rl0 composer = (rl0) composerArg;
                int flags = (Integer) changedArg;
                scope.getClass();
                if (composer.Q(flags & 1, (flags & 0x11) != 16)) {
                    xs4.b("Отмена", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 0x1FFFE);
                } else {
                    composer.T();
                }
                return unit;
            }
        }
    }
}
