package com.melritec.common.mvvm

/** A request the server answered with an error: its code and message. */
class ApiException(val code: Int, message: String?) : Exception(message)
