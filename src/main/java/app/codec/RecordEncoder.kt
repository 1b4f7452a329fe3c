package app.codec

internal object RecordEncoder : (BlockRecord) -> List<*> {
    private val paramMessage: String = decryptString(70, toCharsPadded(" "))

    override fun invoke(blockRecord: BlockRecord): List<*> = listOf(
        blockRecord.id,
        blockRecord.parent,
        blockRecord.nonce,
        Codec.shared.listTag() to blockRecord.key,
        blockRecord.payload,
        Codec.shared.listTag() to blockRecord.extra,
        blockRecord.time,
        blockRecord.flags,
        blockRecord.signer,
        blockRecord.tags
    )

    // A string shorter than two characters gets its first character masked.
    private fun toCharsPadded(s: String): CharArray {
        val cs = s.toCharArray()
        if (cs.size < 2) {
            cs[0] = (cs[0].code xor 0x5B).toChar()
        }
        return cs
    }

    // XORs every character with the seed and a key that repeats every seven positions.
    private fun decryptString(seed: Int, cs: CharArray): String {
        for (i in 0 until cs.size) {
            cs[i] = (cs[i].code xor (seed xor when (i % 7) {
                0 -> 0x14
                1 -> 0x12
                2 -> 0x63
                3 -> 0x5E
                4 -> 0x6A
                5 -> 0x7A
                else -> 0x5B
            })).toChar()
        }
        return String(cs).intern()
    }
}
