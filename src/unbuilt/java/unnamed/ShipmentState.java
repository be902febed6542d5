/*
 * Holds one snapshot of a shipment form as 27 final fields: lookup lists, the document and
 * counterparty header, the item being entered, the item list and status flags. A state is never
 * changed in place; copyWithDefaults builds a new one field by field, taking each value either
 * from an existing state or from an argument according to one bit per field. copyWith, the
 * interface's update path, goes through copyWithDefaults so that three fields outside the
 * interface are carried over. equals, hashCode and toString all cover the same 27 fields, so
 * states with equal contents compare equal and hash alike.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

/**
 * Because the class is final, the instanceof test in equals only ever admits ShipmentState itself,
 * which keeps equals symmetric.
 */
public final class ShipmentState implements CounterpartyFormState {
    /**
     * May be null; equals and hashCode both treat null here as an ordinary value.
     */
    public final Integer selectedOrganizationId;
    /**
     * The list fields, and the String fields documentNumber through itemVat, must be non-null.
     * hashCode calls their hashCode directly and equals calls their equals on this side, so a null
     * in any of them throws NullPointerException.
     */
    public final List organizations;
    public final List products;
    public final List productSuggestions;
    public final List productHistorySuggestions;
    public final List counterparties;
    public final List counterpartySuggestions;
    /**
     * May be null, like itemImageUri and error. copyWith never changes it, because its mask bit
     * 128 is always set there.
     */
    public final String selectedProductId;
    public final String documentNumber;
    public final String documentDate;
    /**
     * counterpartyName through counterpartyAddress occupy mask bits 10 to 13 (1024 to 8192) in
     * copyWithDefaults.
     */
    public final String counterpartyName;
    public final String counterpartyInn;
    public final String counterpartyKpp;
    public final String counterpartyAddress;
    /**
     * The item being entered is held entirely as text; quantity, price and VAT are Strings, and
     * nothing in this class parses or validates them.
     */
    public final String itemName;
    public final String itemQuantity;
    public final String itemPrice;
    public final String itemVat;
    public final String itemImageUri;
    /**
     * Mask bit 19 (524288) in copyWithDefaults.
     */
    public final List items;
    /**
     * The status flags occupy mask bits 20 to 22 (1048576, 2097152 and 4194304).
     */
    public final boolean isManualMode;
    public final boolean isSubmitting;
    public final boolean isProcessingAi;
    /**
     * May be null; equals and hashCode handle null safely for this field.
     */
    public final String error;
    public final boolean success;
    /**
     * Like itemsToShipInNegative, copyWith keeps this from the current state instead of taking it
     * from its arguments.
     */
    public final boolean showNegativeConfirmation;
    public final List itemsToShipInNegative;

    /**
     * Stores every argument as given. Lists are kept by reference, so a later change to a passed
     * list shows up in this state and changes its hashCode. No argument is checked here; the
     * nullness rules on the fields surface only later, as failures in hashCode or equals.
     */
    public ShipmentState(final Integer selectedOrganizationId, final List organizations,
            final List products, final List productSuggestions,
            final List productHistorySuggestions, final List counterparties,
            final List counterpartySuggestions, final String selectedProductId, final String documentNumber,
            final String documentDate, final String counterpartyName, final String counterpartyInn,
            final String counterpartyKpp, final String counterpartyAddress, final String itemName,
            final String itemQuantity, final String itemPrice, final String itemVat, final String itemImageUri,
            final List items, final boolean isManualMode, final boolean isSubmitting,
            final boolean isProcessingAi, final String error, final boolean success,
            final boolean showNegativeConfirmation, final List itemsToShipInNegative) {
        super();
        this.selectedOrganizationId = selectedOrganizationId;
        this.organizations = organizations;
        this.products = products;
        this.productSuggestions = productSuggestions;
        this.productHistorySuggestions = productHistorySuggestions;
        this.counterparties = counterparties;
        this.counterpartySuggestions = counterpartySuggestions;
        this.selectedProductId = selectedProductId;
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
        this.showNegativeConfirmation = showNegativeConfirmation;
        this.itemsToShipInNegative = itemsToShipInNegative;
    }

    /**
     * Bit k of mask, counting from 0, belongs to the k-th field in constructor order: 1 for
     * selectedOrganizationId up to 67108864 for itemsToShipInNegative, and higher bits are
     * ignored. E.g. mask 0 takes every argument, mask 134217727 (all 27 bits) copies
     * shipmentState, and mask 5 keeps selectedOrganizationId and products while taking the rest
     * from the arguments.
     */
    public static ShipmentState copyWithDefaults(ShipmentState shipmentState, Integer newSelectedOrganizationId,
                                                 List newOrganizations, List newProducts,
                                                 List newProductSuggestions, List newProductHistorySuggestions,
                                                 List newCounterparties, List newCounterpartySuggestions,
                                                 String newSelectedProductId, String newDocumentNumber,
                                                 String newDocumentDate, String newCounterpartyName,
                                                 String newCounterpartyInn, String newCounterpartyKpp,
                                                 String newCounterpartyAddress, String newItemName,
                                                 String newItemQuantity, String newItemPrice, String newItemVat,
                                                 String newItemImageUri, List newItems, boolean newIsManualMode,
                                                 boolean newIsSubmitting, boolean newIsProcessingAi, String newError,
                                                 boolean newSuccess, boolean newShowNegativeConfirmation,
                                                 List newItemsToShipInNegative, int mask) {
        // A set bit in mask takes the value from shipmentState instead of the argument.
        Integer selectedOrganizationId = (mask & 1) != 0 ? shipmentState.selectedOrganizationId : newSelectedOrganizationId;
        // Each ternary reads shipmentState only on its set-bit branch, so with mask 0
        // shipmentState is never dereferenced and may be null.
        List organizations = (mask & 2) != 0 ? shipmentState.organizations : newOrganizations;
        List products = (mask & 4) != 0 ? shipmentState.products : newProducts;
        List productsSuggestions = (mask & 8) != 0 ? shipmentState.productSuggestions : newProductSuggestions;
        List productHistorySuggestions = (mask & 16) != 0 ? shipmentState.productHistorySuggestions : newProductHistorySuggestions;
        List counterparties = (mask & 32) != 0 ? shipmentState.counterparties : newCounterparties;
        List counterpartySuggestions = (mask & 64) != 0 ? shipmentState.counterpartySuggestions : newCounterpartySuggestions;
        String selectedProductId = (mask & 128) != 0 ? shipmentState.selectedProductId : newSelectedProductId;
        String documentNumber = (mask & 256) != 0 ? shipmentState.documentNumber : newDocumentNumber;
        String documentDate = (mask & 512) != 0 ? shipmentState.documentDate : newDocumentDate;
        String counterpartyName = (mask & 1024) != 0 ? shipmentState.counterpartyName : newCounterpartyName;
        String counterpartyInn = (mask & 2048) != 0 ? shipmentState.counterpartyInn : newCounterpartyInn;
        String counterpartyKpp = (mask & 4096) != 0 ? shipmentState.counterpartyKpp : newCounterpartyKpp;
        String counterpartyAddress = (mask & 8192) != 0 ? shipmentState.counterpartyAddress : newCounterpartyAddress;
        String itemName = (mask & 16384) != 0 ? shipmentState.itemName : newItemName;
        String itemQuantity = (mask & 32768) != 0 ? shipmentState.itemQuantity : newItemQuantity;
        String itemPrice = (mask & 65536) != 0 ? shipmentState.itemPrice : newItemPrice;
        String itemVat = (mask & 131072) != 0 ? shipmentState.itemVat : newItemVat;
        String itemImageUri = (mask & 262144) != 0 ? shipmentState.itemImageUri : newItemImageUri;
        List items = (mask & 524288) != 0 ? shipmentState.items : newItems;
        boolean isManualMode = (mask & 1048576) != 0 ? shipmentState.isManualMode : newIsManualMode;
        boolean isSubmitting = (mask & 2097152) != 0 ? shipmentState.isSubmitting : newIsSubmitting;
        boolean isProcessingAi = (mask & 4194304) != 0 ? shipmentState.isProcessingAi : newIsProcessingAi;
        String error = (mask & 8388608) != 0 ? shipmentState.error : newError;
        boolean success = (mask & 16777216) != 0 ? shipmentState.success : newSuccess;
        boolean showNegativeConfirmation = (mask & 33554432) != 0 ? shipmentState.showNegativeConfirmation : newShowNegativeConfirmation;
        List itemsToShipInNegative = (mask & 67108864) != 0 ? shipmentState.itemsToShipInNegative : newItemsToShipInNegative;
        // Values go back in constructor order. Swapping two neighbours of the same type here, such
        // as documentNumber and documentDate, would still compile and would cross the fields
        // without any error.
        return new ShipmentState(selectedOrganizationId, organizations, products, productsSuggestions, productHistorySuggestions, counterparties, counterpartySuggestions, selectedProductId, documentNumber, documentDate, counterpartyName, counterpartyInn, counterpartyKpp, counterpartyAddress, itemName, itemQuantity, itemPrice, itemVat, itemImageUri, items, isManualMode, isSubmitting, isProcessingAi, error, success, showNegativeConfirmation, itemsToShipInNegative);
    }

    /**
     * Mask 100663424 is 67108864 + 33554432 + 128, that is bits 26, 25 and 7, so the null, false
     * and null passed for those three slots are discarded. Every other field comes from the
     * arguments, even where an argument is null. The declared return type is the interface, but
     * the object returned is always a ShipmentState.
     */
    @Override
    public final CounterpartyFormState copyWith(Integer selectedOrganizationId, List organizations, List products,
                                  List productSuggestions, List productHistorySuggestions, List counterparties,
                                  List counterpartySuggestions, String documentNumber, String documentDate,
                                  String counterpartyName, String counterpartyInn, String counterpartyKpp,
                                  String counterpartyAddress, String itemName, String itemQuantity, String itemPrice,
                                  String itemVat, String itemImageUri, List items, boolean isManualMode,
                                  boolean isSubmitting, boolean isProcessingAi, String error, boolean success) {
        // Keeps selectedProductId, showNegativeConfirmation and itemsToShipInNegative from this state.
        return copyWithDefaults(this, selectedOrganizationId, organizations, products, productSuggestions, productHistorySuggestions, counterparties, counterpartySuggestions, null, documentNumber, documentDate, counterpartyName, counterpartyInn, counterpartyKpp, counterpartyAddress, itemName, itemQuantity, itemPrice, itemVat, itemImageUri, items, isManualMode, isSubmitting, isProcessingAi, error, success, false, null, 100663424);
    }

    /**
     * The accessors return the stored fields directly; the lists returned are the same references
     * this state holds.
     */
    @Override
    public final Integer getSelectedOrganizationId() {
        return this.selectedOrganizationId;
    }

    @Override
    public final List getOrganizations() {
        return this.organizations;
    }

    @Override
    public final List getProducts() {
        return this.products;
    }

    @Override
    public final List getProductSuggestions() {
        return this.productSuggestions;
    }

    @Override
    public final List getProductHistorySuggestions() {
        return this.productHistorySuggestions;
    }

    @Override
    public final List getCounterparties() {
        return this.counterparties;
    }

    @Override
    public final List getCounterpartySuggestions() {
        return this.counterpartySuggestions;
    }

    @Override
    public final String getDocumentNumber() {
        return this.documentNumber;
    }

    @Override
    public final String getDocumentDate() {
        return this.documentDate;
    }

    @Override
    public final String getCounterpartyName() {
        return this.counterpartyName;
    }

    @Override
    public final String getCounterpartyInn() {
        return this.counterpartyInn;
    }

    @Override
    public final String getCounterpartyKpp() {
        return this.counterpartyKpp;
    }

    @Override
    public final String getCounterpartyAddress() {
        return this.counterpartyAddress;
    }

    @Override
    public final String getItemName() {
        return this.itemName;
    }

    @Override
    public final String getItemQuantity() {
        return this.itemQuantity;
    }

    @Override
    public final String getItemPrice() {
        return this.itemPrice;
    }

    @Override
    public final String getItemVat() {
        return this.itemVat;
    }

    @Override
    public final String getItemImageUri() {
        return this.itemImageUri;
    }

    @Override
    public final List getItems() {
        return this.items;
    }

    @Override
    public final boolean isManualMode() {
        return this.isManualMode;
    }

    @Override
    public final boolean isSubmitting() {
        return this.isSubmitting;
    }

    @Override
    public final boolean isProcessingAi() {
        return this.isProcessingAi;
    }

    @Override
    public final String getError() {
        return this.error;
    }

    /**
     * There are no accessor overrides for selectedProductId, showNegativeConfirmation or
     * itemsToShipInNegative; those are read through the public fields.
     */
    @Override
    public final boolean isSuccess() {
        return this.success;
    }

    /**
     * Renders every field in constructor order as name=value inside ShipmentState(...).
     * StringBuilder.append prints null as null, booleans as true or false, and lists by their own
     * toString; e.g. ShipmentState(selectedOrganizationId=null, organizations=[], ...).
     */
    @Override
    public final String toString() {
        // The fields are copied to locals first; the output is identical to appending the fields
        // directly.
        Integer selectedOrganizationId = this.selectedOrganizationId;
        List organizations = this.organizations;
        List products = this.products;
        List productSuggestions = this.productSuggestions;
        List productHistorySuggestions = this.productHistorySuggestions;
        List counterparties = this.counterparties;
        List counterpartySuggestions = this.counterpartySuggestions;
        String selectedProductId = this.selectedProductId;
        String documentNumber = this.documentNumber;
        String documentDate = this.documentDate;
        String counterpartyName = this.counterpartyName;
        String counterpartyInn = this.counterpartyInn;
        String counterpartyKpp = this.counterpartyKpp;
        String counterpartyAddress = this.counterpartyAddress;
        String itemName = this.itemName;
        String itemQuantity = this.itemQuantity;
        String itemPrice = this.itemPrice;
        String itemVat = this.itemVat;
        String itemImageUri = this.itemImageUri;
        List items = this.items;
        boolean isManualMode = this.isManualMode;
        boolean isSubmitting = this.isSubmitting;
        boolean isProcessingAi = this.isProcessingAi;
        String error = this.error;
        boolean success = this.success;
        boolean showNegativeConfirmation = this.showNegativeConfirmation;
        List itemsToShipInNegative = this.itemsToShipInNegative;
        StringBuilder sb = new StringBuilder();
        sb.append("ShipmentState(selectedOrganizationId=");
        sb.append(selectedOrganizationId);
        sb.append(", organizations=");
        sb.append(organizations);
        sb.append(", products=");
        sb.append(products);
        sb.append(", productSuggestions=");
        sb.append(productSuggestions);
        sb.append(", productHistorySuggestions=");
        sb.append(productHistorySuggestions);
        sb.append(", counterparties=");
        sb.append(counterparties);
        sb.append(", counterpartySuggestions=");
        sb.append(counterpartySuggestions);
        sb.append(", selectedProductId=");
        sb.append(selectedProductId);
        sb.append(", documentNumber=");
        sb.append(documentNumber);
        sb.append(", documentDate=");
        sb.append(documentDate);
        sb.append(", counterpartyName=");
        sb.append(counterpartyName);
        sb.append(", counterpartyInn=");
        sb.append(counterpartyInn);
        sb.append(", counterpartyKpp=");
        sb.append(counterpartyKpp);
        sb.append(", counterpartyAddress=");
        sb.append(counterpartyAddress);
        sb.append(", itemName=");
        sb.append(itemName);
        sb.append(", itemQuantity=");
        sb.append(itemQuantity);
        sb.append(", itemPrice=");
        sb.append(itemPrice);
        sb.append(", itemVat=");
        sb.append(itemVat);
        sb.append(", itemImageUri=");
        sb.append(itemImageUri);
        sb.append(", items=");
        sb.append(items);
        sb.append(", isManualMode=");
        sb.append(isManualMode);
        sb.append(", isSubmitting=");
        sb.append(isSubmitting);
        sb.append(", isProcessingAi=");
        sb.append(isProcessingAi);
        sb.append(", error=");
        sb.append(error);
        sb.append(", success=");
        sb.append(success);
        sb.append(", showNegativeConfirmation=");
        sb.append(showNegativeConfirmation);
        sb.append(", itemsToShipInNegative=");
        sb.append(itemsToShipInNegative);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Combines the fields in constructor order with a multiply-by-31 step, and int overflow simply
     * wraps. E.g. with selectedOrganizationId null and organizations an empty list, the result is
     * 0 after the first step and 0 * 31 + 1 = 1 after the second, since an empty List hashes to 1.
     */
    @Override
    public final int hashCode() {
        Integer selectedOrganizationId = this.selectedOrganizationId;
        // Only selectedOrganizationId, selectedProductId, itemImageUri and error get a null check
        // here; a null in any of them contributes 0.
        int result = selectedOrganizationId == null ? 0 : selectedOrganizationId.hashCode();
        result = result * 31 + this.organizations.hashCode();
        result = result * 31 + this.products.hashCode();
        result = result * 31 + this.productSuggestions.hashCode();
        result = result * 31 + this.productHistorySuggestions.hashCode();
        result = result * 31 + this.counterparties.hashCode();
        result = result * 31 + this.counterpartySuggestions.hashCode();
        String selectedProductId = this.selectedProductId;
        result = result * 31 + (selectedProductId == null ? 0 : selectedProductId.hashCode());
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
        String itemImageUri = this.itemImageUri;
        result = result * 31 + (itemImageUri == null ? 0 : itemImageUri.hashCode());
        result = result * 31 + this.items.hashCode();
        // Boolean.hashCode gives 1231 for true and 1237 for false, so every flag shifts the hash,
        // even when it is false.
        result = result * 31 + Boolean.hashCode(this.isManualMode);
        result = result * 31 + Boolean.hashCode(this.isSubmitting);
        result = result * 31 + Boolean.hashCode(this.isProcessingAi);
        String error = this.error;
        result = result * 31 + (error == null ? 0 : error.hashCode());
        result = result * 31 + Boolean.hashCode(this.success);
        result = result * 31 + Boolean.hashCode(this.showNegativeConfirmation);
        // Every field that equals compares is mixed in, so equal states always produce equal
        // hashes.
        return result * 31 + this.itemsToShipInNegative.hashCode();
    }

    /**
     * Compares all 27 fields in constructor order and stops at the first mismatch. Lists are equal
     * when they hold equal elements in the same order, so states built from distinct but equal
     * lists are equal. The header and item strings call equals on this side, so they must be
     * non-null here; a null on the other side only makes the result false.
     */
    @Override
    public final boolean equals(Object obj) {
        // Identity shortcut: a state equals itself without walking its fields.
        if (this == obj) {
            return true;
        }
        // This also rejects null, because instanceof is false for null.
        if (!(obj instanceof ShipmentState)) {
            return false;
        }
        ShipmentState shipmentState = (ShipmentState) obj;
        return Objects.equals(this.selectedOrganizationId, shipmentState.selectedOrganizationId) && Objects.equals(this.organizations, shipmentState.organizations) && Objects.equals(this.products, shipmentState.products) && Objects.equals(this.productSuggestions, shipmentState.productSuggestions) && Objects.equals(this.productHistorySuggestions, shipmentState.productHistorySuggestions) && Objects.equals(this.counterparties, shipmentState.counterparties) && Objects.equals(this.counterpartySuggestions, shipmentState.counterpartySuggestions) && Objects.equals(this.selectedProductId, shipmentState.selectedProductId) && this.documentNumber.equals(shipmentState.documentNumber) && this.documentDate.equals(shipmentState.documentDate) && this.counterpartyName.equals(shipmentState.counterpartyName) && this.counterpartyInn.equals(shipmentState.counterpartyInn) && this.counterpartyKpp.equals(shipmentState.counterpartyKpp) && this.counterpartyAddress.equals(shipmentState.counterpartyAddress) && this.itemName.equals(shipmentState.itemName) && this.itemQuantity.equals(shipmentState.itemQuantity) && this.itemPrice.equals(shipmentState.itemPrice) && this.itemVat.equals(shipmentState.itemVat) && Objects.equals(this.itemImageUri, shipmentState.itemImageUri) && Objects.equals(this.items, shipmentState.items) && this.isManualMode == shipmentState.isManualMode && this.isSubmitting == shipmentState.isSubmitting && this.isProcessingAi == shipmentState.isProcessingAi && Objects.equals(this.error, shipmentState.error) && this.success == shipmentState.success && this.showNegativeConfirmation == shipmentState.showNegativeConfirmation && Objects.equals(this.itemsToShipInNegative, shipmentState.itemsToShipInNegative);
    }
}
