package com.melremex.vxstream.common.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.model.entity.Token
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.net.AuthEndpoint
import com.melremex.vxstream.common.net.factory.gson.GsonDateDeserializer
import com.melremex.vxstream.common.net.factory.gson.GsonDateSerializer
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.net.retry.RetryWithDelay
import com.melremex.vxstream.common.repo.PreferenceRepository

import io.reactivex.Observable

import java.io.IOException
import java.util.Date
import java.util.concurrent.TimeUnit

import retrofit2.Response

/**
 * The serializer and the deserializer are both registered for Date, one for each direction.
 */
val gson: Gson = GsonBuilder()
    .registerTypeAdapter(Date::class.java, GsonDateSerializer())
    .registerTypeAdapter(Date::class.java, GsonDateDeserializer())
    .create()

val String.Companion.EMPTY: String
    get() = ""

/**
 * The function is inline and reified so the TypeToken keeps the real T when parsing error bodies.
 */
inline fun <reified T> Observable<Response<com.melremex.vxstream.common.net.model.Response<T>>>.toResponse(): Observable<com.melremex.vxstream.common.net.model.Response<T>> {
    return concatMap { response ->
        val code = response.code()
        val responseConverter = GsonResponseBodyConverter<com.melremex.vxstream.common.net.model.Response<T>>(
            gson,
            gson.getAdapter(object :
                TypeToken<com.melremex.vxstream.common.net.model.Response<T>>() {})
        )

        if (code in 200..299) {
            // A 2xx reply with no body becomes Response.error(), and its code is then overwritten
            // with the HTTP code.
            val body = response.body() ?: com.melremex.vxstream.common.net.model.Response.error()
            Observable.just(body.copy(code = code))
        } else {
            val errorBody = response.errorBody()

            return@concatMap if (errorBody != null) {
                val body = responseConverter.convert(errorBody)
                Observable.just(body.copy(code = code))
            } else {
                // Without an error body the HTTP code is not copied, so the caller sees only
                // Response.error()'s own code.
                Observable.just(com.melremex.vxstream.common.net.model.Response.error())
            }
        }
    }
}

inline fun <reified T> Response<com.melremex.vxstream.common.net.model.Response<T>>.toResponseMVVM(): com.melremex.vxstream.common.net.model.Response<T> {
    val responseConverter = GsonResponseBodyConverter<com.melremex.vxstream.common.net.model.Response<T>>(
        gson,
        gson.getAdapter(object :
            TypeToken<com.melremex.vxstream.common.net.model.Response<T>>() {})
    )
    val code = code()

    return if (code in 200..299) {
        val body = body() ?: com.melremex.vxstream.common.net.model.Response.error()
        body.copy(code = code)
    } else {
        val errorBody = errorBody()

        if (errorBody != null) {
            val body = responseConverter.convert(errorBody)
            body.copy(code = code)
        } else {
            com.melremex.vxstream.common.net.model.Response.error()
        }
    }
}

fun <T> Observable<Response<com.melremex.vxstream.common.net.model.Response<T>>>.toResponse(
    authEndpoint: AuthEndpoint,
    preferenceRepository: PreferenceRepository,
    block: (User) -> Unit,
    retry: Observable<com.melremex.vxstream.common.net.model.Response<T>>,
    needUserObject: Boolean = false,
): Observable<com.melremex.vxstream.common.net.model.Response<T>> {
    return concatMap { response ->
        val code = response.code()

        return@concatMap if (code in 200..299) {
            // Only an exact 200 whose data is a Token triggers the user lookup. Other 2xx codes,
            // or other data types, are passed through unchanged.
            if (needUserObject
                && response.body()?.data is Token
                && code == 200
            ) {
                val token = (response.body()?.data as Token).token ?: String.EMPTY

                // The JWT is saved before the user request is built. A null token is saved as "",
                // and later 401s then skip the refresh because the stored JWT is empty.
                preferenceRepository.jwt = token

                authEndpoint.user().concatMap { res ->
                    val resCode = res.code()

                    if (resCode in 200..299) {
                        val body = res.body() ?: com.melremex.vxstream.common.net.model.Response.error()

                        // This checks the code inside the parsed body, not the HTTP code. A null
                        // body code counts as success.
                        if (body.code == null || body.code != 500) {
                            // A null user payload is passed on as User.EMPTY, so `block` never
                            // receives null.
                            block(body.data as User? ?: User.EMPTY)

                            // The original token response is emitted, not the user response. The
                            // user only reaches the caller through `block`.
                            Observable.just(
                                (response.body() ?: com.melremex.vxstream.common.net.model.Response.error())
                                    .copy(code = code)
                            )
                        } else {
                            Observable.error(IOException("500 internal error"))
                        }
                    } else {
                        Observable.error(IOException("${res.code()} happened"))
                    }
                }
            } else {
                val body = response.body() ?: com.melremex.vxstream.common.net.model.Response.error()
                Observable.just(body.copy(code = code))
            }
        } else {
            // Expired session: refresh the JWT, then run the original request again
            if (!TextUtils.isEmpty(preferenceRepository.jwt)
                && response.code() == 401
            ) {
                // A 401 with a stored JWT leaves through this refresh chain. The new token is
                // saved and the caller's `retry` observable replaces this response. A 401 without
                // a stored JWT falls through to the error-body conversion below.
                return@concatMap authEndpoint.token().concatMap { res ->
                    val code = res.code()

                    if (code in 200..299) {
                        val body = res.body() ?: com.melremex.vxstream.common.net.model.Response.error()

                        if (body.code == null || body.code != 500) {
                            val token = body.data?.token ?: String.EMPTY

                            preferenceRepository.jwt = token

                            retry
                        } else {
                            Observable.error(IOException("500 internal error"))
                        }
                    } else {
                        Observable.error(IOException("${res.code()} happened"))
                    }
                }
            }

            // T is erased here because this function is not reified, so only message and meta are
            // read from the parsed error.
            val responseConverter = GsonResponseBodyConverter<com.melremex.vxstream.common.net.model.Response<T>>(
                gson,
                gson.getAdapter(object : TypeToken<com.melremex.vxstream.common.net.model.Response<T>>() {})
            )

            val errorBody = response.errorBody()

            return@concatMap if (errorBody != null) {
                val body = responseConverter.convert(errorBody)

                // Error results keep only code, message and meta. Any data in the error body is
                // dropped.
                Observable.just(
                    com.melremex.vxstream.common.net.model.Response<T>().copy(
                        code = response.code(),
                        message = body.message,
                        meta = body.meta
                    )
                )
            } else {
                Observable.just(com.melremex.vxstream.common.net.model.Response.error())
            }
        }
    }
}

/**
 * The retry given as the call that builds the same request again; its reply is mapped like the
 * retry Observable of the function above.
 */
inline fun <reified T> Observable<Response<com.melremex.vxstream.common.net.model.Response<T>>>.toResponse(
    authEndpoint: AuthEndpoint,
    preferenceRepository: PreferenceRepository,
    noinline block: (User) -> Unit,
    crossinline retry: () -> Observable<Response<com.melremex.vxstream.common.net.model.Response<T>>>
): Observable<com.melremex.vxstream.common.net.model.Response<T>> =
    toResponse(authEndpoint, preferenceRepository, block, Observable.defer { retry().toResponse() })

suspend fun <T> Response<com.melremex.vxstream.common.net.model.Response<T>>.toResponseMVVM(
    authEndpoint: AuthEndpoint,
    preferenceRepository: PreferenceRepository,
    block: (User) -> Unit,
    retry: suspend () -> com.melremex.vxstream.common.net.model.Response<T>,
    needUserObject: Boolean = false,
): com.melremex.vxstream.common.net.model.Response<T> {

    val code = code()

    return if (code in 200..299) {
        if (needUserObject
            && body()?.data is Token
            && code == 200
        ) {
            val token = (body()?.data as Token).token ?: String.EMPTY

            preferenceRepository.jwt = token

            val res = authEndpoint.userMVVM()
            val resCode = res.code()

            if (resCode in 200..299) {
                val body = res.body() ?: com.melremex.vxstream.common.net.model.Response.error()

                if (body.code == null || body.code != 500) {
                    block(body.data as User? ?: User.EMPTY)

                    return (this.body() ?: com.melremex.vxstream.common.net.model.Response.error()).copy(
                        code = code
                    )
                } else {
                    throw IOException("500 internal error")
                }
            } else {
                throw IOException("${res.code()} happened")
            }
        } else {
            val body = this.body() ?: com.melremex.vxstream.common.net.model.Response.error()
            body.copy(code = code)
        }
    } else {
        // Expired session: refresh the JWT, then run the original request again
        if (!TextUtils.isEmpty(preferenceRepository.jwt)
            && code() == 401
        ) {
            val res = authEndpoint.tokenMVVM()
            val resCode = res.code()

            if (resCode in 200..299) {
                val body = res.body() ?: com.melremex.vxstream.common.net.model.Response.error()

                if (body.code != 500) {
                    val token = (body.data as Token?)?.token ?: String.EMPTY

                    preferenceRepository.jwt = token

                    return retry()
                } else {
                    throw IOException("500 internal error")
                }
            } else {
                throw IOException("${res.code()} happened")
            }
        }

        // The error body is parsed as Response<*> because only message and meta are copied out of
        // it.
        val responseConverter = GsonResponseBodyConverter<com.melremex.vxstream.common.net.model.Response<*>>(
            gson,
            gson.getAdapter(object : TypeToken<com.melremex.vxstream.common.net.model.Response<*>>() {})
        )

        val errorBody = this.errorBody()

        return if (errorBody != null) {
            val body = responseConverter.convert(errorBody)

            com.melremex.vxstream.common.net.model.Response<T>().copy(
                code = code,
                message = body.message,
                meta = body.meta
            )
        } else {
            com.melremex.vxstream.common.net.model.Response.error()
        }
    }
}

/**
 * The defaults pass max 3 and a delay of 3 seconds to RetryWithDelay.
 */
fun <T> Observable<T>.onErrorRetry(max: Int = 3, delay: Long = 3, unit: TimeUnit = TimeUnit.SECONDS): Observable<T> {
    return retryWhen(RetryWithDelay(max, delay, unit))
}

fun <T> Observable<com.melremex.vxstream.common.net.model.Response<T>>.toResource(): Observable<Resource<T>> {
    return map { response ->
        if (response.code in 200..299) {
            // A null code fails the range check, so `?: 200` here is never used on success.
            Resource.Success(response.data, response.meta, response.code ?: 200, response.message)
        } else {
            // A null code lands here and is reported as a failure with code 200.
            Resource.Failure(response.message, response.code ?: 200)
        }
    }.onErrorRetry()
}

fun <T> Observable<com.melremex.vxstream.common.net.model.Response<T>>.toResourceNoRetry(): Observable<Resource<T>> {
    return map { response ->
        if (response.code in 200..299) {
            Resource.Success(response.data, response.meta, response.code ?: 200, response.message)
        } else {
            Resource.Failure(response.message, response.code ?: 200)
        }
    }
}

/**
 * For example, "abc" becomes "Abc", and an empty string is returned unchanged. uppercase() may
 * return more than one character for the first letter.
 */
fun String.uppercaseFirstChar(): String = if (isNotEmpty()) this[0].toString().uppercase() + substring(1) else this

fun Context.openAppSettings() {
    val intent = Intent().apply {
        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        addCategory(Intent.CATEGORY_DEFAULT)
        // The "package:" URI points the settings screen at this app's own details page.
        data = Uri.parse("package:$packageName")
    }

    startActivity(intent)
}
