/*
 * Turns a formatted money string into Russian words for printed forms. format parses the roubles
 * and kopecks, spell splits the roubles into three-digit groups from the top down, triadWords
 * spells each group, and plural picks the noun form for a count. Roubles are written out in words,
 * while kopecks stay as two digits followed by the noun.
 */
package com.seltezo.control.edm

/**
 * Сумма прописью для печатных форм: "1 234,50" -> "Одна тысяча двести тридцать четыре рубля 50 копеек".
 * Takes the money string as LocalEdmGenerator formats it (grouping spaces, decimal comma).
 */
object EdmRublesToWords {

    /**
     * Each list is indexed by a single digit 0..9; index 0 is an empty word, dropped later by the
     * isNotBlank filters.
     */
    private val ones = listOf("", "один", "два", "три", "четыре", "пять", "шесть", "семь", "восемь", "девять")
    /**
     * Used only for the thousands group, so 2000 reads "две тысячи" rather than "два тысячи".
     */
    private val onesFeminine = listOf("", "одна", "две", "три", "четыре", "пять", "шесть", "семь", "восемь", "девять")
    /**
     * Indexed by the ones digit when the tens digit is 1, so 15 gives teens[5], "пятнадцать".
     */
    private val teens = listOf(
        "десять", "одиннадцать", "двенадцать", "тринадцать", "четырнадцать",
        "пятнадцать", "шестнадцать", "семнадцать", "восемнадцать", "девятнадцать",
    )
    /**
     * Slots 0 and 1 are empty because 0..9 have no tens word and 10..19 come from teens.
     */
    private val tens = listOf("", "", "двадцать", "тридцать", "сорок", "пятьдесят", "шестьдесят", "семьдесят", "восемьдесят", "девяносто")
    private val hundreds = listOf("", "сто", "двести", "триста", "четыреста", "пятьсот", "шестьсот", "семьсот", "восемьсот", "девятьсот")

    /** Forms for 1, 2..4 and 5+ of each group; the thousands are feminine. */
    private val groups = listOf(
        Triple("тысяча", "тысячи", "тысяч"),
        Triple("миллион", "миллиона", "миллионов"),
        Triple("миллиард", "миллиарда", "миллиардов"),
    )

    /**
     * Example: "1 234,50" is cleaned to "1234,50", giving 1234 roubles and 50 kopecks, which
     * becomes "Одна тысяча двести тридцать четыре рубля 50 копеек".
     */
    fun format(amount: String): String {
        // The filter removes the grouping spaces, and a dot becomes the decimal comma, so "1234.5"
        // parses the same way as "1234,5".
        val clean = amount.filter { it.isDigit() || it == ',' || it == '.' || it == '-' }.replace('.', ',')
        // An empty or unparsable rouble part becomes 0 rather than throwing.
        val rubles = clean.substringBefore(',').trimStart('-').toLongOrNull() ?: 0L
        // With no comma the default "0" applies; ",5" pads to "50", and ",567" is cut to "56".
        val kopecks = clean.substringAfter(',', "0").padEnd(2, '0').take(2).toIntOrNull() ?: 0
        // spell(0) would produce an empty string because its loop never runs, so zero is written
        // as "ноль" here.
        val words = if (rubles == 0L) "ноль" else spell(rubles)
        // The rouble form depends on the whole amount: 1234 ends in 4, so it takes "рубля"; 12
        // falls in 11..14, so it takes "рублей".
        val text = "$words ${plural(rubles, "рубль", "рубля", "рублей")} " +
            "%02d ${plural(kopecks.toLong(), "копейка", "копейки", "копеек")}".format(kopecks)
        // Capitalises the first letter of the whole phrase.
        return text.replaceFirstChar { it.uppercaseChar() }
    }

    /**
     * 1234 splits into triads [234, 1], lowest first; reading them in reverse writes thousands
     * before units.
     */
    private fun spell(value: Long): String {
        val parts = mutableListOf<String>()
        var rest = value
        val triads = mutableListOf<Int>()
        while (rest > 0) {
            triads += (rest % 1000).toInt()
            rest /= 1000
        }
        for (i in triads.indices.reversed()) {
            val triad = triads[i]
            // An empty group writes neither its digits nor its noun, so 1000005 reads "один
            // миллион пять".
            if (triad == 0) continue
            // Triad index 1 is the thousands group, the only one spelled in the feminine.
            parts += triadWords(triad, feminine = i == 1)
            if (i > 0) {
                val (one, few, many) = groups[i - 1]
                // The noun agrees with the group's own value, so 21000 gives "двадцать одна
                // тысяча".
                parts += plural(triad.toLong(), one, few, many)
            }
        }
        return parts.filter { it.isNotBlank() }.joinToString(" ")
    }

    private fun triadWords(triad: Int, feminine: Boolean): String {
        val h = triad / 100
        // For 234 this gives hundreds 2, tens 3, ones 4.
        val t = triad % 100 / 10
        val o = triad % 10
        val words = mutableListOf(hundreds[h])
        when (t) {
            1 -> words += teens[o]
            else -> {
                words += tens[t]
                words += if (feminine) onesFeminine[o] else ones[o]
            }
        }
        return words.filter { it.isNotBlank() }.joinToString(" ")
    }

    /**
     * The value 11..14 is tested before the last digit, so 11 gives many ("рублей") even though it
     * ends in 1, while 21 gives one.
     */
    private fun plural(n: Long, one: String, few: String, many: String): String {
        val mod100 = n % 100
        val mod10 = n % 10
        return when {
            mod100 in 11..14 -> many
            mod10 == 1L -> one
            mod10 in 2..4 -> few
            else -> many
        }
    }
}
