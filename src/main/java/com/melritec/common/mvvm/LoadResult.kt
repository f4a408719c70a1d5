package com.melritec.common.mvvm

/** The outcome of a load: the data, or the exception it failed with. */
sealed class LoadResult<T> {
    class Success<T>(val data: T) : LoadResult<T>()
    class Error<T>(val exception: Exception) : LoadResult<T>()
}
