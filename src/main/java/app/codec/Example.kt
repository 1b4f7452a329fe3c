/*
 * Encodes a sample record, signed pair and long pair, printing each encoding and whether decoding
 * gives back an equal value.
 */
package app.codec

fun main() {
    val time = SignedPair(Account(), Signature())
    val payload = LongPair(1L, -2L)
    val record = BlockRecord(
        7L, java.math.BigInteger.TEN, Account(), listOf(Account(), null), payload,
        listOf(null, Signature()), time, null, Signature(), listOf("a", null)
    )
    val encoded = RecordEncoder(record)
    println(encoded)
    // True only if decoding keeps the same Account instances.
    println(RecordDecoder(encoded) == record)
    val pair = PairEncoder(time)
    println(pair)
    println(PairDecoder(pair) == time)
    val range = RangeEncoder(payload)
    println(range)
    println(RangeDecoder(range) == payload)
}
