package app.mail

/**
 * Subject and opening of the feedback mail.
 */
object MailInfo {
    fun prepareSubject(): String = "Greatful CleanerFeedback "

    fun prepareBody(): String = ""
}
