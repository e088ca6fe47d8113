// Stand-in for ads-adservices TopicsManager (not available): fetches topics for a request.
package app.adservices.topics

abstract class TopicsService {
    abstract suspend fun fetchTopics(request: TopicsRequest): Any
}
