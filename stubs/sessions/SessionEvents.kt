// Stand-in for firebase-sessions SessionEvents: the event encoder.
package sessions

object SessionEvents {
    class Encoder {
        fun encode(event: SessionEvent): String = event.toString()
    }

    @JvmField val SESSION_EVENT_ENCODER = Encoder()
}
