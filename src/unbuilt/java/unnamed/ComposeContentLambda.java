/*
 * Renders one of many Compose UI pieces from a single two-argument callable. invoke switches on
 * switchIndex and casts capturedFirst and capturedSecond to the types that branch expects. Where a
 * branch reads them, p1 is the composer and p2 an Integer flag word. Some branches only forward
 * the captured pair to a screen-level function. Others lay out rows or columns inline, build click
 * callbacks that are reused unless a captured value changes, and pick what to show from state such
 * as document status, sync progress or a search query. Case 14 draws nothing: p1 is a byte array,
 * p2 a file name, and it shares a document.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.seltezo.control.domain.AccountingTask;
import com.seltezo.control.domain.ChatContact;
import com.seltezo.control.domain.ChatMessage;
import com.seltezo.control.domain.EdmDocument;
import com.seltezo.control.domain.EdmDocumentType;
import com.seltezo.control.domain.LocalSearchHit;
import com.seltezo.control.domain.PhoneInviteContact;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Shared two-argument lambda; {@link #switchIndex} selects which composable content it renders.
 */
public final class ComposeContentLambda implements yr1 {
    /**
     * Chooses the branch that invoke runs. Values 0 to 28 have their own cases, with 25, 26 and 28
     * handled by private helpers, and every other value falls to the default branch. It is final,
     * so one instance always renders the same branch.
     */
    public final int switchIndex;
    /**
     * First captured value. Its runtime type depends on switchIndex and is cast inside each
     * branch, so a pair that does not match the index only fails, with ClassCastException, when
     * invoke runs.
     */
    public final Object capturedFirst;
    /**
     * Second captured value, cast per branch like capturedFirst. Several branches read a state
     * holder from it on each pass, so the output can change between calls without a new instance.
     */
    public final Object capturedSecond;

    /**
     * Takes switchIndex between the two captured values; the other constructor takes it last.
     */
    public ComposeContentLambda(Object capturedFirst, int switchIndex, Object capturedSecond) {
        this.switchIndex = switchIndex;
        this.capturedFirst = capturedFirst;
        this.capturedSecond = capturedSecond;
    }

    /**
     * Index 25: draws one q96.a button whose click callback captures viewModel and onClick. The
     * callback is a ViewModelActionCallback built with 1. It is rebuilt only when a change check
     * is true or the value from composer.N() is the kl0.a sentinel; otherwise that value is passed
     * on unchanged.
     */
    private final Object debugShipmentButton(Object p1, Object p2) {
        DebugShipmentViewModel viewModel = (DebugShipmentViewModel) capturedFirst;
        ir1 onClick = (ir1) capturedSecond;
        rl0 composer = (rl0) p1;
        // p2 arrives boxed and is unboxed here; a null p2 would throw NullPointerException.
        int flags = (Integer) p2;
        // The body runs only when composer.Q accepts the low flag bit and the test (flags & 3) !=
        // 2. With flags 2 that test is false; with 0, 1 or 3 it is true. When Q returns false,
        // composer.T() is called instead and nothing is drawn.
        if (composer.Q(flags & 1, (flags & 3) != 2)) {
            // The non-short-circuit | makes both composer.i and composer.g run on every pass, even
            // when the first already returns true.
            boolean changed = composer.i(viewModel) | composer.g(onClick);
            Object remembered = composer.N();
            if (changed || remembered == kl0.a) {
                remembered = new ViewModelActionCallback(viewModel, onClick, 1);
                composer.j0(remembered);
            }
            // The remembered object is cast back to ir1 before use, because the value read from
            // composer.N() is typed Object.
            q96.a((ir1) remembered, null, false, null, null, null, null, null, null, ShipmentButtonContents.DEFAULT,
                    composer, 805306368, 510);
        } else {
            composer.T();
        }
        // Every path in this class that draws returns the shared v05.a value. The only exception
        // is the weight check below, which returns null.
        return v05.a;
    }

    /**
     * Index 26: a padded row showing either a spinner or a status icon, then the progress message
     * filling the remaining width, then a retry button when work is pending. Each field is taken
     * from a fresh state.getValue() call at the point of use.
     */
    private final Object syncStatusRow(Object p1, Object p2) {
        SyncQueueViewModel viewModel = (SyncQueueViewModel) capturedFirst;
        // The value is cast to b03 and held as qf4, so b03 is a subtype of qf4 here. Only
        // getValue() is used on it.
        qf4 state = (b03) capturedSecond;
        rl0 composer = (rl0) p1;
        int flags = (Integer) p2;
        if (composer.Q(flags & 1, (flags & 3) != 2)) {
            gx2 modifier = gx2.a;
            jx2 padded = androidx.compose.foundation.layout.a.l(modifier, 16.0F, 8.0F);
            // Children are spaced by 8.0F and aligned with xf0.V, the same alignment case 8 uses
            // for its bar.
            b14 rowPolicy = ComposeHelpers.spacedRowPolicy(8.0F, xf0.V, composer, 54);
            // keyHash, locals and the materialized modifier are read before composer.d0(). Then
            // they are written into the new node through sw5.c with gl0.f, gl0.e, gl0.g and gl0.d,
            // in that order. Every inline layout in this class repeats this sequence and ends it
            // with composer.q(true).
            int keyHash = composer.P;
            fi3 locals = composer.m();
            jx2 materialized = kd6.d(composer, padded);
            m32 factory = gl0.b;
            composer.d0();
            // When composer.O is true the node is created from factory through composer.l;
            // otherwise composer.m0() runs. Every inline layout here uses the same split.
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.m0();
            }
            sw5.c(composer, gl0.f, rowPolicy);
            sw5.c(composer, gl0.e, locals);
            pk0 setKeyHash = gl0.g;
            // The key-hash write happens when composer.O is set or when o82.a rejects the pair
            // made of composer.N() and keyHash; otherwise it is skipped.
            if (composer.O || !o82.a(composer.N(), keyHash)) {
                ComposeHelpers.updateCompoundKey(keyHash, composer, keyHash, setKeyHash);
            }
            sw5.c(composer, gl0.d, materialized);
            // While loading, an 18.0F progress indicator takes the icon's place. Each alternative
            // is bracketed by its own composer.Z key and a composer.q(false), so the two branches
            // differ only in their content.
            if (((ProgressState) state.getValue()).loading) {
                composer.Z(-149071524);
                dr3.a(androidx.compose.foundation.layout.c.k(modifier, 18.0F), 0L, 2.0F, 0L, 0, composer, 390, 26);
                composer.q(false);
            } else {
                composer.Z(-148962931);
                a42 icon;
                // The online flag picks one of two vector icons. Each is built from path commands
                // the first time it is needed and then stored in a static field, yp5.b or vc6.a.
                // Later passes reuse it as long as the field stays non-null.
                if (((ProgressState) state.getValue()).online) {
                    icon = yp5.b;
                    if (icon == null) {
                        z32 builder = new z32("Filled.Sync");
                        int fillType = g45.a;
                        je4 fill = new je4(gh0.b);
                        pq1 path = ComposeHelpers.startPath(12.0F, 4.0F, 12.0F, 1.0F);
                        path.j(8.0F, 5.0F);
                        path.k(4.0F, 4.0F);
                        path.j(12.0F, 6.0F);
                        path.f(3.31F, 0.0F, 6.0F, 2.69F, 6.0F, 6.0F);
                        path.f(0.0F, 1.01F, -0.25F, 1.97F, -0.7F, 2.8F);
                        path.k(1.46F, 1.46F);
                        path.e(19.54F, 15.03F, 20.0F, 13.57F, 20.0F, 12.0F);
                        path.f(0.0F, -4.42F, -3.58F, -8.0F, -8.0F, -8.0F);
                        path.d();
                        path.l(12.0F, 18.0F);
                        path.f(-3.31F, 0.0F, -6.0F, -2.69F, -6.0F, -6.0F);
                        path.f(0.0F, -1.01F, 0.25F, -1.97F, 0.7F, -2.8F);
                        path.j(5.24F, 7.74F);
                        path.e(4.46F, 8.97F, 4.0F, 10.43F, 4.0F, 12.0F);
                        path.f(0.0F, 4.42F, 3.58F, 8.0F, 8.0F, 8.0F);
                        path.q(3.0F);
                        path.k(4.0F, -4.0F);
                        path.k(-4.0F, -4.0F);
                        path.q(3.0F);
                        path.d();
                        // The finished path is added to the builder with its je4 fill. builder.b()
                        // then yields the icon that is both drawn and cached.
                        z32.a(builder, path.a, fill);
                        icon = builder.b();
                        yp5.b = icon;
                    }
                } else {
                    icon = vc6.a;
                    if (icon == null) {
                        z32 builder = new z32("Filled.CloudOff");
                        int fillType = g45.a;
                        je4 fill = new je4(gh0.b);
                        // Same build-and-cache pattern as above, under the builder name
                        // "Filled.CloudOff" and cached in vc6.a.
                        pq1 path = SharedHelpers.startPathAt(19.35F, 10.04F);
                        path.e(18.67F, 6.59F, 15.64F, 4.0F, 12.0F, 4.0F);
                        path.f(-1.48F, 0.0F, -2.85F, 0.43F, -4.01F, 1.17F);
                        path.k(1.46F, 1.46F);
                        path.e(10.21F, 6.23F, 11.08F, 6.0F, 12.0F, 6.0F);
                        path.f(3.04F, 0.0F, 5.5F, 2.46F, 5.5F, 5.5F);
                        path.q(0.5F);
                        path.h(19.0F);
                        path.f(1.66F, 0.0F, 3.0F, 1.34F, 3.0F, 3.0F);
                        path.f(0.0F, 1.13F, -0.64F, 2.11F, -1.56F, 2.62F);
                        path.k(1.45F, 1.45F);
                        path.e(23.16F, 18.16F, 24.0F, 16.68F, 24.0F, 15.0F);
                        path.f(0.0F, -2.64F, -2.05F, -4.78F, -4.65F, -4.96F);
                        path.d();
                        path.l(3.0F, 5.27F);
                        path.k(2.75F, 2.74F);
                        path.e(2.56F, 8.15F, 0.0F, 10.77F, 0.0F, 14.0F);
                        path.f(0.0F, 3.31F, 2.69F, 6.0F, 6.0F, 6.0F);
                        path.i(11.73F);
                        path.k(2.0F, 2.0F);
                        path.j(21.0F, 20.73F);
                        path.j(4.27F, 4.0F);
                        path.j(3.0F, 5.27F);
                        path.d();
                        path.l(7.73F, 10.0F);
                        path.k(8.0F, 8.0F);
                        path.h(6.0F);
                        path.f(-2.21F, 0.0F, -4.0F, -1.79F, -4.0F, -4.0F);
                        path.n(1.79F, -4.0F, 4.0F, -4.0F);
                        path.i(1.73F);
                        path.d();
                        z32.a(builder, path.a, fill);
                        icon = builder.b();
                        vc6.a = icon;
                    }
                }
                // Whichever icon was chosen is drawn at 18.0F, the same size as the spinner in the
                // loading branch.
                l22.a(icon, null, androidx.compose.foundation.layout.c.k(modifier, 18.0F), 0L, composer, 432, 8);
                composer.q(false);
            }
            // The message is read before the style. Both feed the xs4.b call that follows the
            // weight check.
            String message = ((ProgressState) state.getValue()).message;
            ot4 labelStyle = ((gz4) composer.k(iz4.a)).l;
            // The weight is the constant 1.0F. It passes the positive check and is below
            // Float.MAX_VALUE, so LayoutWeightElement gets 1.0F with fill true. The message then
            // takes the width the icon and button leave.
            if (!(1.0F > 0.0)) {
                h.k(ComposeHelpers.concat("invalid weight ", 1.0F, "; must be greater than zero"));
                return null;
            }
            xs4.b(message, new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), 0L, 0L, null,
                    0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 65532);
            // Retry is shown only when pendingCount is above zero and loading is false.
            // pendingCount 3 with loading false shows the button. pendingCount 3 with loading
            // true, or pendingCount 0, takes the other branch, which holds nothing between its
            // composer.Z key and composer.q(false).
            if (((ProgressState) state.getValue()).pendingCount > 0 && !((ProgressState) state.getValue()).loading) {
                composer.Z(-148559807);
                boolean changed = composer.i(viewModel);
                Object remembered = composer.N();
                if (changed || remembered == kl0.a) {
                    // Only viewModel feeds the change check. The 24 is passed through to
                    // SyncRetryCallback as given.
                    remembered = new SyncRetryCallback(24, viewModel);
                    composer.j0(remembered);
                }
                q96.g((ir1) remembered, null, false, null, null, null, null, SyncStatusContents.RETRY, composer,
                        805306368, 510);
                composer.q(false);
            } else {
                composer.Z(-148469473);
                composer.q(false);
            }
            // Closes the row node opened by composer.d0() above.
            composer.q(true);
        } else {
            composer.T();
        }
        return v05.a;
    }

    /**
     * Index 28: a single mt5.b button whose ContextActionCallback holds the Android Context and
     * the task context. Both captures feed the change check, so a change to either one rebuilds
     * the callback.
     */
    private final Object taskActionButton(Object p1, Object p2) {
        Context context = (Context) capturedFirst;
        TaskViewModelContext taskContext = (TaskViewModelContext) capturedSecond;
        rl0 composer = (rl0) p1;
        int flags = (Integer) p2;
        if (composer.Q(flags & 1, (flags & 3) != 2)) {
            // composer.i is called on both values through the non-short-circuit |, so both checks
            // run on every pass.
            boolean changed = composer.i(context) | composer.i(taskContext);
            Object remembered = composer.N();
            if (changed || remembered == kl0.a) {
                remembered = new ContextActionCallback(context, taskContext, 1);
                composer.j0(remembered);
            }
            mt5.b((ir1) remembered, null, false, null, null, ButtonContents.PRIMARY, composer, 196608, 30);
        } else {
            composer.T();
        }
        return v05.a;
    }

    /**
     * Branches that forward to a screen function pass the captured pair, the composer from p1 and
     * he6.c(1), and ignore p2. Inline branches read p2 as an Integer flag word. The locals set
     * above the switch are shared by the cases: empty is the kl0.a sentinel, modifier is gx2.a,
     * and unit is the value returned.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        int index = switchIndex;
        tl verticalArrangement = n82.c;
        xw1 empty = kl0.a;
        gx2 modifier = gx2.a;
        // Stays false. The tests written as '? true : forceCompose' in cases 12, 15 and 21
        // therefore equal plain (flags & 3) != 2.
        boolean forceCompose = false;
        v05 unit = v05.a;
        Object second = capturedSecond;
        Object first = capturedFirst;
        switch (index) {
            case 0: {
                AuthTokenStore tokenStore = (AuthTokenStore) first;
                PushNavigationStore navigationStore = (PushNavigationStore) second;
                rl0 composer = (rl0) p1;
                // Forwards the token store and navigation store; p2 is not read.
                AuthScreenKt.authScreen(tokenStore, navigationStore, composer, he6.c(1));
                return unit;
            }
            case 1: {
                String text = (String) first;
                b03 state = (b03) second;
                rl0 composer = (rl0) p1;
                int flags = (Integer) p2;
                // The card body is a CardContentLambda holding text and state, wrapped by w93.f
                // with a fixed key. It is handed to lb6.b together with u04.a(12.0F).
                if (composer.Q(flags & 1, (flags & 3) != 2)) {
                    lb6.b(null, u04.a(12.0F), null, null, null,
                            w93.f(1148224540, new CardContentLambda(text, 3, state), composer), composer, 196608, 29);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 2: {
                List list = (List) first;
                ir1 onDismiss = (ir1) second;
                rl0 composer = (rl0) p1;
                int flags = (Integer) p2;
                if (composer.Q(flags & 1, (flags & 3) != 2)) {
                    // Two slots are built with w93.f: ListContentLambda over list, and
                    // ActionLambda(9, onDismiss). Both go to nj.c along with the composer.
                    nj.c(w93.f(582746965, new ListContentLambda(0, list), composer), null,
                            w93.f(1740279255, new ActionLambda(9, onDismiss), composer), null, null, null, composer,
                            390, 122);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 3: {
                Integer count = (Integer) first;
                ChatContactsViewModel viewModel = (ChatContactsViewModel) second;
                rl0 composer = (rl0) p1;
                // Passes the boxed count and the contacts view model unchanged.
                ChatScreenKt.chatHeader(count, viewModel, composer, he6.c(1));
                return unit;
            }
            case 4: {
                ir1 onClick = (ir1) first;
                ChatContact contact = (ChatContact) second;
                rl0 composer = (rl0) p1;
                int flags = (Integer) p2;
                // Index 4: a clickable column with the contact name on top and a subtitle derived
                // from contact type and organization.
                if (composer.Q(flags & 1, (flags & 3) != 2)) {
                    // Only onClick feeds the change check. contact is read directly on each pass,
                    // so a new contact shows without rebuilding the callback.
                    boolean changed = composer.g(onClick);
                    Object remembered = composer.N();
                    if (changed || remembered == empty) {
                        remembered = new ClickCallback(1, onClick);
                        composer.j0(remembered);
                    }
                    // The remembered ClickCallback becomes the click handler set on the column's
                    // modifier.
                    jx2 clickable = androidx.compose.foundation.a.e(modifier, false, null, (ir1) remembered, 7);
                    vh0 columnPolicy = th0.a(verticalArrangement, xf0.X, composer, 0);
                    int keyHash = composer.P;
                    fi3 locals = composer.m();
                    jx2 materialized = kd6.d(composer, clickable);
                    m32 factory = gl0.b;
                    composer.d0();
                    if (composer.O) {
                        composer.l(factory);
                    } else {
                        composer.m0();
                    }
                    sw5.c(composer, gl0.f, columnPolicy);
                    sw5.c(composer, gl0.e, locals);
                    pk0 setKeyHash = gl0.g;
                    if (composer.O || !o82.a(composer.N(), keyHash)) {
                        ComposeHelpers.updateCompoundKey(keyHash, composer, keyHash, setKeyHash);
                    }
                    sw5.c(composer, gl0.d, materialized);
                    String name = contact.getName();
                    dg4 typography = iz4.a;
                    xs4.b(name, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((gz4) composer.k(typography)).h,
                            composer, 0, 0, 65534);
                    String subtitle;
                    // External contacts and staff get different fixed prefixes. A null
                    // organization name becomes a fixed fallback literal for external contacts and
                    // an empty string for others, so the subtitle never contains the text null.
                    if (contact.isExternal()) {
                        String organizationName = contact.getOrganizationName();
                        subtitle = "\u041a\u043e\u043d\u0442\u0430\u043a\u0442 \u2022 "
                                .concat(organizationName == null ? "Acme Desk" : organizationName);
                    } else {
                        String organizationName = contact.getOrganizationName();
                        subtitle = "\u0421\u043e\u0442\u0440\u0443\u0434\u043d\u0438\u043a \u2022 "
                                .concat(organizationName == null ? "" : organizationName);
                    }
                    ot4 bodyStyle = ((gz4) composer.k(typography)).o;
                    // The subtitle colour is read from lh0.a through composer.k, while the name
                    // passes 0L for colour.
                    xs4.b(subtitle, null, ((kh0) composer.k(lh0.a)).a, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            bodyStyle, composer, 0, 0, 65530);
                    composer.q(true);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 5: {
                ChatMessage message = (ChatMessage) first;
                ir1 callback = (ir1) second;
                rl0 composer = (rl0) p1;
                // Forwards the message and its callback.
                ChatScreenKt.messageBubble(message, callback, composer, he6.c(1));
                return unit;
            }
            case 6: {
                PhoneInviteContact contact = (PhoneInviteContact) first;
                ir1 callback = (ir1) second;
                rl0 composer = (rl0) p1;
                // Forwards the invite contact and its callback.
                ChatScreenKt.inviteItem(contact, callback, composer, he6.c(1));
                return unit;
            }
            case 7: {
                ChatMessage message = (ChatMessage) first;
                String text = (String) second;
                rl0 composer = (rl0) p1;
                int flags = (Integer) p2;
                // Index 7: the text of a chat message with 6.0F padding, coloured by who sent it.
                if (composer.Q(flags & 1, (flags & 3) != 2)) {
                    jx2 padded = androidx.compose.foundation.layout.a.k(modifier, 6.0F);
                    ot4 bodyStyle = ((gz4) composer.k(iz4.a)).o;
                    long color;
                    // Messages from the current user use gh0.b(0.9F, gh0.e); others use the colour
                    // read from lh0.a. In the first branch composer.q(false) runs before the
                    // colour is computed; in the second it runs after composer.k reads it.
                    if (message.isFromMe()) {
                        composer.Z(712879495);
                        composer.q(false);
                        color = gh0.b(0.9F, gh0.e);
                    } else {
                        composer.Z(712881980);
                        color = ((kh0) composer.k(lh0.a)).a;
                        composer.q(false);
                    }
                    xs4.b(text, padded, color, 0L, null, 0L, null, 0L, 2, false, 2, 0, bodyStyle, composer, 48, 3120,
                            55288);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 8: {
                ir1 onAction = (ir1) first;
                qf4 state = (qf4) second;
                rl0 composer = (rl0) p1;
                int flags = (Integer) p2;
                // Index 8: a bar 56.0F high. An inner row holds a 24.0F logo and a title. Then
                // comes an mt5.b button bound to onAction, whose content is HeaderLambda(state,
                // 0).
                if (composer.Q(flags & 1, (flags & 3) != 2)) {
                    jx2 barModifier = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.c.e(
                            d16.c(modifier).k(androidx.compose.foundation.layout.c.a), 56.0F), 16.0F, 0.0F, 2);
                    ev centerVertically = xf0.V;
                    b14 rowPolicy = a14.a(n82.f, centerVertically, composer, 54);
                    int keyHash = composer.P;
                    fi3 locals = composer.m();
                    jx2 materialized = kd6.d(composer, barModifier);
                    m32 factory = gl0.b;
                    composer.d0();
                    if (composer.O) {
                        composer.l(factory);
                    } else {
                        composer.m0();
                    }
                    // The four node setters are kept in locals because the nested row below writes
                    // through them again.
                    pk0 setMeasurePolicy = gl0.f;
                    sw5.c(composer, setMeasurePolicy, rowPolicy);
                    pk0 setLocals = gl0.e;
                    sw5.c(composer, setLocals, locals);
                    pk0 setKeyHash = gl0.g;
                    if (composer.O || !o82.a(composer.N(), keyHash)) {
                        ComposeHelpers.updateCompoundKey(keyHash, composer, keyHash, setKeyHash);
                    }
                    pk0 setModifier = gl0.d;
                    sw5.c(composer, setModifier, materialized);
                    // The inner row spaces its children by 8.0F and shares centerVertically with
                    // the outer row. Its node is opened before the outer one is closed, so it
                    // becomes a child of the bar.
                    b14 innerPolicy = a14.a(new vl(8.0F), centerVertically, composer, 54);
                    int innerKeyHash = composer.P;
                    fi3 innerLocals = composer.m();
                    jx2 innerMaterialized = kd6.d(composer, modifier);
                    composer.d0();
                    if (composer.O) {
                        composer.l(factory);
                    } else {
                        composer.m0();
                    }
                    sw5.c(composer, setMeasurePolicy, innerPolicy);
                    sw5.c(composer, setLocals, innerLocals);
                    if (composer.O || !o82.a(composer.N(), innerKeyHash)) {
                        ComposeHelpers.updateCompoundKey(innerKeyHash, composer, innerKeyHash, setKeyHash);
                    }
                    sw5.c(composer, setModifier, innerMaterialized);
                    a42 logo = o96.a();
                    dg4 contentColor = lh0.a;
                    long tint = ((kh0) composer.k(contentColor)).a;
                    // The logo tint and the title colour are both read from lh0.a, so they follow
                    // the same content colour.
                    l22.a(logo, null, androidx.compose.foundation.layout.c.k(modifier, 24.0F), tint, composer, 432, 0);
                    ot4 titleStyle = ((gz4) composer.k(iz4.a)).h;
                    mp1 weight = mp1.Q;
                    xs4.b("ACME DESK", null, ((kh0) composer.k(contentColor)).a, 0L, weight, 0L, null, 0L, 0, false, 0,
                            0, titleStyle, composer, 196614, 0, 65498);
                    // This q(true) closes the inner row. The button that follows belongs to the
                    // outer row, which the second q(true) closes.
                    composer.q(true);
                    mt5.b(onAction, null, false, null, null, w93.f(-540748321, new HeaderLambda(state, 0), composer),
                            composer, 196608, 30);
                    composer.q(true);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 9: {
                ArrayList list = (ArrayList) first;
                yr1 onItemClick = (yr1) second;
                rl0 composer = (rl0) p1;
                // Forwards the ArrayList and the item callback to QuickActionGrid.
                ScreenComponents.QuickActionGrid(list, onItemClick, composer, he6.c(1));
                return unit;
            }
            case 10: {
                List list = (List) first;
                Collection collection = (Collection) second;
                rl0 composer = (rl0) p1;
                // Forwards the list and the collection to chipRow.
                ChipRowKt.chipRow(list, collection, composer, he6.c(1));
                return unit;
            }
            case 11: {
                ir1 firstAction = (ir1) first;
                ir1 secondAction = (ir1) second;
                rl0 composer = (rl0) p1;
                int flags = (Integer) p2;
                // Index 11: a row of two mt5.b buttons in capture order, firstAction then
                // secondAction, each with fixed content.
                if (composer.Q(flags & 1, (flags & 3) != 2)) {
                    b14 rowPolicy = a14.a(n82.a, xf0.U, composer, 0);
                    int keyHash = composer.P;
                    fi3 locals = composer.m();
                    jx2 materialized = kd6.d(composer, modifier);
                    m32 factory = gl0.b;
                    composer.d0();
                    if (composer.O) {
                        composer.l(factory);
                    } else {
                        composer.m0();
                    }
                    sw5.c(composer, gl0.f, rowPolicy);
                    sw5.c(composer, gl0.e, locals);
                    pk0 setKeyHash = gl0.g;
                    if (composer.O || !o82.a(composer.N(), keyHash)) {
                        ComposeHelpers.updateCompoundKey(keyHash, composer, keyHash, setKeyHash);
                    }
                    sw5.c(composer, gl0.d, materialized);
                    // Both buttons receive their action as captured, with no remembered wrapper,
                    // so no change check is needed.
                    mt5.b(firstAction, null, false, null, null, ButtonContentsPair.FIRST, composer, 196608, 30);
                    mt5.b(secondAction, null, false, null, null, ButtonContentsPair.SECOND, composer, 196608, 30);
                    composer.q(true);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 12: {
                b03 firstState = (b03) first;
                b03 secondState = (b03) second;
                rl0 composer = (rl0) p1;
                int flags = (Integer) p2;
                // Index 12: a q96.g button whose ChatStateAction holds both states.
                if (composer.Q(flags & 1, (flags & 3) != 2 ? true : forceCompose)) {
                    Object remembered = composer.N();
                    // No change check is made on firstState or secondState. The action is built
                    // only when the kl0.a sentinel is read back; otherwise the value from
                    // composer.N() is used as it is.
                    if (remembered == empty) {
                        remembered = new ChatStateAction(firstState, secondState, 3);
                        composer.j0(remembered);
                    }
                    q96.g((ir1) remembered, null, false, null, null, null, null, ChatScreenLambdas.ICON_CONTENT,
                            composer, 805306374, 510);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 13: {
                String typeName = (String) first;
                EdmDocument document = (EdmDocument) second;
                rl0 composer = (rl0) p1;
                int flags = (Integer) p2;
                // Index 13: a column with a one-line title and, when present, the counterparty
                // name.
                if (composer.Q(flags & 1, (flags & 3) != 2)) {
                    vh0 columnPolicy = th0.a(verticalArrangement, xf0.X, composer, 0);
                    int keyHash = composer.P;
                    fi3 locals = composer.m();
                    jx2 materialized = kd6.d(composer, modifier);
                    m32 factory = gl0.b;
                    composer.d0();
                    if (composer.O) {
                        composer.l(factory);
                    } else {
                        composer.m0();
                    }
                    sw5.c(composer, gl0.f, columnPolicy);
                    sw5.c(composer, gl0.e, locals);
                    pk0 setKeyHash = gl0.g;
                    if (composer.O || !o82.a(composer.N(), keyHash)) {
                        ComposeHelpers.updateCompoundKey(keyHash, composer, keyHash, setKeyHash);
                    }
                    sw5.c(composer, gl0.d, materialized);
                    // The title joins typeName, a fixed separator and getDocumentNumber() through
                    // SharedHelpers.concat.
                    xs4.b(SharedHelpers.concat(typeName, " \u2116 ", document.getDocumentNumber()), null, 0L, 0L, null,
                            0L, null, 0L, 0, false, 1, 0, null, composer, 0, 3072, 122878);
                    // The counterparty line appears only when lh4.F returns false for the name.
                    // The else branch holds nothing between its composer.Z key and
                    // composer.q(false).
                    if (!lh4.F(document.getCounterpartyName())) {
                        composer.Z(-619478540);
                        String counterpartyName = document.getCounterpartyName();
                        ot4 bodyStyle = ((gz4) composer.k(iz4.a)).o;
                        // The counterparty is drawn in gh0.c with the body style read from
                        // typography field o.
                        xs4.b(counterpartyName, null, gh0.c, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle,
                                composer, 384, 0, 65530);
                        composer.q(false);
                    } else {
                        composer.Z(-619353393);
                        composer.q(false);
                    }
                    composer.q(true);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 14: {
                Context context = (Context) first;
                qf4 state = (b03) second;
                // Index 14 draws nothing: p1 is the file bytes and p2 the file name. The document,
                // MIME type and subject each come from a separate state.getValue() call before
                // shareDocument runs.
                byte[] bytes = (byte[]) p1;
                String fileName = (String) p2;
                DocumentScreensKt.shareDocument(context, ((DocumentUiState) state.getValue()).document, bytes,
                        fileName, ((DocumentUiState) state.getValue()).mimeType,
                        ((DocumentUiState) state.getValue()).subject);
                return unit;
            }
            case 15: {
                ir1 onConfirm = (ir1) first;
                DocumentState documentState = (DocumentState) second;
                rl0 composer = (rl0) p1;
                int flags = (Integer) p2;
                // Index 15: nj.c receives fixed content, a confirm slot that wraps onConfirm in
                // ActionLambda(21, ...), and a dismiss slot built from ComposeContentLambda4(2,
                // documentState).
                if (composer.Q(flags & 1, (flags & 3) != 2 ? true : forceCompose)) {
                    nj0 confirmButton = w93.f(-381001479, new ActionLambda(21, onConfirm), composer);
                    nj0 dismissButton = w93.f(933462306, new ComposeContentLambda4(2, documentState), composer);
                    nj.c(ActionIcons.DIALOG_CONTENT, null, confirmButton, dismissButton, null, null, composer, 3462,
                            114);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 16: {
                EdmDocument document = (EdmDocument) first;
                EdmDocumentViewModel2 viewModel = (EdmDocumentViewModel2) second;
                rl0 composer = (rl0) p1;
                int flags = (Integer) p2;
                // Index 16: a row padded by 12.0F holding two buttons whose actions depend on the
                // document status.
                if (composer.Q(flags & 1, (flags & 3) != 2)) {
                    jx2 padded = d16.b(androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.c.a,
                            12.0F));
                    b14 rowPolicy = a14.a(new vl(8.0F), xf0.U, composer, 6);
                    int keyHash = composer.P;
                    fi3 locals = composer.m();
                    jx2 materialized = kd6.d(composer, padded);
                    m32 factory = gl0.b;
                    composer.d0();
                    if (composer.O) {
                        composer.l(factory);
                    } else {
                        composer.m0();
                    }
                    sw5.c(composer, gl0.f, rowPolicy);
                    sw5.c(composer, gl0.e, locals);
                    pk0 setKeyHash = gl0.g;
                    if (composer.O || !o82.a(composer.N(), keyHash)) {
                        ComposeHelpers.updateCompoundKey(keyHash, composer, keyHash, setKeyHash);
                    }
                    sw5.c(composer, gl0.d, materialized);
                    // The string switch throws NullPointerException if getStatus() returns null.
                    // For example, status "draft" gives submitForReview and approve, while an
                    // unlisted status such as "archived" falls to default and gives
                    // submitForReview and archiveDocument.
                    String status = document.getStatus();
                    d14 rowScope = d14.a;
                    // Each document status shows its own pair of actions (outlined + filled button).
                    switch (status) {
                        case "review": {
                            composer.Z(776046601);
                            // Each action is a DocumentActionTask that names an
                            // EdmDocumentViewModel2 method and its descriptor. It is rebuilt only
                            // when composer.i(viewModel) reports a change or the sentinel is read
                            // back.
                            boolean rejectChanged = composer.i(viewModel);
                            Object rejectAction = composer.N();
                            if (rejectChanged || rejectAction == empty) {
                                DocumentActionTask action = new DocumentActionTask(0, viewModel,
                                        EdmDocumentViewModel2.class, "rejectDocument", "rejectDocument()V", 0, 0, 14);
                                composer.j0(action);
                                rejectAction = action;
                            }
                            // In every status branch the first button is drawn by q96.f and the
                            // second by q96.a. Both get rowScope.a(modifier, 1.0F), so the two
                            // share the row the same way.
                            q96.f((ir1) (js1) rejectAction, rowScope.a(modifier, 1.0F), false, null, null, null, null,
                                    null, ActionIcons.REJECT_ICON, composer, 805306368, 508);
                            boolean approveChanged = composer.i(viewModel);
                            Object approveAction = composer.N();
                            if (approveChanged || approveAction == empty) {
                                DocumentActionTask action = new DocumentActionTask(0, viewModel,
                                        EdmDocumentViewModel2.class, "approve", "approve()V", 0, 0, 15);
                                composer.j0(action);
                                approveAction = action;
                            }
                            q96.a((ir1) (js1) approveAction, rowScope.a(modifier, 1.0F), false, null, null, null, null,
                                    null, null, ActionIcons.APPROVE_REVIEW_ICON, composer, 805306368, 508);
                            composer.q(false);
                            break;
                        }
                        // "signed" and "approved" share one branch: open the send dialog, then
                        // mark the document signed.
                        case "signed":
                        case "approved": {
                            composer.Z(776509927);
                            boolean sendChanged = composer.i(viewModel);
                            Object sendAction = composer.N();
                            if (sendChanged || sendAction == empty) {
                                DocumentActionTask action = new DocumentActionTask(0, viewModel,
                                        EdmDocumentViewModel2.class, "openSendDialog", "openSendDialog()V", 0, 0, 16);
                                composer.j0(action);
                                sendAction = action;
                            }
                            q96.f((ir1) (js1) sendAction, rowScope.a(modifier, 1.0F), false, null, null, null, null,
                                    null, ActionIcons.SEND_APPROVED_ICON, composer, 805306368, 508);
                            boolean signChanged = composer.i(viewModel);
                            Object signAction = composer.N();
                            if (signChanged || signAction == empty) {
                                DocumentActionTask action = new DocumentActionTask(0, viewModel,
                                        EdmDocumentViewModel2.class, "markSigned", "markSigned()V", 0, 0, 17);
                                composer.j0(action);
                                signAction = action;
                            }
                            q96.a((ir1) (js1) signAction, rowScope.a(modifier, 1.0F), false, null, null, null, null,
                                    null, null, ActionIcons.MARK_SIGNED_ICON, composer, 805306368, 508);
                            composer.q(false);
                            break;
                        }
                        // "rejected" and "draft" share one branch: submit for review, then
                        // approve, the same approve method the "review" branch uses.
                        case "rejected":
                        case "draft": {
                            composer.Z(775592358);
                            boolean submitChanged = composer.i(viewModel);
                            Object submitAction = composer.N();
                            if (submitChanged || submitAction == empty) {
                                DocumentActionTask action = new DocumentActionTask(0, viewModel,
                                        EdmDocumentViewModel2.class, "submitForReview", "submitForReview()V", 0, 0,
                                        11);
                                composer.j0(action);
                                submitAction = action;
                            }
                            q96.f((ir1) (js1) submitAction, rowScope.a(modifier, 1.0F), false, null, null, null, null,
                                    null, ActionIcons.SUBMIT_ICON, composer, 805306368, 508);
                            boolean approveChanged = composer.i(viewModel);
                            Object approveAction = composer.N();
                            if (approveChanged || approveAction == empty) {
                                DocumentActionTask action = new DocumentActionTask(0, viewModel,
                                        EdmDocumentViewModel2.class, "approve", "approve()V", 0, 0, 13);
                                composer.j0(action);
                                approveAction = action;
                            }
                            q96.a((ir1) (js1) approveAction, rowScope.a(modifier, 1.0F), false, null, null, null, null,
                                    null, null, ActionIcons.APPROVE_DRAFT_ICON, composer, 805306368, 508);
                            composer.q(false);
                            break;
                        }
                        // "sent" pairs openSendDialog with archiveDocument, reusing the send
                        // method of the signed branch.
                        case "sent": {
                            composer.Z(776961411);
                            boolean sendChanged = composer.i(viewModel);
                            Object sendAction = composer.N();
                            if (sendChanged || sendAction == empty) {
                                DocumentActionTask action = new DocumentActionTask(0, viewModel,
                                        EdmDocumentViewModel2.class, "openSendDialog", "openSendDialog()V", 0, 0, 18);
                                composer.j0(action);
                                sendAction = action;
                            }
                            q96.f((ir1) (js1) sendAction, rowScope.a(modifier, 1.0F), false, null, null, null, null,
                                    null, ActionIcons.SEND_ICON, composer, 805306368, 508);
                            boolean archiveChanged = composer.i(viewModel);
                            Object archiveAction = composer.N();
                            if (archiveChanged || archiveAction == empty) {
                                DocumentActionTask action = new DocumentActionTask(0, viewModel,
                                        EdmDocumentViewModel2.class, "archiveDocument", "archiveDocument()V", 0, 0, 19);
                                composer.j0(action);
                                archiveAction = action;
                            }
                            q96.a((ir1) (js1) archiveAction, rowScope.a(modifier, 1.0F), false, null, null, null, null,
                                    null, null, ActionIcons.ARCHIVE_SENT_ICON, composer, 805306368, 508);
                            composer.q(false);
                            break;
                        }
                        // Any status not listed offers submitForReview and archiveDocument, with
                        // its own icon contents.
                        default: {
                            composer.Z(777414755);
                            boolean submitChanged = composer.i(viewModel);
                            Object submitAction = composer.N();
                            if (submitChanged || submitAction == empty) {
                                DocumentActionTask action = new DocumentActionTask(0, viewModel,
                                        EdmDocumentViewModel2.class, "submitForReview", "submitForReview()V", 0, 0,
                                        20);
                                composer.j0(action);
                                submitAction = action;
                            }
                            q96.f((ir1) (js1) submitAction, rowScope.a(modifier, 1.0F), false, null, null, null, null,
                                    null, ActionIcons.SUBMIT_OTHER_ICON, composer, 805306368, 508);
                            boolean archiveChanged = composer.i(viewModel);
                            Object archiveAction = composer.N();
                            if (archiveChanged || archiveAction == empty) {
                                DocumentActionTask action = new DocumentActionTask(0, viewModel,
                                        EdmDocumentViewModel2.class, "archiveDocument", "archiveDocument()V", 0, 0, 12);
                                composer.j0(action);
                                archiveAction = action;
                            }
                            q96.a((ir1) (js1) archiveAction, rowScope.a(modifier, 1.0F), false, null, null, null, null,
                                    null, null, ActionIcons.ARCHIVE_OTHER_ICON, composer, 805306368, 508);
                            composer.q(false);
                            break;
                        }
                    }
                    // Closes the action row. Each status branch closes its own composer.Z group
                    // with q(false) before its break.
                    composer.q(true);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 17: {
                EdmDocumentType type = (EdmDocumentType) first;
                ir1 callback = (ir1) second;
                rl0 composer = (rl0) p1;
                // Forwards the document type and callback.
                DocumentTypeScreenKt.documentTypeScreen(type, callback, composer, he6.c(1));
                return unit;
            }
            case 18: {
                ir1 callback = (ir1) first;
                DetailModel model = (DetailModel) second;
                rl0 composer = (rl0) p1;
                // Note the argument order: the callback comes first here, then the detail model.
                DetailScreenKt.detailScreen(callback, model, composer, he6.c(1));
                return unit;
            }
            case 19: {
                LocalSearchHit hit = (LocalSearchHit) first;
                ir1 callback = (ir1) second;
                rl0 composer = (rl0) p1;
                // Forwards the search hit and its callback to SearchHitItem.
                FileBrowserComponents.SearchHitItem(hit, callback, composer, he6.c(1));
                return unit;
            }
            case 20: {
                UiState2 state = (UiState2) first;
                kr1 onValueChange = (kr1) second;
                rl0 composer = (rl0) p1;
                int flags = (Integer) p2;
                // Index 20: an mt5.b button shown only while state.query is non-empty. Query ""
                // draws an empty group; query "ab" draws the button. A null query throws
                // NullPointerException at length().
                if (composer.Q(flags & 1, (flags & 3) != 2)) {
                    if (state.query.length() > 0) {
                        composer.Z(1454944984);
                        // Only onValueChange feeds the change check, and ValueChangeCallback
                        // receives it with 11.
                        boolean changed = composer.g(onValueChange);
                        Object remembered = composer.N();
                        if (changed || remembered == empty) {
                            remembered = new ValueChangeCallback(11, onValueChange);
                            composer.j0(remembered);
                        }
                        mt5.b((ir1) remembered, null, false, null, null, DialogSlot.CONTENT, composer, 196608, 30);
                        composer.q(false);
                    } else {
                        composer.Z(1455127574);
                        composer.q(false);
                    }
                } else {
                    composer.T();
                }
                return unit;
            }
            case 21: {
                qf4 state = (qf4) first;
                ProgressController controller = (ProgressController) second;
                rl0 composer = (rl0) p1;
                int flags = (Integer) p2;
                // Index 21: c46.b gets one slot from StateSubscription(state, 2) and another from
                // ComposeContentLambda4(5, controller).
                if (composer.Q(flags & 1, (flags & 3) != 2 ? true : forceCompose)) {
                    c46.b(w93.f(-8848, new StateSubscription(state, 2), composer), null,
                            w93.f(1755726066, new ComposeContentLambda4(5, controller), composer), composer, 390);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 22: {
                CounterpartyListState listState = (CounterpartyListState) first;
                nj0 content = (nj0) second;
                rl0 composer = (rl0) p1;
                // Forwards the list state and a prebuilt content slot to the panel.
                CounterpartyPanel.panel(listState, content, composer, he6.c(1));
                return unit;
            }
            case 23: {
                ViewModelHolder viewModel = (ViewModelHolder) first;
                qf4 state = (qf4) second;
                rl0 composer = (rl0) p1;
                int flags = (Integer) p2;
                // Index 23: two dn4.b tabs. Each is selected when tabIndex equals its position, so
                // tabIndex 1 selects only the second and a value such as 2 selects neither.
                if (composer.Q(flags & 1, (flags & 3) != 2)) {
                    boolean firstSelected = ((UiState) state.getValue()).tabIndex == 0;
                    // Each tab has its own SelectTabCallback carrying its index. It is rebuilt
                    // only on a viewModel change or when the sentinel is read back.
                    boolean firstChanged = composer.i(viewModel);
                    Object firstCallback = composer.N();
                    if (firstChanged || firstCallback == empty) {
                        firstCallback = new SelectTabCallback(viewModel, 0);
                        composer.j0(firstCallback);
                    }
                    dn4.b(firstSelected, (ir1) firstCallback, null, false, TabStyles.FIRST_LABEL, TabStyles.FIRST_ICON,
                            0L, 0L, null, composer, 221184, 460);
                    // tabIndex is read again from state rather than reused from the first read.
                    boolean secondSelected = ((UiState) state.getValue()).tabIndex == 1;
                    boolean secondChanged = composer.i(viewModel);
                    Object secondCallback = composer.N();
                    if (secondChanged || secondCallback == empty) {
                        secondCallback = new SelectTabCallback(viewModel, 1);
                        composer.j0(secondCallback);
                    }
                    dn4.b(secondSelected, (ir1) secondCallback, null, false, TabStyles.SECOND_LABEL,
                            TabStyles.SECOND_ICON, 0L, 0L, null, composer, 221184, 460);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 24: {
                UiState uiState = (UiState) first;
                ViewModelHolder viewModel = (ViewModelHolder) second;
                rl0 composer = (rl0) p1;
                // Forwards the UI state and view model holder to CounterpartyContent.
                CounterpartyScreensKt.CounterpartyContent(uiState, viewModel, composer, he6.c(1));
                return unit;
            }
            // Cases 25, 26 and 28 run in private helpers that read the captured fields themselves,
            // so the locals set above the switch are not shared with them.
            case 25:
                return debugShipmentButton(p1, p2);
            case 26:
                return syncStatusRow(p1, p2);
            case 27: {
                ir1 callback = (ir1) first;
                TaskViewModelContext taskContext = (TaskViewModelContext) second;
                rl0 composer = (rl0) p1;
                // Forwards the callback and task context to taskContent.
                TaskScreenKt.taskContent(callback, taskContext, composer, he6.c(1));
                return unit;
            }
            case 28:
                return taskActionButton(p1, p2);
            // Covers switchIndex 29 and every value not listed, negatives included. The captured
            // pair must then be an AccountingTask and a yr1, or the casts throw
            // ClassCastException.
            default: {
                AccountingTask task = (AccountingTask) first;
                yr1 callback = (yr1) second;
                rl0 composer = (rl0) p1;
                TaskScreenKt.taskItem(task, callback, composer, he6.c(1));
                return unit;
            }
        }
    }

    /**
     * Sets the same three fields as the first constructor, with switchIndex passed last.
     */
    public ComposeContentLambda(Object capturedFirst, Object capturedSecond, int marker, int switchIndex) {
        this.switchIndex = switchIndex;
        this.capturedFirst = capturedFirst;
        this.capturedSecond = capturedSecond;
    }
}
