/*
 * Reads and writes FamilyShareRootEntity as a JSON object with keys actionText, inviteAction,
 * members and parent. Each value goes to a field-specific adapter that is obtained from the
 * supplied Moshi at construction. fromJson collects values into locals in whatever order the keys
 * appear, skips unknown names, and then builds the entity. toJson emits the four names in a fixed
 * order. Nested PlayAction and FamilyShareUser values are handled entirely by the adapters Moshi
 * supplies.
 */
package com.melremex.vxstream.common.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.melremex.vxstream.common.model.entity.PlayAction

class FamilyShareRootEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FamilyShareRootEntity>() {
  /**
   * Positions 0 to 3 are the values selectName returns, so reordering these names means reordering
   * the when branches too.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("actionText", "inviteAction", "members", "parent")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "actionText")

  private val nullablePlayActionAdapter: JsonAdapter<PlayAction?> =
      moshi.adapter(PlayAction::class.java, emptySet(), "inviteAction")

  /**
   * Built from a parameterized List<FamilyShareUser> type so that Moshi can resolve the element
   * adapter along with the list.
   */
  private val nullableListOfNullableFamilyShareUserAdapter:
      JsonAdapter<List<FamilyShareUser>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      FamilyShareUser::class.java), emptySet(), "members")

  private val nullableFamilyShareUserAdapter: JsonAdapter<FamilyShareUser?> =
      moshi.adapter(FamilyShareUser::class.java, emptySet(), "parent")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("FamilyShareRootEntity").append(')') }

  override fun fromJson(reader: JsonReader): FamilyShareRootEntity? {
    var actionText: String? = null
    var inviteAction: PlayAction? = null
    var members: List<FamilyShareUser>? = null
    var parent: FamilyShareUser? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Any key that never appears leaves its field null, and a repeated key keeps the last value
      // read.
      when (reader.selectName(options)) {
        0 ->
          actionText = nullableStringAdapter.fromJson(reader)
        1 ->
          inviteAction = nullablePlayActionAdapter.fromJson(reader)
        2 ->
          members = nullableListOfNullableFamilyShareUserAdapter.fromJson(reader)
        3 ->
          parent = nullableFamilyShareUserAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Reached only after hasNext returns false, so the reader sits at the closing brace that
    // endObject expects.
    reader.endObject()
    return FamilyShareRootEntity(
        actionText = actionText,
        inviteAction = inviteAction,
        members = members,
        parent = parent
    )
  }

  override fun toJson(writer: JsonWriter, value_: FamilyShareRootEntity?) {
    // A null entity is rejected with an exception. Only its fields may be null, and each is
    // written by its own adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("actionText")
    nullableStringAdapter.toJson(writer, value_.actionText)
    writer.name("inviteAction")
    nullablePlayActionAdapter.toJson(writer, value_.inviteAction)
    writer.name("members")
    nullableListOfNullableFamilyShareUserAdapter.toJson(writer, value_.members)
    writer.name("parent")
    nullableFamilyShareUserAdapter.toJson(writer, value_.parent)
    writer.endObject()
  }
}
