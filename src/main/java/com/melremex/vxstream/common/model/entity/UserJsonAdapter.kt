/*
 * Converts User objects to and from JSON objects with thirteen named keys, handing each value to a
 * Moshi adapter picked by that field's type. Reading walks the keys through an index table, stores
 * each value in a local and clears that key's bit in a mask. After the object closes, the mask
 * decides between the plain User constructor and a reflectively found constructor that fills
 * defaults for absent keys. Writing emits every key in a fixed order, and the only mutable shared
 * state is the cached reflective constructor.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<User>() {

  /**
   * Each key's position here is the index selectName returns, the branch number in fromJson and
   * the bit cleared there, so reordering or inserting a key must shift all three together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userCode", "fullName", "email",
      "countryCode", "msisdn", "otpRequired", "emailVerifyAction", "userAction",
      "userWarningAction", "contentGroupId", "userId", "subscription", "userProfiles")

  /**
   * One adapter serves all five string keys, even though the last argument names only the first of
   * them.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "userCode")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "otpRequired")

  private val nullablePlayActionAdapter: JsonAdapter<PlayAction?> =
      moshi.adapter(PlayAction::class.java, emptySet(), "emailVerifyAction")

  private val nullableUserActionAdapter: JsonAdapter<UserAction?> =
      moshi.adapter(UserAction::class.java, emptySet(), "userAction")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "contentGroupId")

  private val nullableSubscriptionAdapter: JsonAdapter<Subscription?> =
      moshi.adapter(Subscription::class.java, emptySet(), "subscription")

  private val nullableListOfProfileAdapter: JsonAdapter<List<Profile>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Profile::class.java),
      emptySet(), "userProfiles")

  /**
   * Filled by the first read that lacks some key and reused afterwards; concurrent first reads may
   * each run the lookup, and whichever result is written last is kept.
   */
  @Volatile
  private var constructorRef: Constructor<User>? = null

  override fun toString(): String = "GeneratedJsonAdapter(User)"

  override fun fromJson(reader: JsonReader): User {
    var userCode: String? = null
    var fullName: String? = null
    var email: String? = null
    var countryCode: String? = null
    var msisdn: String? = null
    var otpRequired: Boolean? = null
    var emailVerifyAction: PlayAction? = null
    var userAction: UserAction? = null
    var userWarningAction: UserAction? = null
    var contentGroupId: Long? = null
    var userId: Long? = null
    var subscription: Subscription? = null
    var userProfiles: List<Profile>? = null

    // Каждый прочитанный ключ сбрасывает свой бит; оставшиеся биты — поля со значением по умолчанию.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys yield -1. A key repeated in the input is read again, so its later value wins,
      // and its bit is simply cleared a second time.
      when (reader.selectName(options)) {
        0 -> {
          userCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          fullName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          email = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          countryCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          msisdn = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          otpRequired = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          emailVerifyAction = nullablePlayActionAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          userAction = nullableUserActionAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          userWarningAction = nullableUserActionAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          contentGroupId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          userId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          subscription = nullableSubscriptionAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          userProfiles = nullableListOfProfileAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        -1 -> {
          // Skipping the name and then the value discards the unknown entry whole, including any
          // nested object or array it holds.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // -8192 is -1 with the low 13 bits cleared, so this holds only when all thirteen keys
    // appeared, even those whose value was JSON null; for example, a body carrying every key
    // leaves mask0 at -8192 and the ordinary constructor runs.
    if (mask0 == -8192) {
      return User(
        userCode = userCode,
        fullName = fullName,
        email = email,
        countryCode = countryCode,
        msisdn = msisdn,
        otpRequired = otpRequired,
        emailVerifyAction = emailVerifyAction,
        userAction = userAction,
        userWarningAction = userWarningAction,
        contentGroupId = contentGroupId,
        userId = userId,
        subscription = subscription,
        userProfiles = userProfiles,
      )
    }

    // Не все поля пришли — синтетический конструктор подставит значения по умолчанию по маске.
    val localConstructor: Constructor<User> = this.constructorRef
        ?: User::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java,
            Boolean::class.javaObjectType, PlayAction::class.java, UserAction::class.java,
            UserAction::class.java, Long::class.javaObjectType, Long::class.javaObjectType,
            Subscription::class.java, List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing mask and null match the Int and marker parameter types looked up above. For
    // example, a body lacking only userCode leaves mask0 at -8191 (bit 0 set), so User's own
    // default for userCode replaces the null local, while keys sent explicitly as null stay null.
    return localConstructor.newInstance(
      userCode,
      fullName,
      email,
      countryCode,
      msisdn,
      otpRequired,
      emailVerifyAction,
      userAction,
      userWarningAction,
      contentGroupId,
      userId,
      subscription,
      userProfiles,
      mask0,
      null
    )
  }

  /**
   * A null User throws instead of producing JSON null, so callers holding nullable values need the
   * nullSafe wrapper the message names.
   */
  override fun toJson(writer: JsonWriter, value_: User?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, in the same order as options, whatever its value. Null fields still go
    // through their adapters, so whether they appear in the output depends on the writer's null
    // handling.
    writer.beginObject()
    writer.name("userCode")
    nullableStringAdapter.toJson(writer, value_.userCode)
    writer.name("fullName")
    nullableStringAdapter.toJson(writer, value_.fullName)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("countryCode")
    nullableStringAdapter.toJson(writer, value_.countryCode)
    writer.name("msisdn")
    nullableStringAdapter.toJson(writer, value_.msisdn)
    writer.name("otpRequired")
    nullableBooleanAdapter.toJson(writer, value_.otpRequired)
    writer.name("emailVerifyAction")
    nullablePlayActionAdapter.toJson(writer, value_.emailVerifyAction)
    writer.name("userAction")
    nullableUserActionAdapter.toJson(writer, value_.userAction)
    writer.name("userWarningAction")
    nullableUserActionAdapter.toJson(writer, value_.userWarningAction)
    writer.name("contentGroupId")
    nullableLongAdapter.toJson(writer, value_.contentGroupId)
    writer.name("userId")
    nullableLongAdapter.toJson(writer, value_.userId)
    writer.name("subscription")
    nullableSubscriptionAdapter.toJson(writer, value_.subscription)
    writer.name("userProfiles")
    nullableListOfProfileAdapter.toJson(writer, value_.userProfiles)
    writer.endObject()
  }
}
