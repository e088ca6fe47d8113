// Stand-in for an R8 enum-unboxing helper of firebase-appcheck's TokenType: the stored id (1, 2) to its ordinal.
package util

object TokenTypeMapper {
    @JvmStatic fun toOrdinal(id: Int) = id - 1
}
