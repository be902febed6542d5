/*
 * Draws one of three sections of a contract screen, chosen by `variant`: a scrollable list with an
 * animated floating button, a counterparty form, or a collapsible risk-analysis card. Each
 * constructor fixes `variant` and places its arguments in the same generic fields (`subject`,
 * `details`, `payload`, `extra`), so what each field holds depends on which constructor built the
 * instance. The single method `d` switches on `variant`, casts those fields back to the types that
 * constructor took, and emits the layout through the `rl0` composer passed as its second argument.
 * Nested layouts are all built with one repeated node-setup sequence, and each branch returns
 * `v05.a`.
 */
package unnamed;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import com.seltezo.control.domain.EdmMissingVariable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Every field is final and set once by one of the three constructors, so an instance always
 * renders the same section; the three-argument `d` is the one entry point.
 */
public final class ContractSectionContent implements zr1 {
    // Selects which section this instance renders: 0 list with floating button, 1 counterparty form, 2 risk analysis
    public final int variant;
    /**
     * Holds `onItemAction` for variant 0, `onFieldChange` for variant 1 and the recommendations
     * `ArrayList` for variant 2; `d` casts it by variant, so it only works with the value its
     * constructor stored.
     */
    public final Object payload;
    /**
     * Variant 0 passes it into the list item content, variant 1 hands it to the name field's
     * trailing icon content, and variant 2 shows it as a button only when missing variables exist.
     */
    public final ir1 primaryAction;
    /**
     * Read through `getValue()` as a Boolean on each call to `d`: in variant 0 it decides whether
     * the floating button is visible, and in variants 1 and 2 it decides whether detail content is
     * drawn and is wrapped in a click toggle on the header.
     */
    public final b03 expandedState;
    /**
     * Variant 0 passes it to the list items, variant 1 binds it to the lookup button enabled by
     * the tax-id digit count, and variant 2 always shows it as the last button.
     */
    public final ir1 secondaryAction;
    /**
     * The list state, the counterparty form or the title string, depending on `variant`.
     */
    public final Object subject;
    /**
     * The chat state, the name-change callback or the missing-variable list, depending on
     * `variant`.
     */
    public final Object details;
    /**
     * The floating-button click callback, the suggestion-selected callback or the risk item list,
     * depending on `variant`.
     */
    public final Object extra;

    /**
     * Builds the list section (variant 0); `listState` is supplied by the caller, so the scroll
     * position lives outside this instance.
     */
    public ContractSectionContent(qj2 listState, ChatState chatState, ir1 primaryAction, ir1 secondaryAction, kr1 onItemAction, b03 expandedState, ir1 onFabClick) {
        this.variant = 0;
        this.subject = listState;
        this.details = chatState;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.payload = onItemAction;
        this.expandedState = expandedState;
        this.extra = onFabClick;
    }

    /**
     * Builds the counterparty form section (variant 1); field edits other than the name all go
     * through `onFieldChange`.
     */
    public ContractSectionContent(CounterpartyFormState form, kr1 onFieldChange, kr1 onNameChange, ir1 primaryAction, kr1 onSuggestionSelected, b03 expandedState, ir1 secondaryAction) {
        this.variant = 1;
        this.subject = form;
        this.payload = onFieldChange;
        this.details = onNameChange;
        this.primaryAction = primaryAction;
        this.extra = onSuggestionSelected;
        this.expandedState = expandedState;
        this.secondaryAction = secondaryAction;
    }

    /**
     * Builds the risk-analysis card (variant 2); `riskItems` and `recommendations` must hold
     * strings and `missingVariables` must hold `EdmMissingVariable` objects, because `d` casts
     * each element to those types.
     */
    public ContractSectionContent(b03 expandedState, String title, List missingVariables, ArrayList riskItems, ArrayList recommendations, ir1 primaryAction, ir1 secondaryAction) {
        this.variant = 2;
        this.expandedState = expandedState;
        this.subject = title;
        this.details = missingVariables;
        this.extra = riskItems;
        this.payload = recommendations;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }

    /**
     * `obj` is the content padding and is read only by variant 0, `obj2` is the `rl0` composer,
     * and `obj3` is the changed-flags mask passed as a `Number`; each branch then decides from
     * that mask whether to emit content or call `T()`.
     */
    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        sl rowStart = n82.a;
        v05 result = v05.a;
        // What `composer.N()` returns is compared by identity with this marker; on a match the
        // branch builds the object and passes it to `composer.j0`, so objects that capture nothing
        // are created only once.
        xw1 empty = kl0.a;
        switch (this.variant) {
            case 0: {
                qj2 listState = (qj2) this.subject;
                ChatState chatState = (ChatState) this.details;
                kr1 onItemAction = (kr1) this.payload;
                ir1 onFabClick = (ir1) this.extra;
                if3 contentPadding = (if3) obj;
                rl0 composer = (rl0) obj2;
                int changed = ((Number) obj3).intValue();
                // The same `fv5.a(1, 1)` value goes into the `i72` of both the enter and the exit
                // animation specs, so showing and hiding use matching parameters.
                long offset = fv5.a(1, 1);
                // When bits 1 and 2 of the mask are clear, the result of
                // `composer.g(contentPadding)` ORs in 4 or 2; for example an incoming 0 becomes 4
                // when `g` returns true, and then `4 & 19 = 4`, which is not 18, so the content is
                // emitted.
                if ((changed & 6) == 0) {
                    changed |= composer.g(contentPadding) ? 4 : 2;
                }
                // `Q` receives bit 1 of the mask and whether `changed & 19` differs from 18; a
                // mask of exactly 18 makes the second argument false, and when `Q` returns false
                // the branch calls `T()` and draws nothing.
                if (composer.Q(changed & 1, (changed & 19) != 18)) {
                    gx2 modifier = gx2.a;
                    // The box modifier is the content padding followed by `fillMaxSize`; the same
                    // `FillElement` is passed to the list below so the list fills the padded box.
                    jx2 paddedModifier = androidx.compose.foundation.layout.a.j(modifier, contentPadding);
                    FillElement fillMaxSize = androidx.compose.foundation.layout.c.c;
                    jx2 boxModifier = paddedModifier.k(fillMaxSize);
                    pt2 boxPolicy = cx.e(xf0.L, false);
                    // Node setup repeated for every layout in this method: read `P` and the local
                    // map, materialize the modifier, create the node with `factory` when
                    // `composer.O` is set or call `m0()` otherwise, then write the measure policy,
                    // the locals, the key and the modifier through `sw5.c` in that order.
                    int compositeKey = composer.P;
                    fi3 localMap = composer.m();
                    jx2 materializedModifier = kd6.d(composer, boxModifier);
                    m32 factory = gl0.b;
                    composer.d0();
                    if (composer.O) {
                        composer.l(factory);
                    } else {
                        composer.m0();
                    }
                    sw5.c(composer, gl0.f, boxPolicy);
                    sw5.c(composer, gl0.e, localMap);
                    pk0 setCompositeKey = gl0.g;
                    // The composite key is written only when `composer.O` is set or the stored
                    // value differs from `compositeKey` according to `o82.a`, which avoids
                    // rewriting an unchanged key.
                    if (composer.O || !o82.a(composer.N(), Integer.valueOf(compositeKey))) {
                        b20.r(compositeKey, composer, compositeKey, setCompositeKey);
                    }
                    sw5.c(composer, gl0.d, materializedModifier);
                    jf3 listPadding = new jf3(16.0f, 8.0f, 16.0f, 88.0f);
                    vl itemSpacing = new vl(4.0f);
                    // Single `|` rather than `||` makes every `composer.i` and `composer.g` check
                    // run on each pass, even after one has already returned true; the items lambda
                    // is rebuilt when any of the four inputs changed or nothing is stored yet.
                    boolean argsChanged = composer.i(chatState) | composer.g(this.primaryAction) | composer.g(this.secondaryAction) | composer.g(onItemAction);
                    Object itemsContent = composer.N();
                    if (argsChanged || itemsContent == empty) {
                        lb0 content = new lb0(chatState, this.primaryAction, this.secondaryAction, onItemAction, 0);
                        composer.j0(content);
                        itemsContent = content;
                    }
                    // The items content is cast back to `kr1` whether it was just built or reused;
                    // `itemSpacing` of 4 separates entries, and the larger 88 value in
                    // `listPadding` leaves extra room on one edge.
                    cz5.a(fillMaxSize, listState, listPadding, false, itemSpacing, null, null, false, (kr1) itemsContent, composer, 24582, 232);
                    // Re-read on every call, so changing `expandedState` shows or hides the
                    // floating button through the animated container below.
                    boolean visible = (Boolean) this.expandedState.getValue();
                    jx2 fabModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.b.a.a(modifier, xf0.T), 16.0f);
                    zf1 fadeIn = vf1.b(null, 3);
                    Object enterOffset = composer.N();
                    // The `h3(27)` offset lambda takes no captured values, so it is created only
                    // when nothing is stored and never rebuilt.
                    if (enterOffset == empty) {
                        enterOffset = new h3(27);
                        composer.j0(enterOffset);
                    }
                    Map converters = q75.a;
                    // The enter transition combines the fade-in with a slide that uses the stored
                    // offset lambda and the spec built from `offset`.
                    zf1 enterTransition = fadeIn.a(vf1.g(l16.d(1, new i72(offset)), (kr1) enterOffset));
                    wh1 fadeOut = vf1.c(null, 3);
                    Object exitOffset = composer.N();
                    // Same single-creation rule as the enter offset, using `h3(28)` for the exit
                    // side.
                    if (exitOffset == empty) {
                        exitOffset = new h3(28);
                        composer.j0(exitOffset);
                    }
                    ye4 exitSpec = l16.d(1, new i72(offset));
                    uf1 exitSlide = new uf1(3, (kr1) exitOffset);
                    // The exit transition is the fade-out combined with a `wh1` that wraps the
                    // slide `fc4` built from the same spec, and the button content is built from
                    // `onFabClick` through `mb0`.
                    androidx.compose.animation.a.c(visible, fabModifier, enterTransition, fadeOut.a(new wh1(new vw4(null, new fc4(exitSpec, exitSlide), null, null, null, 61))), null, w93.f(1625401656, new mb0(0, onFabClick), composer), composer, 200064, 16);
                    composer.q(true);
                } else {
                    composer.T();
                }
                return result;
            }
            case 1: {
                CounterpartyFormState form = (CounterpartyFormState) this.subject;
                kr1 onFieldChange = (kr1) this.payload;
                kr1 onNameChange = (kr1) this.details;
                kr1 onSuggestionSelected = (kr1) this.extra;
                rl0 composer2 = (rl0) obj2;
                int changed2 = ((Number) obj3).intValue();
                // This branch ignores `obj`, so the mask test uses 17 and 16 instead of the 19 and
                // 18 used in variant 0; a mask of exactly 16 skips drawing.
                if (composer2.Q(changed2 & 1, (changed2 & 17) != 16)) {
                    gx2 modifier = gx2.a;
                    // The outer column has padding 16 and spacing 12 between its children: the
                    // title, the name box, the header, the optional details, the `bg6.b` element
                    // and the contact row.
                    jx2 columnModifier = androidx.compose.foundation.layout.a.k(modifier, 16.0f);
                    vh0 columnPolicy = th0.a(new vl(12.0f), xf0.X, composer2, 6);
                    int columnKey = composer2.P;
                    fi3 columnLocalMap = composer2.m();
                    jx2 columnMaterialized = kd6.d(composer2, columnModifier);
                    m32 factory = gl0.b;
                    composer2.d0();
                    if (composer2.O) {
                        composer2.l(factory);
                    } else {
                        composer2.m0();
                    }
                    // The setters are kept in locals so that every nested node below reuses them
                    // in the same order.
                    pk0 setMeasurePolicy = gl0.f;
                    sw5.c(composer2, setMeasurePolicy, columnPolicy);
                    pk0 setLocalMap = gl0.e;
                    sw5.c(composer2, setLocalMap, columnLocalMap);
                    pk0 setCompositeKey = gl0.g;
                    if (composer2.O || !o82.a(composer2.N(), Integer.valueOf(columnKey))) {
                        b20.r(columnKey, composer2, columnKey, setCompositeKey);
                    }
                    pk0 setModifier = gl0.d;
                    sw5.c(composer2, setModifier, columnMaterialized);
                    dg4 localTypography = iz4.a;
                    ot4 titleStyle = ((gz4) composer2.k(localTypography)).i;
                    // Section heading, drawn with the `i` text style read from `iz4.a`.
                    xs4.b("Контрагент и документ", null, 0L, 0L, mp1.Q, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer2, 196614, 0, 65502);
                    FillElement fillMaxWidth = androidx.compose.foundation.layout.c.a;
                    // The box stacks the name field with the optional suggestion content aligned
                    // at `xf0.R`, both on a full-width modifier.
                    pt2 boxPolicy = cx.e(xf0.L, false);
                    int boxKey = composer2.P;
                    fi3 boxLocalMap = composer2.m();
                    jx2 boxMaterialized = kd6.d(composer2, fillMaxWidth);
                    composer2.d0();
                    if (composer2.O) {
                        composer2.l(factory);
                    } else {
                        composer2.m0();
                    }
                    sw5.c(composer2, setMeasurePolicy, boxPolicy);
                    sw5.c(composer2, setLocalMap, boxLocalMap);
                    if (composer2.O || !o82.a(composer2.N(), Integer.valueOf(boxKey))) {
                        b20.r(boxKey, composer2, boxKey, setCompositeKey);
                    }
                    sw5.c(composer2, setModifier, boxMaterialized);
                    String name = form.getName();
                    t04 nameShape = u04.a(12.0f);
                    nj0 trailingIcon = w93.f(-1617321557, new i8(15, this.primaryAction), composer2);
                    // Only the name field passes `onNameChange` straight through; every other
                    // field wraps the shared `onFieldChange` in a `d51`.
                    lb6.g(name, onNameChange, fillMaxWidth, false, false, null, jg5.k, null, null, trailingIcon, null, null, false, null, null, null, false, 0, 0, null, nameShape, null, composer2, 806879616, 0, 6290872);
                    // Suggestion content is built only for a non-empty list, from `form` and
                    // `onSuggestionSelected` through `c51`; both outcomes call `Z` with their own
                    // key and then `q(false)`, even when nothing is drawn.
                    if (!form.getSuggestions().isEmpty()) {
                        composer2.Z(1907634335);
                        ef.b(xf0.R, null, null, w93.f(1444688042, new c51(form, onSuggestionSelected, 1), composer2), composer2, 24582, 14);
                        composer2.q(false);
                    } else {
                        composer2.Z(1909142144);
                        composer2.q(false);
                    }
                    composer2.q(true);
                    // The header toggle `fc0(expandedState, 1)` is created only when nothing is
                    // stored and is attached as the click handler of the full-width header row.
                    Object onToggle = composer2.N();
                    if (onToggle == empty) {
                        onToggle = new fc0(this.expandedState, 1);
                        composer2.j0(onToggle);
                    }
                    jx2 headerModifier = androidx.compose.foundation.a.e(fillMaxWidth, false, null, (ir1) onToggle, 7);
                    ev centerVertically = xf0.V;
                    // The header row uses `n82.f` arrangement and vertical centring for its
                    // heading text.
                    b14 headerPolicy = a14.a(n82.f, centerVertically, composer2, 54);
                    int headerKey = composer2.P;
                    fi3 headerLocalMap = composer2.m();
                    jx2 headerMaterialized = kd6.d(composer2, headerModifier);
                    composer2.d0();
                    if (composer2.O) {
                        composer2.l(factory);
                    } else {
                        composer2.m0();
                    }
                    sw5.c(composer2, setMeasurePolicy, headerPolicy);
                    sw5.c(composer2, setLocalMap, headerLocalMap);
                    if (composer2.O || !o82.a(composer2.N(), Integer.valueOf(headerKey))) {
                        b20.r(headerKey, composer2, headerKey, setCompositeKey);
                    }
                    sw5.c(composer2, setModifier, headerMaterialized);
                    ot4 headerStyle = ((gz4) composer2.k(localTypography)).m;
                    xs4.b("Реквизиты контрагента", null, 0L, 0L, mp1.P, 0L, null, 0L, 0, false, 0, 0, headerStyle, composer2, 196614, 0, 65502);
                    IconComposableHelper.unused();
                    composer2.q(true);
                    boolean expanded = (Boolean) this.expandedState.getValue();
                    d14 rowScope = d14.a;
                    // The details block is hidden only while collapsed and all its fields are blank
                    if (!expanded && lh4.F(form.getTaxId()) && lh4.F(form.getRegistrationNumber()) && lh4.F(form.getAddress())) {
                        composer2.Z(745529690);
                        composer2.q(false);
                    } else {
                        composer2.Z(743208875);
                        // Tax id row: the field, an 8-wide spacer and the lookup button,
                        // vertically centred.
                        b14 taxRowPolicy = a14.a(rowStart, centerVertically, composer2, 48);
                        int taxRowKey = composer2.P;
                        fi3 taxRowLocalMap = composer2.m();
                        jx2 taxRowMaterialized = kd6.d(composer2, fillMaxWidth);
                        composer2.d0();
                        if (composer2.O) {
                            composer2.l(factory);
                        } else {
                            composer2.m0();
                        }
                        sw5.c(composer2, setMeasurePolicy, taxRowPolicy);
                        sw5.c(composer2, setLocalMap, taxRowLocalMap);
                        if (composer2.O || !o82.a(composer2.N(), Integer.valueOf(taxRowKey))) {
                            b20.r(taxRowKey, composer2, taxRowKey, setCompositeKey);
                        }
                        sw5.c(composer2, setModifier, taxRowMaterialized);
                        String taxId = form.getTaxId();
                        jx2 taxFieldModifier = rowScope.a(modifier, 1.0f);
                        // Tax id and registration number use the same `de2(3, 0, 123)` keyboard
                        // options; the address field passes none.
                        de2 taxKeyboard = new de2(3, 0, 123);
                        t04 taxShape = u04.a(12.0f);
                        // Each field wraps the same `onFieldChange` in `d51` with its own first
                        // argument (2 tax id, 3 registration number, 4 address, 5 contact name, 6
                        // phone), rebuilt when `onFieldChange` changes.
                        boolean taxHandlerChanged = composer2.g(onFieldChange);
                        Object onTaxIdChange = composer2.N();
                        if (taxHandlerChanged || onTaxIdChange == empty) {
                            onTaxIdChange = new d51(2, onFieldChange);
                            composer2.j0(onTaxIdChange);
                        }
                        lb6.g(taxId, (kr1) onTaxIdChange, taxFieldModifier, false, false, null, jg5.m, null, null, null, null, null, false, null, taxKeyboard, null, true, 0, 0, null, taxShape, null, composer2, 1572864, 12779520, 6127544);
                        ih5.a(composer2, androidx.compose.foundation.layout.c.o(modifier, 8.0f));
                        // Separators are dropped before the count: "77 12-345 678" keeps
                        // 7712345678, which is ten digits and enables the button, while an empty
                        // tax id gives zero digits and leaves it disabled.
                        String taxIdText = form.getTaxId();
                        StringBuilder builder = new StringBuilder();
                        int length = taxIdText.length();
                        for (int index = 0; index < length; index++) {
                            char charAt = taxIdText.charAt(index);
                            if (Character.isDigit(charAt)) {
                                builder.append(charAt);
                            }
                        }
                        // The lookup button is enabled once at least ten digits are entered
                        boolean lookupEnabled = builder.toString().length() >= 10;
                        // The lookup button calls `secondaryAction` and uses `jg5.n` as its
                        // content.
                        mt5.a(this.secondaryAction, null, lookupEnabled, null, null, null, jg5.n, composer2, 1572864, 58);
                        composer2.q(true);
                        String registrationNumber = form.getRegistrationNumber();
                        FillElement fullWidth = androidx.compose.foundation.layout.c.a;
                        de2 registrationKeyboard = new de2(3, 0, 123);
                        t04 registrationShape = u04.a(12.0f);
                        boolean registrationHandlerChanged = composer2.g(onFieldChange);
                        Object onRegistrationChange = composer2.N();
                        if (registrationHandlerChanged || onRegistrationChange == empty) {
                            onRegistrationChange = new d51(3, onFieldChange);
                            composer2.j0(onRegistrationChange);
                        }
                        lb6.g(registrationNumber, (kr1) onRegistrationChange, fullWidth, false, false, null, jg5.o, null, null, null, null, null, false, null, registrationKeyboard, null, true, 0, 0, null, registrationShape, null, composer2, 1573248, 12779520, 6127544);
                        String address = form.getAddress();
                        t04 addressShape = u04.a(12.0f);
                        boolean addressHandlerChanged = composer2.g(onFieldChange);
                        Object onAddressChange = composer2.N();
                        if (addressHandlerChanged || onAddressChange == empty) {
                            onAddressChange = new d51(4, onFieldChange);
                            composer2.j0(onAddressChange);
                        }
                        lb6.g(address, (kr1) onAddressChange, fullWidth, false, false, null, jg5.p, null, null, null, null, null, false, null, null, null, false, 0, 2, null, addressShape, null, composer2, 1573248, 805306368, 5767096);
                        ot4 noteStyle = ((gz4) composer2.k(iz4.a)).o;
                        // Closing note about the counterparty card being saved automatically
                        // during acceptance, coloured with the `s` colour read from `lh0.a`.
                        xs4.b("При проведении приёмки карточка контрагента сохранится автоматически", null, ((kh0) composer2.k(lh0.a)).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, noteStyle, composer2, 6, 0, 65530);
                        composer2.q(false);
                    }
                    // `bg6.b` runs whether or not the details block was drawn, so it always sits
                    // between the header area and the contact row.
                    bg6.b(null, 0.0f, 0L, composer2, 0, 7);
                    // Contact row with 8 spacing: contact name and phone sit side by side, each
                    // passing the same `rowScope.a(modifier, 1.0f)` modifier.
                    b14 contactRowPolicy = a14.a(new vl(8.0f), xf0.U, composer2, 6);
                    int contactRowKey = composer2.P;
                    fi3 contactRowLocalMap = composer2.m();
                    jx2 contactRowMaterialized = kd6.d(composer2, modifier);
                    composer2.d0();
                    if (composer2.O) {
                        composer2.l(factory);
                    } else {
                        composer2.m0();
                    }
                    sw5.c(composer2, setMeasurePolicy, contactRowPolicy);
                    sw5.c(composer2, setLocalMap, contactRowLocalMap);
                    if (composer2.O || !o82.a(composer2.N(), Integer.valueOf(contactRowKey))) {
                        b20.r(contactRowKey, composer2, contactRowKey, setCompositeKey);
                    }
                    sw5.c(composer2, setModifier, contactRowMaterialized);
                    String contactName = form.getContactName();
                    jx2 contactNameModifier = rowScope.a(modifier, 1.0f);
                    t04 contactNameShape = u04.a(12.0f);
                    boolean contactNameHandlerChanged = composer2.g(onFieldChange);
                    Object onContactNameChange = composer2.N();
                    if (contactNameHandlerChanged || onContactNameChange == empty) {
                        onContactNameChange = new d51(5, onFieldChange);
                        composer2.j0(onContactNameChange);
                    }
                    lb6.g(contactName, (kr1) onContactNameChange, contactNameModifier, false, false, null, jg5.q, null, null, null, null, null, false, null, null, null, false, 0, 0, null, contactNameShape, null, composer2, 1572864, 0, 6291384);
                    String contactPhone = form.getContactPhone();
                    jx2 contactPhoneModifier = rowScope.a(modifier, 1.0f);
                    t04 contactPhoneShape = u04.a(12.0f);
                    boolean contactPhoneHandlerChanged = composer2.g(onFieldChange);
                    Object onContactPhoneChange = composer2.N();
                    if (contactPhoneHandlerChanged || onContactPhoneChange == empty) {
                        onContactPhoneChange = new d51(6, onFieldChange);
                        composer2.j0(onContactPhoneChange);
                    }
                    lb6.g(contactPhone, (kr1) onContactPhoneChange, contactPhoneModifier, false, false, null, jg5.r, null, null, null, null, null, false, null, null, null, false, 0, 0, null, contactPhoneShape, null, composer2, 1572864, 0, 6291384);
                    composer2.q(true);
                    composer2.q(true);
                } else {
                    composer2.T();
                }
                return result;
            }
            default: {
                // `missingVariables` is held as a `Collection` so the `zg0` helpers can take it;
                // an empty list hides the preview, the heading and the primary button.
                String title = (String) this.subject;
                Collection missingVariables = (List) this.details;
                ArrayList riskItems = (ArrayList) this.extra;
                ArrayList recommendations = (ArrayList) this.payload;
                rl0 composer3 = (rl0) obj2;
                int changed3 = ((Number) obj3).intValue();
                if (composer3.Q(changed3 & 1, (changed3 & 17) != 16)) {
                    dv alignStart = xf0.X;
                    tl topArrangement = n82.c;
                    vh0 columnPolicy = th0.a(topArrangement, alignStart, composer3, 0);
                    int columnKey = composer3.P;
                    fi3 columnLocalMap = composer3.m();
                    gx2 modifier = gx2.a;
                    jx2 columnMaterialized = kd6.d(composer3, modifier);
                    m32 factory = gl0.b;
                    composer3.d0();
                    if (composer3.O) {
                        composer3.l(factory);
                    } else {
                        composer3.m0();
                    }
                    pk0 setMeasurePolicy = gl0.f;
                    sw5.c(composer3, setMeasurePolicy, columnPolicy);
                    pk0 setLocalMap = gl0.e;
                    sw5.c(composer3, setLocalMap, columnLocalMap);
                    pk0 setCompositeKey = gl0.g;
                    if (composer3.O || !o82.a(composer3.N(), Integer.valueOf(columnKey))) {
                        b20.r(columnKey, composer3, columnKey, setCompositeKey);
                    }
                    pk0 setModifier = gl0.d;
                    sw5.c(composer3, setModifier, columnMaterialized);
                    FillElement fillMaxWidth = androidx.compose.foundation.layout.c.a;
                    // Unlike the form's header toggle, this `fc0(expandedState, 26)` is rebuilt
                    // whenever `composer3.g(expandedState)` reports a change, as well as when
                    // nothing is stored.
                    boolean stateChanged = composer3.g(this.expandedState);
                    Object onToggle = composer3.N();
                    if (stateChanged || onToggle == empty) {
                        onToggle = new fc0(this.expandedState, 26);
                        composer3.j0(onToggle);
                    }
                    // The clickable full-width header adds padding of 12 and 10 and holds a
                    // 20-size icon, an 8-wide spacer, the weighted title column and the expand
                    // icon.
                    jx2 headerModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.a.e(fillMaxWidth, false, null, (ir1) onToggle, 7), 12.0f, 10.0f);
                    b14 headerPolicy = a14.a(rowStart, xf0.V, composer3, 48);
                    int headerKey = composer3.P;
                    fi3 headerLocalMap = composer3.m();
                    jx2 headerMaterialized = kd6.d(composer3, headerModifier);
                    composer3.d0();
                    if (composer3.O) {
                        composer3.l(factory);
                    } else {
                        composer3.m0();
                    }
                    sw5.c(composer3, setMeasurePolicy, headerPolicy);
                    sw5.c(composer3, setLocalMap, headerLocalMap);
                    if (composer3.O || !o82.a(composer3.N(), Integer.valueOf(headerKey))) {
                        b20.r(headerKey, composer3, headerKey, setCompositeKey);
                    }
                    sw5.c(composer3, setModifier, headerMaterialized);
                    l22.a(ng6.a(), null, androidx.compose.foundation.layout.c.k(modifier, 20.0f), 0L, composer3, 432, 8);
                    ih5.a(composer3, androidx.compose.foundation.layout.c.o(modifier, 8.0f));
                    if (1.0F > 0.0) {
                        // `LayoutWeightElement` with weight 1 and fill true gives the title column
                        // the row width left after the icons.
                        LayoutWeightElement weightElement = new LayoutWeightElement(!(1.0F > Float.MAX_VALUE) ? 1.0F : Float.MAX_VALUE, true);
                        vh0 titlePolicy = th0.a(topArrangement, alignStart, composer3, 0);
                        int titleKey = composer3.P;
                        fi3 titleLocalMap = composer3.m();
                        jx2 titleMaterialized = kd6.d(composer3, weightElement);
                        composer3.d0();
                        if (composer3.O) {
                            composer3.l(factory);
                        } else {
                            composer3.m0();
                        }
                        sw5.c(composer3, setMeasurePolicy, titlePolicy);
                        sw5.c(composer3, setLocalMap, titleLocalMap);
                        if (composer3.O || !o82.a(composer3.N(), Integer.valueOf(titleKey))) {
                            b20.r(titleKey, composer3, titleKey, setCompositeKey);
                        }
                        sw5.c(composer3, setModifier, titleMaterialized);
                        // `concat` throws `NullPointerException` when `title` is null, so the
                        // variant-2 constructor needs a non-null title.
                        xs4.b("Анализ рисков: ".concat(title), null, 0L, 0L, mp1.P, 0L, null, 0L, 0, false, 0, 0, null, composer3, 196608, 0, 131038);
                        // While collapsed, preview the first missing variables in one line
                        if (!(Boolean) this.expandedState.getValue() && !missingVariables.isEmpty()) {
                            composer3.Z(1823121470);
                            // `zg0.Q` is called with 2 here and with 8 in the expanded list; the
                            // result is joined with ", " using labels from `tb0(18)`, with the `l`
                            // text style.
                            List preview = zg0.Q(missingVariables, 2);
                            Object labelOf = composer3.N();
                            if (labelOf == empty) {
                                labelOf = new tb0(18);
                                composer3.j0(labelOf);
                            }
                            xs4.b(zg0.F(preview, ", ", null, null, (kr1) labelOf, 30), null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0, ((gz4) composer3.k(iz4.a)).l, composer3, 0, 3072, 57342);
                            composer3.q(false);
                        } else {
                            composer3.Z(1823364324);
                            composer3.q(false);
                        }
                        composer3.q(true);
                        // The trailing icon switches between `ih5.b()` and `lh5.a()` on the same
                        // `expandedState` value that controls the body.
                        l22.a(((Boolean) this.expandedState.getValue()).booleanValue() ? ih5.b() : lh5.a(), null, null, 0L, composer3, 48, 12);
                        composer3.q(true);
                        // The expanded body is a column with spacing 4 and padding 12 that lists
                        // risks with "• ", then the missing-variable heading and entries with "—
                        // ", then recommendations with "→ ", then the button row.
                        if ((Boolean) this.expandedState.getValue()) {
                            composer3.Z(5554289);
                            jx2 detailsModifier = androidx.compose.foundation.layout.a.n(modifier, 12.0f, 0.0f, 12.0f, 12.0f, 2);
                            vh0 detailsPolicy = th0.a(new vl(4.0f), alignStart, composer3, 6);
                            int detailsKey = composer3.P;
                            fi3 detailsLocalMap = composer3.m();
                            jx2 detailsMaterialized = kd6.d(composer3, detailsModifier);
                            composer3.d0();
                            if (composer3.O) {
                                composer3.l(factory);
                            } else {
                                composer3.m0();
                            }
                            sw5.c(composer3, setMeasurePolicy, detailsPolicy);
                            sw5.c(composer3, setLocalMap, detailsLocalMap);
                            if (composer3.O || !o82.a(composer3.N(), Integer.valueOf(detailsKey))) {
                                b20.r(detailsKey, composer3, detailsKey, setCompositeKey);
                            }
                            sw5.c(composer3, setModifier, detailsMaterialized);
                            composer3.Z(1263934650);
                            // Indexed loop over the `ArrayList`; each element is cast to `String`
                            // before `d20.j` combines it with the bullet, so a non-string entry
                            // throws `ClassCastException`.
                            int riskCount = riskItems.size();
                            int riskIndex = 0;
                            while (riskIndex < riskCount) {
                                Object riskItem = riskItems.get(riskIndex);
                                riskIndex++;
                                xs4.b(d20.j("• ", (String) riskItem), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((gz4) composer3.k(iz4.a)).l, composer3, 0, 0, 65534);
                            }
                            composer3.q(false);
                            if (!missingVariables.isEmpty()) {
                                composer3.Z(527400517);
                                ot4 missingTitleStyle = ((gz4) composer3.k(iz4.a)).n;
                                xs4.b("Не заполнено:", null, 0L, 0L, mp1.P, 0L, null, 0L, 0, false, 0, 0, missingTitleStyle, composer3, 196614, 0, 65502);
                                // Entries are cast to `EdmMissingVariable` and shown through
                                // `getLabel()`; the list passes through `zg0.Q(…, 8)` first.
                                Iterator iterator = zg0.Q(missingVariables, 8).iterator();
                                while (iterator.hasNext()) {
                                    xs4.b(d20.j("— ", ((EdmMissingVariable) iterator.next()).getLabel()), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((gz4) composer3.k(iz4.a)).l, composer3, 0, 0, 65534);
                                }
                                composer3.q(false);
                            } else {
                                composer3.Z(527715725);
                                composer3.q(false);
                            }
                            composer3.Z(1263950289);
                            int recommendationCount = recommendations.size();
                            int recommendationIndex = 0;
                            while (recommendationIndex < recommendationCount) {
                                Object recommendation = recommendations.get(recommendationIndex);
                                recommendationIndex++;
                                String line = d20.j("→ ", (String) recommendation);
                                ot4 lineStyle = ((gz4) composer3.k(iz4.a)).l;
                                // Recommendation lines alone use the `a` colour read from `lh0.a`,
                                // unlike the risk and missing lines.
                                xs4.b(line, null, ((kh0) composer3.k(lh0.a)).a, 0L, null, 0L, null, 0L, 0, false, 0, 0, lineStyle, composer3, 0, 0, 65530);
                            }
                            composer3.q(false);
                            b14 buttonRowPolicy = a14.a(new vl(8.0f), xf0.U, composer3, 6);
                            int buttonRowKey = composer3.P;
                            fi3 buttonRowLocalMap = composer3.m();
                            jx2 buttonRowMaterialized = kd6.d(composer3, modifier);
                            composer3.d0();
                            if (composer3.O) {
                                composer3.l(factory);
                            } else {
                                composer3.m0();
                            }
                            sw5.c(composer3, setMeasurePolicy, buttonRowPolicy);
                            sw5.c(composer3, setLocalMap, buttonRowLocalMap);
                            if (composer3.O || !o82.a(composer3.N(), Integer.valueOf(buttonRowKey))) {
                                b20.r(buttonRowKey, composer3, buttonRowKey, setCompositeKey);
                            }
                            sw5.c(composer3, setModifier, buttonRowMaterialized);
                            // The primary button (`og5.A0`) appears only while variables are
                            // missing; the secondary button (`og5.B0`) follows it in the 8-spaced
                            // row in both cases.
                            if (!missingVariables.isEmpty()) {
                                composer3.Z(-1918859211);
                                q96.g(this.primaryAction, null, false, null, null, null, null, og5.A0, composer3, 805306368, 510);
                                composer3.q(false);
                            } else {
                                composer3.Z(-1918747735);
                                composer3.q(false);
                            }
                            q96.g(this.secondaryAction, null, false, null, null, null, null, og5.B0, composer3, 805306368, 510);
                            b20.v(composer3, true, true, false);
                        } else {
                            composer3.Z(6704606);
                            composer3.q(false);
                        }
                        composer3.q(true);
                    } else {
                        h.k(b20.j("invalid weight ", 1.0F, "; must be greater than zero"));
                        result = null;
                    }
                } else {
                    composer3.T();
                }
                return result;
            }
        }
    }
}
