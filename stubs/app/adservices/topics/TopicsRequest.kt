// Stand-in for ads-adservices GetTopicsRequest (not available).
package app.adservices.topics

class TopicsRequest
