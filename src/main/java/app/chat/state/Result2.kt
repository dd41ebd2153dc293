package app.chat.state

sealed class Result2<out R> {
    object Loading : Result2<Nothing>()
    data class Success<T>(val data: T) : Result2<T>()
    data class Failure(val e: Exception) : Result2<Nothing>() {
        /** The same exception, under the name some screens read it by. */
        val error: Exception get() = e
    }
}
