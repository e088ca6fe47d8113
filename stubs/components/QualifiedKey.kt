// Stand-in for firebase-components Qualified: a type under a qualifier annotation.
package components

class QualifiedKey(@JvmField val qualifier: Class<*>, @JvmField val type: Class<*>)
