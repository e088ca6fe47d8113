/*
 * Fetches topics for a request from the provider's service, suspending until done.
 */
package app.topics

import app.adservices.topics.TopicsRequest

internal suspend fun runFetchTopics(
    owner: TopicsProvider,
    request: TopicsRequest
) = owner.service.fetchTopics(request)
