/*
 * A coroutine body that runs one of eight actions chosen by kind, using up to three captured
 * objects in first, second and target. create builds a fresh copy of the same kind, invoke creates
 * one and runs invokeSuspend at once, and every branch of invokeSuspend starts with ve6.c on the
 * incoming result. The actions cover checking contacts permission, saving a comma-joined list,
 * handing set entries to a navigator, decoding a JSON stream, showing a toast, starting two ts0
 * jobs, updating push state, and opening a payment page before replacing the filter state.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class MultiActionSuspendLambda extends mk4 implements yr1 {
    /**
     * Selects the branch in create, invoke and invokeSuspend. For each kind, the constructor
     * chosen in create must put each object in the field that branch reads.
     */
    public final int kind;
    public final Object first;
    /**
     * Not final, because kinds 1 and 5 store the coroutine receiver here after construction.
     */
    public Object target;
    public final Object second;

    /**
     * Overload resolution picks this constructor when the second argument is typed Context, as in
     * kinds 4 and 7: obj goes to first, context to target and obj2 to second.
     */
    public MultiActionSuspendLambda(Object obj, Context context, Object obj2, mr0 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.first = obj;
        this.target = context;
        this.second = obj2;
    }

    @Override
    public final mr0 create(Object obj, mr0 continuation) {
        int i = this.kind;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (i) {
            case 0:
                // The first argument is a Context but the second is not, so the three-Object
                // constructor applies. The Context lands back in target and the view model in
                // first.
                return new MultiActionSuspendLambda((Context) this.target, (ChatViewModel) obj3, (sr2) obj2, continuation, 0);
            case 1:
                // Kinds 1 and 5 use the two-object constructor and then store the receiver obj in
                // target, where invokeSuspend reads it as preferences or as the coroutine scope.
                MultiActionSuspendLambda lambda = new MultiActionSuspendLambda((ProfileRepository) obj3, (ArrayList) obj2, continuation, 1);
                lambda.target = obj;
                return lambda;
            case 2:
                return new MultiActionSuspendLambda((b03) this.target, (j31) obj3, (xd4) obj2, continuation, 2);
            case 3:
                return new MultiActionSuspendLambda((f00) this.target, (ny4) obj3, (cb2) obj2, continuation, 3);
            case 4:
                return new MultiActionSuspendLambda((FolderScreenState) obj3, (Context) this.target, (ActionCallback) obj2, continuation, 4);
            case 5:
                MultiActionSuspendLambda launchLambda = new MultiActionSuspendLambda((uk3) obj3, (br4) obj2, continuation, 5);
                launchLambda.target = obj;
                return launchLambda;
            case 6:
                return new MultiActionSuspendLambda((PushNavigationStore) this.target, (b03) obj3, (jg3) obj2, continuation, 6);
            default:
                return new MultiActionSuspendLambda((b03) obj3, (Context) this.target, (SessionHolder) obj2, continuation, 7);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        v05 unit = v05.a;
        switch (i) {
            case 0:
                ((MultiActionSuspendLambda) create((ht0) obj, (mr0) obj2)).invokeSuspend(unit);
                return unit;
            case 1:
                ((MultiActionSuspendLambda) create((oz2) obj, (mr0) obj2)).invokeSuspend(unit);
                return unit;
            case 2:
                ((MultiActionSuspendLambda) create((ht0) obj, (mr0) obj2)).invokeSuspend(unit);
                return unit;
            case 3:
                return ((MultiActionSuspendLambda) create((ht0) obj, (mr0) obj2)).invokeSuspend(unit);
            case 4:
                return ((MultiActionSuspendLambda) create((ht0) obj, (mr0) obj2)).invokeSuspend(unit);
            case 5:
                return ((MultiActionSuspendLambda) create((ht0) obj, (mr0) obj2)).invokeSuspend(unit);
            case 6:
                ((MultiActionSuspendLambda) create((ht0) obj, (mr0) obj2)).invokeSuspend(unit);
                return unit;
            default:
                ((MultiActionSuspendLambda) create((ht0) obj, (mr0) obj2)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        wn0 sequence = null;
        v05 unit = v05.a;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (i) {
            case 0:
                ve6.c(obj);
                Context context = (Context) this.target;
                // When zd6.b returns 0 for READ_CONTACTS, contacts load directly. Otherwise the
                // view model refreshes with false and the permission name is passed to sr2.f.
                if (zd6.b(context, "android.permission.READ_CONTACTS") == 0) {
                    ((ChatViewModel) obj3).loadContacts(context);
                } else {
                    ((ChatViewModel) obj3).refresh(false);
                    ((sr2) obj2).f("android.permission.READ_CONTACTS");
                }
                return unit;
            case 1:
                oz2 preferences = (oz2) this.target;
                ve6.c(obj);
                jm3 key = ((ProfileRepository) obj3).listKey;
                // zg0.F joins the list with "," after mapping each element through
                // ContactKeySelector(11), and the string is written under the repository's
                // listKey. Three items give two commas.
                String list = zg0.F((ArrayList) obj2, ",", null, null, new ContactKeySelector(11), 30);
                preferences.getClass();
                key.getClass();
                preferences.d(key, list);
                return unit;
            case 2:
                ve6.c(obj);
                Iterator it = ((Set) ((b03) this.target).getValue()).iterator();
                a33 navigator = (j31) obj3;
                xd4 transitions = (xd4) obj2;
                while (it.hasNext()) {
                    d13 entry = (d13) it.next();
                    // An entry from the b03 set is passed to navigator.b().c only when it is in
                    // neither the list held in navigator.b().e.K nor transitions.
                    if (!((List) navigator.b().e.K.getValue()).contains(entry) && !transitions.contains(entry)) {
                        navigator.b().c(entry);
                    }
                }
                return unit;
            case 3:
                ve6.c(obj);
                f00 source = (f00) this.target;
                hm4 lock = yv.a;
                source.getClass();
                u52 stream = new u52(null, source);
                ny4 type = d35.a((ny4) obj3);
                cb2 json = (cb2) obj2;
                xc2 deserializer = (xc2) ht2.f(json.b, type);
                deserializer.getClass();
                o04 reader = new o04(stream);
                // The reader wraps the f00 source and uses a 16384-char buffer. The lexer's first
                // token then fixes the format.
                char[] buffer = new char[16384];
                vt3 lexer = new vt3(reader, buffer);
                by0 mode;
                // A leading '[' means the values are wrapped in a JSON array
                if (lexer.x() == 8) {
                    lexer.g((byte) 8);
                    mode = by0.ARRAY_WRAPPED;
                } else {
                    mode = by0.WHITESPACE_SEPARATED;
                }
                // Ordinal 0 gets an xb2 iterator and ordinal 1 a wb2. Any other ordinal ends in
                // the h calls and returns null.
                int ordinal = mode.ordinal();
                Iterator iterator;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            h.g();
                            return sequence;
                        }
                        h.r("AbstractJsonLexer.determineFormat must be called beforehand.");
                        return sequence;
                    }
                    iterator = new wb2(json, lexer, deserializer);
                } else {
                    iterator = new xb2(json, lexer, deserializer);
                }
                // The iterator is wrapped in fc2 and then wn0, and that object is returned as the
                // body's result.
                fc2 iterable = new fc2(iterator, 0);
                sequence = new wn0(iterable);
                return sequence;
            case 4:
                ve6.c(obj);
                String message = ((FolderScreenState) obj3).toastMessage;
                // A null message does nothing. Otherwise a short toast (duration 0) is shown and
                // then the callback runs.
                if (message != null) {
                    Toast.makeText((Context) this.target, message, 0).show();
                    ((ActionCallback) obj2).run();
                }
                return unit;
            case 5:
                ve6.c(obj);
                ht0 coroutineScope = (ht0) this.target;
                uk3 state = (uk3) obj3;
                br4 handler = (br4) obj2;
                // Two ts0 bodies, tagged 1 and 2, share state and handler and are started in the
                // receiver scope through m96.e with kt0.UNDISPATCHED. The value of the second call
                // is returned.
                m96.e(coroutineScope, null, kt0.UNDISPATCHED, new ts0(state, handler, null, 1), 1);
                return m96.e(coroutineScope, null, kt0.UNDISPATCHED, new ts0(state, handler, null, 2), 1);
            case 6:
                ve6.c(obj);
                // Only when the b03 flag is true is jg3.e(2) called and, if a store exists, its
                // activeState set to false.
                if (((Boolean) ((b03) obj3).getValue()).booleanValue()) {
                    ((jg3) obj2).e(2);
                    PushNavigationStore store = (PushNavigationStore) this.target;
                    if (store != null) {
                        tf4 activeState = store.activeState;
                        ((Boolean) activeState.getValue()).getClass();
                        activeState.k(null, Boolean.FALSE);
                    }
                }
                return unit;
            default:
                ve6.c(obj);
                String paymentUrl = ((FilterUiState) ((b03) obj3).getValue()).paymentUrl;
                if (paymentUrl != null) {
                    Context context2 = (Context) this.target;
                    SessionHolder sessionHolder = (SessionHolder) obj2;
                    Uri data = Uri.parse(paymentUrl);
                    String host = data.getHost();
                    if (host == null) {
                        host = "";
                    }
                    // Only https pages of the payment service are opened
                    if (o82.a(data.getScheme(), "https") && (sh4.m(host, "yookassa.ru", false) || sh4.m(host, "yoomoney.ru", false))) {
                        context2.startActivity(new Intent("android.intent.action.VIEW", data));
                    }
                    // Runs whenever paymentUrl is non-null, whether or not the page was opened.
                    // The loop retries until i accepts swapping the current value for a
                    // FilterUiState.copy built with mask 786431; i returns false when the value
                    // changed in between.
                    tf4 stateFlow = sessionHolder.profileState;
                    while (true) {
                        Object value = stateFlow.getValue();
                        if (stateFlow.i(value, FilterUiState.copy((FilterUiState) value, null, null, null, false, false, 0, 0, null, false, false, null, false, null, null, false, false, null, null, null, 786431))) {
                            break;
                        }
                    }
                }
                return unit;
        }
    }

    /**
     * Two-object constructor used by kinds 1 and 5. It leaves target unset for create to fill.
     */
    public MultiActionSuspendLambda(Object obj, Object obj2, mr0 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Three-object constructor: the first object goes to target, the second to first and the third
     * to second.
     */
    public MultiActionSuspendLambda(Object obj, Object obj2, Object obj3, mr0 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.target = obj;
        this.first = obj2;
        this.second = obj3;
    }
}
