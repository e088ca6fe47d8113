// Stand-in for Google UMP ConsentDebugSettings as its builder builds it: test-device flag and the builder.
package R2

class a_2(@JvmField val isTestDevice: Boolean, @JvmField val builder: Any)
