// Stand-in for an empty Google Mobile Ads holder object.
package app.util

class Holder
