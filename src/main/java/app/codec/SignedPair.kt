/*
 * Pairs an account with a signature; equality needs identical instances of both.
 */
package app.codec

data class SignedPair(val account: Account, val signature: Signature)
