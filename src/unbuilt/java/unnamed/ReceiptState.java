/*
 * An immutable snapshot of a receipt entry form. It holds the organization choice, the product and
 * counterparty lists with their suggestion lists, the document header strings, the item being
 * edited, the accumulated items, and flags for manual mode, submitting, processing and success,
 * plus an error message. Updates never change an instance: create, copy and copyWithDefaults each
 * build a new one through the constructor, which stores every list by reference. equals, hashCode
 * and toString cover all twenty-four fields in constructor order.
 */
package unnamed;

import java.util.List;

public final class ReceiptState implements CounterpartyFormState {
    /**
     * The item fields hold raw text as entered; this class never parses them into numbers.
     */
    public final String itemPrice;
    /**
     * copyWithDefaults always carries this over from the source state. Only create, copy or the
     * constructor can change it.
     */
    public final boolean isProcessingAi;
    public final String counterpartyName;
    /**
     * Lists are stored as given and shared by every state derived through copyWithDefaults, so
     * changing a list in place changes all of those states.
     */
    public final List products;
    public final String counterpartyAddress;
    public final List productHistorySuggestions;
    public final List items;
    public final String counterpartyInn;
    /**
     * May be null. hashCode maps null to 0, and copyWithDefaults always carries it over.
     */
    public final Integer selectedOrganizationId;
    /**
     * copyWithDefaults has no argument or mask bit for this field, so the source value always
     * survives.
     */
    public final String itemVat;
    public final String counterpartyKpp;
    /**
     * May be null (hashCode maps null to 0). copyWithDefaults always replaces it with its error
     * argument, because no mask bit guards it.
     */
    public final String error;
    public final String documentNumber;
    public final String itemName;
    public final String itemQuantity;
    public final List organizations;
    public final boolean success;
    public final boolean isSubmitting;
    /**
     * May be null. copyWithDefaults resets it to null unless mask bit 131072 is set.
     */
    public final String itemImageUri;
    /**
     * copyWithDefaults sets this to true unless mask bit 524288 keeps the current value.
     */
    public final boolean isManualMode;
    public final String documentDate;
    /**
     * copyWithDefaults replaces this with EmptyListHolder.INSTANCE unless mask bit 8 is set.
     */
    public final List productSuggestions;
    public final List counterparties;
    public final List counterpartySuggestions;

    /**
     * Same as calling the constructor. copy and copyWithDefaults both route through here.
     */
    public static ReceiptState create(Integer selectedOrganizationId, List organizations, List products, List productSuggestions, List productHistorySuggestions, List counterparties, List counterpartySuggestions, String documentNumber, String documentDate, String counterpartyName, String counterpartyInn, String counterpartyKpp, String counterpartyAddress, String itemName, String itemQuantity, String itemPrice, String itemVat, String itemImageUri, List items, boolean isManualMode, boolean isSubmitting, boolean isProcessingAi, String error, boolean success) {
        return new ReceiptState(selectedOrganizationId, organizations, products, productSuggestions, productHistorySuggestions, counterparties, counterpartySuggestions, documentNumber, documentDate, counterpartyName, counterpartyInn, counterpartyKpp, counterpartyAddress, itemName, itemQuantity, itemPrice, itemVat, itemImageUri, items, isManualMode, isSubmitting, isProcessingAi, error, success);
    }

    // Bits set in mask keep the state's current value; cleared bits take the argument or the default.
    public static ReceiptState copyWithDefaults(ReceiptState state, String documentNumber, String documentDate, String counterpartyName, String counterpartyInn, String counterpartyKpp, String counterpartyAddress, String itemName, String itemQuantity, String itemPrice, List items, boolean isSubmitting, String error, boolean success, int mask) {
        // Eight fields are always kept from state whatever the mask holds: selectedOrganizationId,
        // organizations, products, productHistorySuggestions, counterparties,
        // counterpartySuggestions, itemVat and isProcessingAi.
        Integer selectedOrganizationId = state.selectedOrganizationId;
        List organizations = state.organizations;
        List products = state.products;
        // Bit 8 has no matching argument, so a cleared bit gives the shared empty list instead of
        // a caller value.
        List productSuggestions = (mask & 8) != 0 ? state.productSuggestions : EmptyListHolder.INSTANCE;
        List productHistorySuggestions = state.productHistorySuggestions;
        List counterparties = state.counterparties;
        List counterpartySuggestions = state.counterpartySuggestions;
        // Bits 128 through 32768 each guard one string argument, doubling in parameter order.
        // Example: mask 384 (128 | 256) keeps documentNumber and documentDate and takes the other
        // strings from the arguments. Mask 0 takes every guarded value from the arguments or
        // defaults.
        documentNumber = (mask & 128) != 0 ? state.documentNumber : documentNumber;
        documentDate = (mask & 256) != 0 ? state.documentDate : documentDate;
        counterpartyName = (mask & 512) != 0 ? state.counterpartyName : counterpartyName;
        counterpartyInn = (mask & 1024) != 0 ? state.counterpartyInn : counterpartyInn;
        counterpartyKpp = (mask & 2048) != 0 ? state.counterpartyKpp : counterpartyKpp;
        counterpartyAddress = (mask & 4096) != 0 ? state.counterpartyAddress : counterpartyAddress;
        itemName = (mask & 8192) != 0 ? state.itemName : itemName;
        itemQuantity = (mask & 16384) != 0 ? state.itemQuantity : itemQuantity;
        itemPrice = (mask & 32768) != 0 ? state.itemPrice : itemPrice;
        String itemVat = state.itemVat;
        // Bit 131072 has no argument, so a cleared bit drops the image to null.
        String itemImageUri = (mask & 131072) != 0 ? state.itemImageUri : null;
        // Bit 262144 keeps the state's items list. When the bit is clear, the caller's list is
        // stored by reference.
        items = (mask & 262144) != 0 ? state.items : items;
        boolean isManualMode;
        // Bit 524288: when it is clear, the result is always in manual mode, not a caller-chosen
        // value.
        if ((mask & 524288) != 0) {
            isManualMode = state.isManualMode;
        } else {
            isManualMode = true;
        }
        // Bit 1048576 keeps isSubmitting. Bits 65536, 2097152 and 4194304 are never read.
        isSubmitting = (mask & 1048576) != 0 ? state.isSubmitting : isSubmitting;
        boolean isProcessingAi = state.isProcessingAi;
        // Bit 8388608 keeps success. No bit protects error, so the error argument always wins,
        // even when it is null.
        success = (mask & 8388608) != 0 ? state.success : success;
        // Argument order must match create exactly, because many neighbouring parameters share the
        // same type and a swap would not fail to compile.
        return create(selectedOrganizationId, organizations, products, productSuggestions, productHistorySuggestions, counterparties, counterpartySuggestions, documentNumber, documentDate, counterpartyName, counterpartyInn, counterpartyKpp, counterpartyAddress, itemName, itemQuantity, itemPrice, itemVat, itemImageUri, items, isManualMode, isSubmitting, isProcessingAi, error, success);
    }

    /**
     * The getters below implement CounterpartyFormState and return the stored values directly,
     * lists included, without copying.
     */
    @Override
    public String getDocumentNumber() {
        return this.documentNumber;
    }

    @Override
    public List getProductHistorySuggestions() {
        return this.productHistorySuggestions;
    }

    @Override
    public String getDocumentDate() {
        return this.documentDate;
    }

    @Override
    public String getCounterpartyAddress() {
        return this.counterpartyAddress;
    }

    @Override
    public String getCounterpartyName() {
        return this.counterpartyName;
    }

    @Override
    public String getCounterpartyInn() {
        return this.counterpartyInn;
    }

    @Override
    public String getItemName() {
        return this.itemName;
    }

    @Override
    public List getCounterparties() {
        return this.counterparties;
    }

    @Override
    public List getOrganizations() {
        return this.organizations;
    }

    @Override
    public String getItemVat() {
        return this.itemVat;
    }

    /**
     * Returns false at the first field that differs. Reference fields go through
     * Intrinsics.areEqual and booleans are compared with !=.
     */
    @Override
    public boolean equals(Object other) {
        boolean z = true;
        if (this == other) {
            return z;
        }
        if (!(other instanceof ReceiptState)) {
            return false;
        }
        ReceiptState state = (ReceiptState) other;
        // The field order here matches the constructor, hashCode and toString; keep all four in
        // step when adding a field.
        if (!Intrinsics.areEqual(this.selectedOrganizationId, state.selectedOrganizationId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.organizations, state.organizations)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.products, state.products)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.productSuggestions, state.productSuggestions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.productHistorySuggestions, state.productHistorySuggestions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.counterparties, state.counterparties)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.counterpartySuggestions, state.counterpartySuggestions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.documentNumber, state.documentNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.documentDate, state.documentDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.counterpartyName, state.counterpartyName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.counterpartyInn, state.counterpartyInn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.counterpartyKpp, state.counterpartyKpp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.counterpartyAddress, state.counterpartyAddress)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.itemName, state.itemName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.itemQuantity, state.itemQuantity)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.itemPrice, state.itemPrice)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.itemVat, state.itemVat)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.itemImageUri, state.itemImageUri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.items, state.items)) {
            return false;
        }
        if (this.isManualMode != state.isManualMode) {
            return false;
        }
        if (this.isSubmitting != state.isSubmitting) {
            return false;
        }
        if (this.isProcessingAi != state.isProcessingAi) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, state.error)) {
            return false;
        }
        if (this.success != state.success) {
            return false;
        }
        return z;
    }

    @Override
    public Integer getSelectedOrganizationId() {
        return this.selectedOrganizationId;
    }

    @Override
    public boolean isManualMode() {
        return this.isManualMode;
    }

    /**
     * Implements the interface's full copy by building a fresh ReceiptState. Unlike
     * copyWithDefaults, every field comes from the arguments.
     */
    @Override
    public CounterpartyFormState copy(Integer selectedOrganizationId, List organizations, List products, List productSuggestions, List productHistorySuggestions, List counterparties, List counterpartySuggestions, String documentNumber, String documentDate, String counterpartyName, String counterpartyInn, String counterpartyKpp, String counterpartyAddress, String itemName, String itemQuantity, String itemPrice, String itemVat, String itemImageUri, List items, boolean isManualMode, boolean isSubmitting, boolean isProcessingAi, String error, boolean success) {
        return create(selectedOrganizationId, organizations, products, productSuggestions, productHistorySuggestions, counterparties, counterpartySuggestions, documentNumber, documentDate, counterpartyName, counterpartyInn, counterpartyKpp, counterpartyAddress, itemName, itemQuantity, itemPrice, itemVat, itemImageUri, items, isManualMode, isSubmitting, isProcessingAi, error, success);
    }

    @Override
    public String getCounterpartyKpp() {
        return this.counterpartyKpp;
    }

    @Override
    public boolean isProcessingAi() {
        return this.isProcessingAi;
    }

    @Override
    public List getProductSuggestions() {
        return this.productSuggestions;
    }

    @Override
    public List getCounterpartySuggestions() {
        return this.counterpartySuggestions;
    }

    @Override
    public String getError() {
        return this.error;
    }

    @Override
    public String getItemImageUri() {
        return this.itemImageUri;
    }

    @Override
    public String getItemPrice() {
        return this.itemPrice;
    }

    @Override
    public List getProducts() {
        return this.products;
    }

    @Override
    public List getItems() {
        return this.items;
    }

    @Override
    public boolean isSuccess() {
        return this.success;
    }

    @Override
    public String getItemQuantity() {
        return this.itemQuantity;
    }

    @Override
    public boolean isSubmitting() {
        return this.isSubmitting;
    }

    /**
     * A 31-multiplier fold over all fields in constructor order. Only selectedOrganizationId,
     * itemImageUri and error are null-checked, so the other lists and strings must be non-null or
     * a NullPointerException is thrown here.
     */
    @Override
    public int hashCode() {
        int result = this.selectedOrganizationId == null ? 0 : this.selectedOrganizationId.hashCode();
        result = result * 31 + this.organizations.hashCode();
        result = result * 31 + this.products.hashCode();
        result = result * 31 + this.productSuggestions.hashCode();
        result = result * 31 + this.productHistorySuggestions.hashCode();
        result = result * 31 + this.counterparties.hashCode();
        result = result * 31 + this.counterpartySuggestions.hashCode();
        result = result * 31 + this.documentNumber.hashCode();
        result = result * 31 + this.documentDate.hashCode();
        result = result * 31 + this.counterpartyName.hashCode();
        result = result * 31 + this.counterpartyInn.hashCode();
        result = result * 31 + this.counterpartyKpp.hashCode();
        result = result * 31 + this.counterpartyAddress.hashCode();
        result = result * 31 + this.itemName.hashCode();
        result = result * 31 + this.itemQuantity.hashCode();
        result = result * 31 + this.itemPrice.hashCode();
        result = result * 31 + this.itemVat.hashCode();
        result = result * 31 + (this.itemImageUri == null ? 0 : this.itemImageUri.hashCode());
        result = result * 31 + this.items.hashCode();
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        result = result * 31 + Boolean.hashCode(this.isManualMode);
        result = result * 31 + Boolean.hashCode(this.isSubmitting);
        result = result * 31 + Boolean.hashCode(this.isProcessingAi);
        result = result * 31 + (this.error == null ? 0 : this.error.hashCode());
        return result * 31 + Boolean.hashCode(this.success);
    }

    @Override
    public String toString() {
        // Lists print through their own toString, so the output grows with the number of products,
        // suggestions and items.
        return "ReceiptState(selectedOrganizationId=" + this.selectedOrganizationId + ", organizations=" + this.organizations + ", products=" + this.products + ", productSuggestions=" + this.productSuggestions + ", productHistorySuggestions=" + this.productHistorySuggestions + ", counterparties=" + this.counterparties + ", counterpartySuggestions=" + this.counterpartySuggestions + ", documentNumber=" + this.documentNumber + ", documentDate=" + this.documentDate + ", counterpartyName=" + this.counterpartyName + ", counterpartyInn=" + this.counterpartyInn + ", counterpartyKpp=" + this.counterpartyKpp + ", counterpartyAddress=" + this.counterpartyAddress + ", itemName=" + this.itemName + ", itemQuantity=" + this.itemQuantity + ", itemPrice=" + this.itemPrice + ", itemVat=" + this.itemVat + ", itemImageUri=" + this.itemImageUri + ", items=" + this.items + ", isManualMode=" + this.isManualMode + ", isSubmitting=" + this.isSubmitting + ", isProcessingAi=" + this.isProcessingAi + ", error=" + this.error + ", success=" + this.success + ")";
    }

    /**
     * Assigns each argument unchanged, with no validation or copying. Any nullability rules, such
     * as those hashCode relies on, must be kept by callers.
     */
    public ReceiptState(Integer selectedOrganizationId, List organizations, List products, List productSuggestions, List productHistorySuggestions, List counterparties, List counterpartySuggestions, String documentNumber, String documentDate, String counterpartyName, String counterpartyInn, String counterpartyKpp, String counterpartyAddress, String itemName, String itemQuantity, String itemPrice, String itemVat, String itemImageUri, List items, boolean isManualMode, boolean isSubmitting, boolean isProcessingAi, String error, boolean success) {
        this.selectedOrganizationId = selectedOrganizationId;
        this.organizations = organizations;
        this.products = products;
        this.productSuggestions = productSuggestions;
        this.productHistorySuggestions = productHistorySuggestions;
        this.counterparties = counterparties;
        this.counterpartySuggestions = counterpartySuggestions;
        this.documentNumber = documentNumber;
        this.documentDate = documentDate;
        this.counterpartyName = counterpartyName;
        this.counterpartyInn = counterpartyInn;
        this.counterpartyKpp = counterpartyKpp;
        this.counterpartyAddress = counterpartyAddress;
        this.itemName = itemName;
        this.itemQuantity = itemQuantity;
        this.itemPrice = itemPrice;
        this.itemVat = itemVat;
        this.itemImageUri = itemImageUri;
        this.items = items;
        this.isManualMode = isManualMode;
        this.isSubmitting = isSubmitting;
        this.isProcessingAi = isProcessingAi;
        this.error = error;
        this.success = success;
    }
}
