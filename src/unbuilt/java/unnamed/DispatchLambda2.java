/*
 * Packs a case number and two captured values into one ValueHandler so that many small callbacks
 * can share this class: invoke switches on caseId, casts first and second to the types that branch
 * expects, and combines them with the call's argument. Branches build lazy list content, register
 * navigation routes, forward picks and edits to handlers, write entities through DAO writers on a
 * Database, upload a picked file, and move a lifecycle observer. Most return VoidResult.INSTANCE;
 * a few return a task, a writer result, a ResultCode or an upload part. Mismatched captured types
 * fail with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import com.seltezo.control.data.db.CounterpartyEntity;
import com.seltezo.control.data.db.LocalDocumentFileEntity;
import com.seltezo.control.data.db.LocalDocumentFolderEntity;
import com.seltezo.control.data.db.NotificationEntity;
import com.seltezo.control.data.db.OperationEntity;
import com.seltezo.control.data.db.OrganizationEntity;
import com.seltezo.control.data.db.ProductEntity;
import com.seltezo.control.data.network.ProductApi;
import com.seltezo.control.domain.ChatContact;
import com.seltezo.control.domain.EdmDocument;
import com.seltezo.control.domain.LocalFolder;
import com.seltezo.control.domain.ReceiptItem;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;

public final class DispatchLambda2 implements ValueHandler {
   /**
    * Chooses the branch in invoke; 0 to 28 have their own case and any other value falls to the
    * default branch, which writes a product.
    */
   public final int caseId;
   /**
    * Captured values whose types depend on caseId; for example case 0 expects a MutableLayoutState
    * first and a ReportViewModel second.
    */
   public final Object first;
   public final Object second;

   /**
    * Fixed to case 9, the receipt-item replacement; the handler goes into second and the pending
    * item into first, which is the order case 9 reads them in.
    */
   public DispatchLambda2(BiValueHandler handler, MutableLayoutState pendingItem) {
      this.caseId = 9;
      this.second = handler;
      this.first = pendingItem;
   }

   @Override
   public final Object invoke(Object obj) {
      // Both captured values are read up front and cast inside the chosen branch, so a wrong type
      // only fails when invoke runs, not at construction.
      Object obj2 = this.first;
      Object obj3 = this.second;
      VoidResult unit = VoidResult.INSTANCE;
      switch (this.caseId) {
         case 0:
            MutableLayoutState analyticsState = (MutableLayoutState)obj2;
            ReportViewModel reportViewModel = (ReportViewModel)obj3;
            ListBuilder analyticsList = (ListBuilder)obj;
            // getClass() here and in later branches acts as a null check: a null argument throws
            // NullPointerException before any work is done.
            analyticsList.getClass();
            // Reads the organizations from the current analytics state once; the key, type and
            // content functions below all capture this same list.
            List organizations = ((AnalyticsState)analyticsState.getValue()).organizations;
            ItemKeyFunction organizationKeys = new ItemKeyFunction(new ValueFactory(1), 0, organizations);
            ItemTypeFunction organizationTypes = new ItemTypeFunction(0, organizations);
            ListItemContentLambda organizationContent = new ListItemContentLambda(organizations, reportViewModel, analyticsState, 0);
            // The number -632812321 passed to Metadata here also appears in cases 8, 15 and 27 for
            // their item blocks.
            analyticsList.addItems(organizations.size(), organizationKeys, organizationTypes, new Metadata(-632812321, organizationContent, true));
            return unit;
         // Registers twenty-two routes on the graph in a fixed order; every route except dash gets
         // a RouteContent built from the host and a distinct number from 0 to 20, while dash uses
         // DashboardRouteContent, which also receives the push navigation store.
         case 1:
            AppNavHost navHost = (AppNavHost)obj2;
            PushNavigationStore pushNavigationStore = (PushNavigationStore)obj3;
            NavGraphScope navGraphScope = (NavGraphScope)obj;
            navGraphScope.getClass();
            RouteContent authContent = new RouteContent(navHost, 14);
            // The final argument is 254 for routes registered without an argument list and 252 for
            // the three that pass one: receipt, shipment and edm_create.
            RouteRegistrar.route(navGraphScope, "auth", null, new Metadata(-1918392395, authContent, true), 254);
            DashboardRouteContent dashContent = new DashboardRouteContent(navHost, pushNavigationStore);
            RouteRegistrar.route(navGraphScope, "dash", null, new Metadata(1652077918, dashContent, true), 254);
            RouteContent profileContent = new RouteContent(navHost, 7);
            RouteRegistrar.route(navGraphScope, "profile", null, new Metadata(1954965309, profileContent, true), 254);
            RouteContent organizationsContent = new RouteContent(navHost, 8);
            RouteRegistrar.route(navGraphScope, "organizations", null, new Metadata(-2037114596, organizationsContent, true), 254);
            RouteContent usersContent = new RouteContent(navHost, 9);
            // The {orgId} placeholder, like {docId} further down, appears only in the pattern; no
            // argument list is passed for it.
            RouteRegistrar.route(navGraphScope, "users/{orgId}", null, new Metadata(-1734227205, usersContent, true), 254);
            RouteContent tasksContent = new RouteContent(navHost, 10);
            RouteRegistrar.route(navGraphScope, "tasks", null, new Metadata(-1431339814, tasksContent, true), 254);
            RouteContent productsContent = new RouteContent(navHost, 11);
            RouteRegistrar.route(navGraphScope, "products", null, new Metadata(-1128452423, productsContent, true), 254);
            RouteContent operationsContent = new RouteContent(navHost, 12);
            RouteRegistrar.route(navGraphScope, "operations", null, new Metadata(-825565032, operationsContent, true), 254);
            RouteContent addProductContent = new RouteContent(navHost, 13);
            RouteRegistrar.route(navGraphScope, "add_product", null, new Metadata(-522677641, addProductContent, true), 254);
            // receipt and shipment each declare draftId as a string argument, built with
            // ValueFactory 9 and 10 respectively.
            List receiptArguments = CollectionUtils.listOf(NavArgumentFactory.stringArgument("draftId", new ValueFactory(9)));
            RouteContent receiptContent = new RouteContent(navHost, 15);
            RouteRegistrar.route(navGraphScope, "receipt/{draftId}", receiptArguments, new Metadata(-219790250, receiptContent, true), 252);
            List shipmentArguments = CollectionUtils.listOf(NavArgumentFactory.stringArgument("draftId", new ValueFactory(10)));
            RouteContent shipmentContent = new RouteContent(navHost, 16);
            RouteRegistrar.route(navGraphScope, "shipment/{draftId}", shipmentArguments, new Metadata(707378922, shipmentContent, true), 252);
            RouteContent notificationsContent = new RouteContent(navHost, 17);
            RouteRegistrar.route(navGraphScope, "notifications", null, new Metadata(1010266313, notificationsContent, true), 254);
            RouteContent analyticsContent = new RouteContent(navHost, 18);
            RouteRegistrar.route(navGraphScope, "analytics", null, new Metadata(1313153704, analyticsContent, true), 254);
            RouteContent inventoryContent = new RouteContent(navHost, 19);
            RouteRegistrar.route(navGraphScope, "inventory", null, new Metadata(1616041095, inventoryContent, true), 254);
            RouteContent documentsContent = new RouteContent(navHost, 20);
            RouteRegistrar.route(navGraphScope, "documents", null, new Metadata(1918928486, documentsContent, true), 254);
            RouteContent tendersContent = new RouteContent(navHost, 0);
            RouteRegistrar.route(navGraphScope, "tenders", null, new Metadata(-2073151419, tendersContent, true), 254);
            RouteContent taxCalendarContent = new RouteContent(navHost, 1);
            RouteRegistrar.route(navGraphScope, "tax_calendar", null, new Metadata(-1770264028, taxCalendarContent, true), 254);
            RouteContent edmContent = new RouteContent(navHost, 2);
            RouteRegistrar.route(navGraphScope, "edm", null, new Metadata(-1467376637, edmContent, true), 254);
            RouteContent edmCreateTypeContent = new RouteContent(navHost, 3);
            RouteRegistrar.route(navGraphScope, "edm_create_type", null, new Metadata(-1164489246, edmCreateTypeContent, true), 254);
            RouteContent edmInvoiceCreateContent = new RouteContent(navHost, 4);
            RouteRegistrar.route(navGraphScope, "edm_invoice_create", null, new Metadata(-861601855, edmInvoiceCreateContent, true), 254);
            // edm_create declares both query parameters, parentId and documentType, as string
            // arguments in that order.
            List edmCreateArguments = CollectionUtils.listOfAll(new RouteArgument[]{NavArgumentFactory.stringArgument("parentId", new ValueFactory(7)), NavArgumentFactory.stringArgument("documentType", new ValueFactory(8))});
            RouteContent edmCreateContent = new RouteContent(navHost, 5);
            RouteRegistrar.route(navGraphScope, "edm_create?parentId={parentId}&documentType={documentType}", edmCreateArguments, new Metadata(1506953451, edmCreateContent, true), 252);
            RouteContent edmDetailContent = new RouteContent(navHost, 6);
            RouteRegistrar.route(navGraphScope, "edm_detail/{docId}", null, new Metadata(1809840842, edmDetailContent, true), 254);
            return unit;
         // Returns a new TaskLambda over the captured executor and task state, variant 2; the
         // TaskScope argument is only null-checked.
         case 2:
            ExecutorService executorService = (ExecutorService)obj2;
            TaskState taskState = (TaskState)obj3;
            ((TaskScope)obj).getClass();
            return new TaskLambda(executorService, 2, taskState);
         // Forwards the chosen contact to the handler and then runs dismiss; if the handler
         // throws, dismiss does not run.
         case 3:
            ValueHandler contactHandler = (ValueHandler)obj2;
            ActionCallback dismiss = (ActionCallback)obj3;
            ChatContact contact = (ChatContact)obj;
            contact.getClass();
            contactHandler.invoke(contact);
            dismiss.run();
            return unit;
         // The query is the captured one, not the call's argument, which is only null-checked;
         // submit runs only when TextUtil.isBlank reports the query as not blank.
         case 4:
            String query = (String)obj2;
            ActionCallback submit = (ActionCallback)obj3;
            ((KeyboardActionsHolder)obj).getClass();
            if (!TextUtil.isBlank(query)) {
               submit.run();
            }
            return unit;
         // The Boolean argument picks the action: true loads contacts with the captured Context,
         // false calls refresh(false); a null argument throws on unboxing.
         case 5:
            ChatContactsViewModel contactsViewModel = (ChatContactsViewModel)obj2;
            Context context = (Context)obj3;
            if (((Boolean)obj).booleanValue()) {
               contactsViewModel.loadContacts(context);
            } else {
               contactsViewModel.refresh(false);
            }
            return unit;
         // Writes the whole counterparty list through the DAO's writer on the passed connection;
         // case 7 writes a single counterparty the same way.
         case 6:
            EntityWriter counterpartyDao = (EntityWriter)obj2;
            ArrayList counterparties = (ArrayList)obj3;
            Database database = (Database)obj;
            database.getClass();
            counterpartyDao.writer.writeAll(database, counterparties);
            return unit;
         case 7:
            EntityWriter counterpartyDao2 = (EntityWriter)obj2;
            CounterpartyEntity counterparty = (CounterpartyEntity)obj3;
            Database database2 = (Database)obj;
            database2.getClass();
            counterpartyDao2.writer.writeOne(database2, counterparty);
            return unit;
         // Adds one item per form entry; unlike cases 0, 15 and 27 it passes null for the key
         // function, and the click handler goes into each item's content lambda.
         case 8:
            CounterpartyFormState formState = (CounterpartyFormState)obj2;
            ValueHandler onItemClick = (ValueHandler)obj3;
            ListBuilder counterpartyList = (ListBuilder)obj;
            counterpartyList.getClass();
            List list = formState.getItems();
            ItemTypeFunction counterpartyTypes = new ItemTypeFunction(11, list);
            ItemClickLambda counterpartyContent = new ItemClickLambda(list, onItemClick, 8);
            counterpartyList.addItems(list.size(), null, counterpartyTypes, new Metadata(-632812321, counterpartyContent, true));
            return unit;
         // Replaces the item being edited: the original comes from the captured state and is
         // reported together with the replacement as (original, replacement). With no pending
         // item, the null check on the original throws before onReplace runs.
         case 9:
            MutableLayoutState editedItem = (MutableLayoutState)obj2;
            BiValueHandler onReplace = (BiValueHandler)obj3;
            ReceiptItem replacement = (ReceiptItem)obj;
            replacement.getClass();
            ReceiptItem original = (ReceiptItem)editedItem.getValue();
            original.getClass();
            onReplace.invoke(original, replacement);
            // Cleared only after onReplace returns, so an exception there leaves the edited item
            // set.
            editedItem.setValue(null);
            return unit;
         // A null Uri is ignored; otherwise the captured Context and the Uri go to onPicked in
         // that order.
         case 10:
            BiValueHandler onPicked = (BiValueHandler)obj2;
            Context pickerContext = (Context)obj3;
            Uri uri = (Uri)obj;
            if (uri != null) {
               onPicked.invoke(pickerContext, uri);
            }
            return unit;
         // Sets the dialog flag to false before storing the chosen folder as the selection.
         case 11:
            MutableLayoutState dialogVisible = (MutableLayoutState)obj2;
            MutableLayoutState selectedFolder = (MutableLayoutState)obj3;
            LocalFolder folder = (LocalFolder)obj;
            folder.getClass();
            dialogVisible.setValue(Boolean.FALSE);
            selectedFolder.setValue(folder);
            return unit;
         // Reports the edit as a pair of the captured section's id and the new text.
         case 12:
            BiValueHandler onSectionChange = (BiValueHandler)obj2;
            EdmSectionEdit section = (EdmSectionEdit)obj3;
            String sectionValue = (String)obj;
            sectionValue.getClass();
            onSectionChange.invoke(section.id, sectionValue);
            return unit;
         // The comment and the captured onSent are null-checked first; when the current state
         // holds no document nothing is launched and onSent is never passed on. Otherwise the send
         // runs in the view model's scope with the document id and comment.
         case 13:
            EdmDocumentViewModel2 edmViewModel = (EdmDocumentViewModel2)obj2;
            ValueHandler onSent = (ValueHandler)obj3;
            String comment = (String)obj;
            comment.getClass();
            onSent.getClass();
            EdmDocument edmDocument = ((EdmDetailState)edmViewModel.state.getValue()).document;
            if (edmDocument != null) {
               Launcher.launch(ViewModelScope.scopeOf(edmViewModel), null, null, new SendWithCallbackContinuation(edmViewModel, edmDocument.getId(), comment, onSent, null, 0), 3);
            }
            return unit;
         // Reads the picked file fully into memory and starts an upload for the current document
         // with a MIME type and a name; a null Uri does nothing.
         case 14:
            Context fileContext = (Context)obj2;
            EdmDocumentViewModel2 requisitesViewModel = (EdmDocumentViewModel2)obj3;
            Uri fileUri = (Uri)obj;
            if (fileUri != null) {
               try {
                  InputStream openInputStream = fileContext.getContentResolver().openInputStream(fileUri);
                  // openInputStream returned null, so the branch ends without uploading and
                  // without a toast.
                  if (openInputStream == null) {
                     return unit;
                  }
                  byte[] bytes;
                  // On a read failure the stream is handed to closeQuietly with the failure and
                  // the error is rethrown; any Exception then reaches the outer catch and shows a
                  // toast, while an Error propagates.
                  try {
                     bytes = ComposeUtils.readAllBytes(openInputStream);
                  } catch (Throwable th) {
                     SerialDiscriminators.closeQuietly(openInputStream, th);
                     throw th;
                  }
                  // Closed before the upload is launched, so the coroutine works only with the
                  // byte array.
                  openInputStream.close();
                  String type = fileContext.getContentResolver().getType(fileUri);
                  // Fallback defaults: an unknown type is sent as image/jpeg, and a URI with no
                  // last segment is named requisites.jpg.
                  if (type == null) {
                     type = "image/jpeg";
                  }
                  String lastPathSegment = fileUri.getLastPathSegment();
                  if (lastPathSegment == null) {
                     lastPathSegment = "requisites.jpg";
                  }
                  EdmDocument edmDocument2 = ((EdmDetailState)requisitesViewModel.state.getValue()).document;
                  // With no document loaded, the bytes are read but nothing is uploaded and no
                  // message is shown.
                  if (edmDocument2 != null) {
                     edmDocument2.getId();
                     Launcher.launch(ViewModelScope.scopeOf(requisitesViewModel), null, null, new UpdateCoroutine(requisitesViewModel, bytes, lastPathSegment, type, null, 7), 3);
                  }
               } catch (Exception e) {
                  // The message reads "File read error: " followed by the exception message; 0 is
                  // Toast.LENGTH_SHORT.
                  Toast.makeText(fileContext, "Ошибка чтения файла: " + e.getMessage(), 0).show();
               }
            }
            return unit;
         // Builds the detail list in order: the title if present, the subtitle if present, a
         // divider that is always added, then one keyed item per entry. The state is read
         // separately for each part rather than once.
         case 15:
            StateReader detailState = (StateReader)obj2;
            DetailModel detailModel = (DetailModel)obj3;
            ListBuilder detailList = (ListBuilder)obj;
            detailList.getClass();
            String title = ((DetailState)detailState.getValue()).title;
            if (title != null) {
               ListBuilder.addItem(detailList, null, new Metadata(-645063054, new TextItemLambda(title, 3), true), 3);
            }
            String subtitle = ((DetailState)detailState.getValue()).subtitle;
            if (subtitle != null) {
               ListBuilder.addItem(detailList, null, new Metadata(2081384297, new TextItemLambda(subtitle, 4), true), 3);
            }
            ListBuilder.addItem(detailList, null, DividerSpec.DIVIDER, 3);
            List entries = ((DetailState)detailState.getValue()).entries;
            KeyedItemsProvider entryKeys = new KeyedItemsProvider(new ContactKeySelector(25), 5, entries);
            int entryCount = entries.size();
            ItemTypeFunction entryTypes = new ItemTypeFunction(15, entries);
            ProductItemLambda entryContent = new ProductItemLambda(entries, detailModel, 1);
            detailList.addItems(entryCount, entryKeys, entryTypes, new Metadata(-632812321, entryContent, true));
            return unit;
         // Writes a file entity and, unlike the void branches, returns the writer's result; case
         // 17 does the same for a folder entity.
         case 16:
            FolderDao folderDao = (FolderDao)obj2;
            LocalDocumentFileEntity fileEntity = (LocalDocumentFileEntity)obj3;
            Database fileConnection = (Database)obj;
            fileConnection.getClass();
            return folderDao.fileWriter.write(fileConnection, fileEntity);
         case 17:
            FolderDao folderDao2 = (FolderDao)obj2;
            LocalDocumentFolderEntity localDocumentFolderEntity = (LocalDocumentFolderEntity)obj3;
            Database folderConnection = (Database)obj;
            folderConnection.getClass();
            return folderDao2.folderWriter.write(folderConnection, localDocumentFolderEntity);
         // Describes a map entry by adding two fields in order, key then value, each with its
         // codec's descriptor.
         case 18:
            Codec keyCodec = (Codec)obj2;
            Codec valueCodec = (Codec)obj3;
            EntryBuilder entryBuilder = (EntryBuilder)obj;
            entryBuilder.getClass();
            EntryBuilder.addField(entryBuilder, "key", keyCodec.getDescriptor());
            EntryBuilder.addField(entryBuilder, "value", valueCodec.getDescriptor());
            return unit;
         // Prepares a navigation traversal from a destination using the host's controller.
         case 19:
            Destination destination = (Destination)obj2;
            NavControllerState controller = ((AppNavHost)obj3).controller;
            NavTraversal navTraversal = (NavTraversal)obj;
            navTraversal.getClass();
            NavRouteState routeState = navTraversal.state;
            // Both counts are reset for every destination; a non-graph destination gets only this
            // reset, and the branch returns VoidResult.
            routeState.argCount = 0;
            routeState.flagCount = 0;
            if (destination instanceof DestinationGraph) {
               // Stops as soon as the current destination's parent is found in the hierarchy;
               // otherwise targets the start destination of the controller's graph.
               Iterator hierarchy = NodeIterators.childrenOf(destination).iterator();
               while (true) {
                  if (!hierarchy.hasNext()) {
                     // The start destination is the first node of the controller's graph accepted
                     // by DispatchFunction(16); with no graph set, Check.fail is called and the
                     // branch returns null instead of VoidResult.
                     DestinationGraph graph = controller.graph;
                     if (graph != null) {
                        Destination start = (Destination)Sequences.first(Sequences.filter(graph, new DispatchFunction(16)));
                        navTraversal.setStartDestination(start.route.id);
                        navTraversal.isPending = false;
                        navTraversal.isResolved = true;
                        break;
                     }
                     Check.fail("You must call setGraph() before calling getGraph()");
                     return null;
                  }
                  Destination candidate = (Destination)hierarchy.next();
                  // The controller root is re-read on each step, so each candidate is compared
                  // with the root's current parent, or with null when there is no root.
                  Destination current = controller.getRoot();
                  if (Objects2.equal(candidate, current != null ? current.parent : null)) {
                     break;
                  }
               }
            }
            return unit;
         // Returns a TaskLambda, variant 6, over the captured nav state and navigator.
         case 20:
            StateReader navState = (StateReader)obj2;
            ScreenNavigator screenNavigator = (ScreenNavigator)obj3;
            TaskScope taskScope = (TaskScope)obj;
            return new TaskLambda(navState, 6, screenNavigator);
         // Moves the controller's lifecycle observer to a new owner: when the owner differs from
         // the stored one, the observer is removed from the old owner's lifecycle if both exist,
         // the new owner is stored, and the observer is added to its lifecycle. Passing the same
         // owner again changes nothing, so this path never adds the observer twice.
         case 21:
            AppNavHost lifecycleNavHost = (AppNavHost)obj2;
            LifecycleHost newOwner = (LifecycleHost)obj3;
            TaskScope lifecycleScope = (TaskScope)obj;
            lifecycleNavHost.getClass();
            newOwner.getClass();
            NavControllerState hostController = lifecycleNavHost.controller;
            LifecycleStateObserver lifecycleStateObserver = hostController.observer;
            LifecycleHost lifecycleOwner = hostController.lifecycleOwner;
            if (!newOwner.equals(lifecycleOwner)) {
               if (lifecycleOwner != null) {
                  LifecycleTracker lifecycle = lifecycleOwner.getLifecycle();
                  if (lifecycle != null) {
                     lifecycle.removeObserver(lifecycleStateObserver);
                  }
               }
               hostController.lifecycleOwner = newOwner;
               newOwner.getLifecycle().addObserver(lifecycleStateObserver);
            }
            // ResultCode(3) is returned whether or not the owner changed.
            return new ResultCode(3);
         // Cases 22 to 26 and the default branch repeat the pattern of cases 6 and 7: null-check
         // the connection, then write one entity or a list through the DAO's writer.
         case 22:
            NotificationSaver notificationSaver = (NotificationSaver)obj2;
            NotificationEntity notification = (NotificationEntity)obj3;
            Database notificationConnection = (Database)obj;
            notificationConnection.getClass();
            notificationSaver.writer.writeOne(notificationConnection, notification);
            return unit;
         case 23:
            OperationDao operationDao = (OperationDao)obj2;
            OperationEntity operation = (OperationEntity)obj3;
            Database operationConnection = (Database)obj;
            operationConnection.getClass();
            operationDao.writer.writeOne(operationConnection, operation);
            return unit;
         case 24:
            OperationDao operationDao2 = (OperationDao)obj2;
            ArrayList operations = (ArrayList)obj3;
            Database operationsConnection = (Database)obj;
            operationsConnection.getClass();
            operationDao2.writer.writeAll(operationsConnection, operations);
            return unit;
         case 25:
            OrganizationDao organizationDao = (OrganizationDao)obj2;
            ArrayList organizationList = (ArrayList)obj3;
            Database organizationsConnection = (Database)obj;
            organizationsConnection.getClass();
            organizationDao.writer.writeAll(organizationsConnection, organizationList);
            return unit;
         case 26:
            OrganizationDao organizationDao2 = (OrganizationDao)obj2;
            OrganizationEntity organization = (OrganizationEntity)obj3;
            Database organizationConnection = (Database)obj;
            organizationConnection.getClass();
            organizationDao2.writer.writeOne(organizationConnection, organization);
            return unit;
         // An empty item list first adds an EmptyState item; the item block and the trailing form
         // item are still added, so an empty list gets the empty marker followed by the form.
         case 27:
            UiState uiState = (UiState)obj2;
            ViewModelHolder viewModelHolder = (ViewModelHolder)obj3;
            ListBuilder stateList = (ListBuilder)obj;
            stateList.getClass();
            if (uiState.items.isEmpty()) {
               ListBuilder.addItem(stateList, null, EmptyState.ITEM, 3);
            }
            List items = uiState.items;
            // Items are keyed through DispatchFunction(29), and the content lambda receives the
            // view-model holder with variant 2.
            KeyedItemsProvider itemKeys = new KeyedItemsProvider(new DispatchFunction(29), 15, items);
            ItemTypeFunction itemTypes = new ItemTypeFunction(21, items);
            ProductItemLambda itemContent = new ProductItemLambda(items, viewModelHolder, 2);
            stateList.addItems(items.size(), itemKeys, itemTypes, new Metadata(-632812321, itemContent, true));
            ListBuilder.addItem(stateList, null, new Metadata(1810710346, new FormContentLambda(viewModelHolder, 0), true), 3);
            return unit;
         // Delegates to ProductApi.addImagePart with the captured bytes and file name plus the
         // argument, and returns its result.
         case 28:
            byte[] imageBytes = (byte[])obj2;
            String fileName = (String)obj3;
            UploadPart uploadPart = (UploadPart)obj;
            return ProductApi.addImagePart(imageBytes, fileName, uploadPart);
         // Any caseId outside 0 to 28 lands here and writes a single product entity through the
         // lookup's writer.
         default:
            ProductLookupImpl productDao = (ProductLookupImpl)obj2;
            ProductEntity product = (ProductEntity)obj3;
            Database productConnection = (Database)obj;
            productConnection.getClass();
            productDao.writer.writeOne(productConnection, product);
            return unit;
      }
   }

   /**
    * General constructor: the caller picks caseId and must supply first and second in the types
    * that branch casts them to; nothing is checked here.
    */
   public DispatchLambda2(Object first, int caseId, Object second) {
      this.caseId = caseId;
      this.first = first;
      this.second = second;
   }
}
