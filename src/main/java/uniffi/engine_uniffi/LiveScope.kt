/*
 * Holds a mutable id and status pair, with an empty companion object as a target for extension
 * functions.
 */
package uniffi.engine_uniffi

data class LiveScope (
    var `id`: Long,
    var `status`: Int
) {
    public companion object
}
