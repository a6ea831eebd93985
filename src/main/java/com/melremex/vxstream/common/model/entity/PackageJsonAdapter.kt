/*
 * Converts between JSON objects and Package values for Moshi. Reading walks the object once and
 * matches each name against a fixed option list. Each value is decoded by one of the shared type
 * adapters held in fields, and a bitmask records which of the twenty properties appeared. If all
 * twenty appeared, the plain constructor is called; otherwise Package's defaults-filling
 * constructor is looked up once, cached and called with that mask, so absent properties take their
 * declared defaults. Writing emits every property in the same order as the option list.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class PackageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Package>() {
    /**
     * A name's position in this list is the index selectName returns and also the mask bit that
     * branch clears, so any reordering must be matched in the when branches, the bit values and
     * the all-present constant.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "productCode", "productTitle", "regularFrequency", "regularPrice",
        "promotionPrice", "listPrice", "trialFrequency", "trialFrequencyInterval", "trialPrice",
        "currencyCode", "productPaymentGateways", "productFeatures", "productAction",
        "isCurrentProduct", "subscriptionCode", "subscriptionExtIdentifier", "expiryDate",
        "expiryDateLabel", "alternateCurrencyCode", "alternateRegularPrice"
    )

    /**
     * One adapter per value type serves every property of that type; this one decodes all nine
     * string properties, not just productCode.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(
        String::class.java, emptySet(), "productCode"
    )

    /**
     * Asks for the boxed java.lang.Double, so a JSON null comes back as null, which a primitive
     * double adapter would reject; all five price properties share it.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double>(
        Double::class.javaObjectType, emptySet(), "regularPrice"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int>(
        Int::class.javaObjectType, emptySet(), "trialFrequencyInterval"
    )

    /**
     * Types.newParameterizedType builds List<ProductPaymentGateways>, so Moshi supplies a list
     * adapter that decodes each element as ProductPaymentGateways.
     */
    private val nullableListOfProductPaymentGatewaysAdapter: JsonAdapter<List<ProductPaymentGateways>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ProductPaymentGateways::class.java
            ), emptySet(), "productPaymentGateways"
        )

    private val nullableListOfPropertyAdapter: JsonAdapter<List<Property>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Property::class.java
            ), emptySet(), "productFeatures"
        )

    private val nullableProductActionAdapter: JsonAdapter<ProductAction?> =
        moshi.adapter<ProductAction>(
            ProductAction::class.java, emptySet(), "productAction"
        )

    /**
     * Boxed Boolean for the same reason as the Double adapter: isCurrentProduct may be read as
     * null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean>(
            Boolean::class.javaObjectType, emptySet(), "isCurrentProduct"
        )

    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter<Date>(
            Date::class.java, emptySet(), "expiryDate"
        )

    @Volatile
    private var constructorRef: Constructor<Package>? = null

    /**
     * The capacity 29 is the label's length: "GeneratedJsonAdapter(" is 21 characters, "Package"
     * 7, and ")" 1.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(")
        append("Package")
        append(')')
    }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): Package {
        // A slot that stays null because its name never appeared looks the same as one read from
        // an explicit JSON null; only the mask tells them apart.
        var productCode: String? = null
        var productTitle: String? = null
        var regularFrequency: String? = null
        var regularPrice: Double? = null
        var promotionPrice: Double? = null
        var listPrice: Double? = null
        var trialFrequency: String? = null
        var trialFrequencyInterval: Int? = null
        var trialPrice: Double? = null
        var currencyCode: String? = null
        var productPaymentGateways: List<ProductPaymentGateways>? = null
        var productFeatures: List<Property>? = null
        var productAction: ProductAction? = null
        var isCurrentProduct: Boolean? = null
        var subscriptionCode: String? = null
        var subscriptionExtIdentifier: String? = null
        var expiryDate: Date? = null
        var expiryDateLabel: String? = null
        var alternateCurrencyCode: String? = null
        var alternateRegularPrice: Double? = null

        reader.beginObject()

        // All 32 bits start set; reading option n clears bit n, so a bit still set among the low
        // 20 means that property was absent. An explicit JSON null also clears its bit, so that
        // property gets null rather than its default.
        var mask0 = -1

        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value and clears the same bit again, so the
            // last occurrence wins.
            when (reader.selectName(this.options)) {
                0 -> {
                    productCode = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    productTitle = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    regularFrequency = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    regularPrice = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    promotionPrice = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    listPrice = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    trialFrequency = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    trialFrequencyInterval = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    trialPrice = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    currencyCode = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    productPaymentGateways = this.nullableListOfProductPaymentGatewaysAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    productFeatures = this.nullableListOfPropertyAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    productAction = this.nullableProductActionAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    isCurrentProduct = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }
                14 -> {
                    subscriptionCode = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                }
                15 -> {
                    subscriptionExtIdentifier = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32768.inv()
                }
                16 -> {
                    expiryDate = this.nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 65536.inv()
                }
                17 -> {
                    expiryDateLabel = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 131072.inv()
                }
                18 -> {
                    alternateCurrencyCode = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 262144.inv()
                }
                19 -> {
                    alternateRegularPrice = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 524288.inv()
                }
                -1 -> {
                    // selectName leaves an unknown name unconsumed, so the name is skipped before
                    // its value, whatever shape that value has.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // After hasNext turns false, this consumes the closing brace of the object.
        reader.endObject()

        // -1048576 is -1 with the low 20 bits cleared, i.e. -2^20, and means every property was
        // present. Example: JSON holding only productCode and regularPrice leaves -1 & ~1 & ~8 =
        // -10, which fails this test and takes the defaults path below.
        if (mask0 == -1048576) {
            return Package(
                productCode,
                productTitle,
                regularFrequency,
                regularPrice,
                promotionPrice,
                listPrice,
                trialFrequency,
                trialFrequencyInterval,
                trialPrice,
                currencyCode,
                productPaymentGateways,
                productFeatures,
                productAction,
                isCurrentProduct,
                subscriptionCode,
                subscriptionExtIdentifier,
                expiryDate,
                expiryDateLabel,
                alternateCurrencyCode,
                alternateRegularPrice
            )
        }

        // The lookup asks for the twenty property types followed by an Int mask and the marker
        // type. Both lists are given as raw List because generic arguments are erased at runtime.
        val localConstructor: Constructor<Package> = this.constructorRef ?:
                Package::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    Double::class.javaObjectType,
                    String::class.java,
                    List::class.java,
                    List::class.java,
                    ProductAction::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Date::class.java,
                    String::class.java,
                    String::class.java,
                    Double::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                .apply { this@PackageJsonAdapter.constructorRef = this }

        // With the mask -10 from the earlier example, bits 0 and 3 are clear, so productCode and
        // regularPrice keep their read values, and every parameter whose bit is still set gets
        // Package's declared default. The trailing null fills the marker slot. An exception thrown
        // by the constructor arrives wrapped in InvocationTargetException.
        return localConstructor.newInstance(
            productCode,
            productTitle,
            regularFrequency,
            regularPrice,
            promotionPrice,
            listPrice,
            trialFrequency,
            trialFrequencyInterval,
            trialPrice,
            currencyCode,
            productPaymentGateways,
            productFeatures,
            productAction,
            isCurrentProduct,
            subscriptionCode,
            subscriptionExtIdentifier,
            expiryDate,
            expiryDateLabel,
            alternateCurrencyCode,
            alternateRegularPrice,
            mask0,
            /* DefaultConstructorMarker */ null
        )
    }

    /**
     * A null Package is refused here; callers that must write null wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Package?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All twenty names are written in option-list order. Whether null-valued properties
        // actually appear in the output depends on the writer's serializeNulls setting.
        writer.beginObject()

        writer.name("productCode")
        this.nullableStringAdapter.toJson(writer, value_.productCode)

        writer.name("productTitle")
        this.nullableStringAdapter.toJson(writer, value_.productTitle)

        writer.name("regularFrequency")
        this.nullableStringAdapter.toJson(writer, value_.regularFrequency)

        writer.name("regularPrice")
        this.nullableDoubleAdapter.toJson(writer, value_.regularPrice)

        writer.name("promotionPrice")
        this.nullableDoubleAdapter.toJson(writer, value_.promotionPrice)

        writer.name("listPrice")
        this.nullableDoubleAdapter.toJson(writer, value_.listPrice)

        writer.name("trialFrequency")
        this.nullableStringAdapter.toJson(writer, value_.trialFrequency)

        writer.name("trialFrequencyInterval")
        this.nullableIntAdapter.toJson(writer, value_.trialFrequencyInterval)

        writer.name("trialPrice")
        this.nullableDoubleAdapter.toJson(writer, value_.trialPrice)

        writer.name("currencyCode")
        this.nullableStringAdapter.toJson(writer, value_.currencyCode)

        writer.name("productPaymentGateways")
        this.nullableListOfProductPaymentGatewaysAdapter.toJson(writer, value_.productPaymentGateways)

        writer.name("productFeatures")
        this.nullableListOfPropertyAdapter.toJson(writer, value_.productFeatures)

        writer.name("productAction")
        this.nullableProductActionAdapter.toJson(writer, value_.productAction)

        writer.name("isCurrentProduct")
        this.nullableBooleanAdapter.toJson(writer, value_.isCurrentProduct)

        writer.name("subscriptionCode")
        this.nullableStringAdapter.toJson(writer, value_.subscriptionCode)

        writer.name("subscriptionExtIdentifier")
        this.nullableStringAdapter.toJson(writer, value_.subscriptionExtIdentifier)

        writer.name("expiryDate")
        this.nullableDateAdapter.toJson(writer, value_.expiryDate)

        writer.name("expiryDateLabel")
        this.nullableStringAdapter.toJson(writer, value_.expiryDateLabel)

        writer.name("alternateCurrencyCode")
        this.nullableStringAdapter.toJson(writer, value_.alternateCurrencyCode)

        writer.name("alternateRegularPrice")
        this.nullableDoubleAdapter.toJson(writer, value_.alternateRegularPrice)


        writer.endObject()
    }
}
