/*
 * A single Function1 that holds three captured objects and a branch code, and on invoke runs the
 * path that code selects, casting the captured objects and the argument to that path's types.
 * Branches fill lazy lists (1, 3, 6, 7, 8, 10, 11), copy form state from recognized or document
 * data (0 and default), react to a boolean result (2, 5), register a back-stack entry (4) or run a
 * prepared statement (9, 12). Each code has to be paired with objects of matching types in
 * matching slots, or the casts throw ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.seltezo.control.data.network.RecognizedCounterparty;
import com.seltezo.control.data.network.RecognizedData;
import com.seltezo.control.data.network.RecognizedItem;
import com.seltezo.control.domain.Counterparty;
import com.seltezo.control.domain.ReceiptItem;
import com.seltezo.control.domain.WarehouseDocumentPayload;

import java.util.ArrayList;
import java.util.List;

// Набор однопараметрических функций, выбираемых по номеру ветки.
public final class TaskDispatcher implements Function1 {

    /**
     * Fixed at construction. Values 0 to 12 pick a case, and any other value falls through to the
     * default branch.
     */
    public final int branch;
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskDispatcher(Object a, Object b, Object c, int branchId) {
        this.branch = branchId;
        this.first = a;
        this.second = b;
        this.third = c;
    }

    /**
     * The list always goes into third, the slot that every list-reading branch takes its list
     * from.
     */
    public TaskDispatcher(List list, Object a, Object b, int branchId) {
        this.branch = branchId;
        this.third = list;
        this.first = a;
        this.second = b;
    }

    @Override
    public Object invoke(Object arg) {
        // Shared return value for branches that act only through side effects.
        Unit result = Unit.INSTANCE;

        switch (branch) {
            case 0: {
                // Заполнение формы данными распознанного документа
                ContractData template = (ContractData) arg;
                RecognizedCounterparty cp = (RecognizedCounterparty) this.first;
                RecognizedData docData = (RecognizedData) this.second;
                List<?> items = (List<?>) this.third;

                // A null counterparty leaves all four supplier fields empty, while docData is
                // dereferenced directly and must be non-null.
                String supplierName = (cp != null) ? cp.getName() : "";
                String supplierInn = (cp != null) ? cp.getInn() : "";
                String supplierKpp = (cp != null) ? cp.getKpp() : "";
                String supplierAddress = (cp != null) ? cp.getAddress() : "";
                String docNumber = docData.getDocumentNumber();
                String docDate = docData.getDocumentDate();

                List<ReceiptItem> mappedItems = new ArrayList<>();
                // Each element must be a RecognizedItem. Elements whose resolved name is blank
                // produce no row.
                for (Object obj : items) {
                    RecognizedItem helper = (RecognizedItem) obj;
                    ReceiptItem candidate = null;

                    String name = helper.resolvedName();
                    if (!Joiner.isBlank(name)) {
                        // A missing unit falls back to the literal default, and a missing total is
                        // derived as quantity times price; for example, quantity 3 at price 40
                        // gives 120.
                        candidate = new ReceiptItem(
                            null,
                            name,
                            helper.getQuantity(),
                            helper.getUnit() != null ? helper.getUnit() : "шт",
                            helper.getPrice(),
                            helper.getTotal() != null
                                ? helper.getTotal()
                                : helper.getQuantity() * helper.getPrice(),
                            docData.getTaxRate(),
                            null, 129, null
                        );
                    }

                    if (candidate != null) {
                        mappedItems.add(candidate);
                    }
                }

                // Every text value is checked again so that null never reaches the copy, even when
                // a counterparty is present but one of its getters returned null.
                return ContractData.copyWithDefaults(
                    template,
                    null, null, null, null, null, null, null,
                    docNumber != null ? docNumber : "",
                    docDate != null ? docDate : "",
                    supplierName != null ? supplierName : "",
                    supplierInn != null ? supplierInn : "",
                    supplierKpp != null ? supplierKpp : "",
                    supplierAddress != null ? supplierAddress : "",
                    null, null, null, null, null,
                    mappedItems, false, false, null,
                    14409855
                );
            }

            case 1: {
                List<?> reply = (List<?>) this.third;
                Context ctx = (Context) this.first;
                MutableState solanState = (MutableState) this.second;

                LazyListContent scope = (LazyListContent) arg;
                // Dereferences the scope so that a null argument fails right here with
                // NullPointerException.
                scope.getClass();

                KeySelector keyProvider = new KeySelector(26);
                // The key, type and content functions all index into the same reply list, and
                // count is the number of positions the interval covers.
                int count = reply.size();
                ItemKeyFunction itemHandler = new ItemKeyFunction(keyProvider, 16, reply);
                ItemTypeFunction typeHandler = new ItemTypeFunction(3, reply);
                ItemContentFunction render = new ItemContentFunction(reply, ctx, solanState, 1);
                ComposableLambda lambda = new ComposableLambda(699646206, render, true);

                IntervalList delegate = scope.intervals;
                NodeSetter modifier = NodeSetter.DEFAULT;
                // One interval covers all count replies and is appended straight to the scope's
                // interval list with the default NodeSetter.
                delegate.add(
                    count,
                    new LazyInterval(itemHandler, modifier, typeHandler, lambda)
                );
                return result;
            }

            case 2: {
                // Обработчик выбора изображения
                ComposableRenderer channel = (ComposableRenderer) this.first;
                Context ctx = (Context) this.second;
                StateHolder flagState = (MutableState) this.third;

                // The argument is a boolean result, and only true opens the stored Uri with the
                // "image" type.
                if ((Boolean) arg) {
                    channel.openMedia(ctx, (Uri) flagState.getValue(), "image");
                }
                return result;
            }

            case 3: {
                ChatState wc = (ChatState) this.first;
                Function1 onAppClick = (Function1) this.second;
                Function1 onPhoneClick = (Function1) this.third;

                LazyListBuilder spec = (LazyListBuilder) arg;
                spec.getClass();

                // The app section, header included, is emitted only when there are app items.
                if (!wc.appItems().isEmpty()) {
                    LazyListBuilder.item(spec, "sheet_header_app",
                           ColorTokens.appHeader, 2);
                    List appThreads = wc.appItems();
                    SerializerFactory pitem = new SerializerFactory(4);
                    int size = appThreads.size();
                    ItemKeyFunction keys = new ItemKeyFunction(pitem, 21, appThreads);
                    ItemTypeFunction types = new ItemTypeFunction(8, appThreads);
                    RowContentFunction content = new RowContentFunction(appThreads, onAppClick, 5);
                    spec.items(size, keys, types, new ComposableLambda(-632812321, content, true));
                }

                // The phone header is always emitted. The empty placeholder replaces the list only
                // while nothing is loading, so an empty list during loading adds zero rows under
                // the header.
                LazyListBuilder.item(spec, "sheet_header_phone", ColorTokens.phoneHeader, 2);
                if (wc.phoneItems().isEmpty() && !wc.loading) {
                    LazyListBuilder.item(spec, "sheet_empty_phone", ColorTokens.phoneEmpty, 2);
                } else {
                    List threadsPhone = wc.phoneItems();
                    SerializerFactory tb = new SerializerFactory(5);
                    int size2 = threadsPhone.size();
                    ItemKeyFunction keys2 = new ItemKeyFunction(tb, 22, threadsPhone);
                    ItemTypeFunction types2 = new ItemTypeFunction(9, threadsPhone);
                    RowContentFunction content2 = new RowContentFunction(threadsPhone, onPhoneClick, 6);
                    spec.items(size2, keys2, types2, new ComposableLambda(-632812321, content2, true));
                }
                return result;
            }

            case 4: {
                FlowObserver observed = (FlowObserver) this.first;
                NavBackStackEntry entry = (NavBackStackEntry) this.second;
                Loader loader = (Loader) this.third;

                EffectScope ignored = (EffectScope) arg;
                // The scope argument is not read. The entry is added to the observer at once, and
                // the returned EntryDisposer holds the loader, the entry and the observer.
                observed.add(entry);
                return new EntryDisposer(loader, entry, observed);
            }

            case 5: {
                // Обработчик выбора изображения из галереи
                Function2 action = (Function2) this.second;
                MutableState state = (MutableState) this.first;
                Context ctx = (Context) this.third;

                // Runs the action only for a true result with a non-null stored Uri; a false
                // result or an unset Uri does nothing.
                if ((Boolean) arg) {
                    Uri uri = (Uri) state.getValue();
                    if (uri != null) {
                        action.invoke(ctx, uri);
                    }
                }
                return result;
            }

            case 6: {
                Function2 action = (Function2) this.second;
                StateHolder sholder = (StateHolder) this.first;
                DocumentSource2 doc = (DocumentSource2) this.third;

                LazyListBuilder pages = (LazyListBuilder) arg;
                pages.getClass();

                // The page list is read from the state at invocation time, so each call builds
                // rows from the current pages.
                List pageList = ((PageListState) sholder.getValue()).pages;
                SerializerFactory pitem = new SerializerFactory(15);
                int size = pageList.size();
                ItemKeyFunction keys = new ItemKeyFunction(pitem, 25, pageList);
                ItemTypeFunction types = new ItemTypeFunction(12, pageList);
                ItemContentFunction content = new ItemContentFunction(pageList, action, doc, 2);
                pages.items(size, keys, types, new ComposableLambda(-632812321, content, true));
                return result;
            }

            case 7: {
                MutableState state = (MutableState) this.first;
                Function1 onClick = (Function1) this.second;
                ManagerHolder pvm = (ManagerHolder) this.third;

                LazyListBuilder lazy = (LazyListBuilder) arg;
                lazy.getClass();

                // The state supplies the organization list and is also handed to every row's
                // content along with the click handler and holder.
                List<?> projects = ((OrganizationUiState) state.getValue()).organizations;
                SerializerFactory tb = new SerializerFactory(17);
                int size = projects.size();
                ItemKeyFunction keys = new ItemKeyFunction(tb, 28, projects);
                ItemTypeFunction types = new ItemTypeFunction(13, projects);
                ListItemContent pc = new ListItemContent(projects, onClick, pvm, state, 0);
                lazy.items(size, keys, types, new ComposableLambda(-632812321, pc, true));
                return result;
            }

            case 8: {
                // Заголовок и список элементов для каждой группы
                Function1 onClick = (Function1) this.second;
                List<?> enc = (List<?>) this.third;
                ActionCallback callback = (ActionCallback) this.first;

                LazyListBuilder lazyLayout = (LazyListBuilder) arg;
                lazyLayout.getClass();

                // Each element is a ChartPoint whose first is the group label and whose second is
                // the group's list. Every group emits one header item, keyed from "header_" and
                // the label, followed by its rows.
                for (Object pf : enc) {
                    Object entry = pf;
                    String label = (String) ((ChartPoint) entry).first;
                    List callbacks = (List) ((ChartPoint) entry).second;

                    String key = PathBuilderHelper.prefixed(
                        "header_", label);
                    LabelContent inner = new LabelContent(label, 2);
                    LazyListBuilder.item(lazyLayout, key,
                           new ComposableLambda(-25618778, inner, true), 2);

                    SerializerFactory tb = new SerializerFactory(23);
                    int size = callbacks.size();
                    ItemKeyFunction keys = new ItemKeyFunction(tb, 29, callbacks);
                    ItemTypeFunction types = new ItemTypeFunction(14, callbacks);
                    ItemContentFunction content = new ItemContentFunction(callbacks, callback, onClick, 3);
                    lazyLayout.items(size, keys, types,
                        new ComposableLambda(-632812321, content, true));
                }
                return result;
            }

            case 9: {
                // Запрос со строковым параметром и списком числовых id; возвращает число изменённых строк
                String sql = (String) this.first;
                String val = (String) this.second;
                List<?> data = (List<?>) this.third;
                Database db = (Database) arg;

                // Parameter 1 takes val and the numbers follow from 2 in list order; for example,
                // val "a" with data [7, 9] binds 1="a", 2=7, 3=9. The statement's placeholders
                // should therefore match 1 + data.size().
                PreparedStatementWrapper stmt = db.prepare(sql);
                int rows;
                try {
                    stmt.bindText(1, val);
                    int paramIdx = 2;
                    for (Object d : data) {
                        stmt.bindLong(paramIdx,
                                ((Number) d).longValue());
                        paramIdx++;
                    }
                    stmt.step();
                    // The change count is read from the database before the statement is closed in
                    // finally, which runs on success and failure alike.
                    rows = DatabaseUtil.changedRows(db);
                } finally {
                    stmt.close();
                }
                // Boxed into an Integer, unlike the Unit that the other side-effect branches
                // return.
                return rows;
            }

            case 10: {
                Function1 onClick1 = (Function1) this.second;
                Function1 onClick2 = (Function1) this.third;
                FolderScreenState fstate = (FolderScreenState) this.first;

                LazyListBuilder lazy = (LazyListBuilder) arg;
                lazy.getClass();

                List<?> folders = fstate.folders;
                DispatchFunction dispatch = new DispatchFunction(6);
                int size = folders.size();
                // Folder keys come from a KeyFunction over a DispatchFunction, rather than the
                // ItemKeyFunction over a SerializerFactory used by the other list branches.
                KeyFunction keys = new KeyFunction(dispatch, 11, folders);
                ItemTypeFunction types = new ItemTypeFunction(17, folders);
                ItemContentFunction content = new ItemContentFunction(folders, onClick1, onClick2, 4);
                lazy.items(size, keys, types,
                    new ComposableLambda(-632812321, content, true));
                return result;
            }

            case 11: {
                CounterpartyState cstate = (CounterpartyState) this.first;
                CounterpartyViewModel2 viewModel = (CounterpartyViewModel2) this.second;
                Function1 onItemClick = (Function1) this.third;

                LazyListBuilder lazy = (LazyListBuilder) arg;
                lazy.getClass();

                List<?> items = cstate.items;
                int size = items.size();
                ItemTypeFunction types = new ItemTypeFunction(22, items);
                ListItemContent content = new ListItemContent(
                    items, cstate, viewModel, onItemClick);
                // No key function is passed here, unlike every other list branch in this
                // dispatcher.
                lazy.items(size, null, types,
                    new ComposableLambda(-632812321, content, true));
                return result;
            }

            case 12: {
                // Запрос со строковым параметром и списком строковых id
                String sql = (String) this.first;
                String val = (String) this.second;
                ArrayList<String> ids = (ArrayList<String>) this.third;
                Database db = (Database) arg;

                PreparedStatementWrapper stmt = db.prepare(sql);
                try {
                    stmt.bindText(1, val);
                    int idx = 2;
                    // The size is read once before binding. Strings bind from index 2 in the same
                    // way as the numbers in case 9, but no change count is returned.
                    int count = ids.size();
                    for (int i = 0; i < count; i++) {
                        String uuid = (String) ids.get(i);
                        stmt.bindText(idx, uuid);
                        idx++;
                    }
                    stmt.step();
                } finally {
                    stmt.close();
                }
                return result;
            }

            // Reached for every branch value outside 0 to 12, negative values included.
            default: {
                // Перенос реквизитов документа и контрагента в состояние формы
                WarehouseDocumentPayload doc = (WarehouseDocumentPayload) this.first;
                Counterparty cp = (Counterparty) this.second;
                List<?> items = (List<?>) this.third;
                ShipmentState base = (ShipmentState) arg;

                String docNumber = doc.getDocumentNumber();
                String docDate = doc.getDocumentDate();
                String cpName = cp.getName();
                // Only INN, KPP and address default to empty strings; the name, number and date
                // are copied exactly as the getters return them.
                String cpInn = cp.getInn() != null ? cp.getInn() : "";
                String cpKpp = cp.getKpp() != null ? cp.getKpp() : "";
                String cpAddress = cp.getAddress() != null ? cp.getAddress() : "";

                return ShipmentState.copyWithDefaults(
                    base,
                    null, null, null, null, null, null, null, null,
                    docNumber,
                    docDate,
                    cpName,
                    cpInn,
                    cpKpp,
                    cpAddress,
                    null, null, null, null, null,
                    items,
                    true, false, false, null, false, false, null,
                    124240127);
            }
        }
    }
}
