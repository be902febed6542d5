/*
 * Turns a content-type lambda over organizations into an index lambda by reading items[index], and
 * an out-of-range index throws.
 */
package com.seltezo.control.presentation.organizations

import com.seltezo.control.domain.Organization

internal class OrganizationsListContentType(
    private val contentType: (Organization) -> Any?,
    private val items: List<Organization>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
