package app.callback

/** Implemented by a binding: receives the id of the bound view that was clicked. */
fun interface ClickHandler {
    fun onClick(id: Int)
}
