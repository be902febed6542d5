/*
 * Two suspend view-model steps look up an organization by inn through organizationRepository and
 * write the result into _state. Each sets its own loading flag first, clears it in both outcomes,
 * and stores a failure's message as an error. The first overwrites the organization form from the
 * lookup. The second rebuilds the counterparty details, keeping entered values where the lookup
 * has none.
 */
package unnamed

import kotlinx.coroutines.flow.update

private suspend fun CounterpartyViewModel2.lookupInn(inn: String) {
        _state.value = _state.value.copy(isLookingUpInn = true)
        // Null optional fields become empty strings, and both addresses take legalAddress, else
        // address, else empty. For example, legalAddress null and address "X" give "X" for both.
        // Phone and email are copied as returned.
        organizationRepository.lookupInn(inn).fold(
            onSuccess = { data ->
                _state.value = _state.value.copy(
                    isLookingUpInn = false,
                    organizationForm = _state.value.organizationForm.copy(
                        name = data.name,
                        legalForm = data.legalForm ?: "",
                        inn = data.inn,
                        kpp = data.kpp ?: "",
                        ogrn = data.ogrn ?: "",
                        actualAddress = data.legalAddress ?: data.address ?: "",
                        legalAddress = data.legalAddress ?: data.address ?: "",
                        registrationDate = data.registrationDate ?: "",
                        phone = data.phone,
                        email = data.email,
                        contact = data.manager ?: "",
                        position = data.managerPosition ?: ""
                    )
                )
            },
            onFailure = { error ->
                _state.value = _state.value.copy(
                    isLookingUpInn = false,
                    errorMessage = error.message
                )
            }
        )
    }

private suspend fun CounterpartyViewModel2.lookupCounterpartyInn(inn: String) {
        _state.update { it.copy(isLookingUpCounterparty = true) }
        organizationRepository.lookupInn(inn).fold(
            onSuccess = { data ->
                _state.update { state ->
                    // Fields missing in the lookup result keep the values already entered
                    val details = state.counterpartyDetails
                    // Builds fresh CounterpartyDetails positionally, so name and inn always come
                    // from the lookup, while kpp, address, phone and email fall back to details.
                    state.copy(
                        isLookingUpCounterparty = false,
                        counterpartyDetails = CounterpartyDetails(
                            data.name,
                            data.inn,
                            data.kpp ?: details.kpp,
                            data.legalAddress ?: data.address ?: details.address,
                            data.phone ?: details.phone,
                            data.email ?: details.email
                        )
                    )
                }
            },
            onFailure = { error ->
                _state.update {
                    // This path writes counterpartyLookupError and leaves errorMessage untouched,
                    // since copy changes only the listed fields.
                    it.copy(
                        counterpartyLookupError = error.message,
                        isLookingUpCounterparty = false
                    )
                }
            }
        )
    }
