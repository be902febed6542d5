/*
 * Holds invoice-creation state as 31 final fields. A new snapshot comes from the constructor or
 * from copy$default, which takes each field either from an argument or from an existing snapshot
 * as a bit mask selects. selectedOrganization resolves the chosen organization by matching ids as
 * text against the organizations list. equals, hashCode and toString each cover all 31 fields in
 * declaration order.
 */
package unnamed;

import com.seltezo.control.domain.Organization;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class InvoiceCreateState {
   /**
    * Plain int compared by value; it is the first field folded into hashCode and is picked by bit
    * value 1 in copy$default.
    */
   public final int step;
   /**
    * Searched in order by selectedOrganization; the constructor rejects null.
    */
   public final List<Organization> organizations;
   /**
    * Matched as text against String.valueOf of each organization's id, so a numeric id 42 matches
    * only the exact string "42", not "042" or " 42".
    */
   public final String selectedOrganizationId;
   public final String documentNumber;
   public final String documentDate;
   public final boolean addPaymentDue;
   public final String paymentDueDate;
   public final String bankAccount;
   public final String bankName;
   public final String bankBik;
   public final List bankOptions;
   /**
    * Boxed and nullable as far as hashCode goes, which counts null as 0.
    */
   public final Integer counterpartyId;
   public final String counterpartyName;
   public final String counterpartyInn;
   public final String counterpartyKpp;
   public final String comment;
   public final List counterparties;
   public final List counterpartySuggestions;
   public final boolean showCounterpartyPicker;
   public final boolean isCounterpartiesLoading;
   public final boolean isInnLookupLoading;
   public final boolean isLoadingNumber;
   /**
    * copy$default accepts a replacement only as an ArrayList, though the field itself is any List.
    */
   public final List items;
   public final String draftItemName;
   public final String draftQuantity;
   public final String draftPrice;
   public final String draftUnit;
   public final boolean showProductPicker;
   public final List products;
   public final boolean isGenerating;
   /**
    * hashCode adds 0 for null and toString prints "null".
    */
   public final String error;

   /**
    * Only the six list parameters are null-checked here, each getClass call throwing
    * NullPointerException; every other reference is stored as given.
    */
   public InvoiceCreateState(int step, List<Organization> organizations, String selectedOrganizationId, String documentNumber, String documentDate, boolean addPaymentDue, String paymentDueDate, String bankAccount, String bankName, String bankBik, List bankOptions, Integer counterpartyId, String counterpartyName, String counterpartyInn, String counterpartyKpp, String comment, List counterparties, List counterpartySuggestions, boolean showCounterpartyPicker, boolean isCounterpartiesLoading, boolean isInnLookupLoading, boolean isLoadingNumber, List items, String draftItemName, String draftQuantity, String draftPrice, String draftUnit, boolean showProductPicker, List products, boolean isGenerating, String error) {
      organizations.getClass();
      bankOptions.getClass();
      counterparties.getClass();
      counterpartySuggestions.getClass();
      items.getClass();
      products.getClass();
      this.step = step;
      this.organizations = organizations;
      this.selectedOrganizationId = selectedOrganizationId;
      this.documentNumber = documentNumber;
      this.documentDate = documentDate;
      this.addPaymentDue = addPaymentDue;
      this.paymentDueDate = paymentDueDate;
      this.bankAccount = bankAccount;
      this.bankName = bankName;
      this.bankBik = bankBik;
      this.bankOptions = bankOptions;
      this.counterpartyId = counterpartyId;
      this.counterpartyName = counterpartyName;
      this.counterpartyInn = counterpartyInn;
      this.counterpartyKpp = counterpartyKpp;
      this.comment = comment;
      this.counterparties = counterparties;
      this.counterpartySuggestions = counterpartySuggestions;
      this.showCounterpartyPicker = showCounterpartyPicker;
      this.isCounterpartiesLoading = isCounterpartiesLoading;
      this.isInnLookupLoading = isInnLookupLoading;
      this.isLoadingNumber = isLoadingNumber;
      this.items = items;
      this.draftItemName = draftItemName;
      this.draftQuantity = draftQuantity;
      this.draftPrice = draftPrice;
      this.draftUnit = draftUnit;
      this.showProductPicker = showProductPicker;
      this.products = products;
      this.isGenerating = isGenerating;
      this.error = error;
   }

   /**
    * Bit n of mask, with value 1 << n, selects field n in declaration order, from step at bit 0 to
    * error at bit 30. For example, mask 5 (bits 0 and 2) keeps step and selectedOrganizationId
    * from source and takes the other 29 values from the arguments; mask 0 uses only the arguments.
    */
   public static InvoiceCreateState copy$default(InvoiceCreateState source, int step, List organizations, String selectedOrganizationId, String documentNumber, String documentDate, boolean addPaymentDue, String paymentDueDate, String bankAccount, String bankName, String bankBik, List bankOptions, Integer counterpartyId, String counterpartyName, String counterpartyInn, String counterpartyKpp, String comment, List counterparties, List counterpartySuggestions, boolean showCounterpartyPicker, boolean isCounterpartiesLoading, boolean isInnLookupLoading, boolean isLoadingNumber, ArrayList items, String draftItemName, String draftQuantity, String draftPrice, String draftUnit, boolean showProductPicker, List products, boolean isGenerating, String error, int mask) {
      // each set bit in mask takes the value from source instead of the argument
      int newStep;
      if ((mask & 1) != 0) {
         newStep = source.step;
      } else {
         newStep = step;
      }

      List newOrganizations;
      if ((mask & 2) != 0) {
         newOrganizations = source.organizations;
      } else {
         newOrganizations = organizations;
      }

      String newSelectedOrganizationId;
      if ((mask & 4) != 0) {
         newSelectedOrganizationId = source.selectedOrganizationId;
      } else {
         newSelectedOrganizationId = selectedOrganizationId;
      }

      String newDocumentNumber;
      if ((mask & 8) != 0) {
         newDocumentNumber = source.documentNumber;
      } else {
         newDocumentNumber = documentNumber;
      }

      String newDocumentDate;
      if ((mask & 16) != 0) {
         newDocumentDate = source.documentDate;
      } else {
         newDocumentDate = documentDate;
      }

      boolean newAddPaymentDue;
      if ((mask & 32) != 0) {
         newAddPaymentDue = source.addPaymentDue;
      } else {
         newAddPaymentDue = addPaymentDue;
      }

      String newPaymentDueDate;
      if ((mask & 64) != 0) {
         newPaymentDueDate = source.paymentDueDate;
      } else {
         newPaymentDueDate = paymentDueDate;
      }

      String newBankAccount;
      if ((mask & 128) != 0) {
         newBankAccount = source.bankAccount;
      } else {
         newBankAccount = bankAccount;
      }

      String newBankName;
      if ((mask & 256) != 0) {
         newBankName = source.bankName;
      } else {
         newBankName = bankName;
      }

      String newBankBik;
      if ((mask & 512) != 0) {
         newBankBik = source.bankBik;
      } else {
         newBankBik = bankBik;
      }

      List newBankOptions;
      if ((mask & 1024) != 0) {
         newBankOptions = source.bankOptions;
      } else {
         newBankOptions = bankOptions;
      }

      Integer newCounterpartyId;
      if ((mask & 2048) != 0) {
         newCounterpartyId = source.counterpartyId;
      } else {
         newCounterpartyId = counterpartyId;
      }

      String newCounterpartyName;
      if ((mask & 4096) != 0) {
         newCounterpartyName = source.counterpartyName;
      } else {
         newCounterpartyName = counterpartyName;
      }

      String newCounterpartyInn;
      if ((mask & 8192) != 0) {
         newCounterpartyInn = source.counterpartyInn;
      } else {
         newCounterpartyInn = counterpartyInn;
      }

      String newCounterpartyKpp;
      if ((mask & 16384) != 0) {
         newCounterpartyKpp = source.counterpartyKpp;
      } else {
         newCounterpartyKpp = counterpartyKpp;
      }

      String newComment;
      // The comment field's test uses a char constant as its mask; the & operator widens it to
      // int.
      if ((mask & '耀') != 0) {
         newComment = source.comment;
      } else {
         newComment = comment;
      }

      List newCounterparties;
      if ((mask & 65536) != 0) {
         newCounterparties = source.counterparties;
      } else {
         newCounterparties = counterparties;
      }

      List newCounterpartySuggestions;
      if ((mask & 131072) != 0) {
         newCounterpartySuggestions = source.counterpartySuggestions;
      } else {
         newCounterpartySuggestions = counterpartySuggestions;
      }

      boolean newShowCounterpartyPicker;
      if ((mask & 262144) != 0) {
         newShowCounterpartyPicker = source.showCounterpartyPicker;
      } else {
         newShowCounterpartyPicker = showCounterpartyPicker;
      }

      boolean newIsCounterpartiesLoading;
      if ((mask & 524288) != 0) {
         newIsCounterpartiesLoading = source.isCounterpartiesLoading;
      } else {
         newIsCounterpartiesLoading = isCounterpartiesLoading;
      }

      boolean newIsInnLookupLoading;
      if ((mask & 1048576) != 0) {
         newIsInnLookupLoading = source.isInnLookupLoading;
      } else {
         newIsInnLookupLoading = isInnLookupLoading;
      }

      boolean newIsLoadingNumber;
      if ((mask & 2097152) != 0) {
         newIsLoadingNumber = source.isLoadingNumber;
      } else {
         newIsLoadingNumber = isLoadingNumber;
      }

      List newItems;
      // When bit 22 is set, source.items may be any List; otherwise the ArrayList argument is
      // used.
      if ((mask & 4194304) != 0) {
         newItems = source.items;
      } else {
         newItems = items;
      }

      String newDraftItemName;
      if ((mask & 8388608) != 0) {
         newDraftItemName = source.draftItemName;
      } else {
         newDraftItemName = draftItemName;
      }

      String newDraftQuantity;
      if ((mask & 16777216) != 0) {
         newDraftQuantity = source.draftQuantity;
      } else {
         newDraftQuantity = draftQuantity;
      }

      String newDraftPrice;
      if ((mask & 33554432) != 0) {
         newDraftPrice = source.draftPrice;
      } else {
         newDraftPrice = draftPrice;
      }

      String newDraftUnit;
      if ((mask & 67108864) != 0) {
         newDraftUnit = source.draftUnit;
      } else {
         newDraftUnit = draftUnit;
      }

      boolean newShowProductPicker;
      if ((mask & 134217728) != 0) {
         newShowProductPicker = source.showProductPicker;
      } else {
         newShowProductPicker = showProductPicker;
      }

      List newProducts;
      if ((mask & 268435456) != 0) {
         newProducts = source.products;
      } else {
         newProducts = products;
      }

      boolean newIsGenerating;
      if ((mask & 536870912) != 0) {
         newIsGenerating = source.isGenerating;
      } else {
         newIsGenerating = isGenerating;
      }

      String newError;
      if ((mask & 1073741824) != 0) {
         newError = source.error;
      } else {
         newError = error;
      }

      // These checks run after selection, so a null argument is accepted when its bit pulls the
      // value from source. source itself is dereferenced here even when mask is 0. bankName,
      // bankBik, counterpartyId, draftQuantity, addPaymentDue-style booleans and error are not
      // checked.
      source.getClass();
      newOrganizations.getClass();
      newSelectedOrganizationId.getClass();
      newDocumentNumber.getClass();
      newDocumentDate.getClass();
      newPaymentDueDate.getClass();
      newBankAccount.getClass();
      newBankOptions.getClass();
      newCounterpartyName.getClass();
      newCounterpartyInn.getClass();
      newCounterpartyKpp.getClass();
      newComment.getClass();
      newCounterparties.getClass();
      newCounterpartySuggestions.getClass();
      newItems.getClass();
      newDraftItemName.getClass();
      newDraftPrice.getClass();
      newDraftUnit.getClass();
      newProducts.getClass();
      // Returns a new snapshot; the constructor repeats the list checks and source, whose fields
      // are final, is left as it was.
      return new InvoiceCreateState(newStep, newOrganizations, newSelectedOrganizationId, newDocumentNumber, newDocumentDate, newAddPaymentDue, newPaymentDueDate, newBankAccount, newBankName, newBankBik, newBankOptions, newCounterpartyId, newCounterpartyName, newCounterpartyInn, newCounterpartyKpp, newComment, newCounterparties, newCounterpartySuggestions, newShowCounterpartyPicker, newIsCounterpartiesLoading, newIsInnLookupLoading, newIsLoadingNumber, newItems, newDraftItemName, newDraftQuantity, newDraftPrice, newDraftUnit, newShowProductPicker, newProducts, newIsGenerating, newError);
   }

   /**
    * Walks organizations from the start and returns the first entry whose id, turned into a
    * String, equals selectedOrganizationId. An empty list or no match gives null, and with
    * duplicate ids the earliest one wins.
    */
   public final Organization selectedOrganization() {
      Iterator iterator = this.organizations.iterator();

      Object found;
      while (true) {
         if (iterator.hasNext()) {
            Object candidate = iterator.next();
            // String.valueOf accepts any id type, so the comparison is always between text forms.
            if (!Objects2.areEqual(String.valueOf(((Organization)candidate).getId()), this.selectedOrganizationId)) {
               continue;
            }

            found = candidate;
            break;
         }

         // Reached only when the iterator runs out without a match.
         found = null;
         break;
      }

      return (Organization)found;
   }

   /**
    * Returns false at the first field that differs, checking in declaration order, with the int
    * step compared first. String fields are compared by calling equals on this snapshot's value,
    * so those fields are expected to be non-null here. Lists, counterpartyId and error go through
    * Objects2.areEqual instead.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof InvoiceCreateState)) {
         return false;
      } else {
         InvoiceCreateState state = (InvoiceCreateState)other;
         if (this.step != state.step) {
            return false;
         } else if (!Objects2.areEqual(this.organizations, state.organizations)) {
            return false;
         } else if (!this.selectedOrganizationId.equals(state.selectedOrganizationId)) {
            return false;
         } else if (!this.documentNumber.equals(state.documentNumber)) {
            return false;
         } else if (!this.documentDate.equals(state.documentDate)) {
            return false;
         } else if (this.addPaymentDue != state.addPaymentDue) {
            return false;
         } else if (!this.paymentDueDate.equals(state.paymentDueDate)) {
            return false;
         } else if (!this.bankAccount.equals(state.bankAccount)) {
            return false;
         } else if (!this.bankName.equals(state.bankName)) {
            return false;
         } else if (!this.bankBik.equals(state.bankBik)) {
            return false;
         } else if (!Objects2.areEqual(this.bankOptions, state.bankOptions)) {
            return false;
         } else if (!Objects2.areEqual(this.counterpartyId, state.counterpartyId)) {
            return false;
         } else if (!this.counterpartyName.equals(state.counterpartyName)) {
            return false;
         } else if (!this.counterpartyInn.equals(state.counterpartyInn)) {
            return false;
         } else if (!this.counterpartyKpp.equals(state.counterpartyKpp)) {
            return false;
         } else if (!this.comment.equals(state.comment)) {
            return false;
         } else if (!Objects2.areEqual(this.counterparties, state.counterparties)) {
            return false;
         } else if (!Objects2.areEqual(this.counterpartySuggestions, state.counterpartySuggestions)) {
            return false;
         } else if (this.showCounterpartyPicker != state.showCounterpartyPicker) {
            return false;
         } else if (this.isCounterpartiesLoading != state.isCounterpartiesLoading) {
            return false;
         } else if (this.isInnLookupLoading != state.isInnLookupLoading) {
            return false;
         } else if (this.isLoadingNumber != state.isLoadingNumber) {
            return false;
         } else if (!Objects2.areEqual(this.items, state.items)) {
            return false;
         } else if (!this.draftItemName.equals(state.draftItemName)) {
            return false;
         } else if (!this.draftQuantity.equals(state.draftQuantity)) {
            return false;
         } else if (!this.draftPrice.equals(state.draftPrice)) {
            return false;
         } else if (!this.draftUnit.equals(state.draftUnit)) {
            return false;
         } else if (this.showProductPicker != state.showProductPicker) {
            return false;
         } else if (!Objects2.areEqual(this.products, state.products)) {
            return false;
         } else if (this.isGenerating != state.isGenerating) {
            return false;
         } else if (!Objects2.areEqual(this.error, state.error)) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Uses the usual multiply-by-31 fold over all fields in the order equals checks them, so two
    * snapshots that hold the same values and pass equals get the same hash.
    */
   @Override
   public final int hashCode() {
      int result = Integer.hashCode(this.step) * 31;
      // Each helper receives the running result and the multiplier 31 along with one field, and
      // its return value becomes the running result for the next field.
      result = HashMixer.mixString(HashMixer.mixString(HashMixer.mixString(HashMixer.mixString(HashParts.mixBoolean(HashMixer.mixString(HashMixer.mixString(HashMixer.mixString(HashParts.mixList(this.organizations, result, 31), 31, this.selectedOrganizationId), 31, this.documentNumber), 31, this.documentDate), 31, this.addPaymentDue), 31, this.paymentDueDate), 31, this.bankAccount), 31, this.bankName), 31, this.bankBik);
      result = HashParts.mixList(this.bankOptions, result, 31);
      Integer counterpartyId = this.counterpartyId;
      // counterpartyId is folded inline: a null contributes 0 before the multiply by 31, so null
      // and an id whose hash is 0 add the same amount.
      result = HashMixer.mixString(HashMixer.mixString(HashMixer.mixString(HashMixer.mixString((result + (counterpartyId == null ? 0 : counterpartyId.hashCode())) * 31, 31, this.counterpartyName), 31, this.counterpartyInn), 31, this.counterpartyKpp), 31, this.comment);
      result = HashParts.mixList(this.counterparties, result, 31);
      result = HashParts.mixBoolean(HashParts.mixBoolean(HashParts.mixBoolean(HashParts.mixBoolean(HashParts.mixList(this.counterpartySuggestions, result, 31), 31, this.showCounterpartyPicker), 31, this.isCounterpartiesLoading), 31, this.isInnLookupLoading), 31, this.isLoadingNumber);
      result = HashParts.mixBoolean(HashMixer.mixString(HashMixer.mixString(HashMixer.mixString(HashMixer.mixString(HashParts.mixList(this.items, result, 31), 31, this.draftItemName), 31, this.draftQuantity), 31, this.draftPrice), 31, this.draftUnit), 31, this.showProductPicker);
      result = HashParts.mixBoolean(HashParts.mixList(this.products, result, 31), 31, this.isGenerating);
      String error = this.error;
      // error is added last without another multiply by 31, and a null error adds 0.
      return result + (error != null ? error.hashCode() : 0);
   }

   /**
    * Produces text such as "InvoiceCreateState(step=2, organizations=[...], ..., error=null)",
    * with lists printed through their own toString.
    */
   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("InvoiceCreateState(step=");
      builder.append(this.step);
      builder.append(", organizations=");
      builder.append(this.organizations);
      builder.append(", selectedOrganizationId=");
      builder.append(this.selectedOrganizationId);
      builder.append(", documentNumber=");
      builder.append(this.documentNumber);
      builder.append(", documentDate=");
      builder.append(this.documentDate);
      builder.append(", addPaymentDue=");
      builder.append(this.addPaymentDue);
      builder.append(", paymentDueDate=");
      builder.append(this.paymentDueDate);
      builder.append(", bankAccount=");
      builder.append(this.bankAccount);
      builder.append(", bankName=");
      builder.append(this.bankName);
      builder.append(", bankBik=");
      builder.append(this.bankBik);
      builder.append(", bankOptions=");
      builder.append(this.bankOptions);
      builder.append(", counterpartyId=");
      builder.append(this.counterpartyId);
      builder.append(", counterpartyName=");
      builder.append(this.counterpartyName);
      builder.append(", counterpartyInn=");
      builder.append(this.counterpartyInn);
      builder.append(", counterpartyKpp=");
      builder.append(this.counterpartyKpp);
      builder.append(", comment=");
      builder.append(this.comment);
      builder.append(", counterparties=");
      builder.append(this.counterparties);
      builder.append(", counterpartySuggestions=");
      builder.append(this.counterpartySuggestions);
      builder.append(", showCounterpartyPicker=");
      builder.append(this.showCounterpartyPicker);
      builder.append(", isCounterpartiesLoading=");
      builder.append(this.isCounterpartiesLoading);
      builder.append(", isInnLookupLoading=");
      builder.append(this.isInnLookupLoading);
      builder.append(", isLoadingNumber=");
      builder.append(this.isLoadingNumber);
      builder.append(", items=");
      builder.append(this.items);
      builder.append(", draftItemName=");
      builder.append(this.draftItemName);
      builder.append(", draftQuantity=");
      builder.append(this.draftQuantity);
      builder.append(", draftPrice=");
      builder.append(this.draftPrice);
      builder.append(", draftUnit=");
      builder.append(this.draftUnit);
      builder.append(", showProductPicker=");
      builder.append(this.showProductPicker);
      builder.append(", products=");
      builder.append(this.products);
      builder.append(", isGenerating=");
      builder.append(this.isGenerating);
      builder.append(", error=");
      builder.append(this.error);
      builder.append(")");
      return builder.toString();
   }
}
