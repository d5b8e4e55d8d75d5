package lib.storage.document

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile

/**
 * A node of a document tree that the user granted (SAF): a folder or a file under a tree Uri.
 */
open class TreeDocument(val document: DocumentFile) {

    val uri: Uri get() = document.uri

    val name: String? get() = document.name

    fun isDirectory(): Boolean = document.isDirectory

    fun isFile(): Boolean = document.isFile

    fun lastModified(): Long = document.lastModified()

    fun listChildren(): List<TreeDocument> = document.listFiles().map { TreeDocument(it) }

    companion object {
        fun fromTree(context: Context, treeUri: Uri): TreeDocument {
            val document = DocumentFile.fromTreeUri(context, treeUri)!!
            return TreeUriDocument(document.uri, document)
        }
    }
}
