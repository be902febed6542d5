/*
 * Carries one support request with its sender, optional organization details, status and admin
 * reply, and classifies organization verification requests.
 */
package com.seltezo.control.domain

data class SupportTicket(
    val id: Int,
    val userId: Int,
    val userEmail: String,
    val userName: String? = null,
    val organizationName: String? = null,
    val organizationId: Int? = null,
    val organizationInn: String? = null,
    val type: String? = null, // "org_verification"
    val subject: String,
    val message: String,
    val status: String,
    val adminReply: String? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null
) {
    /**
     * Either the type value or a case-sensitive subject prefix qualifies, so a subject
     * "[ORG_VERIFY] check" with null type still gives true.
     */
    val isOrgVerification: Boolean get() = type == "org_verification" || subject.startsWith("[ORG_VERIFY]")
}
