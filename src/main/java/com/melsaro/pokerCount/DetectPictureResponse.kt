/*
 * Holds a detection result as two lists of 32-bit integers, results and cards, with each element
 * tied to one position, and turns it into protobuf bytes and back through the ADAPTER in its
 * companion. Decoding collects the tagged values into the two lists and then builds the message.
 * Encoding writes the lists as packed fields, followed by any bytes the reader did not recognise.
 * The same adapter backs Android parceling through CREATOR, and equality, hashing and copy all
 * cover both lists plus those unknown bytes.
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
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

/**
 * 识别扑克结果
 *
 * @param results 每个元素表示一个位置的扑克牌信息
 *
 * @param cards 规则同results
 */
class DetectPictureResponse(
  results: List<Int> = emptyList(),
  cards: List<Int> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<DetectPictureResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.PACKED,
  )
  /**
   * Wrapped by immutableCopyOf, so later changes to the list the caller passed in do not show
   * through here; cards below is handled the same way.
   */
  val results: List<Int> = immutableCopyOf("results", results)

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.PACKED,
  )
  val cards: List<Int> = immutableCopyOf("cards", cards)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DetectPictureResponse) return false
    // Unknown bytes take part in equality, so two responses with the same lists but different
    // unread fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (results != other.results) return false
    if (cards != other.cards) return false
    return true
  }

  override fun hashCode(): Int {
    // Reuses the hash cached in the inherited hashCode field, where zero means not yet computed,
    // so a message whose hash really is zero recomputes it on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + results.hashCode()
      result = result * 37 + cards.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Empty lists are left out, so a message with both lists empty prints as
    // DetectPictureResponse{}.
    if (results.isNotEmpty()) result += """results=$results"""
    if (cards.isNotEmpty()) result += """cards=$cards"""
    return result.joinToString(prefix = "DetectPictureResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    results: List<Int> = this.results,
    cards: List<Int> = this.cards,
    unknownFields: ByteString = this.unknownFields,
  ): DetectPictureResponse = DetectPictureResponse(results, cards, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DetectPictureResponse> = object :
        ProtoAdapter<DetectPictureResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      DetectPictureResponse::class, 
      "type.googleapis.com/service.detect.DetectPictureResponse", 
      PROTO_3, 
      null, 
      "detect.proto"
    ) {
      override fun encodedSize(value: DetectPictureResponse): Int {
        var size = value.unknownFields.size
        // Must count exactly what encode writes. An empty list adds nothing, while results [1, 2,
        // 3] adds 5 bytes: one for the tag, one for the length and one for each small value.
        size += ProtoAdapter.INT32.asPacked().encodedSizeWithTag(1, value.results)
        size += ProtoAdapter.INT32.asPacked().encodedSizeWithTag(2, value.cards)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DetectPictureResponse) {
        ProtoAdapter.INT32.asPacked().encodeWithTag(writer, 1, value.results)
        ProtoAdapter.INT32.asPacked().encodeWithTag(writer, 2, value.cards)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: DetectPictureResponse) {
        // The reverse writer fills its buffer from the end, so fields go in the opposite order
        // here to give the same bytes as the forward encode: results, cards, then unknown fields.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT32.asPacked().encodeWithTag(writer, 2, value.cards)
        ProtoAdapter.INT32.asPacked().encodeWithTag(writer, 1, value.results)
      }

      override fun decode(reader: ProtoReader): DetectPictureResponse {
        val results = mutableListOf<Int>()
        val cards = mutableListOf<Int>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each reported tag yields one value, appended in the order read, so repeated
            // occurrences of a tag extend the list instead of replacing it.
            1 -> results.add(ProtoAdapter.INT32.decode(reader))
            2 -> cards.add(ProtoAdapter.INT32.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return DetectPictureResponse(
          results = results,
          cards = cards,
          unknownFields = unknownFields
        )
      }

      // Drops only the unknown bytes; both lists are kept as they are.
      override fun redact(value: DetectPictureResponse): DetectPictureResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<DetectPictureResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
