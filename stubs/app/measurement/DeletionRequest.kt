// Stand-in for ads-adservices DeletionRequest (not available).
package app.measurement

class DeletionRequest
