/*
 * Converts MoreLikeThisEntity to and from JSON with Moshi. fromJson reads an object's names in any
 * order, stores each recognised value in a local variable, skips unknown names, and builds the
 * entity only after the closing brace. Every field must then be present and non-null, except
 * thumbnailUrl, which may be null or absent. toJson writes all thirteen fields in a fixed order,
 * using the same three delegate adapters that reading uses.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MoreLikeThisEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MoreLikeThisEntity>() {
  /**
   * selectName returns a name's position in this list, or -1 for names not in it, and the when
   * branches in fromJson rely on these positions, so reordering or inserting a name here also
   * means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "code", "title", "info",
      "storyline", "thumbnailUrl", "webThumbnailUrl", "mobileHorizontalThumbnailUrl",
      "mobileVerticalThumbnailUrl", "horizontalPoster", "verticalPoster", "hdImage", "logoUrl")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  /**
   * One non-null String adapter is shared by all eleven required text fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  /**
   * Used only for thumbnailUrl, the single field that accepts a JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "thumbnailUrl")


  /**
   * Each local starts as null, meaning "not seen yet". If a name repeats, the later value
   * overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): MoreLikeThisEntity {
    var id: Long? = null
    var code: String? = null
    var title: String? = null
    var info: String? = null
    var storyline: String? = null
    var thumbnailUrl: String? = null
    var webThumbnailUrl: String? = null
    var mobileHorizontalThumbnailUrl: String? = null
    var mobileVerticalThumbnailUrl: String? = null
    var horizontalPoster: String? = null
    var verticalPoster: String? = null
    var hdImage: String? = null
    var logoUrl: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once, so a null left in id after the loop can only mean
        // the name never appeared.
        0 -> {
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
              reader)
        }

        1 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)

        2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)

        3 -> info = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("info", "info",
            reader)

        4 -> storyline = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storyline",
            "storyline", reader)
        // No null check here, so a JSON null and a missing name both produce a null thumbnailUrl
        // and cannot be told apart.
        5 -> thumbnailUrl = nullableStringAdapter.fromJson(reader)

        6 -> webThumbnailUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "webThumbnailUrl", "webThumbnailUrl", reader)

        7 -> mobileHorizontalThumbnailUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "mobileHorizontalThumbnailUrl", "mobileHorizontalThumbnailUrl", reader)

        8 -> mobileVerticalThumbnailUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "mobileVerticalThumbnailUrl", "mobileVerticalThumbnailUrl", reader)

        9 -> horizontalPoster = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "horizontalPoster", "horizontalPoster", reader)

        10 -> verticalPoster = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "verticalPoster", "verticalPoster", reader)

        11 -> hdImage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hdImage",
            "hdImage", reader)
        12 -> logoUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logoUrl",
            "logoUrl", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be consumed too; otherwise the next hasNext/selectName would run on the
          // unknown value as if it were a name.
          reader.skipValue()
        }
      }
    }
    // Runs only once hasNext reports no more names, and consumes the closing brace of the object.
    reader.endObject()
    // Required fields are checked in argument order, so the first missing one is reported. For
    // example, {"id":5} fails on code, not on title.
    return MoreLikeThisEntity(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        code = code ?: throw Util.missingProperty("code", "code", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        info = info ?: throw Util.missingProperty("info", "info", reader),
        storyline = storyline ?: throw Util.missingProperty("storyline", "storyline", reader),
        thumbnailUrl = thumbnailUrl,
        webThumbnailUrl = webThumbnailUrl ?: throw Util.missingProperty("webThumbnailUrl",
            "webThumbnailUrl", reader),
        mobileHorizontalThumbnailUrl = mobileHorizontalThumbnailUrl ?: throw Util.missingProperty(
            "mobileHorizontalThumbnailUrl", "mobileHorizontalThumbnailUrl", reader),
        mobileVerticalThumbnailUrl = mobileVerticalThumbnailUrl ?: throw Util.missingProperty(
            "mobileVerticalThumbnailUrl", "mobileVerticalThumbnailUrl", reader),
        horizontalPoster = horizontalPoster ?: throw Util.missingProperty("horizontalPoster",
            "horizontalPoster", reader),
        verticalPoster = verticalPoster ?: throw Util.missingProperty("verticalPoster",
            "verticalPoster", reader),
        hdImage = hdImage ?: throw Util.missingProperty("hdImage", "hdImage", reader),
        logoUrl = logoUrl ?: throw Util.missingProperty("logoUrl", "logoUrl", reader)
    )
  }

  /**
   * A null entity is rejected instead of being written as JSON null; the error message points
   * callers to nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: MoreLikeThisEntity?) {
    if (value_ == null) {
      throw NullPointerException(
        "value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Field order matches the options list. thumbnailUrl is always passed on, even when null;
    // whether a null name actually appears in the output is left to the writer's serializeNulls
    // setting.
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("info")
    stringAdapter.toJson(writer, value_.info)
    writer.name("storyline")
    stringAdapter.toJson(writer, value_.storyline)
    writer.name("thumbnailUrl")
    nullableStringAdapter.toJson(writer, value_.thumbnailUrl)
    writer.name("webThumbnailUrl")
    stringAdapter.toJson(writer, value_.webThumbnailUrl)
    writer.name("mobileHorizontalThumbnailUrl")
    stringAdapter.toJson(writer, value_.mobileHorizontalThumbnailUrl)
    writer.name("mobileVerticalThumbnailUrl")
    stringAdapter.toJson(writer, value_.mobileVerticalThumbnailUrl)
    writer.name("horizontalPoster")
    stringAdapter.toJson(writer, value_.horizontalPoster)
    writer.name("verticalPoster")
    stringAdapter.toJson(writer, value_.verticalPoster)
    writer.name("hdImage")
    stringAdapter.toJson(writer, value_.hdImage)
    writer.name("logoUrl")
    stringAdapter.toJson(writer, value_.logoUrl)
    writer.endObject()
  }

  /**
   * Gives a readable label in Moshi error and debug output; 40 is only the builder's initial
   * capacity.
   */
  override fun toString(): String =
    buildString(40) {
      append("GeneratedJsonAdapter(").append("MoreLikeThisEntity").append(')')
    }
}
