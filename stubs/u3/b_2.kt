// Stand-in for firebase-installations' TokenResult as its builder builds it: response code, expiry, token.
package u3

class b_2(@JvmField val responseCode: Int, @JvmField val tokenExpirationTimestamp: Long, @JvmField val token: String?)
