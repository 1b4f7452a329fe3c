/*
 * Checks that the pair, range and record encoders flatten values into ordered lists and that the
 * decoders rebuild equal values, throwing NullPointerException for a null in a non-null slot and
 * ClassCastException for a value of the wrong type. Shared fixtures reuse one Account and one
 * Signature instance, since those classes compare only by identity.
 */
package app.codec

import java.math.BigInteger
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class CodecTest {
    private val account = Account()
    private val signature = Signature()
    private val pair = SignedPair(account, signature)
    private val range = LongPair(3L, -4L)
    private val record = BlockRecord(
        9L, BigInteger.ONE, account, listOf(null, account), range,
        listOf(signature, null), pair, null, signature, listOf("x", null)
    )
    /**
     * Expected encoding of record: fields keep declaration order, but key and extra become pairs
     * of the list tag and their list, while tags stays a bare list.
     */
    private val recordList = listOf(
        9L, BigInteger.ONE, account, Codec.shared.listTag() to listOf(null, account), range,
        Codec.shared.listTag() to listOf(signature, null), pair, null, signature, listOf("x", null)
    )

    @Test
    fun pairEncoderWritesAccountThenSignature() {
        assertEquals(listOf(account, signature), PairEncoder(pair))
    }

    @Test
    fun pairDecoderBuildsSignedPair() {
        assertEquals(pair, PairDecoder(listOf(account, signature)))
    }

    @Test
    fun rangeEncoderWritesFirstThenSecond() {
        assertEquals(listOf(3L, -4L), RangeEncoder(range))
    }

    @Test
    fun rangeDecoderBuildsLongPair() {
        assertEquals(range, RangeDecoder(listOf(3L, -4L)))
    }

    @Test
    fun recordEncoderTagsListFields() {
        assertEquals(recordList, RecordEncoder(record))
    }

    @Test
    fun recordDecoderBuildsBlockRecord() {
        assertEquals(record, RecordDecoder(recordList))
    }

    @Test
    fun decodersRejectNullForNonNullValue() {
        assertFailsWith<NullPointerException> { PairDecoder(listOf(null, signature)) }
        assertFailsWith<NullPointerException> { RangeDecoder(listOf(1L, null)) }
        // Index 6 holds the non-null time field, so a null there must fail.
        assertFailsWith<NullPointerException> { RecordDecoder(recordList.toMutableList().also { it[6] = null }) }
    }

    @Test
    fun decodersRejectValueOfWrongType() {
        // Swapped order puts a Signature where an Account is read.
        assertFailsWith<ClassCastException> { PairDecoder(listOf(signature, account)) }
        assertFailsWith<ClassCastException> { RangeDecoder(listOf("1", 2L)) }
        // Index 3 is key, expected as a tagged pair; a bare list there must fail the cast.
        assertFailsWith<ClassCastException> { RecordDecoder(recordList.toMutableList().also { it[3] = listOf(account) }) }
    }
}
