// Stand-in for firebase-sessions SessionEvent (type only).
package sessions

class SessionEvent
