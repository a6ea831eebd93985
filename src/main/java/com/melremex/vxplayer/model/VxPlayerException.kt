/*
 * An exception that keeps its text in errorMessage, while the base Exception is built with no
 * message.
 */
package com.melremex.vxplayer.model

class VxPlayerException(val errorMessage: String) : Exception()
