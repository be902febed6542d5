/*
 * Holds one product row as an immutable value: identifiers, a name, stock and minimum stock as
 * floats, buy and sell prices as longs, a VAT percent, and optional supplier, image and barcode
 * strings. copy gives a new stock or image by building a fresh instance, since no field can be
 * reassigned. hashCode, equals and toString each cover all twelve fields in declaration order, so
 * two instances count as equal only when every field matches.
 */
package com.seltezo.control.data.db;

import unnamed.Hashing;
import unnamed.HashFold;
import unnamed.Hashing2;
import unnamed.Objects2;

public final class ProductEntity {
    public final String id;

    public final String orgId;

    public final String name;
    public final float stock;
    public final long buyPrice;
    public final long sellPrice;
    public final int vatPercent;

    public final String supplier;
    public final boolean isLocked;

    public final String image;

    public final String barcode;

    public final float minStock;
    public ProductEntity(String id, String orgId, String name, float stock, long buyPrice, long sellPrice, int vatPercent, String supplier, boolean isLocked, String image, String barcode, float minStock) {
        // id, orgId and name go to the HashFold check before any field is set. Supplier, image and
        // barcode are not passed to it and may be null, and hashCode and equals both allow for
        // that.
        HashFold.checkNotNull(id, orgId, name);
        this.id = id;
        this.orgId = orgId;
        this.name = name;
        this.stock = stock;
        this.buyPrice = buyPrice;
        this.sellPrice = sellPrice;
        this.vatPercent = vatPercent;
        this.supplier = supplier;
        this.isLocked = isLocked;
        this.image = image;
        this.barcode = barcode;
        this.minStock = minStock;
    }

    // Copies the entity with a new stock and image; a set bit 8 (stock) or 0x200 (image) in mask keeps the old value.
    public static ProductEntity copy(ProductEntity productEntity, float stock, String image, int mask) {
        // Every field other than stock and image is carried over unchanged. For example, mask 8
        // with stock 5 keeps the source stock and takes the new image. Mask 0 takes both
        // arguments, and mask 0x208 yields a copy equal to the source. Other mask bits have no
        // effect.
        String newId = productEntity.id;
        String newOrgId = productEntity.orgId;
        String newName = productEntity.name;
        float newStock = (mask & 8) != 0 ? productEntity.stock : stock;
        long newBuyPrice = productEntity.buyPrice;
        long newSellPrice = productEntity.sellPrice;
        int newVatPercent = productEntity.vatPercent;
        String newSupplier = productEntity.supplier;
        boolean newIsLocked = productEntity.isLocked;
        String newImage = (mask & 0x200) != 0 ? productEntity.image : image;
        String newBarcode = productEntity.barcode;
        float newMinStock = productEntity.minStock;
        // getClass() throws NullPointerException if any of these three is null, so a bad source
        // fails before the constructor is reached.
        newId.getClass();
        newOrgId.getClass();
        newName.getClass();
        return new ProductEntity(newId, newOrgId, newName, newStock, newBuyPrice, newSellPrice, newVatPercent, newSupplier, newIsLocked, newImage, newBarcode, newMinStock);
    }

    @Override
    public final int hashCode() {
        // Starts from id.hashCode() directly, so it relies on id being non-null. It then folds the
        // fields with multiplier 31 in declaration order, and a null supplier, image or barcode
        // adds 0.
        int hash = HashFold.foldLong(HashFold.foldLong(Hashing.foldFloat(HashFold.foldObject(HashFold.foldObject(id.hashCode() * 31, 31, orgId), 31, name), 31, stock), 31, buyPrice), 31, sellPrice);
        hash = Hashing.foldInt(vatPercent, hash, 31);
        hash = Hashing2.foldBoolean((hash + (supplier == null ? 0 : supplier.hashCode())) * 31, 31, isLocked);
        hash = (hash + (image == null ? 0 : image.hashCode())) * 31;
        hash = (hash + (barcode != null ? barcode.hashCode() : 0)) * 31;
        return Float.hashCode(minStock) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder p = Hashing.newBuilder("ProductEntity(id=", id, ", orgId=", orgId, ", name=");
        p.append(name);
        p.append(", stock=");
        p.append(stock);
        p.append(", buyPrice=");
        p.append(buyPrice);
        p.append(", sellPrice=");
        p.append(sellPrice);
        p.append(", vatPercent=");
        p.append(vatPercent);
        p.append(", supplier=");
        p.append(supplier);
        p.append(", isLocked=");
        p.append(isLocked);
        p.append(", image=");
        p.append(image);
        p.append(", barcode=");
        p.append(barcode);
        p.append(", minStock=");
        p.append(minStock);
        p.append(")");
        return p.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductEntity)) {
            return false;
        }
        ProductEntity productEntity = (ProductEntity) obj;
        // Stock and minStock are compared with Float.compare rather than ==, so two NaN values
        // match and 0.0f differs from -0.0f. The first field that does not match ends the check.
        if (!Objects2.areEqual(id, productEntity.id) || !Objects2.areEqual(orgId, productEntity.orgId) || !Objects2.areEqual(name, productEntity.name) || Float.compare(stock, productEntity.stock) != 0 || buyPrice != productEntity.buyPrice || sellPrice != productEntity.sellPrice || vatPercent != productEntity.vatPercent || !Objects2.areEqual(supplier, productEntity.supplier) || isLocked != productEntity.isLocked || !Objects2.areEqual(image, productEntity.image) || !Objects2.areEqual(barcode, productEntity.barcode) || Float.compare(minStock, productEntity.minStock) != 0) {
            return false;
        }
        return true;
    }
}
