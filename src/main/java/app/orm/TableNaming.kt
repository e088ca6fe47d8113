package app.orm

import app.orm.dsl.ColumnAnnotation
import java.lang.reflect.Field

/** SQL names of records: camel case to upper snake case, e.g. "groupVer" -> "GROUP_VER", DBVersion -> "DB_VERSION". */
object TableNaming {
    @JvmStatic
    fun toTableName(c: Class<*>) = toSqlName(c.simpleName)

    /**
     * An explicit column name wins over the derived one.
     */
    @JvmStatic
    fun toColumnName(field: Field) = field.getAnnotation(ColumnAnnotation::class.java)?.name ?: toSqlName(field.name)

    /**
     * For example "item2Id" becomes "ITEM2_ID".
     */
    @JvmStatic
    fun toSqlName(name: String) = name.replace(Regex("(?<=[a-z0-9])(?=[A-Z])|(?<=[A-Z])(?=[A-Z][a-z])"), "_").uppercase()
}
