/*
 * Holds an immutable proto3 request message with a platform, two string ids, a money value, a
 * description, a counting type, an amount and a user name, plus any unknown fields. The companion
 * ADAPTER converts it to and from protobuf bytes, and CREATOR reuses that adapter so Android can
 * pass it through a Parcel. Encoding leaves out every field that holds its default. Decoding
 * starts from those defaults and fills in whatever tags it finds. Unrecognised tags and enum
 * numbers are kept as unknown bytes, so a decode followed by an encode keeps them.
 */
package com.melsaro.pokerCount

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * Each default (iOS, empty string, 0, ByNumber) is the proto3 identity value, and OMIT_IDENTITY
 * means such a value is never written. A field set to its default therefore decodes the same way
 * as a field that was never sent.
 */
class BillRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.melsaro.pokerCount.Platform#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val platform: Platform = Platform.iOS,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val appId: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val partnerId: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY
    )
    val money: Int = 0,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val description: String = "",
    @field:WireField(
        tag = 6,
        adapter = "com.melsaro.pokerCount.CountingType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val type: CountingType = CountingType.ByNumber,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY
    )
    val amount: Int = 0,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val userName: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BillRequest, Nothing>(ADAPTER, unknownFields) {
    // HIDDEN makes newBuilder invisible to Kotlin callers, so the constructor and copy are the
    // ways to build an instance.
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    // This always throws, so no caller can get a builder from this class.
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Retained unknown bytes take part in equality, so two messages whose eight named fields match
    // still differ if they carried different unrecognised data.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BillRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (platform != other.platform) return false
        if (appId != other.appId) return false
        if (partnerId != other.partnerId) return false
        if (money != other.money) return false
        if (description != other.description) return false
        if (type != other.type) return false
        if (amount != other.amount) return false
        if (userName != other.userName) return false
        return true
    }

    // The result is cached in the inherited hashCode field, with 0 meaning "not yet computed". A
    // message whose hash truly works out to 0 is therefore recomputed on every call. The chain is
    // ((unknown*37 + platform)*37 + appId)… and runs through all eight fields in tag order.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + platform.hashCode()
            result = result * 37 + appId.hashCode()
            result = result * 37 + partnerId.hashCode()
            result = result * 37 + money.hashCode()
            result = result * 37 + description.hashCode()
            result = result * 37 + type.hashCode()
            result = result * 37 + amount.hashCode()
            result = result * 37 + userName.hashCode()
            hashCode = result
        }
        return result
    }

    // String fields go through sanitize before printing, and unknownFields are left out of the
    // text entirely.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """platform=$platform"""
        result += """appId=${sanitize(appId)}"""
        result += """partnerId=${sanitize(partnerId)}"""
        result += """money=$money"""
        result += """description=${sanitize(description)}"""
        result += """type=$type"""
        result += """amount=$amount"""
        result += """userName=${sanitize(userName)}"""
        return result.joinToString(prefix = "BillRequest{", separator = ", ", postfix = "}")
    }

    // Any argument left out keeps the current value, including unknownFields, and the result is
    // always a new instance.
    fun copy(
        platform: Platform = this.platform,
        appId: String = this.appId,
        partnerId: String = this.partnerId,
        money: Int = this.money,
        description: String = this.description,
        type: CountingType = this.type,
        amount: Int = this.amount,
        userName: String = this.userName,
        unknownFields: ByteString = this.unknownFields
    ): BillRequest =
        BillRequest(platform, appId, partnerId, money, description, type, amount, userName, unknownFields)

    companion object {
        // LENGTH_DELIMITED marks this as a message type when nested. The type URL and the PROTO_3
        // syntax must match the schema in ticket.proto.
        @JvmField
        val ADAPTER: ProtoAdapter<BillRequest> = object : ProtoAdapter<BillRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            BillRequest::class,
            "type.googleapis.com/service.ticket.BillRequest",
            Syntax.PROTO_3,
            null,
            "ticket.proto"
        ) {
            // The skip conditions here must match those in both encode methods exactly, or a
            // length prefix computed from this size will disagree with the bytes written. For
            // example, money = 5 with every other field at its default and no unknown fields gives
            // 2 bytes: one key byte for tag 4 and one varint byte. A negative money or amount
            // costs 10 value bytes, because INT32 sign-extends to 64 bits.
            override fun encodedSize(`value`: BillRequest): Int {
                var size = value.unknownFields.size
                if (value.platform != Platform.iOS) size += Platform.ADAPTER.encodedSizeWithTag(1,
                    value.platform)
                if (value.appId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
                    value.appId)
                if (value.partnerId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
                    value.partnerId)
                if (value.money != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4,
                    value.money)
                if (value.description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5,
                    value.description)
                if (value.type != CountingType.ByNumber) size += CountingType.ADAPTER.encodedSizeWithTag(6,
                    value.type)
                if (value.amount != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(7,
                    value.amount)
                if (value.userName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8,
                    value.userName)
                return size
            }

            // This writes fields in ascending tag order and appends the preserved unknown bytes
            // last.
            override fun encode(writer: ProtoWriter, `value`: BillRequest) {
                if (value.platform != Platform.iOS) Platform.ADAPTER.encodeWithTag(writer, 1,
                    value.platform)
                if (value.appId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                    value.appId)
                if (value.partnerId != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                    value.partnerId)
                if (value.money != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4,
                    value.money)
                if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
                    value.description)
                if (value.type != CountingType.ByNumber) CountingType.ADAPTER.encodeWithTag(writer, 6,
                    value.type)
                if (value.amount != 0) ProtoAdapter.INT32.encodeWithTag(writer, 7,
                    value.amount)
                if (value.userName != "") ProtoAdapter.STRING.encodeWithTag(writer, 8,
                    value.userName)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end backward. Writing the unknown bytes
            // first and then tags 8 down to 1 gives the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: BillRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.userName != "") ProtoAdapter.STRING.encodeWithTag(writer, 8,
                    value.userName)
                if (value.amount != 0) ProtoAdapter.INT32.encodeWithTag(writer, 7,
                    value.amount)
                if (value.type != CountingType.ByNumber) CountingType.ADAPTER.encodeWithTag(writer, 6,
                    value.type)
                if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
                    value.description)
                if (value.money != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4,
                    value.money)
                if (value.partnerId != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                    value.partnerId)
                if (value.appId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                    value.appId)
                if (value.platform != Platform.iOS) Platform.ADAPTER.encodeWithTag(writer, 1,
                    value.platform)
            }

            // Locals start at the defaults, so absent fields keep them. If a tag appears more than
            // once, the last occurrence wins.
            override fun decode(reader: ProtoReader): BillRequest {
                var platform: Platform = Platform.iOS
                var appId: String = ""
                var partnerId: String = ""
                var money: Int = 0
                var description: String = ""
                var type: CountingType = CountingType.ByNumber
                var amount: Int = 0
                var userName: String = ""
                // forEachTag returns whatever bytes were recorded through readUnknownField and
                // addUnknownField during the loop.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> try {
                            // Platform.ADAPTER throws EnumConstantNotFoundException for a number
                            // with no matching constant.
                            platform = Platform.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // The unmatched platform number is kept as a varint under tag 1 so it
                            // survives re-encoding. platform stays at its previous value, which is
                            // the default unless an earlier tag 1 set it.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> appId = ProtoAdapter.STRING.decode(reader)
                        3 -> partnerId = ProtoAdapter.STRING.decode(reader)
                        4 -> money = ProtoAdapter.INT32.decode(reader)
                        5 -> description = ProtoAdapter.STRING.decode(reader)
                        6 -> try {
                            // An unmatched counting-type number is handled the same way as
                            // platform and is stored under tag 6.
                            type = CountingType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        7 -> amount = ProtoAdapter.INT32.decode(reader)
                        8 -> userName = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The named-argument call passes every decoded field, so a field never seen on the
                // wire ends up with its default.
                return BillRequest(
                    platform = platform,
                    appId = appId,
                    partnerId = partnerId,
                    money = money,
                    description = description,
                    type = type,
                    amount = amount,
                    userName = userName,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields are cleared. Every named field, including userName, appId and
            // partnerId, is copied unchanged, because none of the field annotations marks a field
            // as redacted.
            override fun redact(`value`: BillRequest): BillRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        // Parcel support writes and reads through ADAPTER, so the parcel holds the same bytes as
        // protobuf encoding, unknown fields included.
        @JvmField
        val CREATOR: Parcelable.Creator<BillRequest> = AndroidMessage.newCreator(ADAPTER)

        // This fixes the Java serialization version at 0 for this class.
        private const val serialVersionUID: Long = 0L
    }
}
