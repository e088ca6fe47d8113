// Stand-in for emoji2 MetadataRepo (emoji2 not in the closure): the emoji typeface and its metadata.
package repo

import android.graphics.Typeface

class EmojiMetadata(@JvmField val typeface: Typeface, @JvmField val metadata: Any)
