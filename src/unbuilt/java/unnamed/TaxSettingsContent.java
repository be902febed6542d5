/*
 * Emits one of two Compose sections of an organization form from OrganizationFormState, chosen per
 * instance by kind. d reads the current state values, hands them to chips, a switch and text
 * fields, and routes each control's change to the shared action through an OptionCallback or
 * FieldCallback built with its own code. Every nested row and column follows one fixed sequence:
 * d0, then l or m0, then the sw5.c setters for measure policy, local map and modifier, then the
 * children, then q(true). That order has to be kept. The instance writes no state of its own, and
 * each call of d reads the form state afresh.
 */
package unnamed;

import androidx.compose.foundation.layout.FillElement;

import java.util.List;

// kind 0 draws the tax system and VAT section, any other kind the bank details fields.
public final class TaxSettingsContent implements zr1 {
    /**
     * Set once in the constructor, so an instance always draws the same section.
     */
    public final int kind;
    /**
     * Only read here: kind 0 uses taxSystem, vatRegistered and vatRate, and the other branch uses
     * bankName, bik and bankAccount.
     */
    public final OrganizationFormState state;
    /**
     * Wrapped by every callback object that d creates. The g check on it decides when those
     * wrappers are rebuilt.
     */
    public final kr1 action;

    /**
     * The parameters come in the order state, callback, kind, not in the order the fields are
     * declared.
     */
    public TaxSettingsContent(OrganizationFormState organizationFormState, kr1 valueCallback, int i) {
        this.kind = i;
        this.state = organizationFormState;
        this.action = valueCallback;
    }

    /**
     * Takes the scope, the composer and an int of flags, and returns v05.a on every path, whether
     * or not anything was emitted.
     */
    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        v05 unit = v05.a;
        gx2 modifierCompanion = gx2.a;
        xw1 emptyMarker = kl0.a;
        kr1 valueCallback = this.action;
        OrganizationFormState organizationFormState = this.state;
        switch (i) {
            case 0:
                {
                    wh0 composeScope = (wh0) obj;
                    rl0 composerImpl = (rl0) obj2;
                    int intValue = (Integer) obj3;
                    // Throws NullPointerException on a null scope before anything is emitted.
                    composeScope.getClass();
                    // Only bits 0 and 4 of intValue matter here. For example, 17 gives Q(1, true),
                    // 16 gives Q(0, false) and 0 gives Q(0, true).
                    if (composerImpl.Q(intValue & 1, (intValue & 0x11) != 16)) {
                        List<String> taxSystems = ah0.h(new String[]{"ОСНО", "УСН", "Патент", "НПД"});
                        String taxSystem = organizationFormState.taxSystem;
                        // A new OptionCallback is created and stored with j0 only when g reports a
                        // changed callback or N yields emptyMarker. Otherwise the object N
                        // returned is reused.
                        boolean changed = composerImpl.g(valueCallback);
                        Object nextSlot = composerImpl.N();
                        if (changed || nextSlot == emptyMarker) {
                            nextSlot = new OptionCallback(27, valueCallback);
                            composerImpl.j0(nextSlot);
                        }
                        // The selection passed is the raw taxSystem string, offered among four
                        // fixed options.
                        CounterpartyScreensKt.FilterChips("Система", taxSystems, taxSystem, (kr1) nextSlot, composerImpl, 54);
                        FillElement fillElement = androidx.compose.foundation.layout.c.a;
                        ev verticalAlignment = xf0.V;
                        b14 rowMeasurePolicy = a14.a(n82.f, verticalAlignment, composerImpl, 54);
                        int rowKeyHash = composerImpl.P;
                        fi3 rowLocalMap = composerImpl.m();
                        jx2 rowModifier = kd6.d(composerImpl, fillElement);
                        hl0.h_2.getClass();
                        m32 constructor = gl0.b;
                        // O chooses between l with the node constructor and m0, and both paths
                        // then run the same setters.
                        composerImpl.d0();
                        if (composerImpl.O) {
                            composerImpl.l(constructor);
                        } else {
                            composerImpl.m0();
                        }
                        pk0 setMeasurePolicy = gl0.f;
                        sw5.c(composerImpl, setMeasurePolicy, rowMeasurePolicy);
                        pk0 setLocalMap = gl0.e;
                        sw5.c(composerImpl, setLocalMap, rowLocalMap);
                        pk0 setKeyHash = gl0.g;
                        // The key hash goes to reconcile only when O is set or the value from N
                        // differs from it according to o82.a.
                        if (composerImpl.O || !o82.a(composerImpl.N(), rowKeyHash)) {
                            ComposeRecomposer.reconcile(rowKeyHash, composerImpl, rowKeyHash, setKeyHash);
                        }
                        pk0 setModifier = gl0.d;
                        sw5.c(composerImpl, setModifier, rowModifier);
                        // This column is nested inside the row and holds the two labels.
                        vh0 columnMeasurePolicy = th0.a(n82.c, xf0.X, composerImpl, 0);
                        int columnKeyHash = composerImpl.P;
                        fi3 columnLocalMap = composerImpl.m();
                        jx2 columnModifier = kd6.d(composerImpl, modifierCompanion);
                        composerImpl.d0();
                        if (composerImpl.O) {
                            composerImpl.l(constructor);
                        } else {
                            composerImpl.m0();
                        }
                        sw5.c(composerImpl, setMeasurePolicy, columnMeasurePolicy);
                        sw5.c(composerImpl, setLocalMap, columnLocalMap);
                        if (composerImpl.O || !o82.a(composerImpl.N(), columnKeyHash)) {
                            ComposeRecomposer.reconcile(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
                        }
                        sw5.c(composerImpl, setModifier, columnModifier);
                        xs4.b("Плательщик НДС", null, 0L, 0L, mp1.O, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 196614, 0, 131038);
                        // The hint label takes its style from field o of what k returns for iz4.a,
                        // while the first label passes mp1.O in a different argument slot.
                        ot4 textStyle = ((gz4) composerImpl.k(iz4.a)).o;
                        xs4.b("Влияет на ставку в товарах", null, gh0.c, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composerImpl, 390, 0, 65530);
                        // Closes the column started above. The q(true) after the switch closes the
                        // row, so the switch is emitted inside the row beside the column, not
                        // inside the column.
                        composerImpl.q(true);
                        boolean vatRegistered = organizationFormState.vatRegistered;
                        boolean changed2 = composerImpl.g(valueCallback);
                        Object nextSlot2 = composerImpl.N();
                        if (changed2 || nextSlot2 == emptyMarker) {
                            nextSlot2 = new OptionCallback(28, valueCallback);
                            composerImpl.j0(nextSlot2);
                        }
                        // The switch shows vatRegistered, and its change goes through the
                        // OptionCallback with code 28.
                        zk4.a(vatRegistered, (kr1) nextSlot2, null, false, null, null, composerImpl, 0);
                        composerImpl.q(true);
                        // Both branches open a group with Z under different keys and close it with
                        // q(false). The rate chips can therefore come and go without altering the
                        // surrounding structure.
                        if (organizationFormState.vatRegistered) {
                            composerImpl.Z(1529754719);
                            // The four rates are plain strings, and the current vatRate string is
                            // passed as the selection.
                            List<String> vatRates = ah0.h(new String[]{"0", "10", "20", "22"});
                            String vatRate = organizationFormState.vatRate;
                            boolean changed3 = composerImpl.g(valueCallback);
                            Object nextSlot3 = composerImpl.N();
                            if (changed3 || nextSlot3 == emptyMarker) {
                                nextSlot3 = new OptionCallback(29, valueCallback);
                                composerImpl.j0(nextSlot3);
                            }
                            CounterpartyScreensKt.FilterChips("Ставка НДС", vatRates, vatRate, (kr1) nextSlot3, composerImpl, 54);
                            composerImpl.q(false);
                        } else {
                            composerImpl.Z(1529948841);
                            composerImpl.q(false);
                        }
                    } else {
                        // When Q returns false, no content is emitted for this call and T runs
                        // instead.
                        composerImpl.T();
                    }
                    return unit;
                }
            default:
                {
                    wh0 composeScope = (wh0) obj;
                    rl0 composerImpl = (rl0) obj2;
                    int intValue = (Integer) obj3;
                    composeScope.getClass();
                    // The same flag check as in kind 0, for example 16 skips to T.
                    if (composerImpl.Q(intValue & 1, (intValue & 0x11) != 16)) {
                        String bankName = organizationFormState.bankName;
                        FillElement fillElement = androidx.compose.foundation.layout.c.a;
                        boolean changed = composerImpl.g(valueCallback);
                        Object nextSlot = composerImpl.N();
                        if (changed || nextSlot == emptyMarker) {
                            nextSlot = new OptionCallback(24, valueCallback);
                            composerImpl.j0(nextSlot);
                        }
                        // The bank name field alone gets fillElement as its modifier. The bik and
                        // account fields get modifiers from rowScope.
                        lb6.g(bankName, (kr1) nextSlot, fillElement, false, false, null, FieldDefaults.Leading, null, null, null, null, null, false, null,
                                null, null, true, 0, 0, null, null, null, composerImpl, 1573248, 12582912, 8257464);
                        // bik and bankAccount share this row, so its closing q(true) must come
                        // after both fields.
                        b14 rowMeasurePolicy = a14.a(new vl(8.0F), xf0.U, composerImpl, 6);
                        int rowKeyHash = composerImpl.P;
                        fi3 rowLocalMap = composerImpl.m();
                        jx2 rowModifier = kd6.d(composerImpl, modifierCompanion);
                        hl0.h_2.getClass();
                        m32 constructor = gl0.b;
                        composerImpl.d0();
                        if (composerImpl.O) {
                            composerImpl.l(constructor);
                        } else {
                            composerImpl.m0();
                        }
                        sw5.c(composerImpl, gl0.f, rowMeasurePolicy);
                        sw5.c(composerImpl, gl0.e, rowLocalMap);
                        pk0 setKeyHash = gl0.g;
                        if (composerImpl.O || !o82.a(composerImpl.N(), rowKeyHash)) {
                            ComposeRecomposer.reconcile(rowKeyHash, composerImpl, rowKeyHash, setKeyHash);
                        }
                        sw5.c(composerImpl, gl0.d, rowModifier);
                        String bik = organizationFormState.bik;
                        d14 rowScope = d14.a;
                        // The two fields receive factors 1.0 and 1.4 through rowScope.a, 1.0 for
                        // bik and 1.4 for bankAccount, out of 2.4 in total.
                        jx2 bikWeight = rowScope.a(modifierCompanion, 1.0F);
                        boolean changed2 = composerImpl.g(valueCallback);
                        Object nextSlot2 = composerImpl.N();
                        if (changed2 || nextSlot2 == emptyMarker) {
                            // The bik wrapper carries code 0 and the account wrapper code 1, both
                            // around the same valueCallback.
                            nextSlot2 = new FieldCallback(0, valueCallback);
                            composerImpl.j0(nextSlot2);
                        }
                        lb6.g(bik, (kr1) nextSlot2, bikWeight, false, false, null, FieldDefaults.Trailing, null, null, null, null, null, false, null,
                                null, null, true, 0, 0, null, null, null, composerImpl, 1572864, 12582912, 8257464);
                        String bankAccount = organizationFormState.bankAccount;
                        jx2 accountWeight = rowScope.a(modifierCompanion, 1.4F);
                        boolean changed3 = composerImpl.g(valueCallback);
                        Object nextSlot3 = composerImpl.N();
                        if (changed3 || nextSlot3 == emptyMarker) {
                            nextSlot3 = new FieldCallback(1, valueCallback);
                            composerImpl.j0(nextSlot3);
                        }
                        lb6.g(bankAccount, (kr1) nextSlot3, accountWeight, false, false, null, FieldDefaults.Supporting, null, null, null, null, null, false, null,
                                null, null, true, 0, 0, null, null, null, composerImpl, 1572864, 12582912, 8257464);
                        // Closes the row holding bik and bankAccount, balancing its d0.
                        composerImpl.q(true);
                    } else {
                        composerImpl.T();
                    }
                    return unit;
                }
        }
    }
}
