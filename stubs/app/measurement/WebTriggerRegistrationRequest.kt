// Stand-in for ads-adservices WebTriggerRegistrationRequest (not available).
package app.measurement

class WebTriggerRegistrationRequest
