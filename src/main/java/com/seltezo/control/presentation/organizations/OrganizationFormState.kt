/*
 * Holds an organization form's values in one immutable data class, keeping numeric values such as
 * vatRate and employeesCount as text.
 */
package com.seltezo.control.presentation.organizations

/**
 * A default instance has empty strings, vatRegistered false, vatRate "22" and employeesCount "1";
 * since every field is a val, a changed value needs copy.
 */
data class OrganizationFormState(
    val name: String = "",
    val legalForm: String = "",
    val inn: String = "",
    val kpp: String = "",
    val ogrn: String = "",
    val taxSystem: String = "",
    val vatRegistered: Boolean = false,
    val vatRate: String = "22",
    val employeesCount: String = "1",
    val legalAddress: String = "",
    val actualAddress: String = "",
    val bankAccount: String = "",
    val bankName: String = "",
    val bik: String = "",
    val corrAccount: String = "",
    val contact: String = "",
    val directorPosition: String = "",
    val registrationDate: String = "",
    val inviteCode: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val usersCount: Int? = null
)
