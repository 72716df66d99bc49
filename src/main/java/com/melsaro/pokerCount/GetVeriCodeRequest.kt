/*
 * Defines an immutable proto3 message that carries a string in field 1 and an int32 in field 2,
 * and keeps any unrecognised bytes in unknownFields. The companion ADAPTER does all the wire work.
 * Its size, forward encode, reverse encode and decode all skip a field that holds its default (""
 * or 0), so a default value and an absent field read back the same. equals, hashCode, toString and
 * copy name the same fields, and CREATOR builds Parcel support on ADAPTER, so adding or changing a
 * field means updating every one of these members together.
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
import kotlin.collections.joinToString
import okio.ByteString

public class GetVeriCodeRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val phoneNumber: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val validMinutes: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<GetVeriCodeRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Calling this always throws, so build instances with the constructor or copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetVeriCodeRequest) return false
    // The preserved unknown bytes take part in equality, so two messages with the same known
    // fields but different unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (phoneNumber != other.phoneNumber) return false
    return validMinutes == other.validMinutes
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class field, and 0 means it has not been computed yet, so a
    // hash that really is 0 is recomputed on each call, which still returns the same value because
    // every field is a val.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Example: with an unknownFields hash of 1, a phoneNumber hash of 2 and validMinutes 5 (an
      // Int hashes to itself), the result is (1*37+2)*37+5 = 1448.
      result = result * 37 + phoneNumber.hashCode()
      result = result * 37 + validMinutes.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """phoneNumber=${sanitize(phoneNumber)}"""
    // validMinutes is printed raw, giving for example GetVeriCodeRequest{phoneNumber=...,
    // validMinutes=5}.
    result += """validMinutes=$validMinutes"""
    return result.joinToString(prefix = "GetVeriCodeRequest{", separator = ", ", postfix = "}")
  }

  /**
   * unknownFields carries over unless overridden, and redact relies on that default to drop only
   * those bytes.
   */
  public fun copy(
    phoneNumber: String = this.phoneNumber,
    validMinutes: Int = this.validMinutes,
    unknownFields: ByteString = this.unknownFields,
  ): GetVeriCodeRequest = GetVeriCodeRequest(phoneNumber, validMinutes, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetVeriCodeRequest> = object : ProtoAdapter<GetVeriCodeRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      GetVeriCodeRequest::class,
      "type.googleapis.com/service.user.GetVeriCodeRequest",
      Syntax.PROTO_3,
      null,
      "user.proto"
    ) {
      override fun encodedSize(value: GetVeriCodeRequest): Int {
        var size = value.unknownFields.size
        // The size counts the raw unknown bytes plus tag and value only for non-default fields, so
        // validMinutes = 5 adds 2 bytes: one tag byte and one varint byte.
        if (value.phoneNumber != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.phoneNumber)
        if (value.validMinutes != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.validMinutes)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetVeriCodeRequest) {
        if (value.phoneNumber != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.phoneNumber)
        if (value.validMinutes != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.validMinutes)
        // The unknown bytes are appended after the known fields so that data this class does not
        // recognise survives a decode-encode round trip.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GetVeriCodeRequest) {
        // Reverse writer: fields go in reverse tag order
        writer.writeBytes(value.unknownFields)
        if (value.validMinutes != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.validMinutes)
        if (value.phoneNumber != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.phoneNumber)
      }

      override fun decode(reader: ProtoReader): GetVeriCodeRequest {
        var phoneNumber: String = ""
        var validMinutes: Int = 0
        // forEachTag returns the bytes gathered by readUnknownField, and a tag that repeats
        // overwrites the earlier value, so the last occurrence wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> phoneNumber = ProtoAdapter.STRING.decode(reader)
            2 -> validMinutes = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetVeriCodeRequest(
          phoneNumber = phoneNumber,
          validMinutes = validMinutes,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared, and phoneNumber and validMinutes are returned unchanged.
      override fun redact(value: GetVeriCodeRequest): GetVeriCodeRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<GetVeriCodeRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
