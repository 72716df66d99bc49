/*
 * Holds a protobuf request message with one optional nested DetectPictureRequest at tag 1, and
 * keeps any unrecognised wire fields as raw bytes. ADAPTER converts between the message and its
 * proto3 wire form, and hands field 1 to DetectPictureRequest.ADAPTER for sizing, encoding,
 * decoding and redaction. CREATOR lets Android Parcel code rebuild the message through the same
 * adapter. Instances cannot be changed, so copy is how a modified message is made.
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
import kotlin.DeprecationLevel
import okio.ByteString

class DetectMultiPictureRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.melsaro.pokerCount.DetectPictureRequest#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val detectRequest: DetectPictureRequest? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<DetectMultiPictureRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError and is hidden from Kotlin callers, so copy is the only way to
   * derive a changed message.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DetectMultiPictureRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (detectRequest != other.detectRequest) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in super.hashCode, and 0 means not yet computed. A message whose hash
    // really is 0 is therefore recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (detectRequest?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null field is left out, so an empty message prints as DetectMultiPictureRequest{}.
    if (detectRequest != null) result += """detectRequest=$detectRequest"""
    return result.joinToString(prefix = "DetectMultiPictureRequest{", separator = ", ", postfix =
        "}")
  }

  fun copy(detectRequest: DetectPictureRequest? = this.detectRequest, unknownFields: ByteString =
      this.unknownFields): DetectMultiPictureRequest = DetectMultiPictureRequest(detectRequest,
      unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<DetectMultiPictureRequest> = object :
        ProtoAdapter<DetectMultiPictureRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      DetectMultiPictureRequest::class, 
      "type.googleapis.com/service.detect.DetectMultiPictureRequest", 
      Syntax.PROTO_3, 
      null, 
      "detect.proto"
    ) {
      override fun encodedSize(value: DetectMultiPictureRequest): Int {
        // Size starts from the raw unknown bytes, so a message with no field and no unknown fields
        // has size 0.
        var size = value.unknownFields.size
        if (value.detectRequest != null) size +=
            DetectPictureRequest.ADAPTER.encodedSizeWithTag(1, value.detectRequest)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DetectMultiPictureRequest) {
        if (value.detectRequest != null) DetectPictureRequest.ADAPTER.encodeWithTag(writer, 1,
            value.detectRequest)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: DetectMultiPictureRequest) {
        // The reverse writer fills its output from the end, so writing unknownFields first still
        // puts them after field 1, matching the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.detectRequest != null) DetectPictureRequest.ADAPTER.encodeWithTag(writer, 1,
            value.detectRequest)
      }

      override fun decode(reader: ProtoReader): DetectMultiPictureRequest {
        var detectRequest: DetectPictureRequest? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, each decode replaces the previous value, so the
            // last occurrence is kept.
            1 -> detectRequest = DetectPictureRequest.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DetectMultiPictureRequest(
          detectRequest = detectRequest,
          unknownFields = unknownFields
        )
      }

      // Redaction clears the unknown bytes, because their content cannot be inspected, and redacts
      // the nested request through its own adapter.
      override fun redact(value: DetectMultiPictureRequest): DetectMultiPictureRequest = value.copy(
        detectRequest = value.detectRequest?.let(DetectPictureRequest.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<DetectMultiPictureRequest> =
        AndroidMessage.newCreator(ADAPTER)
  }
}
