/*
 * One folder node, with its parent link and counts of files and subfolders.
 */
package com.seltezo.control.domain

data class LocalFolder(
    val id: Long,
    val orgId: String,
    val parentId: Long,
    val name: String,
    val fileCount: Int,
    val childFolderCount: Int,
    val createdAt: Long,
)
