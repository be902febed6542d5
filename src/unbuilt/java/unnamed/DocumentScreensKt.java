/*
 * Builds the document screens with Jetpack Compose: an editor screen and a detail host that obtain
 * their view models and turn collected state into screen layouts, dialogs and sheets. It also
 * holds cards for document text, requisites, attachments and risk analysis, and helpers that write
 * document bytes to the cache and hand them to a viewer or share target. Each composable follows
 * one sequence: it folds every argument into a two-value slot of a flags word, builds its body
 * only when the Q check on that word passes, and finally stores an update object holding its own
 * arguments. Remembered values are read back in a fixed order within each body and rebuilt when
 * the change checks on their inputs fire. The tail of the class holds status labels and runtime
 * checks that a value is a mutable map or a function of a given arity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.core.content.FileProvider;

import com.seltezo.control.domain.EdmDocument;
import com.seltezo.control.domain.EdmDocumentType;
import com.seltezo.control.domain.EdmRisk;
import com.seltezo.control.domain.EdmRiskAnalysis;
import com.seltezo.control.domain.EdmSection;
import com.seltezo.control.domain.EdmSuggestion;
import com.seltezo.control.domain.Organization;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds only static members: fifteen shared slot values, the screen composables, file-sharing
 * helpers, a status-label table and runtime cast checks, with no instance state.
 */
public abstract class DocumentScreensKt {
    public static final int STABILITY = 0;
    /**
     * Fifteen shared values, each set once in the static initializer below as an nj0 built from a
     * fixed numeric key, a spec object and false; all are final and never reassigned.
     */
    public static final nj0 SheetSlot;
    public static final nj0 TitleSlot;
    public static final nj0 ContentSlot;
    public static final nj0 EmptySlot;
    public static final nj0 ButtonSlot;
    public static final nj0 FooterSlot;
    public static final nj0 LabelSlot;
    public static final nj0 IconSlot;
    public static final nj0 HeaderSlot;
    public static final nj0 BodySlot;
    public static final nj0 TrailingSlot;
    public static final nj0 RowSlot;
    public static final nj0 DialogSlot;
    public static final nj0 CardSlot;
    public static final nj0 ListSlot;

    static {
        // Specs come from three classes, and indices stay distinct within each class: LambdaSpecA
        // uses 13 to 17, LambdaSpecB 21 to 29 and LambdaSpecC only 0. Field order does not follow
        // index order, e.g. TitleSlot uses B 28 while ButtonSlot uses B 21.
        LambdaSpecA spec1 = new LambdaSpecA(13);
        SheetSlot = new nj0(-936475403, spec1, false);
        LambdaSpecB spec2 = new LambdaSpecB(28);
        TitleSlot = new nj0(-1992695055, spec2, false);
        LambdaSpecB spec3 = new LambdaSpecB(29);
        ContentSlot = new nj0(306969519, spec3, false);
        LambdaSpecC spec4 = new LambdaSpecC(0);
        EmptySlot = new nj0(-336585384, spec4, false);
        LambdaSpecB spec5 = new LambdaSpecB(21);
        ButtonSlot = new nj0(-770549065, spec5, false);
        LambdaSpecA spec6 = new LambdaSpecA(14);
        FooterSlot = new nj0(-937395814, spec6, false);
        LambdaSpecB spec7 = new LambdaSpecB(22);
        LabelSlot = new nj0(1728500489, spec7, false);
        LambdaSpecA spec8 = new LambdaSpecA(15);
        IconSlot = new nj0(272428383, spec8, false);
        LambdaSpecB spec9 = new LambdaSpecB(23);
        HeaderSlot = new nj0(2095760690, spec9, false);
        LambdaSpecA spec10 = new LambdaSpecA(16);
        BodySlot = new nj0(1402703980, spec10, false);
        LambdaSpecA spec11 = new LambdaSpecA(17);
        TrailingSlot = new nj0(-1259420259, spec11, false);
        LambdaSpecB spec12 = new LambdaSpecB(24);
        RowSlot = new nj0(1047543407, spec12, false);
        LambdaSpecB spec13 = new LambdaSpecB(25);
        DialogSlot = new nj0(-1996539260, spec13, false);
        LambdaSpecB spec14 = new LambdaSpecB(26);
        CardSlot = new nj0(1878309091, spec14, false);
        LambdaSpecB spec15 = new LambdaSpecB(27);
        ListSlot = new nj0(1458190146, spec15, false);
    }

    /**
     * Builds the document editor screen: resolves the view model, collects its state, keeps four
     * remembered boolean flags, runs one effect keyed on id and one keyed on query, and derives
     * the selected organization, document type and status text. It shows the counterparty picker
     * sheet while the state asks for it, then lays out a j34.b layout whose header and editor
     * bodies receive those values. onBack and onSelect must be non-null, because getClass() on
     * null throws NullPointerException before anything is built.
     */
    public static final void CounterpartyScreen(ir1 onBack, kr1 onSelect, Long id, String query, EdmDocumentViewModel viewModel, rl0 composer, int changed) {
        onBack.getClass();
        onSelect.getClass();
        composer.b0(-15998430);
        // Each argument adds one of two values to its own slot: onBack 4 or 2, onSelect 32 or 16,
        // id 256 or 128, query 2048 or 1024, picked by a composer check on that argument. The
        // view-model slot always gets 0x2000 (8192), whatever viewModel is passed.
        int flags = changed | (composer.i(onBack) ? 4 : 2) | (composer.i(onSelect) ? 32 : 16) | (composer.g(id) ? 256 : 128) | (composer.g(query) ? 2048 : 1024)
                | 0x2000;
        boolean alwaysTrue = true;
        EdmDocumentViewModel viewModel2;
        // The second argument is false only when flags & 0x2493 equals 9362, which is 2 + 16 + 128
        // + 1024 + 8192: bit 0 clear and every slot at its lower value. When the Q call returns
        // false, the else branch calls T and keeps the given viewModel, skipping every state read.
        if (composer.Q(flags & 1, (flags & 0x2493) != 9362)) {
            composer.V();
            int flags2;
            // With bit 0 of changed set and composer.B() false, the caller's viewModel is reused;
            // in every other case one is fetched from the current owner. Both branches clear the
            // view-model slot bits 0xe000 (bits 13 to 15) from flags2.
            if ((changed & 1) != 0 && !composer.B()) {
                composer.T();
                flags2 = flags & ~0xe000;
                viewModel2 = viewModel;
            } else {
                // With no owner, h.r is called with the message and the method returns at once, so
                // it never reaches the update registration at the end.
                s65 owner = gp2.a(composer);
                if (owner == null) {
                    h.r("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                o65 factory = bs5.a(owner, composer);
                cu0 extras = owner instanceof kw1 ? ((kw1) owner).d() : au0.b;
                // The view model is requested by class from the owner, with the factory from bs5.a
                // and extras that are the owner's own d() value when it is a kw1, else au0.b.
                viewModel2 = (EdmDocumentViewModel) qz5.k(sw3.a(EdmDocumentViewModel.class), owner, factory, extras, composer);
                flags2 = flags & ~0xe000;
            }
            composer.r();
            // Every later read goes through state.getValue() cast to DocumentState, so each
            // derived value below is taken from the state seen in this pass.
            b03 state = yg5.b(viewModel2.state, composer);
            // Four independent flags start as false the first time the value read back equals the
            // empty marker kl0.a, and are then stored with j0. Only that empty check creates them,
            // so a new id or query does not reset them.
            Object rememberedValue = composer.N();
            xw1 empty = kl0.a;
            if (rememberedValue == empty) {
                rememberedValue = yg5.f(Boolean.FALSE);
                composer.j0(rememberedValue);
            }
            b03 expanded1 = (b03) rememberedValue;
            Object rememberedValue1 = composer.N();
            if (rememberedValue1 == empty) {
                rememberedValue1 = yg5.f(Boolean.FALSE);
                composer.j0(rememberedValue1);
            }
            b03 expanded2 = (b03) rememberedValue1;
            Object rememberedValue2 = composer.N();
            if (rememberedValue2 == empty) {
                rememberedValue2 = yg5.f(Boolean.FALSE);
                composer.j0(rememberedValue2);
            }
            b03 expanded3 = (b03) rememberedValue2;
            Object rememberedValue3 = composer.N();
            if (rememberedValue3 == empty) {
                rememberedValue3 = yg5.f(Boolean.FALSE);
                composer.j0(rememberedValue3);
            }
            b03 expanded4 = (b03) rememberedValue3;
            // hasQuery is false for a null query and otherwise is the negation of the lh4.F test.
            // Both the header and the editor content receive it.
            boolean hasQuery = !(query == null || lh4.F(query));
            // The id effect is rebuilt when the id slot holds its higher value 256 (mask 0x380) or
            // the view-model check fires; a fresh EffectLambda tagged 11 then replaces the stored
            // one.
            boolean changed2 = (flags2 & 0x380) == 256 | composer.i(viewModel2);
            Object rememberedValue4 = composer.N();
            String statusText = null;
            if (changed2 || rememberedValue4 == empty) {
                rememberedValue4 = new EffectLambda(id, viewModel2, null, 11);
                composer.j0(rememberedValue4);
            }
            // bq5.c receives the remembered effect with id as its key. The query effect below
            // follows the same pattern with the query slot (mask 0x1c00, higher value 2048) and
            // tag 12.
            bq5.c(composer, (yr1) rememberedValue4, id);
            // alwaysTrue is the constant true, so changed3 reduces to whether the query slot
            // equals 2048.
            boolean changed3 = (flags2 & 0x1c00) != 2048 ? false : alwaysTrue;
            boolean changed4 = composer.i(viewModel2) | changed3;
            Object rememberedValue5 = composer.N();
            if (changed4 || rememberedValue5 == empty) {
                rememberedValue5 = new EffectLambda(query, viewModel2, null, 12);
                composer.j0(rememberedValue5);
            }
            bq5.c(composer, (yr1) rememberedValue5, query);
            // Linear search for the selected organization: the loop stops at the first element
            // whose String.valueOf(getId()) passes the o82.a test against selectedOrganizationId.
            // If elements 2 and 4 both pass, element 2 is returned. An empty list or no match
            // leaves found null, and organization is then null too.
            Iterator iterator = ((DocumentState) state.getValue()).organizations.iterator();
            Object found;
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
            } while (!o82.a(String.valueOf(((Organization) found).getId()), ((DocumentState) state.getValue()).selectedOrganizationId));
            Organization organization = (Organization) found;
            // type stays null when documentTypeCode is null; otherwise it is whatever the
            // documentTypes lookup returns for that code.
            String documentTypeCode = ((DocumentState) state.getValue()).documentTypeCode;
            EdmDocumentType type;
            if (documentTypeCode != null) {
                type = (EdmDocumentType) ((DocumentState) state.getValue()).documentTypes.get(documentTypeCode);
            } else {
                type = null;
            }
            // statusText stays null without a status code. With one, the statusLabels entry is
            // used, and when that lookup gives null the raw code is shown instead, so a code
            // "draft" with no entry appears as "draft".
            String statusCode = ((DocumentState) state.getValue()).statusCode;
            if (statusCode != null) {
                String label = (String) ((DocumentState) state.getValue()).statusLabels.get(statusCode);
                statusText = label == null ? statusCode : label;
            }
            boolean isContract = DocumentTypes.isDocumentType(((DocumentState) state.getValue()).documentTypeCode);
            // The picker sheet is built only while showCounterpartyPicker is set. Its dismiss
            // callback is a reference to closeCounterpartyPicker on viewModel2 and is rebuilt when
            // the view-model check fires. Both branches make a Z call with their own key followed
            // by q(false).
            if (((DocumentState) state.getValue()).showCounterpartyPicker) {
                composer.Z(133304724);
                boolean changed5 = composer.i(viewModel2);
                Object rememberedValue6 = composer.N();
                if (changed5 || rememberedValue6 == empty) {
                    CounterpartyPickerRef ref = new CounterpartyPickerRef(0, viewModel2, EdmDocumentViewModel.class, "closeCounterpartyPicker", "closeCounterpartyPicker()V", 0, 0, 25);
                    composer.j0(ref);
                    rememberedValue6 = ref;
                }
                o46.a((ir1) (js1) rememberedValue6, null, null, 0.0F, null, 0L, 0L, 0.0F, 0L, null, null, null,
                        w93.f(1437322010, new CounterpartyPickerContent(viewModel2, state), composer), composer, 0, 4094);
                composer.q(false);
            } else {
                composer.Z(133654528);
                composer.q(false);
            }
            // The header gets hasQuery, type and onBack, and the editor body gets every derived
            // value. The flags go in as expanded1, expanded2, expanded4, then statusText, then
            // expanded3, so argument position, not the variable's number, decides which parameter
            // each flag fills.
            j34.b(null, w93.f(-587983386, new DocumentHeaderContent(hasQuery, type, onBack), composer), null, null, null, 0, 0L, 0L, null,
                    w93.f(-364745231, new DocumentEditorContent(hasQuery, type, isContract, viewModel2, onSelect, organization, state, expanded1, expanded2, expanded4, statusText, expanded3), composer), composer,
                    805306416, 509);
        } else {
            composer.T();
            viewModel2 = viewModel;
        }
        // Runs after both branches: when composer.u() returns a value, its d field gets a
        // CounterpartyScreenUpdate carrying the original arguments, but with viewModel2, the
        // instance actually used in this pass.
        gv3 update = composer.u();
        if (update != null) {
            update.d = new CounterpartyScreenUpdate(onBack, onSelect, id, query, viewModel2, changed);
        }
    }

    /**
     * Casts the holder's current value to DocumentState; a value of any other type throws
     * ClassCastException.
     */
    public static final DocumentState readState(qf4 stateHolder) {
        return (DocumentState) stateHolder.getValue();
    }

    /**
     * Lays out the document view in order: a warning card when the requisites block lacks the
     * "р/с" text, then the document card, then the user form card when fields is non-empty. Last
     * comes either the risk analysis panel or, without an analysis, a single analyze button bound
     * to action3.
     */
    public static final void DocumentContent(EdmDocument document, List fields, boolean busy, ir1 action, ir1 action2, ir1 action3, kr1 callback, ir1 action4,
            EdmRiskAnalysis analysis, rl0 composer, int changed) {
        composer.b0(-761055318);
        // Slots: document 4/2, fields 32/16, busy 256/128, action 2048/1024, action3 131072/65536,
        // callback 1048576/524288, action4 8388608/4194304, analysis 67108864/33554432. The test
        // value 38339730 is the sum of those eight lower values, which is mask 0x2490493 without
        // bit 0.
        int flags = changed | (composer.i(document) ? 4 : 2) | (composer.i(fields) ? 32 : 16) | (composer.h(busy) ? 256 : 128)
                | (composer.i(action) ? 2048 : 1024) | (composer.i(action3) ? 131072 : 65536) | (composer.i(callback) ? 1048576 : 524288)
                | (composer.i(action4) ? 8388608 : 4194304) | (composer.i(analysis) ? 67108864 : 33554432);
        if (composer.Q(flags & 1, (0x2490493 & flags) != 38339730)) {
            // A missing requisites variable becomes the empty string, so the two tests below and
            // the document card never receive null.
            String variableString = (String) document.getContent().getVariables().get("our_requisites_block");
            if (variableString == null) {
                variableString = "";
            }
            // The warning card is built only when both lh4.F and the lh4.w check for "р/с" (with
            // false) are false; otherwise the Z call is just followed by q(false).
            if (!lh4.F(variableString) && !lh4.w(variableString, "р/с", false)) {
                composer.Z(533919734);
                lb6.b(null, null, bb6.a(gh0.b(0.5F, ((kh0) composer.k(lh0.a)).y), 0L, composer, 0, 14), null, null, EdmComposableSingletons.requisitesWarning, composer,
                        196608, 27);
                composer.q(false);
            } else {
                composer.Z(534321432);
                composer.q(false);
            }
            FillElement fillWidth = androidx.compose.foundation.layout.c.a;
            // The document card is always built, and it receives the same requisites text that
            // decided the warning, together with the document.
            lb6.b(fillWidth, null, null, null, null, w93.f(1111235960, new DocumentItemRender(variableString, 6, document), composer), composer, 196614, 30);
            // The form card receives busy, action4, fields and callback. With an empty fields list
            // only the bare Z and q(false) calls run.
            if (!fields.isEmpty()) {
                composer.Z(535536291);
                lb6.b(fillWidth, null, bb6.a(gh0.b(0.35F, ((kh0) composer.k(lh0.a)).c), 0L, composer, 0, 14), null, null,
                        w93.f(-2100240154, new UserFormContent(busy, action4, fields, callback), composer), composer, 196614, 26);
                composer.q(false);
            } else {
                composer.Z(536725048);
                composer.q(false);
            }
            v05 unit;
            // unit doubles as a marker: it stays null without an analysis and becomes v05.a once
            // the panel is drawn. That value decides below whether the analyze button appears.
            if (analysis == null) {
                composer.Z(536747150);
                composer.q(false);
                unit = null;
            } else {
                composer.Z(536747151);
                String score = analysis.getScore();
                Iterable risks = analysis.getRisks();
                // Risks and suggestions are turned into plain strings in their original order, and
                // ah0.d(…, 10) gives each ArrayList its initial capacity.
                ArrayList messages = new ArrayList<>(ah0.d(risks, 10));
                for (EdmRisk risk : (Iterable<EdmRisk>) risks) {
                    messages.add(risk.getMessage());
                }
                Iterable suggestions = analysis.getSuggestions();
                ArrayList texts = new ArrayList<>(ah0.d(suggestions, 10));
                for (EdmSuggestion suggestion : (Iterable<EdmSuggestion>) suggestions) {
                    texts.add(suggestion.getText());
                }
                // The panel's flags are remapped from this method's own: flags << 3 & 0xe000 moves
                // the action slot from 2048/1024 to 16384/8192, where the panel reads action.
                // flags & 0x70000 keeps action3 at 131072/65536, where the panel reads action2.
                // For example, action at its higher value 2048 becomes 16384.
                RiskAnalysisPanel(score, messages, texts, analysis.getMissingVariables(), action, action3, composer, flags << 3 & 0xe000 | flags & 0x70000);
                composer.q(false);
                unit = v05.a;
            }
            if (unit == null) {
                composer.Z(-1229601017);
                // flags >> 15 & 0xe moves action3's slot into the button's first slot: 131072 >>
                // 15 is 4 and 65536 >> 15 is 2.
                q96.f(action3, androidx.compose.foundation.layout.c.a, false, null, null, null, null, null, EdmComposableSingletons.analyzeButtonContent, composer,
                        flags >> 15 & 0xe | 0x30000030, 508);
                composer.q(false);
            } else {
                composer.Z(-1229611526);
                composer.q(false);
            }
        } else {
            composer.T();
        }
        gv3 update = composer.u();
        if (update != null) {
            update.d = new RiskContentUpdate(document, fields, busy, action, action2, action3, callback, action4, analysis, changed);
        }
    }

    /**
     * Draws one row holding two buttons, weighted 1 each, for action and action2, then two icon
     * buttons sized 36 for action3 and action4. Both icon buttons share enabled = !busy, and
     * action3's icon content is an IconRenderer built with busy.
     */
    public static final void ActionButtonsRow(boolean busy, ir1 action, ir1 action2, ir1 action3, ir1 action4, rl0 composer, int changed) {
        composer.b0(-1382525972);
        // Slots: busy 4/2, action 32/16, action2 256/128, action3 2048/1024, action4 16384/8192.
        // The skip value 9362 is the sum of the lower values 2 + 16 + 128 + 1024 + 8192.
        int flags = changed | (composer.h(busy) ? 4 : 2) | (composer.i(action) ? 32 : 16) | (composer.i(action2) ? 256 : 128) | (composer.i(action3) ? 2048 : 1024)
                | (composer.i(action4) ? 16384 : 8192);
        if (composer.Q(flags & 1, (flags & 0x2493) != 9362)) {
            jx2 modifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.c.a, 12.0F, 2.0F);
            b14 policy = a14.a(new vl(6.0F), xf0.V, composer, 54);
            // Sets up the row node: it reads composer.P and the local map and builds the modifier
            // with kd6.d. It then calls l(constructor) when composer.O is set and m0() otherwise,
            // and stores the policy, locals and modifier through sw5.c. The key hash is written
            // only when O is set or the value read back differs. Every such setup in this class is
            // matched by a later composer.q(true), here the one after the fourth button.
            int compositeKeyHash = composer.P;
            fi3 localMap = composer.m();
            jx2 materialized = kd6.d(composer, modifier);
            hl0.h_2.getClass();
            m32 constructor = gl0.b;
            composer.d0();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.m0();
            }
            sw5.c(composer, gl0.f, policy);
            sw5.c(composer, gl0.e, localMap);
            pk0 setKeyHash = gl0.g;
            if (composer.O || !o82.a(composer.N(), compositeKeyHash)) {
                b20.r(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
            }
            sw5.c(composer, gl0.d, materialized);
            d14 rowScope = d14.a;
            gx2 modifierCompanion = gx2.a;
            // Each child's flags move its callback slot into slot 1: action via >> 3 (32 to 4),
            // action2 via >> 6 (256 to 4), action3 via >> 9 (2048 to 4) and action4 via >> 12
            // (16384 to 4), each masked with 0xe.
            q96.b(action, rowScope.a(modifierCompanion, 1.0F), false, null, null, null, new jf3(8.0F, 4.0F, 8.0F, 4.0F), null, EdmComposableSingletons.primaryActionLabel, composer,
                    flags >> 3 & 0xe | 0x30c00000, 380);
            q96.b(action2, rowScope.a(modifierCompanion, 1.0F), false, null, null, null, new jf3(8.0F, 4.0F, 8.0F, 4.0F), null, EdmComposableSingletons.secondaryActionLabel, composer,
                    flags >> 6 & 0xe | 0x30c00000, 380);
            boolean enabled = !busy;
            mt5.a(action3, androidx.compose.foundation.layout.c.k(modifierCompanion, 36.0F), enabled, null, null, null,
                    w93.f(1929652998, new IconRenderer(2, busy), composer), composer, flags >> 9 & 0xe | 0x180030, 56);
            mt5.a(action4, androidx.compose.foundation.layout.c.k(modifierCompanion, 36.0F), enabled, null, null, null, EdmComposableSingletons.trailingActionIcon, composer,
                    flags >> 12 & 0xe | 0x180030, 56);
            composer.q(true);
        } else {
            composer.T();
        }
        gv3 update = composer.u();
        if (update != null) {
            update.d = new ActionButtonsUpdate(busy, action, action2, action3, action4, changed);
        }
    }

    /**
     * Wraps HeaderIconContent(index, callback) in a jc.b container. index sits in slot 4/2 and
     * callback in 32/16, so 18 = 2 + 16 is the skip value under mask 0x13.
     */
    public static final void HeaderRow(int index, kr1 callback, rl0 composer, int changed) {
        composer.b0(1121554295);
        int flags = (composer.e(index) ? 4 : 2) | changed | (composer.i(callback) ? 32 : 16);
        if (composer.Q(flags & 1, (flags & 0x13) != 18)) {
            jc.b(androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.c.a, 12.0F, 4.0F), 0.0F,
                    w93.f(-1985183604, new HeaderIconContent(index, callback), composer), composer, 390);
        } else {
            composer.T();
        }
        gv3 update = composer.u();
        if (update != null) {
            update.d = new HeaderRowUpdate(index, changed, callback);
        }
    }

    /**
     * Shows the document actions card and, while the remembered showSign flag is true, a sign
     * dialog whose first content is built from action and showSign. Both flags start false and are
     * created only once. The card content receives callback, document, value and both flags.
     */
    public static final void DocumentActions(EdmDocument document, String value, kr1 callback, ir1 action, rl0 composer, int changed) {
        composer.b0(1213424324);
        int flags = changed | (composer.i(document) ? 4 : 2) | (composer.g(value) ? 32 : 16) | (composer.i(callback) ? 256 : 128) | (composer.i(action) ? 2048 : 1024);
        // Slots: document 4/2, value 32/16, callback 256/128, action 2048/1024; 1170 = 2 + 16 +
        // 128 + 1024 under mask 0x493.
        if (composer.Q(flags & 1, (flags & 0x493) != 1170)) {
            Object rememberedValue = composer.N();
            xw1 empty = kl0.a;
            if (rememberedValue == empty) {
                rememberedValue = yg5.f(Boolean.FALSE);
                composer.j0(rememberedValue);
            }
            b03 showSend = (b03) rememberedValue;
            Object rememberedValue2 = composer.N();
            if (rememberedValue2 == empty) {
                rememberedValue2 = yg5.f(Boolean.FALSE);
                composer.j0(rememberedValue2);
            }
            b03 showSign = (b03) rememberedValue2;
            if ((Boolean) showSign.getValue()) {
                composer.Z(-1615402281);
                // The dismiss handler is built once with no change check. Its only input is
                // showSign, which is itself created once, so the handler stays bound to the same
                // flag.
                Object rememberedValue3 = composer.N();
                if (rememberedValue3 == empty) {
                    rememberedValue3 = new ConfirmDismissHandler(showSign, 16);
                    composer.j0(rememberedValue3);
                }
                ir1 dismiss = (ir1) rememberedValue3;
                nj0 content1 = w93.f(-117295849, new SignContent(action, showSign, 2), composer);
                nj0 content2 = w93.f(-381943339, new ShowSignContent(showSign, 7), composer);
                nj0 content3 = w93.f(-778914574, new DocumentItemContent(document, 2, (byte) 0), composer);
                a06.a(dismiss, content1, null, content2, null, EdmComposableSingletons.signDialogTitle, content3, null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1772598, 16276);
                composer.q(false);
            } else {
                composer.Z(-1614811266);
                composer.q(false);
            }
            lb6.d(androidx.compose.foundation.layout.c.a, null, null, null,
                    w93.f(-767643713, new DocumentActionsContent(callback, document, value, showSend, showSign), composer), composer, 24582, 14);
        } else {
            composer.T();
        }
        gv3 update = composer.u();
        if (update != null) {
            update.d = new DocumentActionsUpdate(document, value, callback, action, changed);
        }
    }

    /**
     * Hosts the document detail screen. It resolves its view model, collects uiState, reads the
     * Android Context, builds a launcher from an n3 contract and runs a load effect for
     * documentId. It then feeds messages to the snackbar host, builds every dialog or sheet whose
     * flag is set in the state, and lays out a j34.b layout. action must be non-null, because
     * getClass() on null throws.
     */
    public static final void DialogHost(long documentId, ir1 action, kr1 callback, kr1 callback2, ir1 action2, EdmDocumentDetailViewModel viewModel, rl0 composer, int changed) {
        action.getClass();
        composer.b0(434881307);
        // Slots: documentId 4/2, action 32/16, callback 256/128, callback2 2048/1024, action2
        // 16384/8192, and the view-model slot fixed at 0x10000. 74898 = 2 + 16 + 128 + 1024 + 8192
        // + 65536 under mask 0x12493.
        int flags = changed | (composer.f(documentId) ? 4 : 2) | (composer.i(action) ? 32 : 16) | (composer.i(callback) ? 256 : 128) | (composer.i(callback2) ? 2048 : 1024)
                | (composer.i(action2) ? 16384 : 8192) | 0x10000;
        EdmDocumentDetailViewModel viewModel2;
        if (composer.Q(flags & 1, (0x12493 & flags) != 74898)) {
            composer.V();
            int flags2;
            if ((changed & 1) != 0 && !composer.B()) {
                composer.T();
                // Clearing 0x70000 removes the view-model slot bits 16 to 18 in both branches,
                // leaving only the caller-supplied slots in flags2.
                flags2 = flags & ~0x70000;
                viewModel2 = viewModel;
            } else {
                s65 owner = gp2.a(composer);
                if (owner == null) {
                    h.r("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                o65 factory = bs5.a(owner, composer);
                cu0 extras = owner instanceof kw1 ? ((kw1) owner).d() : au0.b;
                viewModel2 = (EdmDocumentDetailViewModel) qz5.k(sw3.a(EdmDocumentDetailViewModel.class), owner, factory, extras, composer);
                flags2 = flags & ~0x70000;
            }
            composer.r();
            b03 stateHolder = yg5.b(viewModel2.uiState, composer);
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            n3 contract = new n3(0);
            boolean changed2 = composer.i(context) | composer.i(viewModel2);
            Object rememberedValue = composer.N();
            xw1 empty = kl0.a;
            // The launcher's callback captures context and viewModel2 and is rebuilt when either
            // check fires. The same launcher object later goes to the requisites sheet and to the
            // body content.
            if (changed2 || rememberedValue == empty) {
                rememberedValue = new DispatchLambda2(context, 14, viewModel2);
                composer.j0(rememberedValue);
            }
            sr2 launcher = d35.e(contract, (kr1) rememberedValue, composer, 0);
            Long id = documentId;
            // (flags2 & 0xe) == 4 means the documentId slot holds its higher value. In that case,
            // or when the view model changes, a new SuspendLoadLambda for this id replaces the
            // stored one. The effect key is the boxed id, so a different documentId gives a
            // different key.
            boolean changed3 = composer.i(viewModel2) | (flags2 & 0xe) == 4;
            Object rememberedValue2 = composer.N();
            if (changed3 || rememberedValue2 == empty) {
                rememberedValue2 = new SuspendLoadLambda(viewModel2, documentId, null);
                composer.j0(rememberedValue2);
            }
            bq5.c(composer, (yr1) rememberedValue2, id);
            // The wc4 host is created once, with no change check. The message effect and the
            // snackbar slot of the layout share it.
            Object rememberedValue4 = composer.N();
            if (rememberedValue4 == empty) {
                rememberedValue4 = new wc4();
                composer.j0(rememberedValue4);
            }
            wc4 snackbarHost = (wc4) rememberedValue4;
            // The message effect is keyed on the current message text. Its lambda holds the
            // snackbar host, the view model and the state holder, and is rebuilt when the holder
            // or view-model check fires.
            String message = ((DocumentUiState) stateHolder.getValue()).message;
            boolean changed4 = composer.g(stateHolder) | composer.i(viewModel2);
            Object rememberedValue5 = composer.N();
            if (changed4 || rememberedValue5 == empty) {
                rememberedValue5 = new SuspendEffectLambda(snackbarHost, viewModel2, stateHolder, null, 21);
                composer.j0(rememberedValue5);
            }
            bq5.c(composer, (yr1) rememberedValue5, message);
            Object rememberedValue7 = composer.N();
            if (rememberedValue7 == empty) {
                rememberedValue7 = yg5.f(Boolean.FALSE);
                composer.j0(rememberedValue7);
            }
            // showA and showB start false and are read only by the layout's first content, which
            // receives them in the order showB, showA.
            b03 showA = (b03) rememberedValue7;
            Object rememberedValue8 = composer.N();
            if (rememberedValue8 == empty) {
                rememberedValue8 = yg5.f(Boolean.FALSE);
                composer.j0(rememberedValue8);
            }
            b03 showB = (b03) rememberedValue8;
            // The five overlays below are separate ifs, not an else chain, so if the state sets
            // several flags they are all built in this order: delete dialog, send dialog, sections
            // sheet, counterparty picker, requisites sheet. Each dismiss is a reference to the
            // matching close method on viewModel2, rebuilt when the view model changes.
            if (((DocumentUiState) stateHolder.getValue()).showDeleteDialog) {
                composer.Z(1929109196);
                boolean changed5 = composer.i(viewModel2);
                Object rememberedValue9 = composer.N();
                if (changed5 || rememberedValue9 == empty) {
                    DialogCloseReference ref = new DialogCloseReference(0, viewModel2, EdmDocumentDetailViewModel.class, "closeDeleteDialog", "closeDeleteDialog()V", 0, 0, 26);
                    composer.j0(ref);
                    rememberedValue9 = ref;
                }
                // The delete dialog's first content gets viewModel2, action2 and the state holder,
                // while its title and text are fixed shared values.
                a06.a((ir1) (js1) rememberedValue9, w93.f(-1758738648, new ComposeLambdaContent(viewModel2, action2, stateHolder, 7), composer), null,
                        w93.f(-1111510, new DeleteDialogContent(viewModel2, 0), composer), null, EdmComposableSingletons.deleteDialogTitle, EdmComposableSingletons.deleteDialogText, null, 0L, 0L, 0L, 0L, 0.0F, null, composer,
                        1772592, 16276);
                composer.q(false);
            } else {
                composer.Z(1929817639);
                composer.q(false);
            }
            if (((DocumentUiState) stateHolder.getValue()).showSendDialog) {
                composer.Z(1929910019);
                boolean changed6 = composer.i(viewModel2);
                Object rememberedValue10 = composer.N();
                if (changed6 || rememberedValue10 == empty) {
                    DialogCloseReference ref3 = new DialogCloseReference(0, viewModel2, EdmDocumentDetailViewModel.class, "closeSendDialog", "closeSendDialog()V", 0, 0, 28);
                    composer.j0(ref3);
                    rememberedValue10 = ref3;
                }
                ir1 sendDismiss = (ir1) (js1) rememberedValue10;
                // Unlike the delete dialog, the send dialog's first content captures context
                // together with the view model and state holder.
                nj0 sendContent1 = w93.f(-700568495, new ComposeLambdaContent(viewModel2, context, stateHolder, 8), composer);
                nj0 sendContent2 = w93.f(456963795, new DeleteDialogContent(viewModel2, 1), composer);
                nj0 sendContent3 = w93.f(-2101705066, new SendContent(viewModel2, stateHolder), composer);
                a06.a(sendDismiss, sendContent1, null, sendContent2, null, EdmComposableSingletons.sendDialogTitle, sendContent3, null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1772592, 16276);
                composer.q(false);
            } else {
                composer.Z(1931488167);
                composer.q(false);
            }
            if (((DocumentUiState) stateHolder.getValue()).showSectionsSheet) {
                composer.Z(1931534884);
                boolean changed7 = composer.i(viewModel2);
                Object rememberedValue11 = composer.N();
                if (changed7 || rememberedValue11 == empty) {
                    DialogCloseReference ref4 = new DialogCloseReference(0, viewModel2, EdmDocumentDetailViewModel.class, "closeSectionsSheet", "closeSectionsSheet()V", 0, 0, 0);
                    composer.j0(ref4);
                    rememberedValue11 = ref4;
                }
                o46.a((ir1) (js1) rememberedValue11, null, null, 0.0F, null, 0L, 0L, 0.0F, 0L, null, null, null,
                        w93.f(-936060245, new SectionsSheetContent(viewModel2, stateHolder, 1), composer), composer, 0, 4094);
                composer.q(false);
            } else {
                composer.Z(1931906791);
                composer.q(false);
            }
            // The counterparty picker reuses SectionsSheetContent, passing 2 where the sections
            // sheet passed 1.
            if (((DocumentUiState) stateHolder.getValue()).showCounterpartyPicker) {
                composer.Z(1931958158);
                boolean changed8 = composer.i(viewModel2);
                Object rememberedValue12 = composer.N();
                if (changed8 || rememberedValue12 == empty) {
                    DialogCloseReference ref6 = new DialogCloseReference(0, viewModel2, EdmDocumentDetailViewModel.class, "closeCounterpartyPicker", "closeCounterpartyPicker()V", 0, 0,
                            3);
                    composer.j0(ref6);
                    rememberedValue12 = ref6;
                }
                o46.a((ir1) (js1) rememberedValue12, null, null, 0.0F, null, 0L, 0L, 0.0F, 0L, null, null, null,
                        w93.f(-1241694774, new SectionsSheetContent(viewModel2, stateHolder, 2), composer), composer, 0, 4094);
                composer.q(false);
            } else {
                composer.Z(1932320455);
                composer.q(false);
            }
            if (((DocumentUiState) stateHolder.getValue()).showRequisitesSheet) {
                composer.Z(1932388965);
                boolean changed9 = composer.i(viewModel2);
                Object rememberedValue13 = composer.N();
                if (changed9 || rememberedValue13 == empty) {
                    DialogCloseReference ref8 = new DialogCloseReference(0, viewModel2, EdmDocumentDetailViewModel.class, "closeRequisitesSheet", "closeRequisitesSheet()V", 0, 0, 5);
                    composer.j0(ref8);
                    rememberedValue13 = ref8;
                }
                // Only the requisites sheet receives the launcher, together with viewModel2, the
                // state holder and 8.
                o46.a((ir1) (js1) rememberedValue13, null, null, 0.0F, null, 0L, 0L, 0.0F, 0L, null, null, null,
                        w93.f(-1547329303, new RequisitesSheetContent(viewModel2, launcher, stateHolder, 8), composer), composer, 0, 4094);
                composer.q(false);
            } else {
                composer.Z(1933374951);
                composer.q(false);
            }
            // Layout slots: one content built from the state, action, view model, both flags and
            // context. Next is a SendContent built from stateHolder then viewModel2, the reverse
            // of the send dialog's argument order, which selects a different constructor. Then
            // come the snackbar content from snackbarHost, and the body with context, launcher,
            // callback and callback2.
            j34.b(null, w93.f(529813975, new DialogScaffoldContent(stateHolder, action, viewModel2, showB, showA, context), composer),
                    w93.f(184898230, new SendContent(stateHolder, viewModel2), composer), w93.f(-160017515, new ElementLambda(10, snackbarHost), composer), null, 0, 0L, 0L,
                    null, w93.f(-823394644, new DialogBodyContent(stateHolder, viewModel2, context, launcher, callback, callback2), composer), composer, 805309872, 497);
        } else {
            composer.T();
            viewModel2 = viewModel;
        }
        gv3 update = composer.u();
        if (update != null) {
            // The update stores viewModel2, the instance resolved or reused above, rather than the
            // viewModel parameter.
            update.d = new DialogHostUpdate(documentId, action, callback, callback2, action2, viewModel2, changed);
        }
    }

    /**
     * Autoboxes value to a Boolean and passes it to setValue on the given state.
     */
    public static final void setFlagValue(b03 state, boolean value) {
        state.setValue(value);
    }

    /**
     * Shows the organization selection screen. It resolves a ManagerHolder view model, collects
     * its state, keeps one remembered expanded flag, finds the selected organization and passes
     * all of these to a j34.b layout. onBack, action and callback must be non-null, because
     * getClass() on null throws.
     */
    public static final void OrganizationPicker(ir1 onBack, ir1 action, kr1 callback, ManagerHolder holder, rl0 composer, int changed) {
        onBack.getClass();
        action.getClass();
        callback.getClass();
        composer.b0(-81202569);
        // Slots: onBack 4/2, action 32/16, callback 256/128, and 0x400 fixed for the holder slot;
        // 1170 = 2 + 16 + 128 + 1024 under mask 0x493.
        int flags = changed | (composer.i(onBack) ? 4 : 2) | (composer.i(action) ? 32 : 16) | (composer.i(callback) ? 256 : 128) | 0x400;
        ManagerHolder holder2;
        if (composer.Q(flags & 1, (flags & 0x493) != 1170)) {
            composer.V();
            if ((changed & 1) != 0 && !composer.B()) {
                composer.T();
                holder2 = holder;
            } else {
                s65 owner = gp2.a(composer);
                if (owner == null) {
                    h.r("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                o65 factory = bs5.a(owner, composer);
                cu0 extras = owner instanceof kw1 ? ((kw1) owner).d() : au0.b;
                holder2 = (ManagerHolder) qz5.k(sw3.a(ManagerHolder.class), owner, factory, extras, composer);
            }
            composer.r();
            b03 orgState = yg5.b(holder2.state, composer);
            Object rememberedValue = composer.N();
            if (rememberedValue == kl0.a) {
                rememberedValue = yg5.f(Boolean.FALSE);
                composer.j0(rememberedValue);
            }
            b03 expanded = (b03) rememberedValue;
            // Same first-match search as in CounterpartyScreen, over this state's organizations:
            // organization is null when the list is empty or no element passes the test.
            Iterator iterator = ((DocumentData) orgState.getValue()).organizations.iterator();
            Object found;
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
            } while (!o82.a(String.valueOf(((Organization) found).getId()), ((DocumentData) orgState.getValue()).selectedOrganizationId));
            Organization organization = (Organization) found;
            // ActionRowContent gets onBack and the holder, the floating slot gets action, and the
            // body gets the state, callback, holder, the selected organization (possibly null) and
            // the expanded flag.
            j34.b(null, w93.f(-515295693, new ActionRowContent(onBack, 15, holder2), composer), null, null, w93.f(1794903184, new FloatingButtonContent(20, action), composer),
                    0, 0L, 0L, null, w93.f(1847210184, new DocumentActionsContent(orgState, callback, holder2, organization, expanded), composer), composer, 805330992, 493);
        } else {
            composer.T();
            holder2 = holder;
        }
        gv3 update = composer.u();
        if (update != null) {
            update.d = new OrganizationPickerUpdate(onBack, action, callback, holder2, changed, 0);
        }
    }

    /**
     * Draws a card tinted with the theme's l color, whose content is SectionHeaderContent(index,
     * onClick, action). Slots: index 4/2, onClick 32/16, action 256/128, and 146 = 2 + 16 + 128
     * under mask 0x93.
     */
    public static final void SectionHeader(int index, ir1 onClick, ir1 action, rl0 composer, int changed) {
        composer.b0(1628065779);
        int flags = (composer.e(index) ? 4 : 2) | changed | (composer.i(onClick) ? 32 : 16) | (composer.i(action) ? 256 : 128);
        if (composer.Q(flags & 1, (flags & 0x93) != 146)) {
            u60 colors = bb6.a(((kh0) composer.k(lh0.a)).l, 0L, composer, 0, 14);
            lb6.b(androidx.compose.foundation.layout.c.a, null, colors, null, null, w93.f(-4950427, new SectionHeaderContent(index, onClick, action), composer),
                    composer, 196614, 26);
        } else {
            composer.T();
        }
        gv3 update = composer.u();
        if (update != null) {
            update.d = new SectionHeaderUpdate(index, onClick, action, changed, 1);
        }
    }

    /**
     * Shows the document text in a card with a scroll state. A hint line comes first when the text
     * still contains {{ markers. The text is computed once per id and updatedAt pair.
     */
    public static final void DocumentBody(EdmDocument document, rl0 composer, int changed) {
        composer.b0(1307378688);
        int flags = changed | (composer.i(document) ? 4 : 2);
        if (composer.Q(flags & 1, (flags & 3) != 2)) {
            long id = document.getId();
            String updatedAt = document.getUpdatedAt();
            // The text is recomputed only on the first pass or when the id or updatedAt check
            // fires. A content change that keeps both values the same still shows the remembered
            // text.
            boolean changed2 = composer.f(id) | composer.g(updatedAt);
            Object rememberedValue = composer.N();
            if (changed2 || rememberedValue == kl0.a) {
                String fullText = lh4.W(document.getContent().getFullText()).toString();
                // Without a full text, the title and section contents are joined instead
                if (lh4.F(fullText)) {
                    // For a title "Act" with sections whose lh4.W results are "A" and "B", the
                    // builder holds "Act\n\nA\nB" before the final lh4.W pass. Each section is
                    // preceded by one newline, after the newline that follows the title.
                    StringBuilder sb = new StringBuilder();
                    sb.append(document.getTitle());
                    sb.append('\n');
                    for (EdmSection section : document.getContent().getSections()) {
                        sb.append('\n');
                        sb.append(lh4.W(section.getContent()).toString());
                    }
                    fullText = lh4.W(sb.toString()).toString();
                }
                rememberedValue = fullText;
                composer.j0(rememberedValue);
            }
            String body = (String) rememberedValue;
            // lh4.w is called with "{{" and false. When it returns true, the hint line is added
            // above the card in the o typography style and the theme's w color.
            boolean hasTemplate = lh4.w(body, "{{", false);
            o44 scroll = cg6.b(composer);
            if (hasTemplate) {
                composer.Z(1355306763);
                ot4 style = ((gz4) composer.k(iz4.a)).o;
                xs4.b("Заполните поля {{...}} — «Реквизиты» сверху",
                        null, ((kh0) composer.k(lh0.a)).w, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 6, 0, 65530);
                composer.q(false);
            } else {
                composer.Z(1355488578);
                composer.q(false);
            }
            // The card content receives the scroll state and the computed body. The update at the
            // end uses DocumentItemContent(document, changed) as its update object.
            lb6.b(androidx.compose.foundation.layout.c.a, null, bb6.a(gh0.e, 0L, composer, 6, 14), bb6.b(62, composer), null,
                    w93.f(2139299534, new DocumentItemRender(7, scroll, body, false), composer), composer, 196614, 18);
        } else {
            composer.T();
        }
        gv3 update = composer.u();
        if (update != null) {
            update.d = new DocumentItemContent(document, changed);
        }
    }

    /**
     * Edits the requisites: a title, a hint when fields are missing, an apply button, the
     * counterparty input, a tax-id field with a search button, and eight more text fields. A final
     * row holds a secondary button and a save button. Every field edit goes through callback3 via
     * a ValueLambda with its own number, and searching, saving and applying each disable their own
     * button.
     */
    public static final void RequisitesForm(EdmRequisitesForm form, List missing, List counterparties, boolean saving, boolean applying, kr1 callback, kr1 callback2, ir1 action,
            boolean searching, ir1 action2, kr1 callback3, ir1 action3, ir1 action4, ir1 action5, rl0 composer, int changed) {
        String taxId = form.taxId;
        composer.b0(-392647634);
        // The first ten arguments fill slots of flags: form 4/2, missing 32/16, counterparties
        // 256/128, saving 2048/1024, applying 16384/8192, callback 131072/65536, callback2
        // 1048576/524288, action 8388608/4194304, searching 67108864/33554432, action2
        // 536870912/268435456.
        int baseFlags = changed | (composer.g(form) ? 4 : 2) | (composer.i(missing) ? 32 : 16) | (composer.i(counterparties) ? 256 : 128);
        int flags = baseFlags | (composer.h(saving) ? 2048 : 1024) | (composer.h(applying) ? 16384 : 8192) | (composer.i(callback) ? 131072 : 65536)
                | (composer.i(callback2) ? 1048576 : 524288) | (composer.i(action) ? 8388608 : 4194304) | (composer.h(searching) ? 67108864 : 33554432)
                | (composer.i(action2) ? 536870912 : 268435456);
        // flags2 holds callback3 4/2, action3 32/16, action4 256/128 and action5 2048/1024; unlike
        // flags, it is not combined with changed.
        int flags2 = (composer.i(callback3) ? 4 : 2) | (composer.i(action3) ? 32 : 16) | (composer.i(action4) ? 256 : 128) | (composer.i(action5) ? 2048 : 1024);
        // The body is skipped only when both words sit at their lower values. 306783378 is the sum
        // of the ten lower values in flags, and 1170 = 2 + 16 + 128 + 1024 in flags2.
        if (composer.Q(flags & 1, (flags & 0x12492493) != 306783378 || (flags2 & 0x493) != 1170)) {
            FillElement fillWidth = androidx.compose.foundation.layout.c.a;
            jx2 modifier = cg6.c(d16.b(androidx.compose.foundation.layout.a.l(fillWidth, 16.0F, 8.0F)), cg6.b(composer));
            vh0 policy = th0.a(new vl(10.0F), xf0.X, composer, 6);
            int compositeKeyHash = composer.P;
            fi3 localMap = composer.m();
            jx2 materialized = kd6.d(composer, modifier);
            hl0.h_2.getClass();
            m32 constructor = gl0.b;
            composer.d0();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.m0();
            }
            pk0 setMeasurePolicy = gl0.f;
            sw5.c(composer, setMeasurePolicy, policy);
            pk0 setLocalMap = gl0.e;
            sw5.c(composer, setLocalMap, localMap);
            pk0 setKeyHash = gl0.g;
            if (composer.O || !o82.a(composer.N(), compositeKeyHash)) {
                b20.r(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
            }
            pk0 setModifier = gl0.d;
            sw5.c(composer, setModifier, materialized);
            dg4 typographyLocal = iz4.a;
            ot4 titleStyle = ((gz4) composer.k(typographyLocal)).i;
            xs4.b("Реквизиты", null, 0L, 0L, mp1.P, 0L, null, 0L, 0, false,
                    0, 0, titleStyle, composer, 196614, 0, 65502);
            // The hint line appears whenever missing is non-empty, and its text and color do not
            // depend on how many entries are missing.
            if (!missing.isEmpty()) {
                composer.Z(-883668703);
                ot4 hint = ((gz4) composer.k(typographyLocal)).o;
                xs4.b("Заполните поля — риски пересчитаются после сохранения.",
                        null, gh0.c, 0L, null, 0L, null, 0L, 0, false, 0, 0, hint, composer, 390, 0, 65530);
                composer.q(false);
            } else {
                composer.Z(-883477154);
                composer.q(false);
            }
            // The apply button is disabled while applying, and flags2 >> 3 & 0xe moves action3
            // from 32/16 to 4/2.
            boolean applyEnabled = !applying;
            q96.f(action3, fillWidth, applyEnabled, null, null, null, new jf3(12.0F, 8.0F, 12.0F, 8.0F), null,
                    w93.f(222736918, new ButtonLabelContent(3, applying), composer), composer, flags2 >> 3 & 0xe | 0x30c00030, 376);
            String counterparty = form.counterparty;
            int shiftedFlags = flags >> 9;
            // The input's flags are rebuilt in its own argument order. counterparties keeps 0x380,
            // and callback moves from 131072 to 32 via >> 12 & 0x70. callback2 moves from 1048576
            // to 2048 via >> 9 & 0x1c00, and action from 8388608 to 16384 via >> 9 & 0xe000.
            // 0x1b0000 is added as a constant.
            TextFieldHost.CounterpartyInput(counterparty, callback, counterparties, callback2, action, "Контрагент", fillWidth, null, composer,
                    shiftedFlags & 0x1c00 | (flags >> 12 & 0x70 | 0x1b0000 | flags & 0x380) | 0xe000 & shiftedFlags, 128);
            b14 rowPolicy = b20.f(8.0F, xf0.V, composer, 54);
            int rowKeyHash = composer.P;
            fi3 rowLocalMap = composer.m();
            gx2 modifierCompanion = gx2.a;
            jx2 rowModifier = kd6.d(composer, modifierCompanion);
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
            sw5.c(composer, setModifier, rowModifier);
            d14 rowScope = d14.a;
            jx2 weighted = rowScope.a(modifierCompanion, 1.0F);
            // callbackBits == 4 means callback3 holds its higher value, and each field below
            // rebuilds its ValueLambda on that condition. The numbers are 13 tax id, 14
            // registration code, 15 legal name and 16 account, then 8 to 12 for bank code,
            // address, correspondent account, signatory and basis.
            int callbackBits = flags2 & 0xe;
            boolean changed2 = callbackBits == 4;
            Object rememberedValue = composer.N();
            xw1 empty = kl0.a;
            if (changed2 || rememberedValue == empty) {
                rememberedValue = new ValueLambda(13, callback3);
                composer.j0(rememberedValue);
            }
            lb6.g(taxId, (kr1) rememberedValue, weighted, false, false, null, EdmComposableSingletons.taxIdLabel, null, null, null, null, null, false, null, null, null,
                    true, 0, 0, null, null, null, composer, 1572864, 12582912, 8257464);
            // Search is enabled only when not searching and taxId has at least 10 characters, so a
            // 9-character value keeps it disabled and a 10- or 12-character one enables it. flags
            // >> 27 & 0xe maps action2's 536870912 to 4.
            mt5.a(action2, null, !searching && taxId.length() >= 10, null, null, null, w93.f(-1393585218, new IconRenderer(1, searching), composer), composer,
                    flags >> 27 & 0xe | 0x180000, 58);
            // Closes the row set up for the tax-id field and search button, so the fields that
            // follow sit directly in the column again.
            composer.q(true);
            String registrationCode = form.registrationCode;
            boolean changed3 = callbackBits == 4;
            Object rememberedValue2 = composer.N();
            if (changed3 || rememberedValue2 == empty) {
                rememberedValue2 = new ValueLambda(14, callback3);
                composer.j0(rememberedValue2);
            }
            lb6.g(registrationCode, (kr1) rememberedValue2, fillWidth, false, false, null, EdmComposableSingletons.registrationCodeLabel, null, null, null, null, null, false, null, null, null,
                    true, 0, 0, null, null, null, composer, 1573248, 12582912, 8257464);
            String legalName = form.legalName;
            boolean changed4 = callbackBits == 4;
            Object rememberedValue3 = composer.N();
            if (changed4 || rememberedValue3 == empty) {
                rememberedValue3 = new ValueLambda(15, callback3);
                composer.j0(rememberedValue3);
            }
            lb6.g(legalName, (kr1) rememberedValue3, fillWidth, false, false, null, EdmComposableSingletons.legalNameLabel, null, null, null, null, null, false, null, null, null,
                    false, 0, 0, null, null, null, composer, 1573248, 0, 8388536);
            String accountNumber = form.accountNumber;
            boolean changed5 = callbackBits == 4;
            Object rememberedValue4 = composer.N();
            if (changed5 || rememberedValue4 == empty) {
                rememberedValue4 = new ValueLambda(16, callback3);
                composer.j0(rememberedValue4);
            }
            lb6.g(accountNumber, (kr1) rememberedValue4, fillWidth, false, false, null, EdmComposableSingletons.accountNumberLabel, null, null, null, null, null, false, null, null, null,
                    true, 0, 0, null, null, null, composer, 1573248, 12582912, 8257464);
            String bankCode = form.bankCode;
            boolean changed6 = callbackBits == 4;
            Object rememberedValue5 = composer.N();
            if (changed6 || rememberedValue5 == empty) {
                rememberedValue5 = new ValueLambda(8, callback3);
                composer.j0(rememberedValue5);
            }
            lb6.g(bankCode, (kr1) rememberedValue5, fillWidth, false, false, null, EdmComposableSingletons.bankCodeLabel, EdmComposableSingletons.bankCodePlaceholder, null, null, null, null, false, null, null, null,
                    true, 0, 0, null, null, null, composer, 14156160, 12582912, 8257336);
            String address = form.address;
            boolean changed7 = callbackBits == 4;
            Object rememberedValue6 = composer.N();
            if (changed7 || rememberedValue6 == empty) {
                rememberedValue6 = new ValueLambda(9, callback3);
                composer.j0(rememberedValue6);
            }
            lb6.g(address, (kr1) rememberedValue6, fillWidth, false, false, null, EdmComposableSingletons.addressLabel, null, null, null, null, null, false, null, null, null,
                    false, 0, 3, null, null, null, composer, 1573248, 805306368, 7864248);
            String correspondentAccount = form.correspondentAccount;
            boolean changed8 = callbackBits == 4;
            Object rememberedValue7 = composer.N();
            if (changed8 || rememberedValue7 == empty) {
                rememberedValue7 = new ValueLambda(10, callback3);
                composer.j0(rememberedValue7);
            }
            lb6.g(correspondentAccount, (kr1) rememberedValue7, fillWidth, false, false, null, EdmComposableSingletons.correspondentAccountLabel, null, null, null, null, null, false, null, null, null,
                    true, 0, 0, null, null, null, composer, 1573248, 12582912, 8257464);
            String signatory = form.signatory;
            boolean changed9 = callbackBits == 4;
            Object rememberedValue8 = composer.N();
            if (changed9 || rememberedValue8 == empty) {
                rememberedValue8 = new ValueLambda(11, callback3);
                composer.j0(rememberedValue8);
            }
            lb6.g(signatory, (kr1) rememberedValue8, fillWidth, false, false, null, EdmComposableSingletons.signatoryLabel, null, null, null, null, null, false, null, null, null,
                    false, 0, 0, null, null, null, composer, 1573248, 0, 8388536);
            String basis = form.basis;
            boolean changed10 = callbackBits == 4;
            Object rememberedValue9 = composer.N();
            if (changed10 || rememberedValue9 == empty) {
                rememberedValue9 = new ValueLambda(12, callback3);
                composer.j0(rememberedValue9);
            }
            lb6.g(basis, (kr1) rememberedValue9, fillWidth, false, false, null, EdmComposableSingletons.basisLabel, null, null, null, null, null, false, null, null, null,
                    false, 0, 0, null, null, null, composer, 1573248, 0, 8388536);
            b14 buttonsPolicy = a14.a(new vl(8.0F), xf0.U, composer, 6);
            int buttonsKeyHash = composer.P;
            fi3 buttonsLocalMap = composer.m();
            jx2 buttonsModifier = kd6.d(composer, fillWidth);
            composer.d0();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.m0();
            }
            sw5.c(composer, setMeasurePolicy, buttonsPolicy);
            sw5.c(composer, setLocalMap, buttonsLocalMap);
            if (composer.O || !o82.a(composer.N(), buttonsKeyHash)) {
                b20.r(buttonsKeyHash, composer, buttonsKeyHash, setKeyHash);
            }
            sw5.c(composer, setModifier, buttonsModifier);
            // action5 moves from 2048 via >> 9, and action4 from 256 via >> 6, into the first
            // slot. The save button is disabled while saving, and its label content is built with
            // saving.
            q96.g(action5, rowScope.a(modifierCompanion, 1.0F), false, null, null, null, null, EdmComposableSingletons.requisitesSecondaryButton, composer, flags2 >> 9 & 0xe | 0x30000000, 508);
            q96.a(action4, rowScope.a(modifierCompanion, 1.0F), !saving, null, null, null, null, null, null, w93.f(-1995552145, new ButtonLabelContent(2, saving), composer),
                    composer, flags2 >> 6 & 0xe | 0x30000000, 504);
            // The first q(true) closes the button row; after the ih5.a call, the second closes the
            // outer column set up at the start.
            composer.q(true);
            ih5.a(composer, androidx.compose.foundation.layout.c.e(modifierCompanion, 16.0F));
            composer.q(true);
        } else {
            composer.T();
        }
        gv3 update = composer.u();
        if (update != null) {
            update.d = new RequisitesFormUpdate(form, missing, counterparties, saving, applying, callback, callback2, action, searching, action2, callback3, action3, action4, action5, changed);
        }
    }

    /**
     * Lists the text sections: a heading, then for each item a column with a title row (plus an
     * icon when locked) and a text field. A final row holds a secondary button for action2 and a
     * primary button for action that is disabled while saving. Each field's change callback is a
     * DispatchLambda2 built from updateItem and that item.
     */
    public static final void AttachmentList(List items, boolean saving, yr1 updateItem, ir1 action, ir1 action2, rl0 composer, int changed) {
        dv alignment = xf0.X;
        composer.b0(-716556915);
        // Slots: items 4/2, saving 32/16, updateItem 256/128, action 2048/1024, action2
        // 16384/8192; 9362 is the sum of the lower values.
        int flags = changed | (composer.i(items) ? 4 : 2) | (composer.h(saving) ? 32 : 16) | (composer.i(updateItem) ? 256 : 128) | (composer.i(action) ? 2048 : 1024)
                | (composer.i(action2) ? 16384 : 8192);
        if (composer.Q(flags & 1, (flags & 0x2493) != 9362)) {
            jx2 modifier = cg6.c(d16.b(androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.c.a, 16.0F,
                    8.0F)), cg6.b(composer));
            vh0 policy = th0.a(new vl(12.0F), alignment, composer, 6);
            int compositeKeyHash = composer.P;
            fi3 localMap = composer.m();
            jx2 materialized = kd6.d(composer, modifier);
            hl0.h_2.getClass();
            m32 constructor = gl0.b;
            composer.d0();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.m0();
            }
            sw5.c(composer, gl0.f, policy);
            sw5.c(composer, gl0.e, localMap);
            pk0 setKeyHash = gl0.g;
            if (composer.O || !o82.a(composer.N(), compositeKeyHash)) {
                b20.r(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
            }
            sw5.c(composer, gl0.d, materialized);
            ot4 headlineStyle = ((gz4) composer.k(iz4.a)).i;
            xs4.b("Текст документа", null, 0L, 0L,
                    mp1.P, 0L, null, 0L, 0, false, 0, 0, headlineStyle, composer, 196614, 0, 65502);
            composer.Z(-447074424);
            Iterator iterator = items.iterator();
            d14 rowScope;
            gx2 modifierCompanion;
            // modifierCompanion and rowScope are assigned on every iteration before the hasNext
            // test, so they hold values even when items is empty. The button row after the loop
            // uses both.
            while (true) {
                boolean hasNext = iterator.hasNext();
                modifierCompanion = gx2.a;
                rowScope = d14.a;
                if (!hasNext) {
                    break;
                }
                // Each element is cast to AttachmentItem, so an element of any other type in items
                // throws ClassCastException.
                AttachmentItem item = (AttachmentItem) iterator.next();
                vh0 itemPolicy = th0.a(new vl(2.0F), alignment, composer, 6);
                int itemKeyHash = composer.P;
                fi3 itemLocalMap = composer.m();
                jx2 itemModifier = kd6.d(composer, modifierCompanion);
                hl0.h_2.getClass();
                m32 itemConstructor = gl0.b;
                composer.d0();
                if (composer.O) {
                    composer.l(itemConstructor);
                } else {
                    composer.m0();
                }
                pk0 setMeasurePolicy = gl0.f;
                sw5.c(composer, setMeasurePolicy, itemPolicy);
                pk0 setLocalMap = gl0.e;
                sw5.c(composer, setLocalMap, itemLocalMap);
                pk0 setItemKeyHash = gl0.g;
                if (composer.O || !o82.a(composer.N(), itemKeyHash)) {
                    b20.r(itemKeyHash, composer, itemKeyHash, setItemKeyHash);
                }
                pk0 setModifier = gl0.d;
                sw5.c(composer, setModifier, itemModifier);
                b14 rowPolicy = b20.f(4.0F, xf0.V, composer, 54);
                int rowKeyHash = composer.P;
                fi3 rowLocalMap = composer.m();
                jx2 rowModifier = kd6.d(composer, modifierCompanion);
                composer.d0();
                if (composer.O) {
                    composer.l(itemConstructor);
                } else {
                    composer.m0();
                }
                sw5.c(composer, setMeasurePolicy, rowPolicy);
                sw5.c(composer, setLocalMap, rowLocalMap);
                if (composer.O || !o82.a(composer.N(), rowKeyHash)) {
                    b20.r(rowKeyHash, composer, rowKeyHash, setItemKeyHash);
                }
                sw5.c(composer, setModifier, rowModifier);
                String title = item.title;
                dg4 typographyLocal = iz4.a;
                ot4 labelMedium = ((gz4) composer.k(typographyLocal)).n;
                mp1 weight = mp1.O;
                xs4.b(title, rowScope.a(modifierCompanion, 1.0F), 0L, 0L, weight, 0L, null, 0L, 2, false, 1, 0, labelMedium, composer, 196608, 3120, 55260);
                // Only locked items get the icon with the description "Защищён". For unlocked ones
                // the Z call is just followed by q(false).
                if (item.locked) {
                    composer.Z(465733941);
                    l22.a(c26.a(), "Защищён",
                            androidx.compose.foundation.layout.c.k(modifierCompanion, 14.0F), gh0.c, composer, 3504, 0);
                    composer.q(false);
                } else {
                    composer.Z(465853105);
                    composer.q(false);
                }
                composer.q(true);
                String content = item.content;
                FillElement fillWidth = androidx.compose.foundation.layout.c.a;
                boolean locked = item.locked;
                // Locked items show 1 to 2 lines and are not editable; unlocked items show 2 to 6
                // lines. maxLines and minLines go to lb6.g in that order, and locked is passed
                // right after editable.
                int minLines = locked ? 1 : 2;
                int maxLines = locked ? 2 : 6;
                boolean editable = !locked;
                ot4 bodyStyle = ((gz4) composer.k(typographyLocal)).l;
                // The change callback is rebuilt when updateItem holds its higher value 256 or the
                // item check fires, so each item's DispatchLambda2 stays tied to that item.
                boolean changed2 = (flags & 0x380) == 256 | composer.g(item);
                Object rememberedValue = composer.N();
                if (changed2 || rememberedValue == kl0.a) {
                    rememberedValue = new DispatchLambda2(updateItem, 12, item);
                    composer.j0(rememberedValue);
                }
                lb6.g(content, (kr1) rememberedValue, fillWidth, editable, locked, bodyStyle, null, EdmComposableSingletons.sectionTextLabel, null, null, null, null, false, null, null, null, false,
                        maxLines, minLines, null, null, null, composer, 12583296, 0, 7601984);
                composer.q(true);
            }
            composer.q(false);
            vl arrangement = new vl(8.0F);
            FillElement fillWidth2 = androidx.compose.foundation.layout.c.a;
            b14 buttonsPolicy = a14.a(arrangement, xf0.U, composer, 6);
            int buttonsKeyHash = composer.P;
            fi3 buttonsLocalMap = composer.m();
            jx2 buttonsModifier = kd6.d(composer, fillWidth2);
            hl0.h_2.getClass();
            m32 buttonsConstructor = gl0.b;
            composer.d0();
            if (composer.O) {
                composer.l(buttonsConstructor);
            } else {
                composer.m0();
            }
            sw5.c(composer, gl0.f, buttonsPolicy);
            sw5.c(composer, gl0.e, buttonsLocalMap);
            pk0 setButtonsKeyHash = gl0.g;
            if (composer.O || !o82.a(composer.N(), buttonsKeyHash)) {
                b20.r(buttonsKeyHash, composer, buttonsKeyHash, setButtonsKeyHash);
            }
            sw5.c(composer, gl0.d, buttonsModifier);
            // action2 moves from 16384 via >> 12, and action from 2048 via >> 9, into the first
            // slot.
            q96.g(action2, rowScope.a(modifierCompanion, 1.0F), false, null, null, null, null, EdmComposableSingletons.sectionsSecondaryButton, composer, flags >> 12 & 0xe | 0x30000000, 508);
            q96.a(action, rowScope.a(modifierCompanion, 1.0F), !saving, null, null, null, null, null, null, w93.f(-962137469, new ButtonLabelContent(1, saving), composer), composer,
                    0x30000000 | flags >> 9 & 0xe, 504);
            composer.q(true);
            ih5.a(composer, androidx.compose.foundation.layout.c.e(modifierCompanion, 16.0F));
            composer.q(true);
        } else {
            composer.T();
        }
        gv3 update = composer.u();
        if (update != null) {
            // Java overloading picks the ActionButtonsUpdate constructor that takes items, saving,
            // updateItem and the two actions.
            update.d = new ActionButtonsUpdate(items, saving, updateItem, action, action2, changed);
        }
    }

    /**
     * Shows a risk card colored by score. Its content gets the level label, the missing variables,
     * the risk messages, the suggestions, both actions and a remembered expanded flag.
     */
    public static final void RiskAnalysisPanel(String score, ArrayList risks, ArrayList suggestions, List missing, ir1 action, ir1 action2, rl0 composer, int changed) {
        composer.b0(-1151011588);
        int flags = (composer.g(score) ? 4 : 2) | changed | (composer.i(risks) ? 32 : 16) | (composer.i(suggestions) ? 256 : 128)
                | (composer.i(missing) ? 2048 : 1024);
        // action's slot 16384/8192 is computed only when changed has no bits in 0x6000; otherwise
        // the caller's bits there are kept. action2 always adds 131072 or 65536. 74898 = 2 + 16 +
        // 128 + 1024 + 8192 + 65536 under mask 0x12493.
        int flags2 = ((changed & 0x6000) == 0 ? flags | (composer.i(action) ? 16384 : 8192) : flags) | (composer.i(action2) ? 131072 : 65536);
        boolean alwaysTrue = true;
        if (composer.Q(flags2 & 1, (0x12493 & flags2) != 74898)) {
            // Any score other than "high" or "medium" gets the third label, unknown codes
            // included.
            String levelLabel = o82.a(score, "high") ? "высокий"
                    : o82.a(score, "medium") ? "средний"
                    : "низкий";
            long containerColor;
            // The colors follow the same three cases: "high" uses the theme's y container and z
            // content colors, "medium" uses l and m, and any other score uses c and d.
            if (o82.a(score, "high")) {
                composer.Z(1979440362);
                containerColor = ((kh0) composer.k(lh0.a)).y;
                composer.q(false);
            } else if (o82.a(score, "medium")) {
                composer.Z(1979442317);
                containerColor = ((kh0) composer.k(lh0.a)).l;
                composer.q(false);
            } else {
                composer.Z(1979444236);
                containerColor = ((kh0) composer.k(lh0.a)).c;
                composer.q(false);
            }
            long contentColor;
            if (o82.a(score, "high")) {
                composer.Z(1979447596);
                contentColor = ((kh0) composer.k(lh0.a)).z;
                composer.q(false);
            } else if (o82.a(score, "medium")) {
                composer.Z(1979449615);
                contentColor = ((kh0) composer.k(lh0.a)).m;
                composer.q(false);
            } else {
                composer.Z(1979451598);
                contentColor = ((kh0) composer.k(lh0.a)).d;
                composer.q(false);
            }
            // The flag is created again when the missing count or the score slot changes, which
            // discards any earlier toggle. With score "high", 4 missing variables start collapsed
            // while 3 start expanded; any other score always starts expanded.
            int size = missing.size();
            boolean scoreChanged = (flags2 & 0xe) == 4;
            boolean changed2 = composer.e(size) | scoreChanged;
            Object rememberedValue = composer.N();
            if (changed2 || rememberedValue == kl0.a) {
                // A high risk with many missing variables starts collapsed
                rememberedValue = yg5.f(o82.a(score, "high") && missing.size() > 3 ? false : alwaysTrue);
                composer.j0(rememberedValue);
            }
            b03 expanded = (b03) rememberedValue;
            u60 colors = bb6.a(containerColor, contentColor, composer, 0, 12);
            lb6.b(androidx.compose.foundation.layout.c.a, null, colors, null, null,
                    w93.f(-32904210, new RiskContentBlock(expanded, levelLabel, missing, risks, suggestions, action, action2), composer), composer, 196614, 26);
        } else {
            composer.T();
        }
        gv3 update = composer.u();
        if (update != null) {
            update.d = new RiskAnalysisPanelUpdate(score, risks, suggestions, missing, action, action2, changed);
        }
    }

    // Read-only Kotlin maps are rejected where a mutable map is required
    public static Map asMap(Object value) {
        // A value that is an oc2 but not an sc2 is rejected with a message naming
        // kotlin.collections.MutableMap. throwClassCast always throws, so the throw null after it
        // never runs. A null value passes the cast and comes back as null.
        if (value instanceof oc2 && !(value instanceof sc2)) {
            throwClassCast(value, "kotlin.collections.MutableMap");
            throw null;
        }
        try {
            return (Map) value;
        } catch (ClassCastException e) {
            // On a failed cast, the exception is passed to o82.f with this class name and then
            // rethrown unchanged.
            o82.f(e, DocumentScreensKt.class.getName());
            throw e;
        }
    }

    /**
     * null is accepted for any arity. A non-null value that fails isFunctionOfArity is rejected
     * with a type name such as kotlin.jvm.functions.Function2 for arity 2.
     */
    public static void checkFunctionArity(int arity, Object value) {
        if (value != null && !isFunctionOfArity(arity, value)) {
            throwClassCast(value, "kotlin.jvm.functions.Function" + arity);
            throw null;
        }
    }

    // Resolves the arity of a Kotlin function object and compares it with the expected one
    public static boolean isFunctionOfArity(int arity, Object value) {
        // A value must first be a ur1. An is1 reports its own arity, which takes precedence over
        // the interface chain; otherwise the first interface matched in the order below gives the
        // arity. A ur1 matching none yields -1, which equals no arity of zero or more. For
        // example, a kr1 that is not an is1 matches only arity 1.
        return value instanceof ur1 && (value instanceof is1 ? ((is1) value).getArity()
                : value instanceof ir1 ? 0
                : value instanceof kr1 ? 1
                : value instanceof yr1 ? 2
                : value instanceof zr1 ? 3
                : value instanceof as1 ? 4
                : value instanceof bs1 ? 5
                : value instanceof cs1 ? 6
                : value instanceof ds1 ? 7
                : value instanceof es1 ? 8
                : value instanceof fs1 ? 9
                : value instanceof jr1 ? 10
                : value instanceof lr1 ? 11
                : value instanceof nr1 ? 13
                : value instanceof or1 ? 14
                : value instanceof pr1 ? 15
                : value instanceof qr1 ? 16
                : value instanceof rr1 ? 17
                : value instanceof sr1 ? 18 : value instanceof tr1 ? 19 : value instanceof vr1 ? 20 : value instanceof wr1 ? 21 : -1)
                == arity;
    }

    /**
     * Writes the bytes to cache/preview/edm_<id>.pdf, creating the folder first, so document 42
     * gives edm_42.pdf. It then opens a chooser for an ACTION_VIEW intent of type application/pdf
     * on the Uri from FileProvider.d under authority <package>.provider. Flag 1 is
     * Intent.FLAG_GRANT_READ_URI_PERMISSION. A null document does nothing, and any exception while
     * writing or starting shows a short toast.
     */
    public static final void openPdfPreview(Context context, EdmDocument document, byte[] bytes) {
        if (document == null) {
            return;
        }
        try {
            File dir = new File(context.getCacheDir(), "preview");
            File file = new File(dir, "edm_" + document.getId() + ".pdf");
            File parentFile = file.getParentFile();
            if (parentFile != null) {
                parentFile.mkdirs();
            }
            yj1.c(file, bytes);
            String packageName = context.getPackageName();
            Uri uri = FileProvider.d(context, file, packageName + ".provider");
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setDataAndType(uri, "application/pdf");
            intent.addFlags(1);
            context.startActivity(Intent.createChooser(intent, "Открыть PDF"));
        } catch (Exception e) {
            Toast.makeText(context, "Нет приложения для просмотра PDF", 0).show();
        }
    }

    /**
     * Follows openPdfPreview's file steps under cache/shared with the given extension, e.g.
     * edm_42.docx, then opens an ACTION_SEND chooser with the Uri as the stream extra. A null
     * document does nothing, and any failure shows a short toast with the exception message.
     */
    public static final void shareDocument(Context context, EdmDocument document, byte[] bytes, String ext, String recipients, String text) {
        if (document == null) {
            return;
        }
        try {
            File dir = new File(context.getCacheDir(), "shared");
            File file = new File(dir, "edm_" + document.getId() + "." + ext);
            File parentFile = file.getParentFile();
            if (parentFile != null) {
                parentFile.mkdirs();
            }
            yj1.c(file, bytes);
            String packageName = context.getPackageName();
            Uri uri = FileProvider.d(context, file, packageName + ".provider");
            // The MIME type is chosen from ext: "pdf" and "docx" get their document types, and any
            // other extension gets text/plain.
            String mimeType = o82.a(ext, "pdf") ? "application/pdf" : o82.a(ext, "docx") ? "application/vnd.openxmlformats-officedocument.wordprocessingml.document" : "text/plain";
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType(mimeType);
            intent.putExtra("android.intent.extra.STREAM", uri);
            // recipients goes in as a single-element EMAIL array, so several recipients written in
            // one string stay one entry. The text is added only when it fails the lh4.F test,
            // while the subject "<title> № <number>" is always set.
            if (!lh4.F(recipients)) {
                intent.putExtra("android.intent.extra.EMAIL", new String[]{recipients});
            }
            if (!lh4.F(text)) {
                intent.putExtra("android.intent.extra.TEXT", text);
            }
            intent.putExtra("android.intent.extra.SUBJECT", document.getTitle() + " № " + document.getDocumentNumber());
            intent.addFlags(1);
            context.startActivity(Intent.createChooser(intent, "Отправить документ"));
        } catch (Exception e) {
            Toast.makeText(context, "Ошибка отправки: " + e.getMessage(), 0).show();
        }
    }

    /**
     * Maps the status codes below to Russian labels; any other code is returned unchanged, e.g.
     * "pending" gives "pending". A null status throws NullPointerException, as Java's switch on a
     * String does.
     */
    public static final String statusLabel(String status) {
        switch (status) {
            case "draft":
                return "Черновик";
            case "review":
                return "На согласовании";
            case "approved":
                return "Утверждён";
            case "signed":
                return "Подписан";
            case "sent":
                return "Отправлен";
            case "archived":
                return "Архив";
            case "rejected":
                return "Отклонён";
            default:
                return status;
        }
    }

    /**
     * Always throws. d20.k builds the message from the value's class name (or "null" for a null
     * value), " cannot be cast to " and targetType. The exception is passed to o82.f with this
     * class name before being thrown.
     */
    public static void throwClassCast(Object value, String targetType) {
        String message = d20.k(value == null ? "null" : value.getClass().getName(), " cannot be cast to ", targetType);
        ClassCastException e = new ClassCastException(message);
        o82.f(e, DocumentScreensKt.class.getName());
        throw e;
    }
}
