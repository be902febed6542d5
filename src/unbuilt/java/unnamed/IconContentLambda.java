/*
 * Picks one of thirty fixed UI fragments by the caseId fixed at construction and draws it through
 * a composer passed to invoke. Every branch casts p1 to rl0 and p2 to Integer, then calls
 * composer.Q with two values taken from the low bits of that integer. When Q returns true, the
 * branch draws either an icon through l22.a or a label through xs4.b. When Q returns false, it
 * calls composer.T instead. Five branches build their icon on first use and keep it in a static
 * field (vy5.a, se6.a, rd6.a, xd6.a, qf6.a), which every later call in the process shares. Every
 * branch returns v05.a.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Holds no state besides the final caseId, so repeated invoke calls on one instance always take
 * the same branch.
 */
public final class IconContentLambda implements yr1 {
    // Selects which composable body invoke renders.
    public final int caseId;

    /**
     * Accepts any int without checking it, because out-of-range ids are handled by the default
     * branch rather than rejected.
     */
    public IconContentLambda(int caseId) {
        this.caseId = caseId;
    }

    /**
     * Needs p1 to be an rl0 and p2 a non-null Integer. A wrong type throws ClassCastException at
     * the cast, and a null p2 throws NullPointerException when it is unboxed. Whichever branch
     * runs, the result is v05.a, so callers get nothing back from the drawing work.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Declared once outside the switch so that every case can reuse the same five locals. Each
        // case assigns composer and changed before it reads them.
        rl0 composer;
        int changed;
        a42 icon;
        jx2 modifier;
        ot4 textStyle;
        // Each case is self-contained and ends in its own return, so no case falls through into
        // the next.
        switch (this.caseId) {
            case 0:
                composer = (rl0) p1;
                changed = (Integer) p2;
                // The first argument is bit 0 of changed, and the second is true unless the two
                // low bits equal 2. For example, changed = 2 gives Q(0, false), changed = 6 also
                // gives Q(0, false) because 6 & 3 is 2, and changed = 7 gives Q(1, true).
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    // A null static field means the icon has not been built yet in this process.
                    // Once it is filled, later calls skip the whole construction block and reuse
                    // the stored a42.
                    icon = vy5.a;
                    if (icon == null) {
                        // The name string is the only argument the builder gets here. The geometry
                        // comes from the path calls that follow.
                        z32 builder = new z32("Filled.AddPhotoAlternate");
                        int fillType = g45.a;
                        je4 brush = new je4(gh0.b);
                        // Everything from here to the store into vy5.a runs only while that field
                        // is null. Changes to these coordinates therefore show only once the field
                        // is empty again, for example in a new process.
                        pq1 path = new pq1(2);
                        path.l(19.0f, 7.0f);
                        path.q(2.99f);
                        path.n(-1.99f, 0.01f, -2.0f, 0.0f);
                        path.j(17.0f, 7.0f);
                        path.i(-3.0f);
                        path.n(0.01f, -1.99f, 0.0f, -2.0f);
                        path.i(3.0f);
                        path.j(17.0f, 2.0f);
                        path.i(2.0f);
                        path.q(3.0f);
                        path.i(3.0f);
                        path.q(2.0f);
                        path.i(-3.0f);
                        path.d();
                        path.l(16.0f, 11.0f);
                        path.j(16.0f, 8.0f);
                        path.i(-3.0f);
                        path.j(13.0f, 5.0f);
                        path.j(5.0f, 5.0f);
                        path.f(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        path.q(12.0f);
                        path.f(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        path.i(12.0f);
                        path.f(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.q(-8.0f);
                        path.i(-3.0f);
                        path.d();
                        path.l(5.0f, 19.0f);
                        path.k(3.0f, -4.0f);
                        path.k(2.0f, 3.0f);
                        path.k(3.0f, -4.0f);
                        path.k(4.0f, 5.0f);
                        path.j(5.0f, 19.0f);
                        path.d();
                        // Hands the accumulated path.a and the brush, made from gh0.b, to the
                        // builder. builder.b() then yields the a42 that is drawn.
                        z32.a(builder, path.a, brush);
                        a42 result = builder.b();
                        // Stored before drawing so that the next invocation finds it non-null and
                        // skips the rebuild.
                        vy5.a = result;
                        icon = result;
                    }
                    // Passes null as the second argument. Cases 3, 12, 13, 16, 27 and 28 put a
                    // fixed string in that position instead.
                    l22.a(icon, null, null, 0L, composer, 48, 12);
                } else {
                    // On this path nothing is passed to l22.a, and the method still reaches the
                    // same return value.
                    composer.T();
                }
                return v05.a;
            case 1:
                composer = (rl0) p1;
                changed = (Integer) p2;
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    // A plain-label case. Only the string and the composer carry data, and the
                    // other positions hold zeros, nulls and false. The trailing 6, 0, 131070 match
                    // cases 4, 6, 8, 17, 23, 24 and the default branch, which differ only in their
                    // label.
                    xs4.b("Файл", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.T();
                }
                return v05.a;
            case 2:
                composer = (rl0) p1;
                changed = (Integer) p2;
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    // The icon comes from av5.e() on each call. Any caching of that value is up to
                    // av5, not this class.
                    l22.a(av5.e(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.T();
                }
                return v05.a;
            case 3:
                composer = (rl0) p1;
                changed = (Integer) p2;
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    // Reads a value from the composer with composer.k(lh0.a), casts it to kh0 and
                    // passes its field a where most icon cases pass 0L. The third argument comes
                    // from layout.c.k with gx2.a and 24.0f, and the trailing pair is 432, 0 rather
                    // than 48, 12.
                    l22.a(i36.a(), "Вложение", androidx.compose.foundation.layout.c.k(gx2.a, 24.0f), ((kh0) composer.k(lh0.a)).a, composer, 432, 0);
                } else {
                    composer.T();
                }
                return v05.a;
            case 4:
                composer = (rl0) p1;
                changed = (Integer) p2;
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    xs4.b("Ответить", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.T();
                }
                return v05.a;
            case 5:
                composer = (rl0) p1;
                changed = (Integer) p2;
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    icon = se6.a;
                    if (icon == null) {
                        // Same lazy pattern as case 0, but the shape is given as an explicit node
                        // list rather than through pq1 calls.
                        z32 builder = new z32("Filled.Reply");
                        int fillType = g45.a;
                        je4 brush = new je4(gh0.b);
                        // 32 is only the initial capacity. The eight entries added below fit
                        // without growth, and the list is handed to z32.a just as path.a is in the
                        // other builders.
                        ArrayList arrayList = new ArrayList(32);
                        arrayList.add(new lh3(10.0f, 9.0f));
                        arrayList.add(new uh3(5.0f));
                        arrayList.add(new qh3(-7.0f, 7.0f));
                        arrayList.add(new qh3(7.0f, 7.0f));
                        arrayList.add(new th3(-4.1f));
                        arrayList.add(new oh3(5.0f, 0.0f, 8.5f, 1.6f, 11.0f, 5.1f));
                        arrayList.add(new oh3(-1.0f, -5.0f, -4.0f, -10.0f, -11.0f, -11.0f));
                        // Adds the shared hh3.b instance rather than a new object as the closing
                        // entry.
                        arrayList.add(hh3.b);
                        z32.a(builder, arrayList, brush);
                        a42 result = builder.b();
                        // Filling se6.a makes later case 5 calls skip the list construction
                        // entirely.
                        se6.a = result;
                        icon = result;
                    }
                    l22.a(icon, null, null, 0L, composer, 48, 12);
                } else {
                    composer.T();
                }
                return v05.a;
            case 6:
                composer = (rl0) p1;
                changed = (Integer) p2;
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    xs4.b("Изменить", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.T();
                }
                return v05.a;
            case 7:
                composer = (rl0) p1;
                changed = (Integer) p2;
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    l22.a(o82.c(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.T();
                }
                return v05.a;
            case 8:
                composer = (rl0) p1;
                changed = (Integer) p2;
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    xs4.b("Удалить", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.T();
                }
                return v05.a;
            case 9:
                composer = (rl0) p1;
                changed = (Integer) p2;
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    // Takes field w of the kh0 read from the composer as the fourth argument, with
                    // trailing 48, 4. Case 25 makes the identical call.
                    l22.a(sf6.a(), null, null, ((kh0) composer.k(lh0.a)).w, composer, 48, 4);
                } else {
                    composer.T();
                }
                return v05.a;
            case 10:
                composer = (rl0) p1;
                changed = (Integer) p2;
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    // Draws tc6.b() with layout.c.k applied to gx2.a and 18.0f. Case 11 makes
                    // exactly the same call, so ids 10 and 11 render identically.
                    l22.a(tc6.b(), null, androidx.compose.foundation.layout.c.k(gx2.a, 18.0f), 0L, composer, 432, 8);
                } else {
                    composer.T();
                }
                return v05.a;
            case 11:
                composer = (rl0) p1;
                changed = (Integer) p2;
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    // Identical to case 10, so changing one without the other makes the two ids
                    // diverge.
                    l22.a(tc6.b(), null, androidx.compose.foundation.layout.c.k(gx2.a, 18.0f), 0L, composer, 432, 8);
                } else {
                    composer.T();
                }
                return v05.a;
            case 12:
                composer = (rl0) p1;
                changed = (Integer) p2;
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    icon = rd6.a;
                    if (icon == null) {
                        // Built once into rd6.a, following the same null check, build and store
                        // sequence as case 0.
                        z32 builder = new z32("Filled.Contacts");
                        int fillType = g45.a;
                        je4 brush = new je4(gh0.b);
                        pq1 path = new pq1(2);
                        path.l(20.0f, 0.0f);
                        path.j(4.0f, 0.0f);
                        path.q(2.0f);
                        path.i(16.0f);
                        path.j(20.0f, 0.0f);
                        path.d();
                        path.l(4.0f, 24.0f);
                        path.i(16.0f);
                        path.q(-2.0f);
                        path.j(4.0f, 22.0f);
                        path.q(2.0f);
                        path.d();
                        path.l(20.0f, 4.0f);
                        path.j(4.0f, 4.0f);
                        path.f(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        path.q(12.0f);
                        path.f(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        path.i(16.0f);
                        path.f(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.j(22.0f, 6.0f);
                        path.f(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        path.d();
                        path.l(12.0f, 6.75f);
                        path.f(1.24f, 0.0f, 2.25f, 1.01f, 2.25f, 2.25f);
                        path.n(-1.01f, 2.25f, -2.25f, 2.25f);
                        path.m(9.75f, 10.24f, 9.75f, 9.0f);
                        path.m(10.76f, 6.75f, 12.0f, 6.75f);
                        path.d();
                        path.l(17.0f, 17.0f);
                        path.j(7.0f, 17.0f);
                        path.q(-1.5f);
                        path.f(0.0f, -1.67f, 3.33f, -2.5f, 5.0f, -2.5f);
                        path.n(5.0f, 0.83f, 5.0f, 2.5f);
                        path.j(17.0f, 17.0f);
                        path.d();
                        z32.a(builder, path.a, brush);
                        a42 result = builder.b();
                        rd6.a = result;
                        icon = result;
                    }
                    // Unlike case 0, passes a fixed label string as the second argument alongside
                    // the cached icon.
                    l22.a(icon, "Контакты", null, 0L, composer, 48, 12);
                } else {
                    composer.T();
                }
                return v05.a;
            case 13:
                composer = (rl0) p1;
                changed = (Integer) p2;
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    // The icon comes from pe6.a() on each call and is paired with a fixed label
                    // string.
                    l22.a(pe6.a(), "Обновить", null, 0L, composer, 48, 12);
                } else {
                    composer.T();
                }
                return v05.a;
            case 14:
                composer = (rl0) p1;
                changed = (Integer) p2;
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    // Same icon source and call shape as cases 10 and 11, with 16.0f in place of
                    // 18.0f.
                    l22.a(tc6.b(), null, androidx.compose.foundation.layout.c.k(gx2.a, 16.0f), 0L, composer, 432, 8);
                } else {
                    composer.T();
                }
                return v05.a;
            case 15:
                composer = (rl0) p1;
                changed = (Integer) p2;
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    // Builds the modifier with layout.a.l from gx2.a, 6.0f and 2.0f. Case 19 uses
                    // 5.0f and 2.0f for the same call.
                    modifier = androidx.compose.foundation.layout.a.l(gx2.a, 6.0f, 2.0f);
                    // Reads field o of the gz4 returned by composer.k(iz4.a). That value is passed
                    // as the text-style argument, which plain-label cases leave null.
                    textStyle = ((gz4) composer.k(iz4.a)).o;
                    // Supplies modifier, the kh0 field a and textStyle, so the trailing values
                    // change to 54, 0, 65528 from the 6, 0, 131070 used by plain labels.
                    xs4.b("В приложении", modifier, ((kh0) composer.k(lh0.a)).a, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 54, 0, 65528);
                } else {
                    composer.T();
                }
                return v05.a;
            case 16:
                composer = (rl0) p1;
                changed = (Integer) p2;
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    l22.a(gr5.c(), "Выбрать из базы", null, 0L, composer, 48, 12);
                } else {
                    composer.T();
                }
                return v05.a;
            case 17:
                composer = (rl0) p1;
                changed = (Integer) p2;
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    xs4.b("Поиск по названию, ИНН...", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.T();
                }
                return v05.a;
            case 18:
                composer = (rl0) p1;
                changed = (Integer) p2;
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    l22.a(gg6.b(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.T();
                }
                return v05.a;
            case 19:
                composer = (rl0) p1;
                changed = (Integer) p2;
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    modifier = androidx.compose.foundation.layout.a.l(gx2.a, 5.0f, 2.0f);
                    textStyle = ((gz4) composer.k(iz4.a)).o;
                    // Adds more filled positions than case 15: the kh0 field b, ju5.d(9) and
                    // mp1.Q. The trailing values change accordingly to 199734, 0, 65488.
                    xs4.b("pro", modifier, ((kh0) composer.k(lh0.a)).b, ju5.d(9), mp1.Q, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 199734, 0, 65488);
                } else {
                    composer.T();
                }
                return v05.a;
            case 20:
                composer = (rl0) p1;
                changed = (Integer) p2;
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    icon = xd6.a;
                    if (icon == null) {
                        // Built once into xd6.a. The long run of calls below is fixed data and
                        // runs only while that field is null.
                        z32 builder = new z32("Filled.QrCodeScanner");
                        int fillType = g45.a;
                        je4 brush = new je4(gh0.b);
                        pq1 path = new pq1(2);
                        path.l(9.5f, 6.5f);
                        path.q(3.0f);
                        path.i(-3.0f);
                        path.q(-3.0f);
                        path.h(9.5f);
                        path.l(11.0f, 5.0f);
                        path.h(5.0f);
                        path.q(6.0f);
                        path.i(6.0f);
                        path.p(5.0f);
                        path.j(11.0f, 5.0f);
                        path.d();
                        path.l(9.5f, 14.5f);
                        path.q(3.0f);
                        path.i(-3.0f);
                        path.q(-3.0f);
                        path.h(9.5f);
                        path.l(11.0f, 13.0f);
                        path.h(5.0f);
                        path.q(6.0f);
                        path.i(6.0f);
                        path.p(13.0f);
                        path.j(11.0f, 13.0f);
                        path.d();
                        path.l(17.5f, 6.5f);
                        path.q(3.0f);
                        path.i(-3.0f);
                        path.q(-3.0f);
                        path.h(17.5f);
                        path.l(19.0f, 5.0f);
                        path.i(-6.0f);
                        path.q(6.0f);
                        path.i(6.0f);
                        path.p(5.0f);
                        path.j(19.0f, 5.0f);
                        path.d();
                        path.l(13.0f, 13.0f);
                        path.i(1.5f);
                        path.q(1.5f);
                        path.h(13.0f);
                        path.p(13.0f);
                        path.d();
                        path.l(14.5f, 14.5f);
                        path.h(16.0f);
                        path.p(16.0f);
                        path.i(-1.5f);
                        path.p(14.5f);
                        path.d();
                        path.l(16.0f, 13.0f);
                        path.i(1.5f);
                        path.q(1.5f);
                        path.h(16.0f);
                        path.p(13.0f);
                        path.d();
                        path.l(13.0f, 16.0f);
                        path.i(1.5f);
                        path.q(1.5f);
                        path.h(13.0f);
                        path.p(16.0f);
                        path.d();
                        path.l(14.5f, 17.5f);
                        path.h(16.0f);
                        path.p(19.0f);
                        path.i(-1.5f);
                        path.p(17.5f);
                        path.d();
                        path.l(16.0f, 16.0f);
                        path.i(1.5f);
                        path.q(1.5f);
                        path.h(16.0f);
                        path.p(16.0f);
                        path.d();
                        path.l(17.5f, 14.5f);
                        path.h(19.0f);
                        path.p(16.0f);
                        path.i(-1.5f);
                        path.p(14.5f);
                        path.d();
                        path.l(17.5f, 17.5f);
                        path.h(19.0f);
                        path.p(19.0f);
                        path.i(-1.5f);
                        path.p(17.5f);
                        path.d();
                        path.l(22.0f, 7.0f);
                        path.i(-2.0f);
                        path.p(4.0f);
                        path.i(-3.0f);
                        path.p(2.0f);
                        path.i(5.0f);
                        path.p(7.0f);
                        path.d();
                        path.l(22.0f, 22.0f);
                        path.q(-5.0f);
                        path.i(-2.0f);
                        path.q(3.0f);
                        path.i(-3.0f);
                        path.q(2.0f);
                        path.h(22.0f);
                        path.d();
                        path.l(2.0f, 22.0f);
                        path.i(5.0f);
                        path.q(-2.0f);
                        path.h(4.0f);
                        path.q(-3.0f);
                        path.h(2.0f);
                        path.p(22.0f);
                        path.d();
                        path.l(2.0f, 2.0f);
                        path.q(5.0f);
                        path.i(2.0f);
                        path.p(4.0f);
                        path.i(3.0f);
                        path.p(2.0f);
                        path.h(2.0f);
                        path.d();
                        z32.a(builder, path.a, brush);
                        a42 result = builder.b();
                        // Stored before drawing so later case 20 calls skip the long construction
                        // sequence above.
                        xd6.a = result;
                        icon = result;
                    }
                    l22.a(icon, null, null, 0L, composer, 48, 12);
                } else {
                    composer.T();
                }
                return v05.a;
            case 21:
                composer = (rl0) p1;
                changed = (Integer) p2;
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    // Passes the constant gh0.e as the fourth argument rather than reading a value
                    // from the composer, with trailing 3120, 4.
                    l22.a(tc6.b(), null, null, gh0.e, composer, 3120, 4);
                } else {
                    composer.T();
                }
                return v05.a;
            case 22:
                composer = (rl0) p1;
                changed = (Integer) p2;
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    l22.a(ov5.c(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.T();
                }
                return v05.a;
            case 23:
                composer = (rl0) p1;
                changed = (Integer) p2;
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    xs4.b("Кол-во", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.T();
                }
                return v05.a;
            case 24:
                composer = (rl0) p1;
                changed = (Integer) p2;
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    xs4.b("Цена", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.T();
                }
                return v05.a;
            case 25:
                composer = (rl0) p1;
                changed = (Integer) p2;
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    // Same call as case 9, so both ids draw the same output.
                    l22.a(sf6.a(), null, null, ((kh0) composer.k(lh0.a)).w, composer, 48, 4);
                } else {
                    composer.T();
                }
                return v05.a;
            case 26:
                composer = (rl0) p1;
                changed = (Integer) p2;
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    l22.a(i26.c(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.T();
                }
                return v05.a;
            case 27:
                composer = (rl0) p1;
                changed = (Integer) p2;
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    // Uses a differently named local, but follows the same check, build, store and
                    // reuse sequence against qf6.a.
                    a42 cachedIcon = qf6.a;
                    if (cachedIcon == null) {
                        z32 builder = new z32("Filled.Save");
                        int fillType = g45.a;
                        je4 brush = new je4(gh0.b);
                        // Starts the path through Builders.startPath with four coordinates instead
                        // of new pq1(2). The returned pq1 is then extended and read through its
                        // field a like the others.
                        pq1 path = Builders.startPath(17.0f, 3.0f, 5.0f, 3.0f);
                        path.f(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        path.q(14.0f);
                        path.f(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f);
                        path.i(14.0f);
                        path.f(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.j(21.0f, 7.0f);
                        path.k(-4.0f, -4.0f);
                        path.d();
                        path.l(12.0f, 19.0f);
                        path.f(-1.66f, 0.0f, -3.0f, -1.34f, -3.0f, -3.0f);
                        path.n(1.34f, -3.0f, 3.0f, -3.0f);
                        path.n(3.0f, 1.34f, 3.0f, 3.0f);
                        path.n(-1.34f, 3.0f, -3.0f, 3.0f);
                        path.d();
                        path.l(15.0f, 9.0f);
                        path.j(5.0f, 9.0f);
                        path.j(5.0f, 5.0f);
                        path.i(10.0f);
                        path.q(4.0f);
                        path.d();
                        z32.a(builder, path.a, brush);
                        a42 result = builder.b();
                        // Filling qf6.a means later calls go straight to drawing with the stored
                        // icon.
                        qf6.a = result;
                        cachedIcon = result;
                    }
                    // Pairs the cached icon with a fixed label string as the second argument.
                    l22.a(cachedIcon, "Черновик", null, 0L, composer, 48, 12);
                } else {
                    composer.T();
                }
                return v05.a;
            case 28:
                composer = (rl0) p1;
                changed = (Integer) p2;
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    // The icon comes from kc6.b() on each call, and "PDF" is passed as the second
                    // argument.
                    l22.a(kc6.b(), "PDF", null, 0L, composer, 48, 12);
                } else {
                    composer.T();
                }
                return v05.a;
            // Reached for every caseId outside 0 to 28, so an unexpected id still draws this label
            // rather than failing.
            default:
                composer = (rl0) p1;
                changed = (Integer) p2;
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    // Uses the same plain-label argument layout as case 1, differing only in the
                    // string.
                    xs4.b("Название / поставщик", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.T();
                }
                return v05.a;
        }
    }
}
