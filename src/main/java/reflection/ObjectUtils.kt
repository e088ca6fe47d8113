package reflection

import annotation.Ignore
import annotations.Table
import com.rendanex.base2.BaseApp
import dalvik.system.DexFile
import db.Model
import metadata.MetaDataReader
import java.io.File
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.net.JarURLConnection

object ObjectUtils {
    /**
     * The record classes (@Table or Model subclasses) of the manifest's DOMAIN_PACKAGE_NAME package,
     * found in the class loader's folders and jars, else (on a device) in the app's dex file.
     */
    @JvmStatic
    fun getEntityClasses(app: BaseApp): List<Class<*>> {
        // Without the meta-data key no class is scanned.
        val pkg = MetaDataReader.getMetaString(app, "DOMAIN_PACKAGE_NAME") ?: return emptyList()
        val loader = app.javaClass.classLoader!!
        val path = pkg.replace('.', '/')
        val names = ArrayList<String>()
        for (url in loader.getResources(path)) {
            // Folder entries are listed one level deep; subfolders come back without .class and
            // are dropped below.
            if (url.protocol == "file") {
                File(url.toURI()).list()?.forEach { names.add("$path/$it") }
            } else if (url.protocol == "jar") {
                (url.openConnection() as JarURLConnection).jarFile.entries().asSequence().mapTo(names) { it.name }
            }
        }
        // The dex file is read only when neither a folder nor a jar gave any name.
        if (names.isEmpty()) {
            // Dex entries are dotted names, turned into the same path form: a.b.C becomes
            // a/b/C.class.
            DexFile(app.packageCodePath).entries().asSequence().mapTo(names) { it.replace('.', '/') + ".class" }
        }
        // Jars and dex list every class, so only names directly in the package path pass. Nested
        // classes (C$D.class) also pass, and distinct removes repeats.
        return names.distinct().filter { it.endsWith(".class") && it.substringBeforeLast('/') == path }
            .map { Class.forName(it.removeSuffix(".class").replace('/', '.'), false, loader) }
            .filter {
                // Classes are loaded with initialize false, so static initialisers do not run.
                // Abstract classes are excluded.
                !Modifier.isAbstract(it.modifiers) &&
                    (it.isAnnotationPresent(Table::class.java) || Model::class.java.isAssignableFrom(it))
            }
    }

    /** The stored fields of a record class and its superclasses: not @Ignore, static or transient. */
    @JvmStatic
    fun getFields(c: Class<*>): List<Field> =
        generateSequence<Class<*>>(c) { it.superclass }.flatMap { it.declaredFields.asSequence() }
            .filter {
                // Walks up to Object, listing the class's own fields before inherited ones. Fields
                // are made accessible so private ones can be read and written.
                !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) &&
                    !it.isAnnotationPresent(Ignore::class.java)
            }
            .onEach { it.isAccessible = true }.toList()
}
