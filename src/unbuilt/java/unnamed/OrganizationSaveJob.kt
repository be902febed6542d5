/*
 * Builds an Organization from the form state and saves it through the repository, updating when
 * the UI already holds an id and creating otherwise. It then passes the saved result on: it sets
 * product VAT, syncs the plugin name, sets the session organization and refreshes. isSaving stays
 * true for the whole sequence. On failure only the error message is set, and none of the later
 * steps run.
 */
package unnamed

import com.seltezo.control.domain.Organization
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Unparseable numbers fall back to defaults and digit-only fields drop separators: vatRate ""
 * becomes 20, employeesCount "12a" becomes 0, kpp "77-01" becomes "7701", and a new organization
 * gets id 0.
 */
private suspend fun organizationSaveJob(
    ui: OrganizationUiState,
    org: OrganizationFormState,
    normalizedShortName: String,
    viewModel: SetupViewModel
) {
    // Blank form values are stored as null; numeric codes keep only their digits
    val organizationToSave = Organization(
        id = ui.organizationId ?: 0,
        name = org.name.trim(),
        shortName = normalizedShortName.ifBlank { null },
        organizationType = org.legalForm.ifBlank { null },
        kpp = org.kpp.filter { it.isDigit() }.ifBlank { null },
        ogrn = org.ogrn.filter { it.isDigit() }.ifBlank { null },
        taxSystem = org.taxSystem.ifBlank { null },
        note = org.note,
        vatRegistered = org.vatRegistered,
        vatRate = org.vatRate.toIntOrNull() ?: 20,
        employeesCount = org.employeesCount.toIntOrNull() ?: 0,
        legalAddress = org.legalAddress.ifBlank { null },
        actualAddress = org.actualAddress.ifBlank { null },
        bankAccount = org.bankAccount.filter { it.isDigit() }.ifBlank { null },
        bankName = org.bankName.ifBlank { null },
        bik = org.bik.filter { it.isDigit() }.ifBlank { null },
        contact = org.contact.ifBlank { null },
        directorPosition = org.directorPosition.ifBlank { null },
        registrationDate = org.registrationDate.ifBlank { null },
        phone = org.phone?.trim()?.ifBlank { null },
        email = org.email?.trim()?.ifBlank { null }
    )
    
    viewModel.uiState.update { it.copy(isSaving = true, errorMessage = null, pendingOrganizationId = null) }
    
    val saveResult = if (ui.organizationId != null) {
        viewModel.organizationRepository.updateOrganization(ui.organizationId, organizationToSave)
    } else {
        viewModel.organizationRepository.createOrganization(organizationToSave)
    }

    if (saveResult.isFailure) {
        viewModel.uiState.update { 
            it.copy(isSaving = false, errorMessage = saveResult.exceptionOrNull()?.localizedMessage ?: "Ошибка сохранения") 
        }
        return
    }

    val saved = saveResult.getOrThrow()
    // Products follow the saved registration flag, so vatRegistered=false with vatRate=20 writes 0
    // to every product.
    val desiredVatRate = if (saved.vatRegistered) saved.vatRate else 0
    
    viewModel.productRepository.updateVatForAll(saved.id.toString(), desiredVatRate)

    val pluginManager = viewModel.pluginManager
    if (saved.name.isNotBlank()) {
        // Runs on the plugin manager's dispatcher, and runCatching swallows any failure so a sync
        // error cannot abort the save.
        withContext(pluginManager.dispatcher) {
            runCatching { pluginManager.synchronizeOrganizationName(saved.name) }
        }
    }
    
    viewModel.sessionHolder.setOrg(saved.id.toString())
    viewModel.refresh()
    // isDirty and pendingStep are cleared only after the session and refresh steps have run.
    viewModel.uiState.update { 
        it.copy(isSaving = false, isDirty = false, errorMessage = null, pendingStep = null) 
    }
}
