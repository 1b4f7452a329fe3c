package app.codec

internal object PairEncoder : (SignedPair) -> List<*> {
    private val paramMessage: String = decryptString(77, toCharsPadded(" "))

    override fun invoke(signedPair: SignedPair): List<*> = listOf(
        signedPair.account,
        signedPair.signature
    )

    // A string shorter than two characters gets its first character masked.
    private fun toCharsPadded(s: String): CharArray {
        val cs = s.toCharArray()
        if (cs.size < 2) {
            cs[0] = (cs[0].code xor 0x7E).toChar()
        }
        return cs
    }

    // XORs every character with the seed and a key that repeats every seven positions.
    private fun decryptString(seed: Int, cs: CharArray): String {
        for (i in 0 until cs.size) {
            cs[i] = (cs[i].code xor (seed xor when (i % 7) {
                0 -> 0x1E
                1 -> 0x4C
                2 -> 0x2F
                3 -> 0x18
                4 -> 0xD
                5 -> 0x66
                else -> 0x7E
            })).toChar()
        }
        return String(cs).intern()
    }
}
