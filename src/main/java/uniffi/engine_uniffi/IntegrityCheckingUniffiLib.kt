/*
 * Declares a JNA library interface whose native functions each take no arguments and return a
 * 16-bit value keyed to an exported function, object method or constructor, plus one function that
 * returns an Int contract version. JNA binds each method to the native symbol with exactly the
 * same name. The names must therefore match the library's exports character for character, and a
 * mismatch compiles but fails when JNA tries to link that name.
 */
package uniffi.engine_uniffi

import com.sun.jna.Library

// Integrity check functions only
public interface IntegrityCheckingUniffiLib : Library {
    /**
     * Top-level function checksums are named func_ followed by the function name. As with every
     * checksum here, the return type is a signed Short, so a native 16-bit value above 32767 reads
     * as negative, and any comparison must use that same signed view.
     */
    fun uniffi_engine_uniffi_checksum_func_bare_request(): Short

    fun uniffi_engine_uniffi_checksum_func_engine_version(): Short

    fun uniffi_engine_uniffi_checksum_func_init_engine(): Short

    fun uniffi_engine_uniffi_checksum_func_init_logger(): Short

    fun uniffi_engine_uniffi_checksum_func_interest_rate(): Short

    fun uniffi_engine_uniffi_checksum_func_on_pause(): Short

    fun uniffi_engine_uniffi_checksum_func_on_resume(): Short

    fun uniffi_engine_uniffi_checksum_func_record_beacon(): Short

    fun uniffi_engine_uniffi_checksum_func_rotate_beacon(): Short

    fun uniffi_engine_uniffi_checksum_func_save_beacon(): Short

    fun uniffi_engine_uniffi_checksum_func_set_config(): Short

    fun uniffi_engine_uniffi_checksum_func_trigger_panic(): Short

    fun uniffi_engine_uniffi_checksum_func_update_beacon(): Short

    /**
     * Method checksums are named method_ plus the object name in lower case plus the method name.
     * This group covers the app object.
     */
    fun uniffi_engine_uniffi_checksum_method_app_mount(): Short

    fun uniffi_engine_uniffi_checksum_method_app_mutate(): Short

    fun uniffi_engine_uniffi_checksum_method_app_refresh(): Short

    fun uniffi_engine_uniffi_checksum_method_app_remount(): Short

    fun uniffi_engine_uniffi_checksum_method_app_set_http(): Short

    fun uniffi_engine_uniffi_checksum_method_app_set_ws_binary(): Short

    fun uniffi_engine_uniffi_checksum_method_app_set_ws_text(): Short

    fun uniffi_engine_uniffi_checksum_method_app_unmount(): Short

    fun uniffi_engine_uniffi_checksum_method_app_user_logged_in(): Short

    fun uniffi_engine_uniffi_checksum_method_app_user_logged_out(): Short

    /**
     * The appcallback, logcallback, storecallback, watchlistcallback and wscallback groups list
     * methods of callback objects, named the same way as other methods.
     */
    fun uniffi_engine_uniffi_checksum_method_appcallback_on_error(): Short

    fun uniffi_engine_uniffi_checksum_method_appcallback_on_message(): Short

    fun uniffi_engine_uniffi_checksum_method_binding_timestamp(): Short

    /**
     * The httpclient methods, like the other groups, are listed alphabetically. That order has no
     * effect on JNA binding, which goes by name alone.
     */
    fun uniffi_engine_uniffi_checksum_method_httpclient_blocking_request(): Short

    fun uniffi_engine_uniffi_checksum_method_httpclient_delete(): Short

    fun uniffi_engine_uniffi_checksum_method_httpclient_get(): Short

    fun uniffi_engine_uniffi_checksum_method_httpclient_get_cert(): Short

    fun uniffi_engine_uniffi_checksum_method_httpclient_hijack(): Short

    fun uniffi_engine_uniffi_checksum_method_httpclient_mark_primary(): Short

    fun uniffi_engine_uniffi_checksum_method_httpclient_post(): Short

    fun uniffi_engine_uniffi_checksum_method_httpclient_put(): Short

    fun uniffi_engine_uniffi_checksum_method_httpclient_renew(): Short

    fun uniffi_engine_uniffi_checksum_method_httpclient_set_client(): Short

    fun uniffi_engine_uniffi_checksum_method_httpclient_set_credential(): Short

    fun uniffi_engine_uniffi_checksum_method_httpclient_set_header(): Short

    fun uniffi_engine_uniffi_checksum_method_httpclient_set_language(): Short

    fun uniffi_engine_uniffi_checksum_method_httpclient_set_url(): Short

    fun uniffi_engine_uniffi_checksum_method_logcallback_err(): Short

    fun uniffi_engine_uniffi_checksum_method_logcallback_log(): Short

    /**
     * The order methods come here, with session and store below. Groups sit together only through
     * their names; JNA sees no grouping.
     */
    fun uniffi_engine_uniffi_checksum_method_order_replace(): Short

    fun uniffi_engine_uniffi_checksum_method_order_submit(): Short

    fun uniffi_engine_uniffi_checksum_method_order_withdraw(): Short

    fun uniffi_engine_uniffi_checksum_method_session_get(): Short

    fun uniffi_engine_uniffi_checksum_method_session_remove(): Short

    fun uniffi_engine_uniffi_checksum_method_session_set(): Short

    fun uniffi_engine_uniffi_checksum_method_store_mget(): Short

    fun uniffi_engine_uniffi_checksum_method_store_quote_kline(): Short

    fun uniffi_engine_uniffi_checksum_method_store_remount(): Short

    fun uniffi_engine_uniffi_checksum_method_store_unmount(): Short

    fun uniffi_engine_uniffi_checksum_method_store_unregister(): Short

    fun uniffi_engine_uniffi_checksum_method_store_unregister_all(): Short

    fun uniffi_engine_uniffi_checksum_method_storecallback_on_kline_update(): Short

    fun uniffi_engine_uniffi_checksum_method_storecallback_on_stock_update(): Short

    /**
     * The watchlist group is the largest. Many of its set_ and sort_ names differ only by suffix,
     * so a typo still compiles and only fails when the symbol is linked.
     */
    fun uniffi_engine_uniffi_checksum_method_watchlist_add_group(): Short

    fun uniffi_engine_uniffi_checksum_method_watchlist_add_stocks(): Short

    fun uniffi_engine_uniffi_checksum_method_watchlist_invalid_tickers(): Short

    fun uniffi_engine_uniffi_checksum_method_watchlist_refresh(): Short

    fun uniffi_engine_uniffi_checksum_method_watchlist_remove_group(): Short

    fun uniffi_engine_uniffi_checksum_method_watchlist_remove_invalid_tickers(): Short

    fun uniffi_engine_uniffi_checksum_method_watchlist_remove_stocks(): Short

    fun uniffi_engine_uniffi_checksum_method_watchlist_rename_group(): Short

    fun uniffi_engine_uniffi_checksum_method_watchlist_resort(): Short

    fun uniffi_engine_uniffi_checksum_method_watchlist_resubscribe(): Short

    fun uniffi_engine_uniffi_checksum_method_watchlist_set_aaid(): Short

    fun uniffi_engine_uniffi_checksum_method_watchlist_set_group(): Short

    fun uniffi_engine_uniffi_checksum_method_watchlist_set_hidden(): Short

    fun uniffi_engine_uniffi_checksum_method_watchlist_set_industry(): Short

    fun uniffi_engine_uniffi_checksum_method_watchlist_sort_groups(): Short

    fun uniffi_engine_uniffi_checksum_method_watchlist_sort_stocks(): Short

    fun uniffi_engine_uniffi_checksum_method_watchlist_sort_tied(): Short

    fun uniffi_engine_uniffi_checksum_method_watchlist_tie(): Short

    fun uniffi_engine_uniffi_checksum_method_watchlist_unsubscribe(): Short

    fun uniffi_engine_uniffi_checksum_method_watchlist_untie(): Short

    fun uniffi_engine_uniffi_checksum_method_watchlist_uuid(): Short

    fun uniffi_engine_uniffi_checksum_method_watchlistcallback_counter_ids(): Short

    fun uniffi_engine_uniffi_checksum_method_watchlistcallback_funds(): Short

    fun uniffi_engine_uniffi_checksum_method_watchlistcallback_groups(): Short

    fun uniffi_engine_uniffi_checksum_method_watchlistcallback_stocks(): Short

    /**
     * wsbinaryclient and wstextclient mirror each other, except that the binary client has
     * send_request where the text client has send_message.
     */
    fun uniffi_engine_uniffi_checksum_method_wsbinaryclient_close_conn(): Short

    fun uniffi_engine_uniffi_checksum_method_wsbinaryclient_ping(): Short

    fun uniffi_engine_uniffi_checksum_method_wsbinaryclient_ready_state(): Short

    fun uniffi_engine_uniffi_checksum_method_wsbinaryclient_reconnect(): Short

    fun uniffi_engine_uniffi_checksum_method_wsbinaryclient_send_request(): Short

    fun uniffi_engine_uniffi_checksum_method_wscallback_on_push(): Short

    fun uniffi_engine_uniffi_checksum_method_wscallback_on_state(): Short

    fun uniffi_engine_uniffi_checksum_method_wstextclient_close_conn(): Short

    fun uniffi_engine_uniffi_checksum_method_wstextclient_ping(): Short

    fun uniffi_engine_uniffi_checksum_method_wstextclient_ready_state(): Short

    fun uniffi_engine_uniffi_checksum_method_wstextclient_reconnect(): Short

    fun uniffi_engine_uniffi_checksum_method_wstextclient_send_message(): Short

    /**
     * Constructor checksums are named constructor_ plus the object name plus new. They exist for
     * app, httpclient, order, store, watchlist and the two ws clients; the callback objects,
     * binding and session have none.
     */
    fun uniffi_engine_uniffi_checksum_constructor_app_new(): Short

    fun uniffi_engine_uniffi_checksum_constructor_httpclient_new(): Short

    fun uniffi_engine_uniffi_checksum_constructor_order_new(): Short

    fun uniffi_engine_uniffi_checksum_constructor_store_new(): Short

    fun uniffi_engine_uniffi_checksum_constructor_watchlist_new(): Short

    fun uniffi_engine_uniffi_checksum_constructor_wsbinaryclient_new(): Short

    fun uniffi_engine_uniffi_checksum_constructor_wstextclient_new(): Short

    /**
     * Unlike the checksums, this returns Int and uses the ffi_ prefix instead of the
     * uniffi_..._checksum_ pattern, so it is bound under a different name shape.
     */
    fun ffi_engine_uniffi_uniffi_contract_version(): Int
}
