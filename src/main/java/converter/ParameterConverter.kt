package converter

/** Turns a request param value into what is sent for the Api path [url]. */
interface ParameterConverter<F, T> {
    fun convert(parameter: F, url: String): T
}
