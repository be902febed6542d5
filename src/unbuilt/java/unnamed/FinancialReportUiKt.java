/*
 * Builds the screens of an organization report as Jetpack Compose functions, with two plain
 * helpers for list indices and ViewModel creation. showOrganizationReport gets a ReportViewModel,
 * reads its uiState, finds the selected organization and a Russian period label, and keeps a ru-RU
 * integer NumberFormat and a Boolean flag across passes. When the flag is true it emits o46.a,
 * whose content lambda receives those values. The other functions are building blocks: a summary
 * column, section wrappers, info and text rows, cards, and an expandable operation row. Each
 * composable function builds a dirty bitmask from changed and its arguments, then either emits its
 * body or calls composer.T(). Each one ends by storing a small object that carries its original
 * arguments into scope.d.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.seltezo.control.data.network.OperationResponse;
import com.seltezo.control.domain.Organization;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class FinancialReportUiKt {
    /**
     * Emits a column with a fixed title, an optional organization line, a period line, three
     * titled sections built from salesTotals and numberFormat, an element bound to onButtonClick,
     * and a trailing 12-unit element. The dirty mask gives each argument a two-bit slot: 2 or 4
     * for organizationName, 16 or 32 for periodLabel, 128 or 256 for salesTotals, and 1024 or 2048
     * for numberFormat. Bit 8192 for onButtonClick comes only from changed.
     */
    public static final void showFinancialSummary(String organizationName, String periodLabel, SalesTotals salesTotals,
            NumberFormat numberFormat, ir1 onButtonClick, rl0 composer, int changed) {
        composer.b0(-1706115819);
        int dirty = changed | (composer.g(organizationName) ? 4 : 2) | (composer.g(periodLabel) ? 32 : 16)
                | (composer.g(salesTotals) ? 256 : 128) | (composer.i(numberFormat) ? 2048 : 1024);
        // The second test is false only when bit 0 is clear and bits 2, 16, 128, 1024 and 8192
        // (mask 0x2493, value 9362) are all set. In that case the else branch runs and nothing is
        // emitted.
        if (composer.Q(dirty & 1, (dirty & 0x2493) != 9362)) {
            FillElement fillElement = androidx.compose.foundation.layout.c.a;
            jx2 columnModifier = cg6.c(d16.b(androidx.compose.foundation.layout.a.l(fillElement, 16.0F, 8.0F)),
                    cg6.b(composer));
            // The column policy takes a 12-unit arrangement and alignment xf0.X. The sequence that
            // follows is the same one every layout in this file uses: read P and m(), build the
            // materialized modifier, call d0, call l(constructor) or m0 depending on composer.O,
            // then write policy, local map, key hash and modifier through sw5.c and b20.r.
            vh0 columnPolicy = th0.a(new vl(12.0F), xf0.X, composer, 6);
            int keyHash = composer.P;
            fi3 localMap = composer.m();
            jx2 materialized = kd6.d(composer, columnModifier);
            m32 constructor = gl0.b;
            composer.d0();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.m0();
            }
            sw5.c(composer, gl0.f, columnPolicy);
            sw5.c(composer, gl0.e, localMap);
            pk0 setKeyHash = gl0.g;
            // The key hash is written when composer.O is set or when the stored value no longer
            // equals keyHash, as checked by o82.a.
            if (composer.O || !o82.a(composer.N(), keyHash)) {
                b20.r(keyHash, composer, keyHash, setKeyHash);
            }
            sw5.c(composer, gl0.d, materialized);
            dg4 localTypography = iz4.a;
            ot4 titleStyle = ((gz4) composer.k(localTypography)).h;
            mp1 fontWeight = mp1.Q;
            // The fixed title reads "Financial summary". Flag 196614 goes with the explicit font
            // weight mp1.Q.
            xs4.b("Финансовая сводка", null, 0L, 0L, fontWeight, 0L, null, 0L, 0, false, 0, 0,
                    titleStyle, composer, 196614, 0, 65502);
            // The organization line is emitted only when lh4.F returns false for the name. Each
            // branch calls Z with its own key and then q(false), so both outcomes make the same
            // number of calls.
            if (!lh4.F(organizationName)) {
                composer.Z(1388192309);
                xs4.b(organizationName, null, gh0.c, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        ((gz4) composer.k(localTypography)).k, composer, (dirty & 14) | 384, 0, 65530);
                composer.q(false);
            } else {
                composer.Z(1388277187);
                composer.q(false);
            }
            // The prefix means "Period: ", and periodLabel is appended unchanged.
            xs4.b("Период: ".concat(periodLabel), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    ((gz4) composer.k(localTypography)).n, composer, 0, 0, 65534);
            // The three sections are titled Warehouse, Turnover for the period and Taxation. The
            // first and third build ReportSection with tags 0 and 2. The middle one uses the
            // two-argument constructor, with numberFormat first.
            showContentBlock("Склад", w93.f(448526238, new ReportSection(salesTotals, numberFormat, 0), composer),
                    composer, 54);
            showContentBlock("Оборот за период",
                    w93.f(-1203123001, new ReportSection(numberFormat, salesTotals), composer), composer,
                    54);
            showContentBlock("Налогообложение", w93.f(-1688068250, new ReportSection(salesTotals, numberFormat, 2), composer), composer, 54);
            q96.g(onButtonClick, fillElement, false, null, null, null, null, fk2.j, composer, 805306422, 508);
            ih5.a(composer, androidx.compose.foundation.layout.c.e(gx2.a, 12.0F));
            composer.q(true);
        } else {
            composer.T();
        }
        gv3 scope = composer.u();
        if (scope != null) {
            // o8 is shared with showClickableCard, and the last argument (1 here, 0 there) tells
            // the two apart. The raw changed value is stored, not dirty.
            scope.d = new o8(organizationName, periodLabel, salesTotals, numberFormat, onButtonClick, changed, 1);
        }
    }

    /**
     * Resolves the ViewModel, then derives everything the screen needs from uiState. It emits the
     * optional o46.a container and always emits j34.b with two content lambdas. Bit 16 is always
     * ORed in for the reportViewModel slot, so the (dirty & 19) != 18 test depends on bit 0, bit 4
     * and the onBackClick slot bit 2.
     */
    public static final void showOrganizationReport(ir1 onBackClick, ReportViewModel reportViewModel, rl0 composer, int changed) {
        ReportViewModel viewModel;
        composer.b0(1015510883);
        int dirty = changed | (composer.i(onBackClick) ? 4 : 2) | 16;
        if (composer.Q(dirty & 1, (dirty & 19) != 18)) {
            composer.V();
            // When bit 0 of changed is set and composer.B() is false, the passed reportViewModel
            // is reused. Otherwise a new one is obtained through the owner.
            if ((changed & 1) != 0 && !composer.B()) {
                composer.T();
                viewModel = reportViewModel;
            } else {
                s65 owner = gp2.a(composer);
                // With no owner, h.r is called with the message and the function returns early,
                // without the closing calls that follow.
                if (owner == null) {
                    h.r("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                o65 factory = bs5.a(owner, composer);
                // Extras come from kw1.d() when the owner is a kw1, otherwise from au0.b. They go
                // to createViewModel together with the factory from bs5.a.
                cu0 extras = owner instanceof kw1 ? ((kw1) owner).d() : au0.b;
                viewModel = (ReportViewModel) createViewModel(sw3.a(ReportViewModel.class), owner, factory, extras, composer);
            }
            composer.r();
            b03 state = yg5.b(viewModel.uiState, composer);
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            // The formatter is built only when composer.N() returns the sentinel kl0.a, and is
            // then passed to j0. Later passes get the stored instance back, so only one
            // NumberFormat is created for this slot. The Boolean flag and onDismiss below follow
            // the same pattern.
            Object rememberedFormat = composer.N();
            xw1 empty = kl0.a;
            if (rememberedFormat == empty) {
                rememberedFormat = NumberFormat.getIntegerInstance(new Locale("ru", "RU"));
                composer.j0(rememberedFormat);
            }
            NumberFormat numberFormat = (NumberFormat) rememberedFormat;
            Object rememberedFlag = composer.N();
            if (rememberedFlag == empty) {
                // The summary flag starts as Boolean.FALSE.
                rememberedFlag = yg5.f(Boolean.FALSE);
                composer.j0(rememberedFlag);
            }
            b03 showSummary = (b03) rememberedFlag;
            // This is a linear search for the first organization whose id equals
            // selectedOrganizationId. If that id is null, or no id matches, the loop runs out and
            // selected becomes null. state.getValue() is read again on each step.
            Iterator iterator = ((AnalyticsState) state.getValue()).organizations.iterator();
            Object selected;
            while (true) {
                if (!iterator.hasNext()) {
                    selected = null;
                    break;
                }
                selected = iterator.next();
                Organization organization = (Organization) selected;
                int id = organization.getId();
                Integer selectedId = ((AnalyticsState) state.getValue()).selectedOrganizationId;
                if (selectedId != null && id == selectedId.intValue()) {
                    break;
                }
            }
            Organization selectedOrganization = (Organization) selected;
            // The ordinal of the period chooses the label: 0 gives Week, 1 Month, 2 Quarter and 3
            // Year. Any other ordinal calls h.g() and returns without emitting the rest.
            int ordinal = ((AnalyticsState) state.getValue()).period.ordinal();
            String periodLabel = "Неделя";
            if (ordinal != 0) {
                if (ordinal == 1) {
                    periodLabel = "Месяц";
                } else if (ordinal == 2) {
                    periodLabel = "Квартал";
                } else if (ordinal == 3) {
                    periodLabel = "Год";
                } else {
                    h.g();
                    return;
                }
            }
            // The o46.a block is emitted only while showSummary holds true. Its onDismiss is a8
            // built over that same flag.
            if (((Boolean) showSummary.getValue()).booleanValue()) {
                composer.Z(-664245613);
                Object onDismiss = composer.N();
                if (onDismiss == empty) {
                    onDismiss = new a8(showSummary, 11);
                    composer.j0(onDismiss);
                }
                o46.a((ir1) onDismiss, null, null, 0.0F, null, 0L, 0L, 0.0F, 0L, null, null, null,
                        w93.f(1405057387, new s8(selectedOrganization, periodLabel, numberFormat, state, showSummary, 0), composer), composer, 6, 4094);
                composer.q(false);
            } else {
                composer.Z(-663895809);
                composer.q(false);
            }
            // Both lambdas passed to j34.b read state. The first also gets onBackClick, the
            // ViewModel and the Android Context. The second gets the ViewModel, the showSummary
            // flag and the formatter.
            j34.b(null, w93.f(-247859681, new t8(state, onBackClick, viewModel, context, 0), composer), null, null, null, 0, 0L, 0L, null,
                    w93.f(1561474804, new d4(state, (Object) viewModel, (Object) showSummary, (Object) numberFormat, 1), composer), composer, 805306416, 509);
        } else {
            composer.T();
            // On the skip path the passed reportViewModel is kept, so y7 stores the same
            // reference.
            viewModel = reportViewModel;
        }
        gv3 scope = composer.u();
        if (scope != null) {
            scope.d = new y7(onBackClick, viewModel, changed, 0);
        }
    }

    /**
     * Wraps content in lb6.d under a title. Bit 2 of defaults means no modifier was supplied:
     * gx2.a is then used, and the slot is marked with 48 instead of 16 or 32.
     */
    public static final void showSectionCard(String title, jx2 modifier, nj0 content, rl0 composer,
            int changed, int defaults) {
        composer.b0(316766263);
        int modifierDefault = defaults & 2;
        int dirty;
        if (modifierDefault != 0) {
            dirty = changed | 48;
        } else {
            dirty = (composer.g(modifier) ? 32 : 16) | changed;
        }
        // 147 covers bits 0, 1, 4 and 7. Bits 1 and 7 (title and content) come only from changed.
        if (composer.Q(dirty & 1, (dirty & 147) != 146)) {
            if (modifierDefault != 0) {
                modifier = gx2.a;
            }
            // (dirty >> 3 & 14) moves the modifier slot down to bits 1 to 3. For example, 32 >> 3
            // = 4, and 4 & 14 = 4.
            lb6.d(modifier, null, null, null, w93.f(-819105166, new c8(title, content, 1), composer), composer, (dirty >> 3 & 14) | 24576, 14);
        } else {
            composer.T();
        }
        gv3 scope = composer.u();
        if (scope != null) {
            jx2 scopeModifier = modifier;
            // The modifier stored here has already been replaced with gx2.a when the default
            // applied and the body ran. defaults is passed along unchanged.
            scope.d = new l8(title, scopeModifier, content, changed, defaults);
        }
    }

    /**
     * Emits a full-width row: the label takes the remaining width through weight 1 with fill true,
     * followed by a 12-unit element and the value in weight mp1.O. The value slot is set from
     * composer.g only when the caller left bits 48 clear.
     */
    public static final void showInfoRow(String label, String value, rl0 composer, int changed) {
        int dirty;
        composer.b0(865994156);
        if ((changed & 48) == 0) {
            dirty = changed | (composer.g(value) ? 32 : 16);
        } else {
            dirty = changed;
        }
        // Example: if changed is 0 and g(value) is false, dirty is 16, dirty & 19 is 16, and the
        // body runs. If changed also carries bit 2, the result is 18 and the else branch runs.
        if (composer.Q(dirty & 1, (dirty & 19) != 18)) {
            FillElement fillElement = androidx.compose.foundation.layout.c.a;
            ev verticalAlignment = xf0.U;
            b14 rowPolicy = a14.a(n82.f, verticalAlignment, composer, 54);
            int keyHash = composer.P;
            fi3 localMap = composer.m();
            jx2 materialized = kd6.d(composer, fillElement);
            m32 constructor = gl0.b;
            composer.d0();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.m0();
            }
            sw5.c(composer, gl0.f, rowPolicy);
            sw5.c(composer, gl0.e, localMap);
            pk0 setKeyHash = gl0.g;
            if (composer.O || !o82.a(composer.N(), keyHash)) {
                b20.r(keyHash, composer, keyHash, setKeyHash);
            }
            sw5.c(composer, gl0.d, materialized);
            dg4 localTypography = iz4.a;
            ot4 labelStyle = ((gz4) composer.k(localTypography)).l;
            long labelColor = gh0.c;
            float weight = 1.0F;
            if (!(1.0F > 0.0)) {
                h.k(b20.j("invalid weight ", 1.0F, "; must be greater than zero"));
                return;
            }
            xs4.b(label, new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true), labelColor, 0L, null, 0L,
                    null, 0L, 0, false, 0, 0, labelStyle, composer, 390, 0, 65528);
            ih5.a(composer, androidx.compose.foundation.layout.c.o(gx2.a, 12.0F));
            ot4 valueStyle = ((gz4) composer.k(localTypography)).l;
            // The value slot, shifted down three bits, is combined with flag 196608 for the
            // explicit font weight.
            xs4.b(value, null, 0L, 0L, mp1.O, 0L, null, 0L, 0, false, 0, 0,
                    valueStyle, composer, (dirty >> 3 & 14) | 196608, 0, 65502);
            composer.q(true);
        } else {
            composer.T();
        }
        gv3 scope = composer.u();
        if (scope != null) {
            scope.d = new r8(changed, label, value);
        }
    }

    /**
     * Fills the width with lb6.b around a c8 lambda over title and content. c8 with tag 0 is used
     * here and tag 1 in showSectionCard. Only changed feeds the skip test, since no argument is
     * checked here.
     */
    public static final void showContentBlock(String title, nj0 content, rl0 composer, int changed) {
        composer.b0(-514276875);
        if (composer.Q(changed & 1, (changed & 19) != 18)) {
            lb6.b(androidx.compose.foundation.layout.c.a, null, null, null, null,
                    w93.f(1693865575, new c8(title, content, 0), composer), composer, 196614, 30);
        } else {
            composer.T();
        }
        gv3 scope = composer.u();
        if (scope != null) {
            scope.d = new h8(title, content, changed, 0);
        }
    }

    /**
     * Emits a box 80 units in size from c.e, with alignment xf0.P, and the text in color gh0.c and
     * typography style o. The skip test uses only bits 0 and 1 of changed.
     */
    public static final void showCenteredText(String text, rl0 composer, int changed) {
        composer.b0(-1954423236);
        if (composer.Q(changed & 1, (changed & 3) != 2)) {
            jx2 boxModifier = androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.c.a, 80.0F);
            pt2 boxPolicy = cx.e(xf0.P, false);
            int keyHash = composer.P;
            fi3 localMap = composer.m();
            jx2 materialized = kd6.d(composer, boxModifier);
            m32 constructor = gl0.b;
            composer.d0();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.m0();
            }
            sw5.c(composer, gl0.f, boxPolicy);
            sw5.c(composer, gl0.e, localMap);
            pk0 setKeyHash = gl0.g;
            if (composer.O || !o82.a(composer.N(), keyHash)) {
                b20.r(keyHash, composer, keyHash, setKeyHash);
            }
            sw5.c(composer, gl0.d, materialized);
            xs4.b(text, null, gh0.c, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    ((gz4) composer.k(iz4.a)).o, composer, 390, 0, 65530);
            composer.q(true);
        } else {
            composer.T();
        }
        gv3 scope = composer.u();
        if (scope != null) {
            scope.d = new e8(changed, 1, text);
        }
    }

    /**
     * Unlike the other functions, this one takes changed before composer. Its body is a full-width
     * lb6.d with a fixed j8 lambda and no data arguments.
     */
    public static final void showEmptyMessage(int changed, rl0 composer) {
        composer.b0(-1362208717);
        if (composer.Q(changed & 1, (changed & 19) != 18)) {
            lb6.d(androidx.compose.foundation.layout.c.a, null, null, null, w93.f(-767552360, new j8(0), composer), composer, 24582, 14);
        } else {
            composer.T();
        }
        gv3 scope = composer.u();
        if (scope != null) {
            scope.d = new k8(changed, 0);
        }
    }

    /**
     * Emits an lb6.d card whose content lambda n8 receives icon, title and subtitle. subtitle is
     * not checked against the composer, so its slot bits come only from changed.
     */
    public static final void showClickableCard(String subtitle, String title, a42 icon, jx2 modifier,
            ir1 onClick, rl0 composer, int changed) {
        composer.b0(757994309);
        int dirty = changed | (composer.g(title) ? 32 : 16) | (composer.g(icon) ? 256 : 128)
                | (composer.g(modifier) ? 2048 : 1024);
        if (composer.Q(dirty & 1, (dirty & 0x2493) != 9362)) {
            jx2 clickModifier = gx2.a;
            // A null onClick leaves the modifier as gx2.a with nothing clickable added. Otherwise
            // the click element is chained after the caller's modifier by modifier.k.
            if (onClick != null) {
                clickModifier = androidx.compose.foundation.a.e(clickModifier, false, null, onClick, 7);
            }
            lb6.d(modifier.k(clickModifier), null, null, null, w93.f(-1115321088, new n8(icon, title, subtitle, 0), composer), composer, 24576, 14);
        } else {
            composer.T();
        }
        gv3 scope = composer.u();
        if (scope != null) {
            scope.d = new o8(subtitle, title, icon, modifier, onClick, changed, 0);
        }
    }

    /**
     * Emits one operation as a clickable column. It holds a row with an info column (a type badge,
     * the product name and the date) and a quantity group with a sign and an icon. When expanded
     * is true, a details column follows below. Slots are 2 or 4 for the response, 16 or 32 for
     * expanded, and 128 or 256 for onClick.
     */
    public static final void showOperationItem(OperationResponse operationResponse, boolean expanded, ir1 onClick,
            rl0 composer, int changed) {
        composer.b0(962549430);
        int dirty = changed | (composer.g(operationResponse) ? 4 : 2) | (composer.h(expanded) ? 32 : 16)
                | (composer.i(onClick) ? 256 : 128);
        if (composer.Q(dirty & 1, (dirty & 147) != 146)) {
            FillElement fillElement = androidx.compose.foundation.layout.c.a;
            // The whole outer column is clickable through onClick, so a tap anywhere on the row,
            // details included, reaches the same callback.
            jx2 clickable = androidx.compose.foundation.a.e(fillElement, false, null, onClick, 7);
            dv startAlignment = xf0.X;
            tl topArrangement = n82.c;
            vh0 columnPolicy = th0.a(topArrangement, startAlignment, composer, 0);
            int columnKeyHash = composer.P;
            fi3 columnLocalMap = composer.m();
            jx2 columnMaterialized = kd6.d(composer, clickable);
            m32 constructor = gl0.b;
            composer.d0();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.m0();
            }
            pk0 setMeasurePolicy = gl0.f;
            sw5.c(composer, setMeasurePolicy, columnPolicy);
            pk0 setLocalMap = gl0.e;
            sw5.c(composer, setLocalMap, columnLocalMap);
            pk0 setKeyHash = gl0.g;
            if (composer.O || !o82.a(composer.N(), columnKeyHash)) {
                b20.r(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            pk0 setModifier = gl0.d;
            sw5.c(composer, setModifier, columnMaterialized);
            jx2 rowModifier = androidx.compose.foundation.layout.a.l(fillElement, 4.0F, 8.0F);
            ev centerVertically = xf0.V;
            b14 rowPolicy = a14.a(n82.f, centerVertically, composer, 54);
            int rowKeyHash = composer.P;
            fi3 rowLocalMap = composer.m();
            jx2 rowMaterialized = kd6.d(composer, rowModifier);
            composer.d0();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.m0();
            }
            sw5.c(composer, setMeasurePolicy, rowPolicy);
            sw5.c(composer, setLocalMap, rowLocalMap);
            if (composer.O || !o82.a(composer.N(), rowKeyHash)) {
                b20.r(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            sw5.c(composer, setModifier, rowMaterialized);
            float weight = 1.0F;
            if (!(1.0F > 0.0)) {
                h.k(b20.j("invalid weight ", 1.0F, "; must be greater than zero"));
                return;
            }
            // Weight 1 with fill true lets the info column take the space the quantity group
            // leaves over.
            LayoutWeightElement weightElement = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true);
            vh0 infoPolicy = th0.a(topArrangement, startAlignment, composer, 0);
            int infoKeyHash = composer.P;
            fi3 infoLocalMap = composer.m();
            jx2 infoMaterialized = kd6.d(composer, weightElement);
            composer.d0();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.m0();
            }
            sw5.c(composer, setMeasurePolicy, infoPolicy);
            sw5.c(composer, setLocalMap, infoLocalMap);
            if (composer.O || !o82.a(composer.N(), infoKeyHash)) {
                b20.r(infoKeyHash, composer, infoKeyHash, setKeyHash);
            }
            sw5.c(composer, setModifier, infoMaterialized);
            b14 titleRowPolicy = a14.a(new vl(8.0F), centerVertically, composer, 54);
            int titleKeyHash = composer.P;
            fi3 titleLocalMap = composer.m();
            gx2 emptyModifier = gx2.a;
            jx2 titleMaterialized = kd6.d(composer, emptyModifier);
            composer.d0();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.m0();
            }
            sw5.c(composer, setMeasurePolicy, titleRowPolicy);
            sw5.c(composer, setLocalMap, titleLocalMap);
            if (composer.O || !o82.a(composer.N(), titleKeyHash)) {
                b20.r(titleKeyHash, composer, titleKeyHash, setKeyHash);
            }
            sw5.c(composer, setModifier, titleMaterialized);
            // The badge color and its m8 content depend only on whether the type equals "receipt".
            // Any other type, null included, takes the second color constant.
            boolean isReceipt = o82.a(operationResponse.getType(), "receipt");
            long badgeColor = xc6.c(isReceipt ? 4293457385L : 4294894306L);
            uj4.a(null, u04.a(4.0F), badgeColor, 0L, 0.0F, 0.0F, null, w93.f(1439377287, new m8(0, isReceipt), composer), composer, 12582912, 121);
            String productName = operationResponse.getProductName();
            ot4 titleStyle = o36.g(composer).l;
            mp1 fontWeight = mp1.Q;
            xs4.b(productName, null, 0L, 0L, fontWeight, 0L, null, 0L, 0, false, 1, 0,
                    titleStyle, composer, 196608, 3072, 57310);
            // This q(true) matches the title row's d0. The info column's d0 is matched after the
            // date, the quantity row and the outer row are matched by the next two, and the column
            // by the last one.
            composer.q(true);
            String createdAt = operationResponse.getCreatedAt();
            // The timestamp falls back from createdAt to date. If both are null it becomes "", and
            // the split then produces an empty date text.
            if (createdAt == null) {
                String date = operationResponse.getDate();
                createdAt = date == null ? "" : date;
            }
            // Only the date part before "T" is shown
            String datePart = (String) zg0.z(lh4.P(createdAt, new String[]{"T"}));
            ot4 dateStyle = o36.g(composer).o;
            long secondaryColor = gh0.c;
            xs4.b(datePart, null, secondaryColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    dateStyle, composer, 384, 0, 65530);
            composer.q(true);
            // The sign is "+" for "receipt" and "-" otherwise. The (int) cast cuts the fraction
            // toward zero, so 3.9 on a non-receipt shows "-3" and 0.4 shows "+0" or "-0".
            boolean isIncoming = o82.a(operationResponse.getType(), "receipt");
            b14 quantityRowPolicy = a14.a(n82.a, centerVertically, composer, 48);
            int quantityKeyHash = composer.P;
            fi3 quantityLocalMap = composer.m();
            jx2 quantityMaterialized = kd6.d(composer, emptyModifier);
            composer.d0();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.m0();
            }
            sw5.c(composer, setMeasurePolicy, quantityRowPolicy);
            sw5.c(composer, setLocalMap, quantityLocalMap);
            if (composer.O || !o82.a(composer.N(), quantityKeyHash)) {
                b20.r(quantityKeyHash, composer, quantityKeyHash, setKeyHash);
            }
            sw5.c(composer, setModifier, quantityMaterialized);
            xs4.b((isIncoming ? "+" : "-") + (int) operationResponse.getQuantity(), null, xc6.c(isIncoming ? 4279286145L : 4293870660L), 0L, fontWeight, 0L, null, 0L, 0, false, 0, 0,
                    o36.g(composer).k, composer, 196608, 0, 65498);
            // expanded chooses between the ih5.b() and lh5.a() icons, both drawn at 16 units in
            // gh0.c.
            l22.a(expanded ? ih5.b() : lh5.a(), null, androidx.compose.foundation.layout.c.k(emptyModifier, 16.0F), secondaryColor, composer, 3504, 0);
            composer.q(true);
            composer.q(true);
            if (expanded) {
                composer.Z(1438576156);
                // The details column gets 8-unit side padding and 12-unit bottom padding, then a
                // background built from alpha 0.3 of color r with the shape read from la4.a, then
                // 8-unit inner padding. The background covers only the padded-in area.
                jx2 detailsModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.a.n(fillElement,
                        8.0F, 0.0F, 8.0F, 12.0F, 2), gh0.b(0.3F, o36.f(composer).r), ((ka4) composer.k(la4.a)).b), 8.0F);
                vh0 detailsPolicy = th0.a(new vl(4.0F), startAlignment, composer, 6);
                int detailsKeyHash = composer.P;
                fi3 detailsLocalMap = composer.m();
                jx2 detailsMaterialized = kd6.d(composer, detailsModifier);
                composer.d0();
                if (composer.O) {
                    composer.l(constructor);
                } else {
                    composer.m0();
                }
                sw5.c(composer, setMeasurePolicy, detailsPolicy);
                sw5.c(composer, setLocalMap, detailsLocalMap);
                if (composer.O || !o82.a(composer.N(), detailsKeyHash)) {
                    b20.r(detailsKeyHash, composer, detailsKeyHash, setKeyHash);
                }
                sw5.c(composer, setModifier, detailsMaterialized);
                // The customer line appears only when getCustomer() is non-null. Price and total
                // are always shown, with the " ₽" suffix added by b20.j.
                if (operationResponse.getCustomer() != null) {
                    composer.Z(693081372);
                    xs4.b(d20.j("Контрагент: ", operationResponse.getCustomer()), null, 0L, 0L, null,
                            0L, null, 0L, 0, false, 0, 0, o36.g(composer).o, composer, 0, 0, 65534);
                    composer.q(false);
                } else {
                    composer.Z(693195731);
                    composer.q(false);
                }
                xs4.b(b20.j("Цена: ", operationResponse.getPrice(), " ₽"), null, 0L, 0L, null, 0L,
                        null, 0L, 0, false, 0, 0, o36.g(composer).o, composer, 0, 0, 65534);
                xs4.b(b20.j("Сумма: ", operationResponse.getTotal(), " ₽"), null, 0L, 0L, fontWeight, 0L, null, 0L, 0, false, 0, 0, o36.g(composer).o, composer, 196608, 0, 65502);
                if (operationResponse.getRemainingQuantity() != null) {
                    composer.Z(693482884);
                    // The remaining quantity is truncated toward zero, so 4.6 shows as 4, and it
                    // is wrapped in the "after" prefix and a pieces suffix.
                    String remaining = d20.h((int) operationResponse.getRemainingQuantity().floatValue(), "Остаток после: ", " шт");
                    ot4 remainingStyle = o36.g(composer).o;
                    xs4.b(remaining, null, o36.f(composer).a, 0L, null, 0L, null, 0L, 0, false, 0, 0, remainingStyle, composer, 0, 0, 65530);
                    composer.q(false);
                } else {
                    composer.Z(693730419);
                    composer.q(false);
                }
                composer.q(true);
                composer.q(false);
            } else {
                composer.Z(1439658242);
                composer.q(false);
            }
            composer.q(true);
        } else {
            composer.T();
        }
        gv3 scope = composer.u();
        if (scope != null) {
            scope.d = new q8(operationResponse, expanded, onClick, changed, 0);
        }
    }

    // Pinned items outside the visible range come first, then every index of that range.
    public static final List collectVisibleIndices(ni2 itemProvider, vi2 pinnedItems, o04 beyondBoundsInfo) {
        j03 intervals = (j03) beyondBoundsInfo.L;
        if (intervals.M != 0 || !pinnedItems.K.isEmpty()) {
            ArrayList list = new ArrayList<>();
            int intervalCount = intervals.M;
            int index = 0;
            j72 range;
            if (intervalCount != 0) {
                Object emptyRange = l72.N;
                int startCount = intervals.M;
                if (startCount == 0) {
                    b64.h("MutableVector is empty.");
                    return null;
                }
                Object[] startContent = intervals.K;
                int minIndex = ((ci2) startContent[0]).a;
                if (startCount > 0) {
                    int position = 0;
                    do {
                        int start = ((ci2) startContent[position]).a;
                        if (start < minIndex) {
                            minIndex = start;
                        }
                    } while (++position < startCount);
                }
                // A negative start calls h.n and returns null in place of a list.
                if (minIndex < 0) {
                    h.n("negative minIndex");
                    return null;
                }
                int endCount = intervals.M;
                if (endCount == 0) {
                    b64.h("MutableVector is empty.");
                    return null;
                }
                Object[] endContent = intervals.K;
                int maxIndex = ((ci2) endContent[0]).b;
                if (endCount > 0) {
                    int position = 0;
                    do {
                        int end = ((ci2) endContent[position]).b;
                        if (end > maxIndex) {
                            maxIndex = end;
                        }
                    } while (++position < endCount);
                }
                // itemProvider.b() caps the range here and is the exclusive upper bound for pinned
                // indices below.
                int lastIndex = Math.min(maxIndex, itemProvider.b() - 1);
                range = new l72(minIndex, lastIndex, 1);
            } else {
                range = l72.N;
            }
            int pinnedCount = pinnedItems.K.size();
            for (; index < pinnedCount; index++) {
                ui2 pinnedItem = (ui2) pinnedItems.get(index);
                Object key = pinnedItem.a;
                // Each pinned entry's index is resolved from its key through yz5.c. Two entries
                // that resolve to the same out-of-range index are both added.
                int itemIndex = yz5.c(pinnedItem.c.d(), itemProvider, key);
                int rangeFirst = range.K;
                // A pinned index is kept only when it lies outside [range.K, range.L] and inside
                // [0, b()), so indices already covered by the range are never added twice by this
                // check.
                if ((itemIndex > range.L || rangeFirst > itemIndex) && itemIndex >= 0 && itemIndex < itemProvider.b()) {
                    list.add(Integer.valueOf(itemIndex));
                }
            }
            int from = range.K;
            int to = range.L;
            // The range is added inclusively after all pinned indices. When from is greater than
            // to, only the pinned indices are returned.
            if (from <= to) {
                while (true) {
                    list.add(Integer.valueOf(from));
                    if (from == to) {
                        return list;
                    }
                    from++;
                }
            }
            return list;
        }
        return he1.K;
    }

    /**
     * Builds a q65 over the owner's store from owner.e() and calls a(modelClass). An explicit
     * factory wins; otherwise a kw1 owner supplies its own c() factory; any other owner goes
     * through xf0.l(owner, null, 6).
     */
    public static final k65 createViewModel(ve0 modelClass, s65 owner, o65 factory, cu0 extras,
            rl0 composer) {
        q65 provider;
        if (factory != null) {
            r65 store = owner.e();
            provider = new q65(store, factory, extras);
        } else if (owner instanceof kw1) {
            r65 store = owner.e();
            // In this branch the extras passed in are still used with the owner's default factory.
            o65 defaultFactory = ((kw1) owner).c();
            provider = new q65(store, defaultFactory, extras);
        } else {
            provider = xf0.l(owner, null, 6);
        }
        return provider.a(modelClass);
    }
}
