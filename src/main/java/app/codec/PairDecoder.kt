package app.codec

internal object PairDecoder : (List<*>) -> SignedPair {
    // Decodes the packed chunks; every chunk after the first is preceded by its length.
    private val messages: Array<String> = Array<String>(3) { "" }.apply {
        val packed = "  "
        val length: Int = packed.length
        var chunkLength = '\u0002'.code
        var index = 0
        var pos = -1
        while (true) {
            pos++
            this[index++] = decryptString(26, toCharsPadded(packed.substring(pos, pos + chunkLength)))
            pos += chunkLength
            if (pos >= length) break
            chunkLength = packed[pos].code
        }
    }

    override fun invoke(list: List<*>): SignedPair = SignedPair(
        list[0] as Account,
        list[1] as Signature
    )

    // A string shorter than two characters gets its first character masked.
    private fun toCharsPadded(s: String): CharArray {
        val cs = s.toCharArray()
        if (cs.size < 2) {
            cs[0] = (cs[0].code xor 0x2A).toChar()
        }
        return cs
    }

    // XORs every character with the seed and a key that repeats every seven positions.
    private fun decryptString(seed: Int, cs: CharArray): String {
        for (i in 0 until cs.size) {
            cs[i] = (cs[i].code xor (seed xor when (i % 7) {
                0 -> 0x38
                1 -> 0x34
                2 -> 0x7D
                3 -> 0x7
                4 -> 0x51
                5 -> 0x62
                else -> 0x2A
            })).toChar()
        }
        return String(cs).intern()
    }
}
