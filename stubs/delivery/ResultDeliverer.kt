// Stand-in for a Google Mobile Ads internal result sink (deliver(code, value)).
package delivery

import java.io.Serializable

fun interface ResultDeliverer {
    fun deliver(code: Int, value: Serializable?)
}
