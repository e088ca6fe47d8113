// Stand-in for firebase-appcheck's token (DefaultAppCheckToken fields): the token, when it was received and how long it lives.
package common

open class TokenResponse(@JvmField val token: String, @JvmField val receivedAtMillis: Long, @JvmField val expiresInMillis: Long)
