package app.codec

internal object RangeEncoder : (LongPair) -> List<*> {
    private val paramMessage: String = decryptString(81, toCharsPadded(" "))

    override fun invoke(longPair: LongPair): List<*> = listOf(
        longPair.first,
        longPair.second
    )

    // A string shorter than two characters gets its first character masked.
    private fun toCharsPadded(s: String): CharArray {
        val cs = s.toCharArray()
        if (cs.size < 2) {
            cs[0] = (cs[0].code xor 0x56).toChar()
        }
        return cs
    }

    // XORs every character with the seed and a key that repeats every seven positions.
    private fun decryptString(seed: Int, cs: CharArray): String {
        for (i in 0 until cs.size) {
            cs[i] = (cs[i].code xor (seed xor when (i % 7) {
                0 -> 0x74
                1 -> 0x72
                2 -> 0x67
                3 -> 0x1D
                4 -> 0x45
                5 -> 0x4F
                else -> 0x56
            })).toChar()
        }
        return String(cs).intern()
    }
}
