// Stand-in for firebase-appcheck DefaultAppCheckToken's parsers: a token stored as JSON, or a raw JWT read from its claims.
package common

import android.util.Base64
import org.json.JSONObject

class AppCheckToken(token: String, receivedAtMillis: Long, expiresInMillis: Long) :
    TokenResponse(token, receivedAtMillis, expiresInMillis) {
    companion object {
        /** {"token", "receivedAt", "expiresIn"}; null when unreadable. */
        @JvmStatic
        fun parseDefault(json: String): AppCheckToken? = try {
            JSONObject(json).run { AppCheckToken(getString("token"), getLong("receivedAt"), getLong("expiresIn")) }
        } catch (e: Exception) {
            null
        }

        /** A JWT: received at its "iat" claim, living until its "exp" claim; null when unreadable. */
        @JvmStatic
        fun parseUnknown(raw: String): AppCheckToken? = try {
            val claims = JSONObject(String(Base64.decode(raw.split('.')[1], Base64.URL_SAFE)))
            val issuedAt = claims.getLong("iat")
            AppCheckToken(raw, issuedAt * 1000, (claims.getLong("exp") - issuedAt) * 1000)
        } catch (e: Exception) {
            null
        }
    }
}
