// Stand-in for Google Mobile Ads' AdRequest.Builder.
package app.request

class AdRequestBuilder {
    @JvmField val testDevices = ArrayList<String>()
}
