package lib.storage.document

import android.net.Uri
import androidx.documentfile.provider.DocumentFile

/** The root node opened from a tree Uri; [treeUri] is the document Uri of that root. */
class TreeUriDocument(val treeUri: Uri?, document: DocumentFile) : TreeDocument(document)
