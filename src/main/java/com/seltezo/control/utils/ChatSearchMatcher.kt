package com.seltezo.control.utils

import java.util.Locale

/**
 * Поиск по чату: регистр и «ё/е» не различаются, каждое слово запроса должно встретиться в тексте.
 */
object ChatSearchMatcher {
    private fun normalize(text: String): String =
        text.lowercase(Locale.getDefault()).replace('ё', 'е').trim()

    fun matches(text: String?, query: String): Boolean {
        val words = normalize(query).split(Regex("\\s+")).filter { it.isNotEmpty() }
        if (words.isEmpty()) return true
        val haystack = normalize(text.orEmpty())
        return words.all { haystack.contains(it) }
    }

    /** True when one of the fields matches the whole query. */
    fun matchesAny(texts: List<String?>, query: String): Boolean = texts.any { matches(it, query) }
}
