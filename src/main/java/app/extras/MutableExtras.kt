package app.extras

import app.core.Extras

class MutableExtras(initialExtras: Extras) : Extras(2) {
    // The argument is ignored; the extras start out empty.
    constructor(mask: Int) : this(EmptyExtras)

    init {
        // Copies the entries of the given extras into this instance's map, so a new MutableExtras
        // starts with those entries.
        map.putAll(initialExtras.map)
    }
}
