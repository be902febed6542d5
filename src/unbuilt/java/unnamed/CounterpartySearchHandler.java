/*
 * Implements a one-argument callback whose behaviour is fixed by the variant chosen at
 * construction, with this.receiver cast to whatever that branch needs. Most branches fold the
 * value from obj into an immutable UI state held in the receiver's MutableStateFlow. They build a
 * copy with copy$default and publish it through a compare-and-set retry loop. Others hand the
 * value to a receiver method, dismiss a child node, walk a snapshot of registered connections, or
 * build an HTTP client snapshot with timeouts. Every branch returns Unit except the
 * client-building one, which returns the new ClientSnapshot.
 */
package unnamed;

import com.seltezo.control.domain.Counterparty;
import com.seltezo.control.domain.Product;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public final class CounterpartySearchHandler extends FunctionReference2 implements Function1 {
    /**
     * Selects the branch that invoke takes; it is final, so one instance always performs the same
     * action.
     */
    public final int variant;

    /**
     * All arguments but the last go unchanged to FunctionReference2; the last becomes variant.
     */
    public CounterpartySearchHandler(int i, Object obj, Class cls, String str, String str2, int i2, int i3, int i4) {
        super(i, obj, cls, str, str2, i2, i3);
        this.variant = i4;
    }

    /**
     * The casts applied to obj and to this.receiver depend on variant, so an instance must be
     * invoked only with the argument type its branch expects; otherwise the cast throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        // These are shared defaults. list is the empty suggestion list used when a search query is
        // too short. j supplies the 0 write timeout for Long.MAX_VALUE. dismissible stays null
        // unless the node's child is Dismissible.
        List list = EmptyListValue.INSTANCE;
        long j = 0L;
        Dismissible dismissible = null;
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                // The new text replaces a single field of the document state; every other field
                // keeps its value from the state read in the loop.
                String str = (String) obj;
                MutableStateFlow state = ((EdmDocumentViewModel2) this.receiver).state;
                // The copy is built from the value just read and written only if the flow still
                // holds that value, so a concurrent update is never lost; on a miss the copy is
                // rebuilt from the newer value.
                Object value;
                // retry until the state flow accepts the updated copy
                while (!state.compareAndSet(value = state.getValue(),
                        DocumentUiState.copy$default((DocumentUiState) value, null, 0, null, null, null, false, false,
                                false, false, false, false, false, false, null, str, null, null, false, false, false,
                                false, false, false, false, null, 33538047))) {
                }
                return unit;
            }
            case 1: {
                // Same pattern as the previous branch, but the text goes into a different field of
                // the document state.
                String str = (String) obj;
                MutableStateFlow state = ((EdmDocumentViewModel2) this.receiver).state;
                Object value;
                while (!state.compareAndSet(value = state.getValue(),
                        DocumentUiState.copy$default((DocumentUiState) value, null, 0, null, null, null, false, false,
                                false, false, false, false, false, false, null, null, str, null, false, false, false,
                                false, false, false, false, null, 33521663))) {
                }
                return unit;
            }
            case 2: {
                // Choosing a counterparty is handed to the view model's applyCounterparty, as in
                // case 4; cases 9 and 13 do the same on the invoice form.
                Counterparty counterparty = (Counterparty) obj;
                ((EdmDocumentViewModel2) this.receiver).applyCounterparty(counterparty);
                return unit;
            }
            case 3: {
                // Updates the counterparty search: the query is written into the requisites and
                // the suggestion list is rebuilt from it.
                String str = (String) obj;
                MutableStateFlow state = ((EdmDocumentViewModel2) this.receiver).state;
                Object expected;
                DocumentUiState current;
                List filtered;
                // Both the suggestion list and the requisites copy, whose first argument is the
                // query, are recomputed on each attempt, so a retry matches against the
                // counterparties of the freshest state.
                do {
                    expected = state.getValue();
                    current = (DocumentUiState) expected;
                    // Any non-empty query filters; an empty one sets the suggestions to the shared
                    // empty list.
                    if (str.length() >= 1) {
                        ArrayList matches = new ArrayList<>();
                        for (Object item : current.counterparties) {
                            // A counterparty is kept when StringExtensions.contains, called with
                            // the flag true, finds the query in its name; the source order is
                            // preserved.
                            if (StringExtensions.contains(((Counterparty) item).getName(), str, true)) {
                                matches.add(item);
                            }
                        }
                        // The matches are passed to CollectionUtils2.limit with 6; the invoice
                        // search in case 11 uses 8 and needs at least 2 characters.
                        filtered = CollectionUtils2.limit(matches, 6);
                    } else {
                        filtered = list;
                    }
                } while (!state.compareAndSet(expected,
                        DocumentUiState.copy$default(current, null, 0, null, null, filtered, false, false, false,
                                false, false, false, false, false, null, null, null,
                                WorkerEntity2.copy$default(current.requisites, str, null, null, null, null, null, null,
                                        null, null, null, 1022),
                                false, false, false, false, false, false, false, null, 33488879)));
                return unit;
            }
            case 4: {
                Counterparty counterparty = (Counterparty) obj;
                ((EdmDocumentViewModel2) this.receiver).applyCounterparty(counterparty);
                return unit;
            }
            case 5: {
                // The supplied function maps the current requisites to new ones. It runs once per
                // attempt, so it is called again whenever another update wins the compare-and-set,
                // and each call sees the requisites of the state it would replace.
                Function1 function1 = (Function1) obj;
                MutableStateFlow state = ((EdmDocumentViewModel2) this.receiver).state;
                Object expected;
                DocumentUiState current;
                do {
                    expected = state.getValue();
                    current = (DocumentUiState) expected;
                } while (!state.compareAndSet(expected,
                        DocumentUiState.copy$default(current, null, 0, null, null, null, false, false, false, false,
                                false, false, false, false, null, null, null,
                                (WorkerEntity2) function1.invoke(current.requisites), false, false, false, false,
                                false, false, false, null, 33488895)));
                return unit;
            }
            // intValue narrows the number before setPageIndex, so a fractional value such as 2.7
            // arrives as 2.
            case 6:
                ((EdmDocumentViewModel2) this.receiver).setPageIndex(((Number) obj).intValue());
                return unit;
            case 7: {
                // Only a Dismissible child is dismissed; a child of any other type, or none,
                // leaves the node untouched.
                ModifierNode node = (ChildHostNode) obj;
                ModifierNode child = node.child;
                if (child instanceof Dismissible) {
                    dismissible = (Dismissible) child;
                }
                if (dismissible != null) {
                    DismissHelper.dismiss(dismissible);
                }
                return unit;
            }
            case 8: {
                ConnectionRegistry connectionRegistry = (ConnectionRegistry) this.receiver;
                ReentrantLock reentrantLock = connectionRegistry.lock;
                // The connection values are copied while the registry lock is held, and the copy
                // is iterated after unlock. Iteration therefore runs without the lock and sees a
                // fixed snapshot even if the registry changes meanwhile. The finally ensures a
                // failing copy still releases the lock.
                reentrantLock.lock();
                Iterable iterable;
                try {
                    iterable = CollectionUtils2.copyOf((Iterable) connectionRegistry.connections.values());
                } finally {
                    reentrantLock.unlock();
                }
                Iterator iterator = iterable.iterator();
                if (iterator.hasNext()) {
                    ((ConnectionEntry) iterator.next()).getClass();
                    throw null;
                }
                return unit;
            }
            case 9: {
                Counterparty counterparty = (Counterparty) obj;
                ((InvoiceFormViewModel) this.receiver).applyCounterparty(counterparty);
                return unit;
            }
            case 10: {
                // Picking a product copies its name, chosen price and unit into the invoice state.
                // The price text is sellPrice when positive, else price: sellPrice 0 with price
                // 1500 gives "1500", while sellPrice 1200 gives "1200".
                Product product = (Product) obj;
                MutableStateFlow state = ((InvoiceFormViewModel) this.receiver).state;
                Object value;
                while (!state.compareAndSet(value = state.getValue(),
                        InvoiceCreateState.copy$default((InvoiceCreateState) value, 0, null, null, null, null, false,
                                null, null, null, null, null, null, null, null, null, null, null, null, false, false,
                                false, false, null, product.getName(), null,
                                String.valueOf(product.getSellPrice() > 0L ? product.getSellPrice() : product.getPrice()),
                                product.getUnit(), false, null, false, null, 1904214015))) {
                }
                return unit;
            }
            case 11: {
                // For the invoice form, queries shorter than 2 characters leave the suggestions
                // empty. Matching runs once on the state read here, before the update loop, which
                // only retries writing the query and the list.
                String str = (String) obj;
                MutableStateFlow state = ((InvoiceFormViewModel) this.receiver).state;
                if (str.length() >= 2) {
                    ArrayList matches = new ArrayList<>();
                    for (Object item : ((InvoiceCreateState) state.getValue()).counterparties) {
                        if (StringExtensions.contains(((Counterparty) item).getName(), str, true)) {
                            matches.add(item);
                        }
                    }
                    list = CollectionUtils2.limit(matches, 8);
                }
                Object expected;
                InvoiceCreateState current;
                do {
                    expected = state.getValue();
                    current = (InvoiceCreateState) expected;
                } while (!state.compareAndSet(expected,
                        InvoiceCreateState.copy$default(current, 0, null, null, null, null, false, null, null, null,
                                null, null, null, str, null, null, null, null, list, false, false, false, false, null,
                                null, null, null, null, false, null, false, null, 2147346431)));
                return unit;
            }
            case 12: {
                // Only characters that Character.isDigit accepts survive, and the result then goes
                // through StringExtensions.limitLength with 12. For example, "ab 12-34.5" becomes
                // "12345". isDigit also accepts digits from other scripts, and those are kept as
                // they are.
                String str = (String) obj;
                MutableStateFlow state = ((InvoiceFormViewModel) this.receiver).state;
                Object expected;
                InvoiceCreateState current;
                StringBuilder stringBuilder;
                do {
                    expected = state.getValue();
                    current = (InvoiceCreateState) expected;
                    stringBuilder = new StringBuilder();
                    int length = str.length();
                    for (int i = 0; i < length; i++) {
                        char charAt = str.charAt(i);
                        if (Character.isDigit(charAt)) {
                            stringBuilder.append(charAt);
                        }
                    }
                } while (!state.compareAndSet(expected,
                        InvoiceCreateState.copy$default(current, 0, null, null, null, null, false, null, null, null,
                                null, null, null, null, StringExtensions.limitLength(12, stringBuilder.toString()),
                                null, null, null, null, false, false, false, false, null, null, null, null, null,
                                false, null, false, null, 2147473407)));
                return unit;
            }
            case 13: {
                Counterparty counterparty = (Counterparty) obj;
                ((InvoiceFormViewModel) this.receiver).applyCounterparty(counterparty);
                return unit;
            }
            case 14: {
                // Cases 14, 15, 20, 21 and 23 each write the raw text into a single field of the
                // invoice state with no trimming or validation.
                String str = (String) obj;
                MutableStateFlow state = ((InvoiceFormViewModel) this.receiver).state;
                Object value;
                while (!state.compareAndSet(value = state.getValue(),
                        InvoiceCreateState.copy$default((InvoiceCreateState) value, 0, null, null, null, null, false,
                                null, null, null, null, null, null, null, null, null, str, null, null, false, false,
                                false, false, null, null, null, null, null, false, null, false, null, 2147450879))) {
                }
                return unit;
            }
            case 15: {
                String str = (String) obj;
                MutableStateFlow state = ((InvoiceFormViewModel) this.receiver).state;
                Object value;
                while (!state.compareAndSet(value = state.getValue(),
                        InvoiceCreateState.copy$default((InvoiceCreateState) value, 0, null, null, null, null, false,
                                null, null, null, null, null, null, null, null, null, null, null, null, false, false,
                                false, false, null, str, null, null, null, false, null, false, null, 2139095039))) {
                }
                return unit;
            }
            case 16: {
                // Digits, dots and commas are kept, then every comma becomes a dot: "1 234,50"
                // gives "1234.50". Several separators all survive, so "1,2.3" gives "1.2.3". Case
                // 17 applies the same rule to a different field.
                String str = (String) obj;
                MutableStateFlow state = ((InvoiceFormViewModel) this.receiver).state;
                Object expected;
                InvoiceCreateState current;
                String amount;
                do {
                    expected = state.getValue();
                    current = (InvoiceCreateState) expected;
                    StringBuilder stringBuilder = new StringBuilder();
                    int length = str.length();
                    for (int i = 0; i < length; i++) {
                        char charAt = str.charAt(i);
                        if (Character.isDigit(charAt) || charAt == '.' || charAt == ',') {
                            stringBuilder.append(charAt);
                        }
                    }
                    amount = stringBuilder.toString().replace(',', '.');
                } while (!state.compareAndSet(expected,
                        InvoiceCreateState.copy$default(current, 0, null, null, null, null, false, null, null, null,
                                null, null, null, null, null, null, null, null, null, false, false, false, false, null,
                                null, amount, null, null, false, null, false, null, 2130706431)));
                return unit;
            }
            case 17: {
                String str = (String) obj;
                MutableStateFlow state = ((InvoiceFormViewModel) this.receiver).state;
                Object expected;
                InvoiceCreateState current;
                String amount;
                do {
                    expected = state.getValue();
                    current = (InvoiceCreateState) expected;
                    StringBuilder stringBuilder = new StringBuilder();
                    int length = str.length();
                    for (int i = 0; i < length; i++) {
                        char charAt = str.charAt(i);
                        if (Character.isDigit(charAt) || charAt == '.' || charAt == ',') {
                            stringBuilder.append(charAt);
                        }
                    }
                    amount = stringBuilder.toString().replace(',', '.');
                } while (!state.compareAndSet(expected,
                        InvoiceCreateState.copy$default(current, 0, null, null, null, null, false, null, null, null,
                                null, null, null, null, null, null, null, null, null, false, false, false, false, null,
                                null, null, amount, null, false, null, false, null, 2113929215)));
                return unit;
            }
            case 18: {
                // Every item whose id equals the given string, compared with ObjectUtils.areEqual,
                // is removed. Items sharing that id all go, and an unknown id leaves the same
                // items in a new list.
                String str = (String) obj;
                MutableStateFlow state = ((InvoiceFormViewModel) this.receiver).state;
                Object expected;
                InvoiceCreateState current;
                ArrayList remaining;
                do {
                    expected = state.getValue();
                    current = (InvoiceCreateState) expected;
                    remaining = new ArrayList<>();
                    for (Object item : current.items) {
                        if (!ObjectUtils.areEqual(((InvoiceItem) item).id, str)) {
                            remaining.add(item);
                        }
                    }
                } while (!state.compareAndSet(expected,
                        InvoiceCreateState.copy$default(current, 0, null, null, null, null, false, null, null, null,
                                null, null, null, null, null, null, null, null, null, false, false, false, false,
                                remaining, null, null, null, null, false, null, false, null, 2143289343)));
                return unit;
            }
            case 19: {
                String str = (String) obj;
                ((InvoiceFormViewModel) this.receiver).selectOrganization(str);
                return unit;
            }
            case 20: {
                String str = (String) obj;
                MutableStateFlow state = ((InvoiceFormViewModel) this.receiver).state;
                Object value;
                while (!state.compareAndSet(value = state.getValue(),
                        InvoiceCreateState.copy$default((InvoiceCreateState) value, 0, null, null, str, null, false,
                                null, null, null, null, null, null, null, null, null, null, null, null, false, false,
                                false, false, null, null, null, null, null, false, null, false, null, 2147483639))) {
                }
                return unit;
            }
            case 21: {
                String str = (String) obj;
                MutableStateFlow state = ((InvoiceFormViewModel) this.receiver).state;
                Object value;
                while (!state.compareAndSet(value = state.getValue(),
                        InvoiceCreateState.copy$default((InvoiceCreateState) value, 0, null, null, null, str, false,
                                null, null, null, null, null, null, null, null, null, null, null, null, false, false,
                                false, false, null, null, null, null, null, false, null, false, null, 2147483631))) {
                }
                return unit;
            }
            case 22: {
                // Turning the flag on while the due date is blank fills that date from issueDate.
                // Turning it off, or a non-blank due date, keeps the existing due date. The test
                // is repeated against each attempt's current state.
                boolean booleanValue = (Boolean) obj;
                MutableStateFlow state = ((InvoiceFormViewModel) this.receiver).state;
                Object expected;
                InvoiceCreateState current;
                do {
                    expected = state.getValue();
                    current = (InvoiceCreateState) expected;
                } while (!state.compareAndSet(expected,
                        InvoiceCreateState.copy$default(current, 0, null, null, null, null, booleanValue,
                                booleanValue && StringExtensions.isBlank(current.paymentDueDate)
                                        ? current.issueDate : current.paymentDueDate,
                                null, null, null, null, null, null, null, null, null, null, null, false, false, false,
                                false, null, null, null, null, null, false, null, false, null, 2147483551)));
                return unit;
            }
            case 23: {
                String str = (String) obj;
                MutableStateFlow state = ((InvoiceFormViewModel) this.receiver).state;
                Object value;
                while (!state.compareAndSet(value = state.getValue(),
                        InvoiceCreateState.copy$default((InvoiceCreateState) value, 0, null, null, null, null, false,
                                str, null, null, null, null, null, null, null, null, null, null, null, false, false,
                                false, false, null, null, null, null, null, false, null, false, null, 2147483583))) {
                }
                return unit;
            }
            case 24: {
                // Account, bank name and bik come from the selection. A null bank name or bik
                // becomes "", while account is passed on as it is, null included.
                Selection2 selection2 = (Selection2) obj;
                MutableStateFlow state = ((InvoiceFormViewModel) this.receiver).state;
                Object expected;
                InvoiceCreateState current;
                String account;
                String bankName;
                String bik;
                do {
                    expected = state.getValue();
                    current = (InvoiceCreateState) expected;
                    account = selection2.account;
                    String rawBankName = selection2.bankName;
                    bankName = rawBankName == null ? "" : rawBankName;
                    bik = selection2.bik;
                } while (!state.compareAndSet(expected,
                        InvoiceCreateState.copy$default(current, 0, null, null, null, null, false, null, account,
                                bankName, bik == null ? "" : bik, null, null, null, null, null, null, null, null, false,
                                false, false, false, null, null, null, null, null, false, null, false, null,
                                2147482751)));
                return unit;
            }
            case 25:
                ((ErrorListener) this.receiver).onFailure((Throwable) obj);
                return unit;
            case 26: {
                // The client is built from a fresh builder of the shared snapshot. The dispatcher
                // is set first, then the configure callback runs and may change anything. The
                // timeouts from timeoutConfig are applied last, so they override it; a null
                // timeoutConfig keeps whatever configure set.
                TimeoutConfig timeoutConfig = (TimeoutConfig) obj;
                ClientConfig clientConfig = ((ClientProvider) this.receiver).config;
                HttpClientBuilder builder = ((ClientSnapshot) ClientProvider.holder.getValue()).builder();
                builder.dispatcher = new RequestDispatcher(4);
                clientConfig.configure.invoke(builder);
                if (timeoutConfig != null) {
                    Number connectTimeoutMillis = timeoutConfig.connectTimeoutMillis;
                    TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                    if (connectTimeoutMillis != null) {
                        long longValue = connectTimeoutMillis.longValue();
                        ErrorKey errorKey = TimeoutDefaults.errorKey;
                        // Long.MAX_VALUE reaches checkDuration as 0; any other value passes
                        // unchanged, so 15000 stays 15000 milliseconds.
                        long timeout = longValue == Long.MAX_VALUE ? 0L : longValue;
                        builder.connectTimeout = UtcZone.checkDuration("timeout", timeout, timeUnit);
                    }
                    // The read timeout also sets the write timeout with the same mapping, using j
                    // for the 0; there is no separate write setting.
                    Number readTimeoutMillis = timeoutConfig.readTimeoutMillis;
                    if (readTimeoutMillis != null) {
                        long longValue2 = readTimeoutMillis.longValue();
                        ErrorKey errorKey2 = TimeoutDefaults.errorKey;
                        long timeout2 = longValue2 == Long.MAX_VALUE ? 0L : longValue2;
                        builder.readTimeout = UtcZone.checkDuration("timeout", timeout2, timeUnit);
                        builder.writeTimeout = UtcZone.checkDuration("timeout",
                                longValue2 != Long.MAX_VALUE ? longValue2 : j, timeUnit);
                    }
                }
                return new ClientSnapshot(builder);
            }
            case 27: {
                String str = (String) obj;
                // Unlike the loops above, this branch reads the state once and hands a single copy
                // to updateState.
                MutableStateFlow state = ((ViewModelHolder) this.receiver).state;
                state.updateState(null,
                        UiState.copy$default((UiState) state.getValue(), false, null, null, null, null, null, null,
                                null, null, false, null, null, false, str, null, null, 0, false, false, null, false,
                                null, null, false, null, false, 67100671));
                return unit;
            }
            case 28: {
                // The organisation number is saved as its decimal string, so 42 becomes "42", and
                // the same int is also put into the UI state.
                int intValue = ((Number) obj).intValue();
                ViewModelHolder viewModelHolder = (ViewModelHolder) this.receiver;
                viewModelHolder.activeOrgStore.setOrg(String.valueOf(intValue));
                MutableStateFlow state = viewModelHolder.state;
                state.updateState(null,
                        UiState.copy$default((UiState) state.getValue(), false, null, null, null, intValue, null, null,
                                null, null, false, null, null, false, null, null, null, 0, false, false, null, false,
                                null, null, false, null, false, 67108847));
                // The page index is read after the update, so organizations are reloaded only when
                // that page is showing at this point.
                if (((UiState) state.getValue()).pageIndex == 1) {
                    viewModelHolder.loadOrganizations();
                }
                return unit;
            }
            default: {
                // Same pattern as case 5, applied to the form of UiState; the function runs again
                // on each retry.
                Function1 function1 = (Function1) obj;
                MutableStateFlow state = ((ViewModelHolder) this.receiver).state;
                Object expected;
                UiState current;
                do {
                    expected = state.getValue();
                    current = (UiState) expected;
                } while (!state.compareAndSet(expected,
                        UiState.copy$default(current, false, null, null, null, null, null, null, null, null, false,
                                null, null, false, null, null, null, 0, false, false, null, false, null,
                                (FormState) function1.invoke(current.form), false, null, false, 62914559)));
                return unit;
            }
        }
    }
}
