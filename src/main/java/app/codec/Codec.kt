/*
 * Exposes the list marker through one shared instance the tests build expectations from.
 */
package app.codec

class Codec {
    // The marker paired with each list field of an encoded record.
    fun listTag(): String = "list"

    companion object {
        val shared = Codec()
    }
}
