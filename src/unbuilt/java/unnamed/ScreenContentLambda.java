/*
 * One composable-content lambda class serves many call sites: classId picks which of thirty
 * branches runs when invoke receives a ComposerScope and a packed Integer. Every branch emits
 * either a single Text with a fixed Russian label or a single Icon, and each returns the same
 * v05.a value. Two branches build their icon from path data on first use and keep it in a static
 * cache field, so later calls reuse the built vector. Ids 0 to 28 have their own case, and any
 * other id falls to the default branch, which draws the DateIconKt icon.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Implements yr1 through the two-argument invoke below, and keeps no state beyond classId.
 */
public final class ScreenContentLambda implements yr1 {

    /**
     * The id is final, so a given instance always takes the same branch. Values 0 to 28 select a
     * case, and every other int, including 29 and negatives, lands in default.
     */
    public final int classId;

    public ScreenContentLambda(final int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        // Only the branches for ids 15, 17 and 25 use this companion, as the base passed to c.k
        // when sizing their icon.
        ModifierCompanion m = ModifierCompanion.INSTANCE;
        // Every branch returns this same value whether it emits content or skips, so callers get
        // one result regardless of id.
        v05 unitValue = v05.a;
        switch (this.classId) {
            case 0: {
                // p1 must be a ComposerScope and p2 an Integer. Any other type throws
                // ClassCastException, and a null p2 throws NullPointerException on unboxing. Every
                // branch starts with these same two casts.
                ComposerScope scope = (ComposerScope) p1;
                int intValue = ((Integer) p2).intValue();
                // The first argument is bit 0 of the packed int, and the second is false only when
                // the low two bits are exactly 10 in binary. So 2 gives (0, false), 3 gives (1,
                // true), 0 gives (0, true) and 6 gives (0, false). Content is emitted only when
                // shouldExecute returns true, and every branch repeats this test with the same
                // masks.
                if (scope.shouldExecute(intValue & 0x1, (intValue & 0x3) != 0x2)) {
                    // This call shape is shared by every plain text branch. Only the label
                    // changes, with null in the style slot and 6 and 0x1fffe in the same
                    // positions.
                    ComposeTextKt.Text("Должность", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0x0, 0x0, null, scope, 6, 0x0, 0x1fffe);
                } else {
                    // Taken when shouldExecute returns false. The branch emits nothing and falls
                    // through to the same return, so skipping never changes the result value.
                    scope.skipToGroupEnd();
                }
                return unitValue;
            }
            case 1: {
                ComposerScope scope = (ComposerScope) p1;
                int value = ((Integer) p2).intValue();
                if (scope.shouldExecute(value & 0x1, (value & 0x3) != 0x2)) {
                    // Same shape as case 0, differing only in the label. Ids 1 to 5, 8, 9, 10, 12,
                    // 14, 16, 18, 21, 23, 24 and 27 all follow it, while id 7 differs.
                    ComposeTextKt.Text("Генеральный директор / ИП", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0x0, 0x0, null, scope, 6, 0x0, 0x1fffe);
                } else {
                    scope.skipToGroupEnd();
                }
                return unitValue;
            }
            case 2: {
                ComposerScope scope = (ComposerScope) p1;
                int value = ((Integer) p2).intValue();
                if (scope.shouldExecute(value & 0x1, (value & 0x3) != 0x2)) {
                    ComposeTextKt.Text("Реквизиты (банк, р/с, БИК)", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0x0, 0x0, null, scope, 6, 0x0, 0x1fffe);
                } else {
                    scope.skipToGroupEnd();
                }
                return unitValue;
            }
            case 3: {
                ComposerScope scope = (ComposerScope) p1;
                int value = ((Integer) p2).intValue();
                if (scope.shouldExecute(value & 0x1, (value & 0x3) != 0x2)) {
                    ComposeTextKt.Text("Сумма договора", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0x0, 0x0, null, scope, 6, 0x0, 0x1fffe);
                } else {
                    scope.skipToGroupEnd();
                }
                return unitValue;
            }
            case 4: {
                ComposerScope scope = (ComposerScope) p1;
                int value = ((Integer) p2).intValue();
                if (scope.shouldExecute(value & 0x1, (value & 0x3) != 0x2)) {
                    ComposeTextKt.Text("Сроки поставки/исполнения", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0x0, 0x0, null, scope, 6, 0x0, 0x1fffe);
                } else {
                    scope.skipToGroupEnd();
                }
                return unitValue;
            }
            case 5: {
                ComposerScope scope = (ComposerScope) p1;
                int value = ((Integer) p2).intValue();
                if (scope.shouldExecute(value & 0x1, (value & 0x3) != 0x2)) {
                    ComposeTextKt.Text("Место поставки", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0x0, 0x0, null, scope, 6, 0x0, 0x1fffe);
                } else {
                    scope.skipToGroupEnd();
                }
                return unitValue;
            }
            case 6: {
                ComposerScope scope = (ComposerScope) p1;
                int value = ((Integer) p2).intValue();
                if (scope.shouldExecute(value & 0x1, (value & 0x3) != 0x2)) {
                    // Icons without a size modifier pass null for the description and modifier,
                    // with 0x30 and 0xc. The same shape recurs for ids 11, 13, 19, 22, 28 and
                    // default; ids 20 and 26 also follow it but add a description string.
                    Icon.Icon(PinIcon.get(), null, null, 0L, scope, 0x30, 0xc);
                } else {
                    scope.skipToGroupEnd();
                }
                return unitValue;
            }
            case 7: {
                ComposerScope scope = (ComposerScope) p1;
                int value = ((Integer) p2).intValue();
                if (scope.shouldExecute(value & 0x1, (value & 0x3) != 0x2)) {
                    // Reads the ThemeTypography from the scope's LocalTypography provider and
                    // takes its textStyle. That style goes into the slot the other text branches
                    // leave null, so this label follows the current theme rather than the default.
                    var ts = ((ThemeTypography) scope.consume(LocalTypography.provider)).textStyle;
                    // Passes 0xfffe in the last position, where the plain text branches pass
                    // 0x1fffe.
                    ComposeTextKt.Text("Текст раздела", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0x0, 0x0, ts, scope, 6, 0x0, 0xfffe);
                } else {
                    scope.skipToGroupEnd();
                }
                return unitValue;
            }
            case 8: {
                ComposerScope scope = (ComposerScope) p1;
                int value = ((Integer) p2).intValue();
                if (scope.shouldExecute(value & 0x1, (value & 0x3) != 0x2)) {
                    ComposeTextKt.Text("Удалить документ?", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0x0, 0x0, null, scope, 6, 0x0, 0x1fffe);
                } else {
                    scope.skipToGroupEnd();
                }
                return unitValue;
            }
            case 9: {
                ComposerScope scope = (ComposerScope) p1;
                int value = ((Integer) p2).intValue();
                if (scope.shouldExecute(value & 0x1, (value & 0x3) != 0x2)) {
                    ComposeTextKt.Text("Тип документа", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0x0, 0x0, null, scope, 6, 0x0, 0x1fffe);
                } else {
                    scope.skipToGroupEnd();
                }
                return unitValue;
            }
            case 10: {
                ComposerScope scope = (ComposerScope) p1;
                int value = ((Integer) p2).intValue();
                if (scope.shouldExecute(value & 0x1, (value & 0x3) != 0x2)) {
                    ComposeTextKt.Text("Создать документ", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0x0, 0x0, null, scope, 6, 0x0, 0x1fffe);
                } else {
                    scope.skipToGroupEnd();
                }
                return unitValue;
            }
            case 11: {
                ComposerScope scope = (ComposerScope) p1;
                int value = ((Integer) p2).intValue();
                if (scope.shouldExecute(value & 0x1, (value & 0x3) != 0x2)) {
                    // Ids 11, 19 and 22 emit the same ChevronIcon call with identical arguments;
                    // 19 and 22 only hoist the vector into a local first.
                    Icon.Icon(ChevronIcon.get(), null, null, 0L, scope, 0x30, 0xc);
                } else {
                    scope.skipToGroupEnd();
                }
                return unitValue;
            }
            case 12: {
                ComposerScope scope = (ComposerScope) p1;
                int value = ((Integer) p2).intValue();
                if (scope.shouldExecute(value & 0x1, (value & 0x3) != 0x2)) {
                    ComposeTextKt.Text("Поиск типа документа", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0x0, 0x0, null, scope, 6, 0x0, 0x1fffe);
                } else {
                    scope.skipToGroupEnd();
                }
                return unitValue;
            }
            case 13: {
                ComposerScope scope = (ComposerScope) p1;
                int value = ((Integer) p2).intValue();
                if (scope.shouldExecute(value & 0x1, (value & 0x3) != 0x2)) {
                    // Ids 13 and 28 render the same ListIcon call.
                    Icon.Icon(ListIcon.get(), null, null, 0L, scope, 0x30, 0xc);
                } else {
                    scope.skipToGroupEnd();
                }
                return unitValue;
            }
            case 14: {
                ComposerScope scope = (ComposerScope) p1;
                int value = ((Integer) p2).intValue();
                if (scope.shouldExecute(value & 0x1, (value & 0x3) != 0x2)) {
                    ComposeTextKt.Text("Форма", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0x0, 0x0, null, scope, 6, 0x0, 0x1fffe);
                } else {
                    scope.skipToGroupEnd();
                }
                return unitValue;
            }
            case 15: {
                ComposerScope scope = (ComposerScope) p1;
                int value = ((Integer) p2).intValue();
                if (scope.shouldExecute(value & 0x1, (value & 0x3) != 0x2)) {
                    // The icon is built once and cached
                    if (EditNoteIcon.cached == null) {
                        ImageVectorBuilder mutator = new ImageVectorBuilder("Filled.EditNote");
                        SolidBrush sb = new SolidBrush(ColorConstants.defaultFill);
                        // Created with 2 here, while case 25 obtains its builders from
                        // PathFactory.startAt. Each l(...) call below opens one of five groups,
                        // and each group ends with d().
                        pq1 path = new pq1(2);
                        path.l(3.0f, 10.0f);
                        path.i(11.0f);
                        path.q(2.0f);
                        path.h(3.0f);
                        path.p(10.0f);
                        path.d();
                        path.l(3.0f, 8.0f);
                        path.i(11.0f);
                        path.p(6.0f);
                        path.h(3.0f);
                        path.p(8.0f);
                        path.d();
                        path.l(3.0f, 16.0f);
                        path.i(7.0f);
                        path.q(-2.0f);
                        path.h(3.0f);
                        path.p(16.0f);
                        path.d();
                        // Groups four and five use k and j calls that the first three groups do
                        // not.
                        path.l(18.01f, 12.87f);
                        path.k(0.71f, -0.71f);
                        path.f(0.39f, -0.39f, 1.02f, -0.39f, 1.41f, 0.0f);
                        path.k(0.71f, 0.71f);
                        path.f(0.39f, 0.39f, 0.39f, 1.02f, 0.0f, 1.41f);
                        path.k(-0.71f, 0.71f);
                        path.j(18.01f, 12.87f);
                        path.d();
                        path.l(17.3f, 13.58f);
                        path.k(-5.3f, 5.3f);
                        path.p(21.0f);
                        path.i(2.12f);
                        path.k(5.3f, -5.3f);
                        path.j(17.3f, 13.58f);
                        path.d();
                        // All five groups sit in the single list path.a and are added as one path
                        // with the one brush sb, so they share a fill.
                        ImageVectorBuilder.addPath(mutator, path.a, sb);
                        // Storing the built vector makes the null check above false on later
                        // calls, so the path calls run only until the first build completes.
                        EditNoteIcon.cached = mutator.build();
                    }
                    // Sized via c.k(m, 16.0f) and called with 432 and 0x8 instead of 0x30 and 0xc.
                    // This is the shape shared by every icon branch that passes a modifier, namely
                    // ids 15, 17 and 25.
                    Icon.Icon(EditNoteIcon.cached, null, androidx.compose.foundation.layout.c.k(m, 16.0f), 0L, scope, 432, 0x8);
                } else {
                    scope.skipToGroupEnd();
                }
                return unitValue;
            }
            case 16: {
                ComposerScope scope = (ComposerScope) p1;
                int value = ((Integer) p2).intValue();
                if (scope.shouldExecute(value & 0x1, (value & 0x3) != 0x2)) {
                    ComposeTextKt.Text("Бланк", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0x0, 0x0, null, scope, 6, 0x0, 0x1fffe);
                } else {
                    scope.skipToGroupEnd();
                }
                return unitValue;
            }
            case 17: {
                ComposerScope scope = (ComposerScope) p1;
                int value = ((Integer) p2).intValue();
                if (scope.shouldExecute(value & 0x1, (value & 0x3) != 0x2)) {
                    // Same call shape as case 15, but with GenericIcon.get() and no vector built
                    // in this method.
                    Icon.Icon(GenericIcon.get(), null, androidx.compose.foundation.layout.c.k(m, 16.0f), 0L, scope, 432, 0x8);
                } else {
                    scope.skipToGroupEnd();
                }
                return unitValue;
            }
            case 18: {
                ComposerScope scope = (ComposerScope) p1;
                int value = ((Integer) p2).intValue();
                if (scope.shouldExecute(value & 0x1, (value & 0x3) != 0x2)) {
                    ComposeTextKt.Text("Инвентаризация", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0x0, 0x0, null, scope, 6, 0x0, 0x1fffe);
                } else {
                    scope.skipToGroupEnd();
                }
                return unitValue;
            }
            case 19: {
                ComposerScope scope = (ComposerScope) p1;
                int value = ((Integer) p2).intValue();
                if (scope.shouldExecute(value & 0x1, (value & 0x3) != 0x2)) {
                    var chevrVec = ChevronIcon.get();
                    Icon.Icon(chevrVec, null, null, 0L, scope, 0x30, 0xc);
                } else {
                    scope.skipToGroupEnd();
                }
                return unitValue;
            }
            case 20: {
                ComposerScope scope = (ComposerScope) p1;
                int value = ((Integer) p2).intValue();
                if (scope.shouldExecute(value & 0x1, (value & 0x3) != 0x2)) {
                    var br1 = BaseQuirk.get();
                    // One of two icons given a non-null description string, the other being id 26;
                    // every other icon branch passes null.
                    Icon.Icon(br1, "Применить", null, 0L, scope, 0x30, 0xc);
                } else {
                    scope.skipToGroupEnd();
                }
                return unitValue;
            }
            case 21: {
                ComposerScope scope = (ComposerScope) p1;
                int value = ((Integer) p2).intValue();
                if (scope.shouldExecute(value & 0x1, (value & 0x3) != 0x2)) {
                    ComposeTextKt.Text("Факт", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0x0, 0x0, null, scope, 6, 0x0, 0x1fffe);
                } else {
                    scope.skipToGroupEnd();
                }
                return unitValue;
            }
            case 22: {
                ComposerScope scope = (ComposerScope) p1;
                int value = ((Integer) p2).intValue();
                if (scope.shouldExecute(value & 0x1, (value & 0x3) != 0x2)) {
                    var vec = ChevronIcon.get();
                    Icon.Icon(vec, null, null, 0L, scope, 0x30, 0xc);
                } else {
                    scope.skipToGroupEnd();
                }
                return unitValue;
            }
            case 23: {
                ComposerScope scope = (ComposerScope) p1;
                int value = ((Integer) p2).intValue();
                if (scope.shouldExecute(value & 0x1, (value & 0x3) != 0x2)) {
                    ComposeTextKt.Text("Цена за ед.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0x0, 0x0, null, scope, 6, 0x0, 0x1fffe);
                } else {
                    scope.skipToGroupEnd();
                }
                return unitValue;
            }
            case 24: {
                ComposerScope scope = (ComposerScope) p1;
                int value = ((Integer) p2).intValue();
                if (scope.shouldExecute(value & 0x1, (value & 0x3) != 0x2)) {
                    ComposeTextKt.Text("Кол-во", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0x0, 0x0, null, scope, 6, 0x0, 0x1fffe);
                } else {
                    scope.skipToGroupEnd();
                }
                return unitValue;
            }
            case 25: {
                ComposerScope scope = (ComposerScope) p1;
                int value = ((Integer) p2).intValue();
                if (scope.shouldExecute(value & 0x1, (value & 0x3) != 0x2)) {
                    // The icon is built once and cached
                    if (PercentIcon.cached == null) {
                        ImageVectorBuilder container = new ImageVectorBuilder("Filled.Percent");
                        // The fill value is read once and reused for three separate SolidBrush
                        // objects, one per path added below.
                        long fill = ColorConstants.defaultFill;
                        SolidBrush bRushPercent1 = new SolidBrush(fill);
                        // The builder starts from PathFactory.startAt(7.5f, 11.0f). The two groups
                        // it collects, split by d(), are added together as the first path.
                        pq1 builder = PathFactory.startAt(7.5f, 11.0f);
                        builder.e(9.43f, 11.0f, 11.0f, 9.43f, 11.0f, 7.5f);
                        builder.m(9.43f, 4.0f, 7.5f, 4.0f);
                        builder.m(4.0f, 5.57f, 4.0f, 7.5f);
                        builder.m(5.57f, 11.0f, 7.5f, 11.0f);
                        builder.d();
                        builder.l(7.5f, 6.0f);
                        builder.e(8.33f, 6.0f, 9.0f, 6.67f, 9.0f, 7.5f);
                        builder.m(8.33f, 9.0f, 7.5f, 9.0f);
                        builder.m(6.0f, 8.33f, 6.0f, 7.5f);
                        builder.m(6.67f, 6.0f, 7.5f, 6.0f);
                        builder.d();
                        ImageVectorBuilder.addPath(container, builder.a, bRushPercent1);
                        SolidBrush bRushPercent2 = new SolidBrush(fill);
                        // The second path is written directly as a list of path nodes ending in
                        // ClosePath.INSTANCE. The capacity 32 only sizes the ArrayList, which ends
                        // up holding five entries.
                        ArrayList list = new ArrayList<>(32);
                        list.add(new lh3(4.002f, 18.583f));
                        list.add(new qh3(14.587f, -14.587f));
                        list.add(new qh3(1.414f, 1.414f));
                        list.add(new qh3(-14.587f, 14.587f));
                        list.add(ClosePath.INSTANCE);
                        // Each addPath call adds a separate path to the same builder, so this
                        // vector ends up with three paths in the order added.
                        ImageVectorBuilder.addPath(container, list, bRushPercent2);
                        SolidBrush bRushPercent3 = new SolidBrush(fill);
                        pq1 builder2 = PathFactory.startAt(16.5f, 13.0f);
                        builder2.f(-1.93f, 0.0f, -3.5f, 1.57f, -3.5f, 3.5f);
                        builder2.n(1.57f, 3.5f, 3.5f, 3.5f);
                        builder2.n(3.5f, -1.57f, 3.5f, -3.5f);
                        builder2.m(18.43f, 13.0f, 16.5f, 13.0f);
                        builder2.d();
                        builder2.l(16.5f, 18.0f);
                        builder2.f(-0.83f, 0.0f, -1.5f, -0.67f, -1.5f, -1.5f);
                        builder2.n(0.67f, -1.5f, 1.5f, -1.5f);
                        builder2.n(1.5f, 0.67f, 1.5f, 1.5f);
                        builder2.m(17.33f, 18.0f, 16.5f, 18.0f);
                        builder2.d();
                        ImageVectorBuilder.addPath(container, builder2.a, bRushPercent3);
                        // Cached in PercentIcon.cached, so the three paths are built only while
                        // that field is null.
                        PercentIcon.cached = container.build();
                    }
                    // Sized with 18.0f, where ids 15 and 17 use 16.0f; otherwise this is the same
                    // call shape.
                    Icon.Icon(PercentIcon.cached, null, androidx.compose.foundation.layout.c.k(m, 18.0f), 0L, scope, 432, 0x8);
                } else {
                    scope.skipToGroupEnd();
                }
                return unitValue;
            }
            case 26: {
                ComposerScope scope = (ComposerScope) p1;
                int value = ((Integer) p2).intValue();
                if (scope.shouldExecute(value & 0x1, (value & 0x3) != 0x2)) {
                    var vec3 = AddIconProvider.get();
                    // Passes a description string as id 20 does, with the vector taken from
                    // AddIconProvider.get().
                    Icon.Icon(vec3, "Удалить", null, 0L, scope, 0x30, 0xc);
                } else {
                    scope.skipToGroupEnd();
                }
                return unitValue;
            }
            case 27: {
                ComposerScope scope = (ComposerScope) p1;
                int value = ((Integer) p2).intValue();
                if (scope.shouldExecute(value & 0x1, (value & 0x3) != 0x2)) {
                    ComposeTextKt.Text("Поиск", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0x0, 0x0, null, scope, 6, 0x0, 0x1fffe);
                } else {
                    scope.skipToGroupEnd();
                }
                return unitValue;
            }
            case 28: {
                ComposerScope scope = (ComposerScope) p1;
                int value = ((Integer) p2).intValue();
                if (scope.shouldExecute(value & 0x1, (value & 0x3) != 0x2)) {
                    var lIcon = ListIcon.get();
                    Icon.Icon(lIcon, null, null, 0L, scope, 0x30, 0xc);
                } else {
                    scope.skipToGroupEnd();
                }
                return unitValue;
            }
            default: {
                ComposerScope scope = (ComposerScope) p1;
                int value = ((Integer) p2).intValue();
                if (scope.shouldExecute(value & 0x1, (value & 0x3) != 0x2)) {
                    // Reached for 29 and any id not listed. It calls DateIconKt.create() each time
                    // this branch emits, with no cache held in this method.
                    Icon.Icon(DateIconKt.create(), null, null, 0L, scope, 0x30, 0xc);
                } else {
                    scope.skipToGroupEnd();
                }
                return unitValue;
            }
        }
    }
}
