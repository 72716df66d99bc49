/*
 * Holds the parameters of a ticket search (a start and end date string, a CountingType, an Int
 * limit and a Platform) as an immutable proto3 message, together with the ProtoAdapter that sizes,
 * writes and reads it. A field equal to its default (empty string, CountingType.ByNumber, 0 or
 * Platform.iOS) is left off the wire, and decode starts from the same defaults, so an omitted
 * field comes back as that default. Tags the adapter does not know are kept in unknownFields and
 * written out again on encode. encodedSize and both encode methods must skip exactly the same
 * fields, or the computed length will not match the bytes written. CREATOR makes the message
 * Parcelable by passing it through this same adapter.
 */
package com.melsaro.pokerCount

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 *
 * 查询携带的参数对象，包括 开始时间 结束时间，长短链筛选类型 筛选大小，平台
 *
 * @param startDate
 * 查询起始时间
 * @param endDate
 * 查询终止时间
 * @param type
 * 长短链类型筛选
 * @param limitNumber
 * 筛选条件大小
 * @param platform
 * 客户端平台
 */
class SearchTicketRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val startDate: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val endDate: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.melsaro.pokerCount.CountingType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val type: CountingType = CountingType.ByNumber,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val limitNumber: Int = 0,
  @field:WireField(
    tag = 5,
    adapter = "com.melsaro.pokerCount.Platform#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val platform: Platform = Platform.iOS,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<SearchTicketRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Hidden from Kotlin callers; a new value is made with copy instead.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws, so no builder can be obtained from this message.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields is compared too, so two requests with the same five visible fields but different
   * preserved unknown bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SearchTicketRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (startDate != other.startDate) return false
    if (endDate != other.endDate) return false
    if (type != other.type) return false
    if (limitNumber != other.limitNumber) return false
    if (platform != other.platform) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in super.hashCode, with 0 meaning not yet computed. Every input is a val,
    // so caching is stable; a true hash of 0 is simply recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + startDate.hashCode()
      result = result * 37 + endDate.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + limitNumber.hashCode()
      result = result * 37 + platform.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Every field is printed, even at its default; only the two date strings go through sanitize.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """startDate=${sanitize(startDate)}"""
    result += """endDate=${sanitize(endDate)}"""
    result += """type=$type"""
    result += """limitNumber=$limitNumber"""
    result += """platform=$platform"""
    return result.joinToString(prefix = "SearchTicketRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so copy(limitNumber = 10) keeps the dates, type,
   * platform and unknownFields.
   */
  public fun copy(
    startDate: String = this.startDate,
    endDate: String = this.endDate,
    type: CountingType = this.type,
    limitNumber: Int = this.limitNumber,
    platform: Platform = this.platform,
    unknownFields: ByteString = this.unknownFields,
  ): SearchTicketRequest = SearchTicketRequest(startDate, endDate, type, limitNumber, platform,
      unknownFields)

  public companion object {
    // Used by the superclass constructor and by CREATOR, and names the type URL, the proto3 syntax
    // and ticket.proto as the source file.
    @JvmField
    public val ADAPTER: ProtoAdapter<SearchTicketRequest> = object :
        ProtoAdapter<SearchTicketRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      SearchTicketRequest::class, 
      "type.googleapis.com/service.ticket.SearchTicketRequest", 
      PROTO_3, 
      null, 
      "ticket.proto"
    ) {
      public override fun encodedSize(`value`: SearchTicketRequest): Int {
        // Starts from the raw unknown bytes. For startDate "a" with every other field at its
        // default, the result is 3 plus that size: one key byte, one length byte and one data
        // byte.
        var size = value.unknownFields.size
        if (value.startDate != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.startDate)
        if (value.endDate != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.endDate)
        if (value.type != CountingType.ByNumber) size +=
            CountingType.ADAPTER.encodedSizeWithTag(3, value.type)
        if (value.limitNumber != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4,
            value.limitNumber)
        if (value.platform != Platform.iOS) size += Platform.ADAPTER.encodedSizeWithTag(5,
            value.platform)
        return size
      }

      // Writes the fields in ascending tag order, then appends the preserved unknown bytes
      // unchanged.
      public override fun encode(writer: ProtoWriter, `value`: SearchTicketRequest): Unit {
        if (value.startDate != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.startDate)
        if (value.endDate != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.endDate)
        if (value.type != CountingType.ByNumber) CountingType.ADAPTER.encodeWithTag(writer, 3,
            value.type)
        if (value.limitNumber != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.limitNumber)
        if (value.platform != Platform.iOS) Platform.ADAPTER.encodeWithTag(writer, 5, value.platform)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds its output from the end backwards, so the calls run in reverse:
      // the resulting bytes match the forward encode, with the unknown bytes last.
      public override fun encode(writer: ReverseProtoWriter, `value`: SearchTicketRequest): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.platform != Platform.iOS) Platform.ADAPTER.encodeWithTag(writer, 5, value.platform)
        if (value.limitNumber != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.limitNumber)
        if (value.type != CountingType.ByNumber) CountingType.ADAPTER.encodeWithTag(writer, 3,
            value.type)
        if (value.endDate != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.endDate)
        if (value.startDate != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.startDate)
      }

      public override fun decode(reader: ProtoReader): SearchTicketRequest {
        var startDate: String = ""
        var endDate: String = ""
        var type: CountingType = CountingType.ByNumber
        var limitNumber: Int = 0
        var platform: Platform = Platform.iOS
        // forEachTag returns the bytes of every field routed to the unknown-field calls below. A
        // tag seen twice keeps its last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> startDate = ProtoAdapter.STRING.decode(reader)
            2 -> endDate = ProtoAdapter.STRING.decode(reader)
            // An enum number with no matching constant is stored as an unknown varint field
            // instead of failing. type then keeps its default, or any earlier decoded value.
            3 -> try {
              type = CountingType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> limitNumber = ProtoAdapter.INT32.decode(reader)
            5 -> try {
              platform = Platform.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return SearchTicketRequest(
          startDate = startDate,
          endDate = endDate,
          type = type,
          limitNumber = limitNumber,
          platform = platform,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is dropped; the dates, type, limit and platform stay as they were.
      public override fun redact(`value`: SearchTicketRequest): SearchTicketRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    @JvmField
    public val CREATOR: Parcelable.Creator<SearchTicketRequest> =
        AndroidMessage.newCreator(ADAPTER)
  }
}
