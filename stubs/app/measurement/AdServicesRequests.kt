// Stand-in for ads-adservices' request converters (not available): build the measurement requests.
package app.measurement

object AdServicesRequests {
    @JvmStatic fun deletionRequest() = DeletionRequest()

    @JvmStatic fun webSourceRequest() = WebSourceRegistrationRequest()

    @JvmStatic fun webTriggerRequest() = WebTriggerRegistrationRequest()
}
