// Stand-in for Google Mobile Ads' AdRequest.
package app.request

class AdRequestData(val builder: AdRequestBuilder)
