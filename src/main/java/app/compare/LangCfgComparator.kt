package app.compare

import com.rendanex.base2.model.LangCfg

/** kind 5: languages by title, ignoring case; kind 8: strings with their digit runs compared as numbers ("2.sql" < "10.sql"). */
class LangCfgComparator(val kind: Int) : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int {
        if (kind == 5) return (a as LangCfg).title.compareTo((b as LangCfg).title, ignoreCase = true)
        val x = chunks(a.toString())
        val y = chunks(b.toString())
        for (i in 0 until minOf(x.size, y.size)) {
            // Digit runs compare as BigInteger, so long runs cannot overflow and "007" equals "7".
            val c = if (x[i][0].isDigit() && y[i][0].isDigit()) x[i].toBigInteger().compareTo(y[i].toBigInteger())
            else x[i].compareTo(y[i])
            if (c != 0) return c
        }
        // With equal leading chunks, fewer chunks come first: "a" < "a1".
        return x.size - y.size
    }

    private fun chunks(s: String) = Regex("\\d+|\\D+").findAll(s).map { it.value }.toList()
}
