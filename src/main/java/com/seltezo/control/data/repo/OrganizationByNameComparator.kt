/*
 * Orders organizations by name, ignoring case, by comparing lowercased copies.
 */
package com.seltezo.control.data.repo

import com.seltezo.control.domain.Organization

/**
 * Компаратор для сортировки организаций по имени (case-insensitive).
 */
internal class OrganizationByNameComparator : Comparator<Organization> {
    override fun compare(o1: Organization, o2: Organization): Int {
        val name1 = o1.name.lowercase()
        val name2 = o2.name.lowercase()
        // For example, "alpha" sorts before "Beta" because "alpha" < "beta".
        return name1.compareTo(name2)
    }
}
