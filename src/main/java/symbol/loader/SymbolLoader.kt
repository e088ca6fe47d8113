/*
 * Loads symbol, group, styling and emoji data from packaged assets or from files downloaded into
 * filesDir/content, and fetches newer files from Firebase Storage. dbVersion decides which version
 * each content file should have. getContentFile maps a type and version to a file name,
 * needsUpdate and downloadDatabase check files against it, and the styling loader falls back to
 * the packaged asset when the downloaded file is missing or empty. Paths not starting with a slash
 * are asset paths; all others are absolute file paths.
 */
package symbol.loader

import android.content.Context
import android.net.Uri
import android.util.Log
import app.common.ViewBinder
import com.opencsv.CSVReader
import db.Model
import app.dispatch.TaskRunner
import app.startup.SuccessListener
import app.util.ActionHandler
import com.google.firebase.storage.FileDownloadTask
import com.google.firebase.storage.FirebaseStorage
import com.rendanex.base2.model.DBVersion
import com.rendanex.base2.model.Styling
import com.rendanex.base2.model.SymGroup
import com.rendanex.base2.model.Symbol
import com.rendanex.base2.model.EmojiWrapper
import com.rendanex.base2.style.sym.`SymbolLoader$loadEmoji$listType$1`
import com.google.gson.Gson
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets

/**
 * Class to load resource data from the package.
 */
class SymbolLoader(val context: Context) {

    /**
     * Loaded once at construction and used by every version lookup below.
     */
    val dbVersion: DBVersion = DBVersion.load()

    /**
     * File or asset stylings come first, followed by every Styling row stored in the database.
     */
    fun loadAllStyling(): ArrayList<Styling> {
        val stylings = loadStylingList()
        stylings.addAll(Model.listAll(Styling::class.java))
        return stylings
    }

    fun loadStylings() = loadAllStyling()

    /**
     * The emoji texts of group [type] (its index in the packaged emoji JSON), as symbols.
     */
    fun loadEmoji(type: Int): List<Symbol> {
        // readJsonFile returns an empty string on failure, which Gson turns into null, so groups
        // can be null.
        val groups: List<EmojiWrapper>? = Gson().fromJson(readJsonFile("databases/emoji.json"), `SymbolLoader$loadEmoji$listType$1`().type)
        // An index outside the list, or a missing list, yields an empty result.
        return groups?.getOrNull(type)?.list.orEmpty().map { Symbol(type, it.word) }
    }

    /**
     * Any type other than group or symbol maps to styling; for example, the symbol type with
     * version 3 gives content/symbol_3.csv.
     */
    fun getContentFile(type: Int, ver: Int): File {
        val dir = File(context.filesDir, "content")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return if (type == DBVersion.TYPE_GROUP) {
            File(dir, "group_$ver.csv")
        } else if (type == DBVersion.TYPE_SYMBOL) {
            File(dir, "symbol_$ver.csv")
        } else {
            File(dir, "styling_$ver.csv")
        }
    }

    fun downloadDatabase(type: Int) {
        // Uses the remote version, so a file already on disk for it is only recorded as current
        // instead of being downloaded again.
        val ver = dbVersion.remoteVersion(type)
        Log.d(TAG, "downloadDB $type ver $ver")
        val file = getContentFile(type, ver)
        if (file.exists() && file.length() > 0) {
            dbVersion.updateLastVersion(type, ver)
        } else {
            val storage = FirebaseStorage.getInstance()
            val reference =
                storage.getReferenceFromUrl("gs://sample-project.example/textrepeater/database/${file.name}")
            val task = FileDownloadTask(reference, Uri.fromFile(file))
            // The task is queued on ViewBinder.executor only when tryChangeState(2) returns true,
            // while the success and failure listeners are attached in both cases.
            if (task.tryChangeState(2)) {
                ViewBinder.executor.execute(TaskRunner(9, task))
            }
            // On success, DatabaseDownloadHandler receives the type, the version and the target
            // file.
            task.successManager.addListener(SuccessListener(4, DatabaseDownloadHandler(this, type, ver, file)), null)
            task.failureManager.addListener(DownloadFailureLogger(1), null)
        }
    }

    fun downloadTextArt(actionHandler: ActionHandler?) {
        val file = getTextArtFile()
        // A non-empty file modified within the last 2 × 86400000 ms, that is 48 hours, is reused
        // instead of being downloaded.
        if (file.exists() && file.length() > 0 && System.currentTimeMillis() - file.lastModified() <= 2 * 86400000) {
            actionHandler?.promptReload(file)
        } else {
            val storage = FirebaseStorage.getInstance()
            val reference =
                storage.getReferenceFromUrl("gs://sample-project.example/textrepeater/database/${file.name}")
            val task = FileDownloadTask(reference, Uri.fromFile(file))
            if (task.tryChangeState(2)) {
                ViewBinder.executor.execute(TaskRunner(9, task))
            }
            task.successManager.addListener(SuccessListener(3, TextArtDownloadHandler(file, actionHandler)), null)
            task.failureManager.addListener(DownloadFailureLogger(1), null)
        }
    }

    /**
     * Each row needs at least three columns: id, preview and name. A non-numeric id throws
     * NumberFormatException, which is not caught here but still closes the reader. The fourth
     * column is optional and an empty value leaves col unset.
     */
    fun loadGroups(path: String): ArrayList<SymGroup> {
        val groupInfos = ArrayList<SymGroup>()
        try {
            val reader = openCsvReader(path)
            if (reader != null) reader.use {
                for (values in reader) {
                    val group = SymGroup()
                    group.groupId = values[0].toInt()
                    group.preview = values[1]
                    group.groupName = values[2]
                    if (values.size > 3 && values[3].isNotEmpty()) {
                        group.col = values[3].toInt()
                    }
                    groupInfos.add(group)
                }
            }
        } catch (e: IOException) {
            Log.e(TAG, "groups", e)
        }
        return groupInfos
    }

    fun getTextArtFile(): File {
        val dir = File(context.filesDir, "content")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val fileName = "text_art" + ".json"
        return File(dir, fileName)
    }

    fun needsUpdate(type: Int): Boolean {
        // Checks the file for the local version, unlike downloadDatabase, which uses the remote
        // one; an outdated version or a missing or empty file means an update is needed.
        val ver = dbVersion.dbVersion(type)
        val file = getContentFile(type, ver)
        return dbVersion.isOLd(type) || !file.exists() || file.length() <= 0
    }

    fun openCsvReader(path: String): CSVReader? {
        try {
            // A missing asset throws IOException, which is caught below; an absolute path to a
            // missing or empty file returns null without throwing.
            return if (!path.startsWith("/")) {
                val input = context.assets.open(path)
                CSVReader(InputStreamReader(input))
            } else {
                val file = File(path)
                if (file.exists() && file.length() > 0) {
                    CSVReader(InputStreamReader(FileInputStream(file)))
                } else {
                    null
                }
            }
        } catch (e: IOException) {
            Log.e(TAG, "csvReader", e)
            return null
        }
    }

    /**
     * Returns an empty string when the file is missing or empty or when an IOException occurs, so
     * callers must handle that case.
     */
    fun readJsonFile(path: String): String {
        try {
            var buffer: ByteArray
            if (!path.startsWith("/")) {
                val inputStream = context.assets.open(path)
                // The buffer is sized by available() and filled with one read call.
                buffer = ByteArray(inputStream.available())
                inputStream.read(buffer)
                inputStream.close()
                return String(buffer, StandardCharsets.UTF_8)
            } else {
                val file = File(path)
                if (file.exists() && file.length() > 0) {
                    val inputStream = FileInputStream(file)
                    buffer = ByteArray(inputStream.available())
                    inputStream.read(buffer)
                    inputStream.close()
                    return String(buffer, StandardCharsets.UTF_8)
                }
            }
        } catch (e: IOException) {
            Log.e(TAG, "readJson", e)
        }
        return ""
    }

    fun loadStylingList(): ArrayList<Styling> {
        // Prefers the downloaded file for the current stylingVer and otherwise reads the packaged
        // databases/styling.csv.
        val ver = dbVersion.stylingVer
        val file = getContentFile(DBVersion.TYPE_STYLING, ver)
        return if (file.exists() && file.length() > 0) {
            readStylingCsv(file.path)
        } else {
            readStylingCsv("databases/styling.csv")
        }
    }

    fun readStylingCsv(path: String): ArrayList<Styling> {
        val stylings = ArrayList<Styling>()
        try {
            val reader = openCsvReader(path)
            if (reader != null) {
                val rows = reader.readAll()
                // Each row must have at least six columns; a shorter one throws an exception that
                // is not caught here.
                for (data in rows) {
                    stylings.add(
                        Styling(
                            data[0],
                            data[1],
                            data[2],
                            data[3],
                            data[4],
                            data[5]
                        )
                    )
                }
            }
            reader?.close()
        } catch (e: IOException) {
            Log.e(TAG, "stylingList", e)
        }
        return stylings
    }

}

/**
 * A top-level tag shared by every log call in this file.
 */
private val TAG = SymbolLoader::class.simpleName
