package annotations

/** Marks a record class whose table the ORM creates (Sugar's @Table). */
@Target(AnnotationTarget.CLASS)
annotation class Table
