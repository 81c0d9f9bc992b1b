package com.tallaza.timer1.util

/**
 * Wraps a value sent through LiveData that must be acted on once, such as a navigation request,
 * so that an observer attached again later does not repeat it.
 */
class Event<out T>(private val content: T) {
    private var hasBeenHandled = false

    /**
     * Returns the content the first time and null on every later call.
     */
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }
}
