// Stand-in for ads-adservices WebSourceRegistrationRequest (not available).
package app.measurement

class WebSourceRegistrationRequest
