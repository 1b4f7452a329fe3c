package app.codec

internal object RangeDecoder : (List<*>) -> LongPair {
    // Decodes the packed chunks; every chunk after the first is preceded by its length.
    private val messages: Array<String> = Array<String>(3) { "" }.apply {
        val packed = "  "
        val length: Int = packed.length
        var chunkLength = '\u0002'.code
        var index = 0
        var pos = -1
        while (true) {
            pos++
            this[index++] = decryptString(75, toCharsPadded(packed.substring(pos, pos + chunkLength)))
            pos += chunkLength
            if (pos >= length) break
            chunkLength = packed[pos].code
        }
    }

    override fun invoke(list: List<*>): LongPair = LongPair(list[0] as Long, list[1] as Long)

    // A string shorter than two characters gets its first character masked.
    private fun toCharsPadded(s: String): CharArray {
        val cs = s.toCharArray()
        if (cs.size < 2) {
            cs[0] = (cs[0].code xor 0x51).toChar()
        }
        return cs
    }

    // XORs every character with the seed and a key that repeats every seven positions.
    private fun decryptString(seed: Int, cs: CharArray): String {
        for (i in 0 until cs.size) {
            cs[i] = (cs[i].code xor (seed xor when (i % 7) {
                0 -> 0x61
                1 -> 0x9
                2 -> 0x6A
                3 -> 0x57
                4 -> 0x35
                5 -> 0x7C
                else -> 0x51
            })).toChar()
        }
        return String(cs).intern()
    }
}
