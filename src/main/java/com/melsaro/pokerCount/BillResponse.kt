/*
 * BillResponse is an immutable proto3 message that carries a bill's platform, money, description,
 * time, prePayId, serial, success flag, counting type and amount, along with any fields it does
 * not recognise. Its companion ADAPTER is the one codec. encodedSize and both encode overloads
 * skip every field equal to its default, and decode fills default-initialised locals from the tags
 * it meets. CREATOR routes Parcelable marshalling through ADAPTER. Because of that default
 * skipping, a value such as money = 0 looks the same as an unset field after a round trip.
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
import okio.ByteString

/**
 * Platform.iOS and CountingType.ByNumber are the identity values for the two enum fields, so those
 * values are never written. Changing any default here changes both the encoded bytes and how
 * existing bytes decode, so encodedSize, both encode overloads and decode must be kept in step.
 */
class BillResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.melsaro.pokerCount.Platform#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  val platform: Platform = Platform.iOS,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY
  )
  val money: Int = 0,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  val description: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  val time: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  val prePayId: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  val serial: String = "",
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY
  )
  val success: Boolean = false,
  @field:WireField(
    tag = 8,
    adapter = "com.melsaro.pokerCount.CountingType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  val type: CountingType = CountingType.ByNumber,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY
  )
  val amount: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BillResponse, Nothing>(ADAPTER, unknownFields) {
  // Hidden from Kotlin and always throws AssertionError, so Kotlin callers change values through
  // copy instead.
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // unknownFields takes part in equality, so two messages with identical named fields but
  // different unrecognised bytes compare unequal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BillResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (platform != other.platform) return false
    if (money != other.money) return false
    if (description != other.description) return false
    if (time != other.time) return false
    if (prePayId != other.prePayId) return false
    if (serial != other.serial) return false
    if (success != other.success) return false
    if (type != other.type) return false
    if (amount != other.amount) return false
    return true
  }

  // The result is cached in the inherited hashCode field, where 0 means "not yet computed". A
  // message whose folded hash really is 0 is therefore recomputed on every call. The order of the
  // fold matters: each step is result * 37 + next field hash, so reordering the lines changes the
  // value.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + platform.hashCode()
      result = result * 37 + money.hashCode()
      result = result * 37 + description.hashCode()
      result = result * 37 + time.hashCode()
      result = result * 37 + prePayId.hashCode()
      result = result * 37 + serial.hashCode()
      result = result * 37 + success.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + amount.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "platform=$platform"
    result += "money=$money"
    // String fields go through sanitize before being placed in the text.
    result += """description=${sanitize(description)}"""
    // The sanitize treatment applies to every String field, so a new string field added here
    // should follow the same pattern.
    result += """time=${sanitize(time)}"""
    result += """prePayId=${sanitize(prePayId)}"""
    result += """serial=${sanitize(serial)}"""
    result += "success=$success"
    result += "type=$type"
    result += "amount=$amount"
    // The output has the shape BillResponse{platform=…, money=5, description=…, …, amount=0}.
    // Every field is listed even when it holds its default, while unknownFields is left out.
    return result.joinToString(prefix = "BillResponse{", separator = ", ", postfix = "}")
  }

  // Each parameter defaults to the current value, so copy(money = 5) changes only money and keeps
  // the other eight fields and unknownFields.
  fun copy(
    platform: Platform = this.platform,
    money: Int = this.money,
    description: String = this.description,
    time: String = this.time,
    prePayId: String = this.prePayId,
    serial: String = this.serial,
    success: Boolean = this.success,
    type: CountingType = this.type,
    amount: Int = this.amount,
    unknownFields: ByteString = this.unknownFields
  ): BillResponse = BillResponse(platform, money, description, time, prePayId, serial, success,
      type, amount, unknownFields)

  companion object {
    // ADAPTER must stay declared above CREATOR, because companion properties initialise top to
    // bottom and CREATOR reads ADAPTER during that initialisation.
    @JvmField
    val ADAPTER: ProtoAdapter<BillResponse> = object : ProtoAdapter<BillResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      BillResponse::class, 
      "type.googleapis.com/service.ticket.BillResponse", 
      Syntax.PROTO_3, 
      null, 
      "ticket.proto"
    ) {
      // The skip conditions here must match encode exactly, or the computed length will disagree
      // with the bytes actually written. For example, money = 5 adds 2 bytes: one key byte for tag
      // 2 and one varint byte. A negative money adds 11 bytes, because an INT32 varint is
      // sign-extended to 10 bytes.
      override fun encodedSize(value: BillResponse): Int {
        var size = value.unknownFields.size
        if (value.platform != Platform.iOS) size += Platform.ADAPTER.encodedSizeWithTag(1, value.platform)
        if (value.money != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.money)
        if (value.description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.description)
        if (value.time != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.time)
        if (value.prePayId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.prePayId)
        if (value.serial != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.serial)
        if (value.success != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.success)
        if (value.type != CountingType.ByNumber) size += CountingType.ADAPTER.encodedSizeWithTag(8, value.type)
        if (value.amount != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(9, value.amount)
        return size
      }

      // Fields go out in ascending tag order, and the preserved unknown bytes are appended last.
      override fun encode(writer: ProtoWriter, value: BillResponse) {
        if (value.platform != Platform.iOS) Platform.ADAPTER.encodeWithTag(writer, 1, value.platform)
        if (value.money != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.money)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.description)
        if (value.time != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.time)
        if (value.prePayId != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.prePayId)
        if (value.serial != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.serial)
        if (value.success != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.success)
        if (value.type != CountingType.ByNumber) CountingType.ADAPTER.encodeWithTag(writer, 8, value.type)
        if (value.amount != 0) ProtoAdapter.INT32.encodeWithTag(writer, 9, value.amount)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end toward the front. Writing unknownFields
      // first and then tags 9 down to 1 therefore yields the same byte layout as the forward
      // encode.
      override fun encode(writer: ReverseProtoWriter, value: BillResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.amount != 0) ProtoAdapter.INT32.encodeWithTag(writer, 9, value.amount)
        if (value.type != CountingType.ByNumber) CountingType.ADAPTER.encodeWithTag(writer, 8, value.type)
        if (value.success != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.success)
        if (value.serial != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.serial)
        if (value.prePayId != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.prePayId)
        if (value.time != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.time)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.description)
        if (value.money != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.money)
        if (value.platform != Platform.iOS) Platform.ADAPTER.encodeWithTag(writer, 1, value.platform)
      }

      // Every local starts at the value that encode omits, so any tag absent from the input leaves
      // its default in place. If a scalar tag repeats, each read overwrites the previous one and
      // the last value wins.
      override fun decode(reader: ProtoReader): BillResponse {
        var platform: Platform = Platform.iOS
        var money: Int = 0
        var description: String = ""
        var time: String = ""
        var prePayId: String = ""
        var serial: String = ""
        var success: Boolean = false
        var type: CountingType = CountingType.ByNumber
        var amount: Int = 0
        // forEachTag visits tags in whatever order they appear and returns the bytes collected for
        // unrecognised tags. Any tag number that this switch does not list goes to
        // readUnknownField and ends up in that collection.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If the enum number is not a known Platform constant, platform stays Platform.iOS and
            // the raw number is kept as a VARINT unknown field under tag 1. Re-encoding then still
            // emits it. For example, a stray number 7 survives a decode and re-encode cycle.
            1 -> try {
              platform = Platform.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> money = ProtoAdapter.INT32.decode(reader)
            3 -> description = ProtoAdapter.STRING.decode(reader)
            4 -> time = ProtoAdapter.STRING.decode(reader)
            5 -> prePayId = ProtoAdapter.STRING.decode(reader)
            6 -> serial = ProtoAdapter.STRING.decode(reader)
            7 -> success = ProtoAdapter.BOOL.decode(reader)
            // type follows the same rule for an unrecognised number: it stays ByNumber and the
            // number is preserved under tag 8.
            8 -> try {
              type = CountingType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            9 -> amount = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BillResponse(
          platform = platform,
          money = money,
          description = description,
          time = time,
          prePayId = prePayId,
          serial = serial,
          success = success,
          type = type,
          amount = amount,
          unknownFields = unknownFields
        )
      }

      // Only the unrecognised bytes are dropped, and all nine named fields, including prePayId and
      // serial, are returned unchanged.
      override fun redact(value: BillResponse): BillResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    // Android locates a Parcelable's creator through a static field named CREATOR, which is why
    // @JvmField is needed. The parcel content goes through ADAPTER, so it uses the same bytes as
    // encode and decode.
    @JvmField
    val CREATOR: Parcelable.Creator<BillResponse> = AndroidMessage.newCreator(ADAPTER)
  }
}
