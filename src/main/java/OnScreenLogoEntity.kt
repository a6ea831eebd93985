/*
 * Holds where an on-screen logo sits, how big it is and how opaque it is, read from JSON through
 * Moshi and passed between Android components as a Parcelable. Every field is nullable. The parcel
 * form writes strings directly and puts an int flag before each numeric field: 0 for null, 1 for
 * present. createFromParcel must read the fields back in exactly that order.
 */
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnScreenLogoEntity(
	@Json(name = "logo")
	val logo: String?,

	@Json(name = "positionX")
	val positionX: Double?,

	@Json(name = "positionY")
	val positionY: Double?,

	@Json(name = "regionX")
	val regionX: String?,

	@Json(name = "regionY")
	val regionY: String?,

	@Json(name = "sizeWidth")
	val sizeWidth: Int?,

	@Json(name = "sizeHeight")
	val sizeHeight: Int?,

	@Json(name = "opacity")
	val opacity: Double?,

	@Json(name = "opacityController")
	val opacityController: Int?
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<OnScreenLogoEntity> {
			// Reads fields in the same order writeToParcel writes them. Each numeric field reads
			// its flag first, so one extra or missing read shifts every later value.
			override fun createFromParcel(source: Parcel): OnScreenLogoEntity {
				return OnScreenLogoEntity(
					source.readString(),
					source.run { if (readInt() == 0) null else readDouble() },
					source.run { if (readInt() == 0) null else readDouble() },
					source.readString(),
					source.readString(),
					source.run { if (readInt() == 0) null else readInt() },
					source.run { if (readInt() == 0) null else readInt() },
					source.run { if (readInt() == 0) null else readDouble() },
					source.run { if (readInt() == 0) null else readInt() }
				)
			}

			override fun newArray(size: Int): Array<OnScreenLogoEntity?> {
				return arrayOfNulls(size)
			}
		}

		/**
		 * A non-null default where every string is empty and every number is zero. It is distinct
		 * from an instance whose fields are null.
		 */
		val EMPTY = OnScreenLogoEntity(
			logo = "",
			positionX = 0.0,
			positionY = 0.0,
			regionX = "",
			regionY = "",
			sizeWidth = 0,
			sizeHeight = 0,
			opacity = 0.0,
			opacityController = 0
		)
	}

	override fun describeContents(): Int = 0

	/**
	 * Example: positionX = 1.5 writes int 1 then double 1.5. positionX = null writes only int 0,
	 * and the reader then returns null without calling readDouble.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(logo)
		if (positionX == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeDouble(positionX)
		}
		if (positionY == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeDouble(positionY)
		}
		// Strings get no flag because Parcel.writeString records null itself, and readString
		// returns it as null.
		dest.writeString(regionX)
		dest.writeString(regionY)
		if (sizeWidth == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(sizeWidth)
		}
		if (sizeHeight == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(sizeHeight)
		}
		if (opacity == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeDouble(opacity)
		}
		if (opacityController == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(opacityController)
		}
	}
}
