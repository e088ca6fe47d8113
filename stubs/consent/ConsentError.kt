// Stand-in for Google UMP's FormError under the name the copied code imports.
package consent

class ConsentError(val errorCode: Int, val message: String)
