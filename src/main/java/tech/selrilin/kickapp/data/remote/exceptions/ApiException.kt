/*
 * A runtime exception type that compares by value. Two instances are equal when their message,
 * cause and optional creation time all match, and hashCode mixes the same three fields, so equal
 * instances hash alike.
 */
package tech.selrilin.kickapp.data.remote.exceptions

open class ApiException constructor(message: String? = null, cause: Throwable? = null,
                                    val errorCreationTime: Long? = null) : RuntimeException(message, cause) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiException) return false
        if (message != other.message) return false
        if (cause != other.cause) return false
        if (errorCreationTime != other.errorCreationTime) return false
        return true
    }

    override fun hashCode(): Int {
        // The seed is 31 * 7 = 217. With all three fields null the result is 217 * 31 * 31 =
        // 208537.
        var result = 31 * 7 + (message?.hashCode() ?: 0)
        result = 31 * result + (cause?.hashCode() ?: 0)
        result = 31 * result + (errorCreationTime?.hashCode() ?: 0)
        return result
    }
}
