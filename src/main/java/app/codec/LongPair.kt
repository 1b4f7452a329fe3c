/*
 * Holds two longs, compared and hashed by value as a data class.
 */
package app.codec

data class LongPair(val first: Long, val second: Long)
