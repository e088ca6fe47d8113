package app.input

/** Owner of the text-input dialog (ItemActionDialog mode 2). */
interface TextInputListener {
    /**
     * The raw input, possibly empty; nothing trims it.
     */
    fun onTextEntered(text: String)
}
