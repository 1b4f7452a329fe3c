/*
 * Declares an empty type whose instances compare only by identity, not being a data class.
 */
package app.codec

class Account
