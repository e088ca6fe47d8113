package app.orm.dsl

// Column annotations of the project's Sugar copy, read by ActionHandler.createTable and DatabaseHelper.

@Target(AnnotationTarget.FIELD)
annotation class ColumnAnnotation(val name: String, val notNull: Boolean = false, val unique: Boolean = false)

/**
 * A field whose column is created NOT NULL.
 */
@Target(AnnotationTarget.FIELD)
annotation class NotNullAnnotation

/**
 * A field whose column is created UNIQUE.
 */
@Target(AnnotationTarget.FIELD)
annotation class UniqueAnnotation

/** Comma-separated field names that are unique together. */
@Target(AnnotationTarget.CLASS)
annotation class MultiUniqueAnnotation(val value: String)
