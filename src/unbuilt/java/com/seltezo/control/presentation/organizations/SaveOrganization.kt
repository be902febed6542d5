/*
 * Turns the organization form into an Organization, marks the state as saving, then updates the
 * edited record or creates a new one through the repository. On success it pushes the effective
 * VAT rate to that organization's products, stores its name, makes it active, reloads the list and
 * closes the form. On failure it clears the saving flag and stores an error.
 */
package com.seltezo.control.presentation.organizations

import com.seltezo.control.domain.Organization
import kotlinx.coroutines.flow.update

/** Сохранение формы организации (INN уже очищенный от маски). */
internal suspend fun OrganizationsViewModel.saveOrganization(
    current: OrganizationsState,
    form: OrganizationFormState,
    innDigits: String
) {
    val userId = current.currentUserId
    // Id 0 is sent when no organization is being edited, that is, on creation.
    val id = current.editingId ?: 0

    // On edit the original owner is kept; if the edited id is missing from the loaded items, the
    // current user becomes the owner.
    val orgUserId = if (current.editingId != null)
        current.items.find { it.id == current.editingId }?.userId ?: userId
    else
        userId

    // Digit-only fields drop every non-digit, so a masked KPP like 12-34 becomes 1234; blank
    // values become null, and an unparsable VAT rate or staff count falls back to 20 or 0.
    val org = Organization(
        id            = id,
        userId        = orgUserId,
        name          = form.name.trim(),
        inn           = innDigits.ifBlank { null },
        legalForm     = form.legalForm.ifBlank { null },
        kpp           = form.kpp.filter { it.isDigit() }.ifBlank { null },
        ogrn          = form.ogrn.filter { it.isDigit() }.ifBlank { null },
        taxSystem     = form.taxSystem.ifBlank { null },
        inviteCode    = form.inviteCode,
        phone         = form.phone?.trim()?.ifBlank { null },
        email         = form.email?.trim()?.ifBlank { null },
        vatRegistered = form.vatRegistered,
        vatRate       = form.vatRate.toIntOrNull() ?: 20,
        employeesCount= form.employeesCount.toIntOrNull() ?: 0,
        legalAddress  = form.legalAddress.ifBlank { null },
        actualAddress = form.actualAddress.ifBlank { null },
        bankAccount   = form.bankAccount.filter { it.isDigit() }.ifBlank { null },
        bankName      = form.bankName.ifBlank { null },
        bik           = form.bik.filter { it.isDigit() }.ifBlank { null },
        corrAccount   = form.corrAccount.filter { it.isDigit() }.ifBlank { null },
        director      = form.contact.ifBlank { null },
        directorPosition = form.directorPosition.ifBlank { null },
        registrationDate = form.registrationDate.ifBlank { null }
    )

    _state.update { it.copy(isSaving = true, savingId = null, error = null) }

    val result = if (current.editingId != null)
        organizationRepository.updateOrganization(current.editingId, org)
    else
        organizationRepository.createOrganization(org)

    // An organization that is not VAT-registered pushes rate 0 to its products, even when its
    // stored rate is 20.
    result.fold(
        onSuccess = { saved ->
            // Синхронизируем НДС со всеми уже добавленными товарами для этой организации
            val effectiveRate = if (saved.vatRegistered) saved.vatRate else 0
            productRepository.updateVatForAll(saved.id.toString(), effectiveRate)
            historyStore.saveOrgName(saved.name)
            activeOrgStore.setOrg(saved.id.toString())
            loadOrganizations()
            _state.update { it.copy(showForm = false, editingId = null, isSaving = false, error = null) }
        },
        onFailure = { e ->
            _state.update {
                // Falls back to a fixed message when the exception has none.
                it.copy(isSaving = false, error = e.localizedMessage ?: "Ошибка сохранения")
            }
        }
    )
}
