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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

/**
 *
 * 返回
 *
 * @param cards
 * 对象列表
 */
class SearchTiketResponse(
  cards: List<Card> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<SearchTiketResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.melsaro.pokerCount.Card#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * Copies the caller's list, so later changes to that list do not reach this message.
   */
  public val cards: List<Card> = immutableCopyOf("cards", cards)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SearchTiketResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (cards != other.cards) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in super.hashCode, with 0 meaning not yet computed. A true hash of 0 is
    // recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + cards.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list prints as just SearchTiketResponse{}.
    if (cards.isNotEmpty()) result += """cards=$cards"""
    return result.joinToString(prefix = "SearchTiketResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(cards: List<Card> = this.cards, unknownFields: ByteString = this.unknownFields):
      SearchTiketResponse = SearchTiketResponse(cards, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SearchTiketResponse> = object :
        ProtoAdapter<SearchTiketResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      SearchTiketResponse::class, 
      "type.googleapis.com/service.ticket.SearchTiketResponse", 
      PROTO_3, 
      null, 
      "ticket.proto"
    ) {
      public override fun encodedSize(`value`: SearchTiketResponse): Int {
        var size = value.unknownFields.size
        // Sums the tag-1 records, one per card. An empty list adds nothing, so an empty response
        // costs only its unknown bytes.
        size += Card.ADAPTER.asRepeated().encodedSizeWithTag(1, value.cards)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: SearchTiketResponse): Unit {
        Card.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.cards)
        writer.writeBytes(value.unknownFields)
      }

      // Calls run in reverse because ReverseProtoWriter fills from the end backwards; the bytes
      // match the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: SearchTiketResponse): Unit {
        writer.writeBytes(value.unknownFields)
        Card.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.cards)
      }

      public override fun decode(reader: ProtoReader): SearchTiketResponse {
        val cards = mutableListOf<Card>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record holds one card; appending keeps the wire order, so two records
            // decode to a two-element list in the same order.
            1 -> cards.add(Card.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return SearchTiketResponse(
          cards = cards,
          unknownFields = unknownFields
        )
      }

      // Redacts every card through Card.ADAPTER and drops unknown fields, keeping the number and
      // order of cards.
      public override fun redact(`value`: SearchTiketResponse): SearchTiketResponse =
          value.copy(cards = value.cards.redactElements(Card.ADAPTER), unknownFields =
          ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L

    // Parcels through ADAPTER, so a parceled response carries its cards and unknown bytes as
    // encoded protobuf.
    @JvmField
    public val CREATOR: Parcelable.Creator<SearchTiketResponse> =
        AndroidMessage.newCreator(ADAPTER)
  }
}
