/*
 * Maps a list index to the key of the organization at that position, and a bad index throws.
 */
package com.seltezo.control.presentation.organizations

import com.seltezo.control.domain.Organization

internal class OrganizationsListItemKey(
    private val key: (Organization) -> Any,
    private val items: List<Organization>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
