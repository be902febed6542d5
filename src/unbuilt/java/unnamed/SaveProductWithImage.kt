/*
 * Checks an add-product form, stores the product and, when an image URI was chosen, uploads the
 * image, reporting progress and errors through the shared form state. A blank name stops before
 * anything is stored; otherwise isSaved is set even when the upload fails.
 */
package unnamed

import com.seltezo.control.domain.Product
import com.seltezo.control.domain.ProductRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Создаёт продукт и загружает фото (если выбрано).
 */
suspend fun saveProductWithImage(
    repository: ProductRepository,
    state: MutableStateFlow<AddProductForm>,
    form: AddProductForm,
    productId: String
) {
    // Text that does not parse falls back to zero, or to 20 for the threshold; for example, price
    // "abc" becomes 0f and stock "12" becomes 12.
    val price = form.price.toFloatOrNull() ?: 0f
    val costPrice = form.costPrice.toLongOrNull() ?: 0L
    val stock = form.stock.toLongOrNull() ?: 0L
    val ozon = form.notifyThreshold.toIntOrNull() ?: 20
    val required = form.name.isBlank()

    if (required) {
        state.update { it.copy(error = "Введите название") }
        return
    }

    val product = Product(
        id = productId,
        name = form.name.trim(),
        price = price,
        costPrice = costPrice,
        stock = stock,
        notifyThreshold = ozon,
        imagePath = if (form.imagePath.isBlank()) null else form.imagePath
    )

    repository.addProduct(product)

    // Загрузка фото
    form.imageUri?.let { uri ->
        state.update { it.copy(isLoading = true) }

        // A failed upload only sets an error message; the product stays saved.
        val result = repository.uploadImage(productId, uri)
        val error = result.exceptionOrNull()
        if (error != null) {
            state.update {
                it.copy(error = "Товар сохранен, но фото не загрузилось: ${error.localizedMessage}")
            }
        }
    }

    // Завершение сохранения
    state.update { it.copy(isSaved = true, isLoading = false) }
}
