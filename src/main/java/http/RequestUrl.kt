package http

/** A request URL split into its part before the query and its encoded query (null when none). */
interface RequestUrl {
    fun baseUrl(): String

    fun encodedQuery(): String?
}
