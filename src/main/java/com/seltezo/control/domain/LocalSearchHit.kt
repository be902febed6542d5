/*
 * One search result, flagging whether it names a folder or a file.
 */
package com.seltezo.control.domain

data class LocalSearchHit(val isFolder: Boolean, val id: Long, val name: String, val path: String, val folderId: Long)
