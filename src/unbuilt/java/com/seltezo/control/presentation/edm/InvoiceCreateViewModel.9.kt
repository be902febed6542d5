package com.seltezo.control.presentation.edm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltezo.control.domain.Counterparty
import com.seltezo.control.domain.EdmRepository
import com.seltezo.control.domain.Organization
import com.seltezo.control.domain.OrganizationRepository
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class InvoiceCreateViewModel(
    private val repository: EdmRepository,
    private val orgRepository: OrganizationRepository
) : ViewModel() {

    private val _state: MutableStateFlow<InvoiceCreateState>

    /**
     * Reload the counterparty list for [orgId] (or, when null, for the
     * currently selected organization) from OrganizationRepository,
     * raising `isLoadingCounterparties` for the duration of the call.
     */
    private fun refreshCounterparties(orgId: Int?) {
        // An explicit orgId wins. Otherwise the selected id is parsed from text, and if it is
        // blank or non-numeric nothing is loaded and the loading flag is never raised.
        val finalOrgId = orgId ?: _state.value.selectedOrganizationId.toIntOrNull() ?: return
        viewModelScope.launch {
            _state.update { it.copy(isLoadingCounterparties = true) }
            orgRepository.getCounterparties(finalOrgId)
            _state.update { it.copy(isLoadingCounterparties = false) }
        }
    }

    /**
     * Validate the operator-entered bank block. Returns null when it is OK,
     * otherwise a human-readable error message describing which field is
     * missing or malformed:
     *   - bankAccount: must not be blank.
     *   - bankBik: 9 digits.
     *   - bankName: must not be blank.
     */
    private fun validateOrgBankRequisites(s: InvoiceCreateState): String? = when {
        // Checks run in order and only the first failing field's message is returned.
        s.bankAccount.isBlank() -> "Укажите расчётный счёт организации (р/с)"
        // Non-digits are stripped before counting, so a spaced or dashed entry like "12-345-678 9"
        // still passes as 9 digits.
        s.bankBik.filter { it.isDigit() }.length != 9 -> "Укажите БИК банка (9 цифр)"
        s.bankName.isBlank() -> "Укажите наименование банка"
        else -> null
    }

    /**
     * Surface the organization's own bank requisites as the single
     * suggestion in the bank-account dropdown.
     */
    private fun buildBankOptions(org: Organization): List<BankAccountOption> {
        // A null or blank account yields no option at all, even when the bank name or BIK is
        // present.
        val account = org.bankAccount?.takeIf { it.isNotBlank() } ?: return emptyList()
        // The bank name is appended only when non-blank, e.g. "123 — Bank"; otherwise the label is
        // the bare account.
        val label = buildString {
            append(org.bankAccount)
            org.bankName?.takeIf { it.isNotBlank() }?.let { append(" — $it") }
        }
        return listOf(
            BankAccountOption(
                account = account,
                bankName = org.bankName,
                bik = org.bik,
                corrAccount = org.corrAccount,
                displayLabel = label,
            )
        )
    }

    /**
     * Surface the counterparty's bank requisites as the single
     * suggestion in the bank-account dropdown.
     */
    private fun buildCounterpartyBankOptions(cp: Counterparty): List<BankAccountOption> {
        // Same rule as for the organization: no account, no option.
        val account = cp.bankAccount?.takeIf { it.isNotBlank() } ?: return emptyList()
        val label = buildString {
            append(cp.bankAccount)
            cp.bankName?.takeIf { it.isNotBlank() }?.let { append(" — $it") }
        }
        return listOf(
            BankAccountOption(
                account = account,
                bankName = cp.bankName,
                bik = cp.bik,
                corrAccount = cp.corrAccount,
                displayLabel = label,
            )
        )
    }

    companion object {
        /**
         * Today's date as a "dd.MM.yyyy" string in the ru-RU locale.
         */
        private fun todayRu(): String {
            val cal = Calendar.getInstance()
            // Calendar months are zero-based, so +1 turns index 0 into "01".
            return String.format(Locale("ru", "RU"), "%02d.%02d.%04d",
                cal.get(Calendar.DAY_OF_MONTH),
                cal.get(Calendar.MONTH) + 1,
                cal.get(Calendar.YEAR))
        }
    }
}
