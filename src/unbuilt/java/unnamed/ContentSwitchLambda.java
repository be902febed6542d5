/*
 * Emits one of a fixed set of small UI fragments, chosen by the variant number given at
 * construction and built from fixed Russian strings, icon values and size arguments. d never reads
 * receiver. Each case casts composerArg to rl0 and changedArg to Integer, then calls composer.Q
 * with changed & 1 and with whether changed & 0x11 differs from 16. On true it builds its
 * fragment; on false it calls composer.T(). Values 0 to 28 have their own case, and any other
 * value, negatives included, falls to default. Every path returns v05.a.
 */
package unnamed;

public final class ContentSwitchLambda implements zr1 {
    /**
     * Set once in the constructor and used as the case selector, so renumbering or reordering
     * cases changes what every existing construction emits.
     */
    public final int variant;

    public ContentSwitchLambda(int i) {
        this.variant = i;
    }

    @Override
    public final Object d(Object receiver, Object composerArg, Object changedArg) {
        int i = this.variant;
        // companion is the first argument of the layout.c calls in cases 3, 9, 11, 13, 15 and 17,
        // while cases 1 and 2 start from layout.c.a instead; unit is what every case returns.
        gx2 companion = gx2.a;
        v05 unit = v05.a;
        switch (i) {
            case 0: {
                rl0 composer = (rl0) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.Q(changed & 1, (changed & 0x11) != 16)) {
                    // The style is field m of the iz4.a value and the color is field a of the
                    // lh0.a value. Case 3 reuses both together with weight mp1.Q, and the same
                    // label string is the first argument of ChatScreenKt.d in case 4.
                    ot4 style = ((gz4) composer.k(iz4.a)).m;
                    mp1 weight = mp1.Q;
                    // The trailing int triples follow the argument pattern: string-only calls use
                    // 6, 0, 131070, while this call, with color, weight and style, uses 196614, 0,
                    // 65498, as case 3 does. Calls with the same pattern share the same triple.
                    xs4.b("В Orbit Desk", null, ((kh0) composer.k(lh0.a)).a, 0L, weight, 0L, null, 0L, 0, false, 0, 0, style, composer, 196614, 0, 65498);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 1: {
                rl0 composer = (rl0) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.Q(changed & 1, (changed & 0x11) != 16)) {
                    // Every argument is fixed: layout.c.a, two 0L values and flags 6.
                    dr3.b(androidx.compose.foundation.layout.c.a, 0L, 0L, composer, 6);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 2: {
                rl0 composer = (rl0) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.Q(changed & 1, (changed & 0x11) != 16)) {
                    // The string reads 'Write the first message'. Its modifier comes from
                    // layout.a.k applied to layout.c.a with 32.0F, and its color is gh0.c. No
                    // other case uses its triple 438, 0, 131064.
                    xs4.b("Напишите первое сообщение", androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.c.a, 32.0F), gh0.c, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 438, 0, 131064);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 3: {
                rl0 composer = (rl0) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.Q(changed & 1, (changed & 0x11) != 16)) {
                    // ih5.a runs before the label with layout.c.e(companion, 8.0F). The label
                    // reads 'From the phone book' and takes case 0's color, weight and style.
                    ih5.a(composer, androidx.compose.foundation.layout.c.e(companion, 8.0F));
                    ot4 style = ((gz4) composer.k(iz4.a)).m;
                    mp1 weight = mp1.Q;
                    xs4.b("Из телефонной книги", null, ((kh0) composer.k(lh0.a)).a, 0L, weight, 0L, null, 0L, 0, false, 0, 0, style, composer, 196614, 0, 65498);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 4: {
                rl0 composer = (rl0) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.Q(changed & 1, (changed & 0x11) != 16)) {
                    // ChatScreenKt.d gets case 0's label plus a second string, 'Has the app — tap
                    // to write'. Cases 5 and 6 pass null in that slot, with 'Dialogs' and 'Search
                    // results'. All three use flags 54.
                    ChatScreenKt.d("В Orbit Desk", "Есть приложение — нажмите, чтобы написать", composer, 54);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 5: {
                rl0 composer = (rl0) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.Q(changed & 1, (changed & 0x11) != 16)) {
                    ChatScreenKt.d("Диалоги", null, composer, 54);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 6: {
                rl0 composer = (rl0) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.Q(changed & 1, (changed & 0x11) != 16)) {
                    ChatScreenKt.d("Результаты поиска", null, composer, 54);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 7: {
                rl0 composer = (rl0) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.Q(changed & 1, (changed & 0x11) != 16)) {
                    // Cases 7 and 8 hand all work to ChatScreenKt.h and ChatScreenKt.i, passing 0
                    // as the first argument.
                    ChatScreenKt.h(0, composer);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 8: {
                rl0 composer = (rl0) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.Q(changed & 1, (changed & 0x11) != 16)) {
                    ChatScreenKt.i(0, composer);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 9: {
                rl0 composer = (rl0) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.Q(changed & 1, (changed & 0x11) != 16)) {
                    // Three calls run in order: l22.a with o82.d() and an 18.0F layout.c.k
                    // argument, ih5.a with layout.c.o at 6.0F, then the label 'Send link'. Cases
                    // 11, 15 and 17 follow the same three-step order with other values.
                    l22.a(o82.d(), null, androidx.compose.foundation.layout.c.k(companion, 18.0F), 0L, composer, 432, 8);
                    ih5.a(composer, androidx.compose.foundation.layout.c.o(companion, 6.0F));
                    xs4.b("Отправить ссылку", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 10: {
                rl0 composer = (rl0) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.Q(changed & 1, (changed & 0x11) != 16)) {
                    // The string reads 'Close'. Case 12 repeats this exact call, so a wording
                    // change must be made in both.
                    xs4.b("Закрыть", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 11: {
                rl0 composer = (rl0) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.Q(changed & 1, (changed & 0x11) != 16)) {
                    // Like case 9, but with icon kr3.a() at 16.0F, a 4.0F layout.c.o argument and
                    // the label 'Invite'. The label adds ju5.d(12) as the fourth argument and so
                    // uses 3078, 0, 131062.
                    l22.a(kr3.a(), null, androidx.compose.foundation.layout.c.k(companion, 16.0F), 0L, composer, 432, 8);
                    ih5.a(composer, androidx.compose.foundation.layout.c.o(companion, 4.0F));
                    xs4.b("Пригласить", null, 0L, ju5.d(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 12: {
                rl0 composer = (rl0) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.Q(changed & 1, (changed & 0x11) != 16)) {
                    xs4.b("Закрыть", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 13: {
                rl0 composer = (rl0) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.Q(changed & 1, (changed & 0x11) != 16)) {
                    // the icon is built once and cached
                    a42 icon = v96.a;
                    // v96.a is checked on every run, and the builder block runs only while it is
                    // null. Because the result is stored back, edits to the path calls below have
                    // no effect once v96.a has been set.
                    if (icon == null) {
                        // The builder is named 'Filled.Notifications'. z32.a adds one path to it,
                        // using path.a read after the last path call and fill made by je4 from
                        // gh0.b, before builder.b() yields the stored value.
                        z32 builder = new z32("Filled.Notifications");
                        int defaultValue = g45.a;
                        je4 fill = new je4(gh0.b);
                        pq1 path = d20.d(12.0F, 22.0F);
                        path.f(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.i(-4.0F);
                        path.f(0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F);
                        path.d();
                        path.l(18.0F, 16.0F);
                        path.q(-5.0F);
                        path.f(0.0F, -3.07F, -1.64F, -5.64F, -4.5F, -6.32F);
                        path.j(13.5F, 4.0F);
                        path.f(0.0F, -0.83F, -0.67F, -1.5F, -1.5F, -1.5F);
                        path.n(-1.5F, 0.67F, -1.5F, 1.5F);
                        path.q(0.68F);
                        path.e(7.63F, 5.36F, 6.0F, 7.92F, 6.0F, 11.0F);
                        path.q(5.0F);
                        path.k(-2.0F, 2.0F);
                        path.q(1.0F);
                        path.i(16.0F);
                        path.q(-1.0F);
                        path.k(-2.0F, -2.0F);
                        path.d();
                        z32.a(builder, path.a, fill);
                        icon = builder.b();
                        v96.a = icon;
                    }
                    // The icon goes to l22.a with 'Notifications' as the second argument and a
                    // 24.0F layout.c.k argument. Cases 9, 11, 15 and 17 pass null in that slot.
                    l22.a(icon, "Уведомления", androidx.compose.foundation.layout.c.k(companion, 24.0F), 0L, composer, 432, 8);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 14: {
                rl0 composer = (rl0) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // This variant builds nothing: a true result from composer.Q goes straight to the
                // return, and only false calls composer.T().
                if (!composer.Q(changed & 1, (changed & 0x11) != 16)) {
                    composer.T();
                }
                return unit;
            }
            case 15: {
                rl0 composer = (rl0) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.Q(changed & 1, (changed & 0x11) != 16)) {
                    l22.a(sy5.b(), null, null, 0L, composer, 48, 12);
                    ih5.a(composer, androidx.compose.foundation.layout.c.o(companion, 8.0F));
                    // Icon sy5.b() with no size argument, an 8.0F layout.c.o value, then 'Add to
                    // list'. Case 17 has the same shape with ey5.a() and 'Add another page'.
                    xs4.b("Добавить в список", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 16: {
                rl0 composer = (rl0) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.Q(changed & 1, (changed & 0x11) != 16)) {
                    // 'Clear all' is the only label given a color but no weight or style. The
                    // color is field w of the lh0.a value, and it changes the last flag to 131066.
                    xs4.b("Очистить все", null, ((kh0) composer.k(lh0.a)).w, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 17: {
                rl0 composer = (rl0) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.Q(changed & 1, (changed & 0x11) != 16)) {
                    l22.a(ey5.a(), null, null, 0L, composer, 48, 12);
                    ih5.a(composer, androidx.compose.foundation.layout.c.o(companion, 8.0F));
                    xs4.b("Добавить еще страницу", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 18: {
                rl0 composer = (rl0) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.Q(changed & 1, (changed & 0x11) != 16)) {
                    // This is the verb 'Cancel' (Отменить), a separate string from the noun form
                    // (Отмена) used by cases 20, 21, 24, 25 and 26.
                    xs4.b("Отменить", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 19: {
                rl0 composer = (rl0) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.Q(changed & 1, (changed & 0x11) != 16)) {
                    // The string reads 'Save'. Case 23 repeats this exact call.
                    xs4.b("Сохранить", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 20: {
                rl0 composer = (rl0) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.Q(changed & 1, (changed & 0x11) != 16)) {
                    // The string reads 'Cancel'. Cases 21, 24, 25 and 26 repeat this exact call,
                    // so a wording change must be made in all five.
                    xs4.b("Отмена", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 21: {
                rl0 composer = (rl0) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.Q(changed & 1, (changed & 0x11) != 16)) {
                    xs4.b("Отмена", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 22: {
                rl0 composer = (rl0) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.Q(changed & 1, (changed & 0x11) != 16)) {
                    // The string reads 'Continue' and is used by this case only.
                    xs4.b("Продолжить", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 23: {
                rl0 composer = (rl0) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.Q(changed & 1, (changed & 0x11) != 16)) {
                    xs4.b("Сохранить", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 24: {
                rl0 composer = (rl0) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.Q(changed & 1, (changed & 0x11) != 16)) {
                    xs4.b("Отмена", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 25: {
                rl0 composer = (rl0) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.Q(changed & 1, (changed & 0x11) != 16)) {
                    xs4.b("Отмена", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 26: {
                rl0 composer = (rl0) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.Q(changed & 1, (changed & 0x11) != 16)) {
                    xs4.b("Отмена", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 27: {
                rl0 composer = (rl0) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.Q(changed & 1, (changed & 0x11) != 16)) {
                    // Case 27, case 28 and default hold 'Agree', 'Approve' and 'Reject', in that
                    // order.
                    xs4.b("Согласовать", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 28: {
                rl0 composer = (rl0) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.Q(changed & 1, (changed & 0x11) != 16)) {
                    xs4.b("Утвердить", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.T();
                }
                return unit;
            }
            default: {
                rl0 composer = (rl0) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.Q(changed & 1, (changed & 0x11) != 16)) {
                    // Because default catches every variant outside 0 to 28, an out-of-range
                    // number shows 'Reject' rather than failing.
                    xs4.b("Отклонить", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.T();
                }
                return unit;
            }
        }
    }
}
