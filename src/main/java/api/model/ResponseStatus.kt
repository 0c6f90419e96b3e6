package api.model

enum class ResponseStatus(val status: String) {
    FAILURE("failed"),
    SUCCESS("success");

    /**
     * The empty companion lets extension functions be declared on ResponseStatus itself.
     */
    companion object
}
