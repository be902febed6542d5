/*
 * Picks one fixed UI element by the integer variant and emits it through a composer. Each call
 * casts its arguments to an rl0 and an Integer flag word, then asks the composer's Q whether to
 * proceed. If Q agrees, the call passes an icon value to l22.a or a fixed string to xs4.b; if not,
 * it calls T instead. Only variant 3 builds its icon from path data, storing it in the static
 * field ma6.a so later calls reuse it. Every branch returns the same v05.a, so the caller gets
 * nothing variant-specific back.
 */
package unnamed;

public final class ActionContent implements yr1 {
   /**
    * Chooses the branch in invoke and is fixed at construction. Values 0 through 28 have their own
    * cases, and every other value, negatives included, falls to the default branch.
    */
   public final int variant;

   public ActionContent(int variant) {
      this.variant = variant;
   }

   // Each variant renders one icon or label slot.
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // In every branch composerArg must be an rl0 and changedArg an Integer. Another type throws
      // ClassCastException, and a null changedArg throws NullPointerException on unboxing, both
      // before anything is emitted.
      rl0 composer;
      int changed;
      // Several variants give identical output: 14 and 15, 16 and 18, and the text of 17 and 27.
      // Editing one of a pair leaves its twin as it was.
      switch(this.variant) {
         case 0:
            composer = (rl0)composerArg;
            changed = (Integer)changedArg;
            // Q receives the low bit of changed and whether the two low bits differ from binary
            // 10. For changed = 3 it gets (1, true), for changed = 2 it gets (0, false), and for
            // changed = 0 it gets (0, true). A false result from Q sends control to T.
            if (composer.Q(changed & 1, (changed & 3) != 2)) {
               // Unlike the other plain icon branches, this one also passes a string in the second
               // slot, where they pass null.
               l22.a(o82.d(), "Отправить", null, 0L, composer, 48, 12);
            } else {
               // Skipping still reaches the shared return below, so the caller cannot tell a
               // skipped call from an emitting one.
               composer.T();
            }

            // Every branch returns v05.a, whether it emitted or skipped.
            return v05.a;
         case 1:
            composer = (rl0)composerArg;
            changed = (Integer)changedArg;
            if (composer.Q(changed & 1, (changed & 3) != 2)) {
               l22.a(w86.a(), "Меню", null, 0L, composer, 48, 12);
            } else {
               composer.T();
            }

            return v05.a;
         case 2:
            composer = (rl0)composerArg;
            changed = (Integer)changedArg;
            if (composer.Q(changed & 1, (changed & 3) != 2)) {
               // Variants 2, 5, 7, 10, 12, 14, 15, 17, 25 through 28 and the default differ only
               // in the string they pass to xs4.b. They leave the other slots at null, 0L, 0 or
               // false, and the trailing ints are 6, 0 and 131070.
               xs4.b("Редактировать реквизиты", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            } else {
               composer.T();
            }

            return v05.a;
         case 3:
            composer = (rl0)composerArg;
            changed = (Integer)changedArg;
            if (composer.Q(changed & 1, (changed & 3) != 2)) {
               // Build the icon once and cache it.
               a42 icon = ma6.a;
               // ma6.a is static and so shared by every instance. Null means the icon is not built
               // yet, so only the first variant-3 call runs the construction below.
               if (icon == null) {
                  z32 builder = new z32("Filled.OpenInNew");
                  int defaultValue = g45.a;
                  je4 fill = new je4(gh0.b);
                  // The fixed float sequence that follows is the icon's only source. Changing any
                  // value changes the resulting a42. Each of the two command runs starts with an l
                  // call and ends with d().
                  pq1 path = new pq1(2);
                  path.l(19.0F, 19.0F);
                  path.h(5.0F);
                  path.p(5.0F);
                  path.i(7.0F);
                  path.p(3.0F);
                  path.h(5.0F);
                  path.f(-1.11F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                  path.q(14.0F);
                  path.f(0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F);
                  path.i(14.0F);
                  path.f(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                  path.q(-7.0F);
                  path.i(-2.0F);
                  path.q(7.0F);
                  path.d();
                  path.l(14.0F, 3.0F);
                  path.q(2.0F);
                  path.i(3.59F);
                  path.k(-9.83F, 9.83F);
                  path.k(1.41F, 1.41F);
                  path.j(19.0F, 6.41F);
                  path.p(10.0F);
                  path.i(2.0F);
                  path.p(3.0F);
                  path.i(-7.0F);
                  path.d();
                  // The accumulated command list path.a and the fill go to the builder together,
                  // before b() yields the finished a42.
                  z32.a(builder, path.a, fill);
                  icon = builder.b();
                  // This store is what makes the null check above succeed only once.
                  ma6.a = icon;
               }

               // The cached or freshly built icon fills the same first slot that the other icon
               // branches fill from factory calls.
               l22.a(icon, null, null, 0L, composer, 48, 12);
            } else {
               composer.T();
            }

            return v05.a;
         case 4:
            composer = (rl0)composerArg;
            changed = (Integer)changedArg;
            if (composer.Q(changed & 1, (changed & 3) != 2)) {
               // Variants 4, 6, 8, 9, 11, 13, 21 and 23 differ only in which factory supplies the
               // first argument to l22.a. All of them pass null, null, 0L and the trailing ints 48
               // and 12.
               l22.a(o82.c(), null, null, 0L, composer, 48, 12);
            } else {
               composer.T();
            }

            return v05.a;
         case 5:
            composer = (rl0)composerArg;
            changed = (Integer)changedArg;
            if (composer.Q(changed & 1, (changed & 3) != 2)) {
               xs4.b("Редактировать текст", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            } else {
               composer.T();
            }

            return v05.a;
         case 6:
            composer = (rl0)composerArg;
            changed = (Integer)changedArg;
            if (composer.Q(changed & 1, (changed & 3) != 2)) {
               l22.a(o26.a(), null, null, 0L, composer, 48, 12);
            } else {
               composer.T();
            }

            return v05.a;
         case 7:
            composer = (rl0)composerArg;
            changed = (Integer)changedArg;
            if (composer.Q(changed & 1, (changed & 3) != 2)) {
               xs4.b("Анализ рисков", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            } else {
               composer.T();
            }

            return v05.a;
         case 8:
            composer = (rl0)composerArg;
            changed = (Integer)changedArg;
            if (composer.Q(changed & 1, (changed & 3) != 2)) {
               l22.a(sy5.b(), null, null, 0L, composer, 48, 12);
            } else {
               composer.T();
            }

            return v05.a;
         case 9:
            composer = (rl0)composerArg;
            changed = (Integer)changedArg;
            if (composer.Q(changed & 1, (changed & 3) != 2)) {
               l22.a(ng6.a(), null, null, 0L, composer, 48, 12);
            } else {
               composer.T();
            }

            return v05.a;
         case 10:
            composer = (rl0)composerArg;
            changed = (Integer)changedArg;
            if (composer.Q(changed & 1, (changed & 3) != 2)) {
               xs4.b("Экспорт PDF", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            } else {
               composer.T();
            }

            return v05.a;
         case 11:
            composer = (rl0)composerArg;
            changed = (Integer)changedArg;
            if (composer.Q(changed & 1, (changed & 3) != 2)) {
               l22.a(kc6.b(), null, null, 0L, composer, 48, 12);
            } else {
               composer.T();
            }

            return v05.a;
         case 12:
            composer = (rl0)composerArg;
            changed = (Integer)changedArg;
            if (composer.Q(changed & 1, (changed & 3) != 2)) {
               xs4.b("Экспорт Word", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            } else {
               composer.T();
            }

            return v05.a;
         case 13:
            composer = (rl0)composerArg;
            changed = (Integer)changedArg;
            if (composer.Q(changed & 1, (changed & 3) != 2)) {
               l22.a(vf6.a(), null, null, 0L, composer, 48, 12);
            } else {
               composer.T();
            }

            return v05.a;
         case 14:
            composer = (rl0)composerArg;
            changed = (Integer)changedArg;
            if (composer.Q(changed & 1, (changed & 3) != 2)) {
               xs4.b("Удалить", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            } else {
               composer.T();
            }

            return v05.a;
         case 15:
            composer = (rl0)composerArg;
            changed = (Integer)changedArg;
            if (composer.Q(changed & 1, (changed & 3) != 2)) {
               // Same call as variant 14.
               xs4.b("Удалить", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            } else {
               composer.T();
            }

            return v05.a;
         case 16:
            composer = (rl0)composerArg;
            changed = (Integer)changedArg;
            if (composer.Q(changed & 1, (changed & 3) != 2)) {
               // Instead of 0L, this branch passes the w field of the kh0 looked up through
               // composer.k(lh0.a). Alongside that filled slot, the last int is 4 rather than 12.
               l22.a(sf6.a(), null, null, ((kh0)composer.k(lh0.a)).w, composer, 48, 4);
            } else {
               composer.T();
            }

            return v05.a;
         case 17:
            composer = (rl0)composerArg;
            changed = (Integer)changedArg;
            if (composer.Q(changed & 1, (changed & 3) != 2)) {
               xs4.b("Организация", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            } else {
               composer.T();
            }

            return v05.a;
         case 18:
            composer = (rl0)composerArg;
            changed = (Integer)changedArg;
            if (composer.Q(changed & 1, (changed & 3) != 2)) {
               // Same call as variant 16.
               l22.a(sf6.a(), null, null, ((kh0)composer.k(lh0.a)).w, composer, 48, 4);
            } else {
               composer.T();
            }

            return v05.a;
         case 19:
            composer = (rl0)composerArg;
            changed = (Integer)changedArg;
            if (composer.Q(changed & 1, (changed & 3) != 2)) {
               // Passes the n field of the gz4 from composer.k(iz4.a) in the slot the other text
               // branches leave null. With that slot filled, the last int is 65534 instead of
               // 131070.
               xs4.b("Просмотр", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((gz4)composer.k(iz4.a)).n, composer, 6, 0, 65534);
            } else {
               composer.T();
            }

            return v05.a;
         case 20:
            composer = (rl0)composerArg;
            changed = (Integer)changedArg;
            if (composer.Q(changed & 1, (changed & 3) != 2)) {
               xs4.b("Данные", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((gz4)composer.k(iz4.a)).n, composer, 6, 0, 65534);
            } else {
               composer.T();
            }

            return v05.a;
         case 21:
            composer = (rl0)composerArg;
            changed = (Integer)changedArg;
            if (composer.Q(changed & 1, (changed & 3) != 2)) {
               l22.a(k26.a(), null, null, 0L, composer, 48, 12);
            } else {
               composer.T();
            }

            return v05.a;
         case 22:
            composer = (rl0)composerArg;
            changed = (Integer)changedArg;
            if (composer.Q(changed & 1, (changed & 3) != 2)) {
               // Fills both the string slot and the third slot, the latter from
               // androidx.compose.foundation.layout.c.k with 18.0F. The trailing ints become 432
               // and 8 instead of 48 and 12.
               l22.a(kr3.a(), "Отправить PDF", androidx.compose.foundation.layout.c.k(gx2.a, 18.0F), 0L, composer, 432, 8);
            } else {
               composer.T();
            }

            return v05.a;
         case 23:
            composer = (rl0)composerArg;
            changed = (Integer)changedArg;
            if (composer.Q(changed & 1, (changed & 3) != 2)) {
               l22.a(i26.c(), null, null, 0L, composer, 48, 12);
            } else {
               composer.T();
            }

            return v05.a;
         case 24:
            composer = (rl0)composerArg;
            changed = (Integer)changedArg;
            if (composer.Q(changed & 1, (changed & 3) != 2)) {
               // Same icon factory as variant 8, but the third slot comes from c.k with 16.0F. It
               // also uses the same 432 and 8 pairing as variant 22.
               l22.a(sy5.b(), null, androidx.compose.foundation.layout.c.k(gx2.a, 16.0F), 0L, composer, 432, 8);
            } else {
               composer.T();
            }

            return v05.a;
         case 25:
            composer = (rl0)composerArg;
            changed = (Integer)changedArg;
            if (composer.Q(changed & 1, (changed & 3) != 2)) {
               xs4.b("ИНН", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            } else {
               composer.T();
            }

            return v05.a;
         case 26:
            composer = (rl0)composerArg;
            changed = (Integer)changedArg;
            if (composer.Q(changed & 1, (changed & 3) != 2)) {
               xs4.b("КПП", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            } else {
               composer.T();
            }

            return v05.a;
         case 27:
            composer = (rl0)composerArg;
            changed = (Integer)changedArg;
            if (composer.Q(changed & 1, (changed & 3) != 2)) {
               // Same text as variant 17.
               xs4.b("Организация", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            } else {
               composer.T();
            }

            return v05.a;
         case 28:
            composer = (rl0)composerArg;
            changed = (Integer)changedArg;
            if (composer.Q(changed & 1, (changed & 3) != 2)) {
               xs4.b("Адрес", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            } else {
               composer.T();
            }

            return v05.a;
         // Handles 29 and every value outside 0 to 28, including negatives, so an unexpected
         // variant renders this label rather than throwing.
         default:
            composer = (rl0)composerArg;
            changed = (Integer)changedArg;
            if (composer.Q(changed & 1, (changed & 3) != 2)) {
               xs4.b("Руководитель / ФИО (ИП)", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            } else {
               composer.T();
            }

            return v05.a;
      }
   }
}
