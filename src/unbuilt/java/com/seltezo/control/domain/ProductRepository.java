package com.seltezo.control.domain;

import unnamed.Continuation;
import unnamed.Flow;

/**
 * Контракт репозитория товаров.
 */
public interface ProductRepository {

    /** Поток товаров. */
    Flow observeProducts();

    /** Поток товаров с низким остатком. */
    Flow observeLowStock();

    /**
     * Обновляет список товаров.
     */
    Object refresh(Continuation continuation);

    /**
     * Добавляет новый товар.
     */
    Object addProduct(Product product, Continuation continuation);

    /**
     * Отгрузка товара.
     */
    Object shipmentProduct_0E7RQCE(String id, float delta, Continuation continuation);

    /**
     * Устанавливает минимальный остаток (порог дефицита).
     */
    Object updateMinStock(String id, float minStock, Continuation continuation);

    /**
     * Блокирует/разблокирует товар.
     */
    Object toggleLock(String id, boolean isLocked, Continuation continuation);

    /**
     * Заменяет ставку НДС у всех товаров организации.
     */
    Object updateVatForAll(String orgId, int vatRate, Continuation continuation);

    /**
     * Удаляет товар по [id].
     */
    Object delete(String id, Continuation continuation);

    /**
     * Возвращает товар по штрихкоду.
     */
    Object getProductByBarcode(String barcode, String orgId, Continuation continuation);

    /**
     * Загружает изображение товара.
     */
    Object uploadImage_0E7RQCE(String id, String imagePath, Continuation continuation);
}
