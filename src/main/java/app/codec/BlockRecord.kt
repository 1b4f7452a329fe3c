/*
 * Holds ten fields; as a data class it compares field by field, so equality needs identical
 * Account and Signature instances.
 */
package app.codec

data class BlockRecord(
    val id: Long,
    val parent: java.math.BigInteger,
    val nonce: Account,
    val key: List<Account?>,
    val payload: LongPair,
    val extra: List<Signature?>,
    val time: SignedPair,
    val flags: Signature?,
    val signer: Signature?,
    val tags: List<String?>
)
