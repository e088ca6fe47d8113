package annotation

/** A field the ORM neither stores nor reads (Sugar's @Ignore). */
@Target(AnnotationTarget.FIELD)
annotation class Ignore
