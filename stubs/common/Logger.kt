// Stand-in for firebase-appcheck's Logger: a log tag.
package common

class Logger(@JvmField val tag: String)
