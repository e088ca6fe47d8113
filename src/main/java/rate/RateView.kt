package rate

/**
 * The rate screen, as RatePromptFragment sees it.
 */
interface RateView {
    /**
     * Called for ratings below 4 stars; the implementer sends the feedback.
     */
    fun sendFeedback()
}
