package app.core

import java.util.Collections

object SqlTypeMapper {
    /** SQLite column type of a field type. */
    @JvmStatic
    fun getColumnType(type: Class<*>): String = when (type.kotlin.javaObjectType) {
        // javaObjectType folds primitives onto their boxed types, so int and Integer both map to
        // INTEGER.
        Boolean::class.javaObjectType, Int::class.javaObjectType, Long::class.javaObjectType,
        Short::class.javaObjectType, Byte::class.javaObjectType -> "INTEGER"
        Float::class.javaObjectType, Double::class.javaObjectType -> "FLOAT"
        // ByteArray has no boxed form and matches as it is; String and every other type become
        // TEXT.
        ByteArray::class.java -> "BLOB"
        else -> "TEXT"
    }

    /** A read-only view of a component list (ActionHandler.buildResult). */
    @JvmStatic
    fun wrapResult(list: MutableList<Any?>): Any? = Collections.unmodifiableList(list)
}
