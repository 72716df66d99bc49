/*
 * Defines a protobuf (proto3) request message with five fields: a user name, a counting type, an
 * expiry string, a use count and a platform. It also holds the Wire adapter that sizes, writes,
 * reads and redacts the message, plus an Android Parcelable creator built on that adapter. A field
 * is written only when it differs from its default, so defaults cost no bytes and decode back
 * unchanged. Unrecognized tags, and enum numbers that match no constant, are kept in unknownFields
 * and written out again, so they survive a round trip.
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
 * Each constructor default equals the value the adapter skips when encoding and starts from when
 * decoding, so a request built with defaults encodes to no bytes for the known fields.
 */
class MakeCardRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val userName: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.melsaro.pokerCount.CountingType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val type: CountingType = CountingType.ByNumber,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val expireTime: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val numberOfUse: Int = 0,
  @field:WireField(
    tag = 5,
    adapter = "com.melsaro.pokerCount.Platform#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val platform: Platform = Platform.iOS,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<MakeCardRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so Kotlin callers change a message through copy rather than a builder.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MakeCardRequest) return false
    // Two requests with identical fields but different retained unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (userName != other.userName) return false
    if (type != other.type) return false
    if (expireTime != other.expireTime) return false
    if (numberOfUse != other.numberOfUse) return false
    if (platform != other.platform) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode field holds a cached value, with 0 meaning not yet computed, so a
    // result that happens to be 0 is recomputed on every call; each field folds in as result * 37
    // + fieldHash.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + userName.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + expireTime.hashCode()
      result = result * 37 + numberOfUse.hashCode()
      result = result * 37 + platform.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both string fields go through sanitize, while the enums and the count are printed as they
    // are.
    result += """userName=${sanitize(userName)}"""
    result += """type=$type"""
    result += """expireTime=${sanitize(expireTime)}"""
    result += """numberOfUse=$numberOfUse"""
    result += """platform=$platform"""
    return result.joinToString(prefix = "MakeCardRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Unless overridden, the copy keeps this message's unknownFields as well as its five fields.
   */
  public fun copy(
    userName: String = this.userName,
    type: CountingType = this.type,
    expireTime: String = this.expireTime,
    numberOfUse: Int = this.numberOfUse,
    platform: Platform = this.platform,
    unknownFields: ByteString = this.unknownFields,
  ): MakeCardRequest = MakeCardRequest(userName, type, expireTime, numberOfUse, platform,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MakeCardRequest> = object :
        ProtoAdapter<MakeCardRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      MakeCardRequest::class, 
      "type.googleapis.com/service.ticket.MakeCardRequest", 
      Syntax.PROTO_3, 
      null, 
      "ticket.proto"
    ) {
      // Uses the same default checks as encode, so the size it reports matches the bytes encode
      // writes.
      override fun encodedSize(value: MakeCardRequest): Int {
        var size = value.unknownFields.size
        if (value.userName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.userName)
        if (value.type != CountingType.ByNumber) size +=
            CountingType.ADAPTER.encodedSizeWithTag(2, value.type)
        if (value.expireTime != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.expireTime)
        if (value.numberOfUse != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4,
            value.numberOfUse)
        if (value.platform != Platform.iOS) size +=
            Platform.ADAPTER.encodedSizeWithTag(5, value.platform)
        return size
      }

      override fun encode(writer: ProtoWriter, value: MakeCardRequest) {
        if (value.userName != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.userName)
        if (value.type != CountingType.ByNumber) CountingType.ADAPTER.encodeWithTag(writer, 2,
            value.type)
        if (value.expireTime != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.expireTime)
        if (value.numberOfUse != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.numberOfUse)
        if (value.platform != Platform.iOS) Platform.ADAPTER.encodeWithTag(writer, 5, value.platform)
        // Retained unknown bytes are written after the known fields, whatever their original
        // position.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: MakeCardRequest) {
        // ReverseProtoWriter builds output from the end backwards, so unknownFields come first and
        // the tags run 5 down to 1, giving the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.platform != Platform.iOS) Platform.ADAPTER.encodeWithTag(writer, 5, value.platform)
        if (value.numberOfUse != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.numberOfUse)
        if (value.expireTime != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.expireTime)
        if (value.type != CountingType.ByNumber) CountingType.ADAPTER.encodeWithTag(writer, 2,
            value.type)
        if (value.userName != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.userName)
      }

      override fun decode(reader: ProtoReader): MakeCardRequest {
        // Locals start at the defaults, so a tag missing from the input leaves its field at its
        // default.
        var userName: String = ""
        var type: CountingType = CountingType.ByNumber
        var expireTime: String = ""
        var numberOfUse: Int = 0
        var platform: Platform = Platform.iOS
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once, each read overwrites the previous one, so the last
            // occurrence wins.
            1 -> userName = ProtoAdapter.STRING.decode(reader)
            // For a number that matches no CountingType constant, type stays at its previous value
            // (ByNumber if tag 2 was not seen before), and the raw number is kept as a varint
            // unknown field.
            2 -> try {
              type = CountingType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> expireTime = ProtoAdapter.STRING.decode(reader)
            4 -> numberOfUse = ProtoAdapter.INT32.decode(reader)
            5 -> try {
              // Handles unknown enum numbers the same way as tag 2, except the fallback value is
              // Platform.iOS.
              platform = Platform.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return MakeCardRequest(
          userName = userName,
          type = type,
          expireTime = expireTime,
          numberOfUse = numberOfUse,
          platform = platform,
          unknownFields = unknownFields
        )
      }

      // No field is marked for redaction, so all five values stay and only the unknown bytes are
      // dropped.
      override fun redact(value: MakeCardRequest): MakeCardRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    @JvmField
    public val CREATOR: Parcelable.Creator<MakeCardRequest> = AndroidMessage.newCreator(ADAPTER)
  }
}
