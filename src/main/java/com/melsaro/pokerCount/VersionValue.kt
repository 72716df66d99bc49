/*
 * Holds three proto3 string fields as an immutable, parcelable message and converts it to and from
 * protobuf bytes. The companion ADAPTER does the work: encodedSize and both encode methods skip
 * any field equal to the empty string, and decode rebuilds an instance from tags 1 to 3 while
 * keeping other tags as unknownFields. CREATOR reuses that adapter for Parcel transfer, and
 * equals, hashCode and copy all include unknownFields.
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

class VersionValue(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val pythonMajor: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val releaseDate: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val runningMode: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<VersionValue, Nothing>(ADAPTER, unknownFields) {
  /**
   * @suppress
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws, so Kotlin callers make modified instances through copy instead.
   */
  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VersionValue) return false
    // Unknown fields take part in equality, so a decoded message carrying extra tags differs from
    // one built locally with the same strings.
    if (unknownFields != other.unknownFields) return false
    if (pythonMajor != other.pythonMajor) return false
    if (releaseDate != other.releaseDate) return false
    if (runningMode != other.runningMode) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode field caches the result; 0 means not yet computed, so a hash that
    // really comes to 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 before adding, so field order matters: swapping two values
      // usually changes the hash.
      result = result * 37 + pythonMajor.hashCode()
      result = result * 37 + releaseDate.hashCode()
      result = result * 37 + runningMode.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """pythonMajor=${sanitize(pythonMajor)}"""
    result += """releaseDate=${sanitize(releaseDate)}"""
    result += """runningMode=${sanitize(runningMode)}"""
    return result.joinToString(prefix = "VersionValue{", separator = ", ", postfix = "}")
  }

  fun copy(
    pythonMajor: String = this.pythonMajor,
    releaseDate: String = this.releaseDate,
    runningMode: String = this.runningMode,
    unknownFields: ByteString = this.unknownFields
  ): VersionValue = VersionValue(pythonMajor, releaseDate, runningMode, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<VersionValue> = object : ProtoAdapter<VersionValue>(
      FieldEncoding.LENGTH_DELIMITED, 
      VersionValue::class, 
      "type.googleapis.com/service.detect.VersionValue", 
      Syntax.PROTO_3, 
      null, 
      "detect.proto"
    ) {
      override fun encodedSize(`value`: VersionValue): Int {
        var size = value.unknownFields.size
        // Empty strings are the proto3 identity and are left out; for pythonMajor = "3" this adds
        // one key byte, one length byte and one data byte, 3 in all.
        if (value.pythonMajor != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.pythonMajor)
        if (value.releaseDate != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.releaseDate)
        if (value.runningMode != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.runningMode)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: VersionValue) {
        if (value.pythonMajor != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.pythonMajor)
        if (value.releaseDate != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.releaseDate)
        if (value.runningMode != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.runningMode)
        // Unrecognized bytes are appended after the known tags, so re-encoding a decoded message
        // keeps tags it did not understand.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: VersionValue) {
        // This writer fills its buffer from the end, so the steps run in reverse to give the same
        // byte order as the forward encode: tags 1, 2, 3, then unknown fields.
        writer.writeBytes(value.unknownFields)
        if (value.runningMode != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.runningMode)
        if (value.releaseDate != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.releaseDate)
        if (value.pythonMajor != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.pythonMajor)
      }

      override fun decode(reader: ProtoReader): VersionValue {
        var pythonMajor: String = ""
        var releaseDate: String = ""
        var runningMode: String = ""
        // Absent tags leave a field at its empty default; if a tag repeats, the last value read
        // wins, and any other tag is collected into the returned unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> pythonMajor = ProtoAdapter.STRING.decode(reader)
            2 -> releaseDate = ProtoAdapter.STRING.decode(reader)
            3 -> runningMode = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return VersionValue(
          pythonMajor = pythonMajor,
          releaseDate = releaseDate,
          runningMode = runningMode,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are cleared; the three string values pass through unchanged.
      override fun redact(`value`: VersionValue): VersionValue = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Parcel support writes and reads the protobuf encoding produced by ADAPTER.
    @JvmField
    val CREATOR: Parcelable.Creator<VersionValue> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
