package app.codec

internal object RecordDecoder : (List<*>) -> BlockRecord {
    // Decodes two packed parts with different seeds; every chunk after the first
    // of a part is preceded by its length.
    private val messages: Array<String> = Array<String>(11) { "" }.apply {
        var index = 0
        var packed = " ".repeat(82)
        var length: Int = packed.length
        var chunkLength = 'R'.code
        var seed = 44
        var pos = -1
        var secondPart = false
        while (true) {
            pos++
            this[index++] = decryptString(seed, toCharsPadded(packed.substring(pos, pos + chunkLength)))
            pos += chunkLength
            if (pos < length) {
                chunkLength = packed[pos].code
                continue
            }
            if (secondPart) break
            packed = " ".repeat(54)
            length = packed.length
            chunkLength = '6'.code
            seed = 33
            pos = -1
            secondPart = true
        }
    }

    override fun invoke(list: List<*>): BlockRecord = BlockRecord(
        list[0] as Long,
        list[1] as java.math.BigInteger,
        list[2] as Account,
        (list[3] as Pair<*, *>).second as List<Account?>,
        list[4] as LongPair,
        (list[5] as Pair<*, *>).second as List<Signature?>,
        list[6] as SignedPair,
        list[7] as Signature?,
        list[8] as Signature?,
        list[9] as List<String?>
    )

    // A string shorter than two characters gets its first character masked.
    private fun toCharsPadded(s: String): CharArray {
        val cs = s.toCharArray()
        if (cs.size < 2) {
            cs[0] = (cs[0].code xor 0x33).toChar()
        }
        return cs
    }

    // XORs every character with the seed and a key that repeats every seven positions.
    private fun decryptString(seed: Int, cs: CharArray): String {
        for (i in 0 until cs.size) {
            cs[i] = (cs[i].code xor (seed xor when (i % 7) {
                0 -> 0x31
                1 -> 0x6F
                2 -> 0x65
                3 -> 0x4C
                4 -> 0x18
                5 -> 0x8
                else -> 0x33
            })).toChar()
        }
        return String(cs).intern()
    }
}
