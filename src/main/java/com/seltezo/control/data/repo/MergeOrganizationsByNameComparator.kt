package com.seltezo.control.data.repo

import com.seltezo.control.domain.Organization

/**
 * Компаратор для [mergeOrganizations]: сортировка по имени без учёта регистра.
 */
internal class MergeOrganizationsByNameComparator : Comparator<Organization> {
    /**
     * lowercase() ignores the device locale, so the ordering is the same on every device.
     */
    override fun compare(o1: Organization, o2: Organization): Int =
        o1.name.lowercase().compareTo(o2.name.lowercase())
}
