/*
 * Card is an immutable protocol-buffer message with eight proto3 fields, bound to the Wire runtime
 * through the companion ADAPTER and to Android Parcel through CREATOR, which is built from that
 * same adapter. Each field defaults to the value shown in the constructor. The adapter skips any
 * field equal to that default when sizing or writing, so a card with only defaults encodes to just
 * its unknown-field bytes. Decoding collects tags into locals, keeps unrecognised tags and enum
 * numbers as unknown fields, and then builds one Card. equals, hashCode and copy all carry those
 * unknown bytes along.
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
 * The tag numbers 1 to 8 are the wire identity of each field, and existing encoded data depends on
 * them. OMIT_IDENTITY means a field equal to its default is not written at all, so a reader cannot
 * tell "set to default" from "absent".
 */
public class Card(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val token: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.melsaro.pokerCount.CountingType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val type: CountingType = CountingType.ByNumber,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val creationTime: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val expireTime: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val numberOfUse: Int = 0,
  @field:WireField(
    tag = 6,
    adapter = "com.melsaro.pokerCount.CardState#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val state: CardState = CardState.InUse,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val userName: String = "",
  @field:WireField(
    tag = 8,
    adapter = "com.melsaro.pokerCount.Platform#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val platform: Platform = Platform.iOS,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Card, Nothing>(ADAPTER, unknownFields) {
  // Hidden from Kotlin callers. Use copy to derive a changed card instead.
  @Deprecated(
   message = "Shouldn't be used in Kotlin",
   level = DeprecationLevel.HIDDEN
  )
  // This always throws AssertionError, so no builder exists in this build.
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Comparison starts with unknownFields, so two cards with identical visible fields but different
  // unread bytes are not equal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Card) return false
    if (unknownFields != other.unknownFields) return false
    if (token != other.token) return false
    if (type != other.type) return false
    if (creationTime != other.creationTime) return false
    if (expireTime != other.expireTime) return false
    if (numberOfUse != other.numberOfUse) return false
    if (state != other.state) return false
    if (userName != other.userName) return false
    if (platform != other.platform) return false
    return true
  }

  // The hash is cached in the inherited hashCode field, with 0 meaning "not computed yet". A card
  // whose real hash is 0 is recomputed on every call. Each step multiplies by 37 and adds the next
  // field's hash, wrapping on Int overflow. For example, an unknown-bytes hash h and a token hash
  // t give h*37+t before type is folded in.
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + token.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + creationTime.hashCode()
      result = result * 37 + expireTime.hashCode()
      result = result * 37 + numberOfUse.hashCode()
      result = result * 37 + state.hashCode()
      result = result * 37 + userName.hashCode()
      result = result * 37 + platform.hashCode()
      hashCode = result
    }
    return result
  }

  // String fields go through sanitize, while the enums and the Int are printed as they are. The
  // output looks like Card{token=…, type=…, …, platform=…}.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """token=${sanitize(token)}"""
    result += """type=$type"""
    result += """creationTime=${sanitize(creationTime)}"""
    result += """expireTime=${sanitize(expireTime)}"""
    result += """numberOfUse=$numberOfUse"""
    result += """state=$state"""
    result += """userName=${sanitize(userName)}"""
    result += """platform=$platform"""
    return result.joinToString(prefix = "Card{", separator = ", ", postfix = "}")
  }

  // unknownFields defaults to the current bytes, so tags this class does not understand survive a
  // decode, copy and encode round trip.
  public fun copy(
    token: String = this.token,
    type: CountingType = this.type,
    creationTime: String = this.creationTime,
    expireTime: String = this.expireTime,
    numberOfUse: Int = this.numberOfUse,
    state: CardState = this.state,
    userName: String = this.userName,
    platform: Platform = this.platform,
    unknownFields: ByteString = this.unknownFields,
  ): Card = Card(token, type, creationTime, expireTime, numberOfUse, state, userName, platform,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Card> = object : ProtoAdapter<Card>(
      FieldEncoding.LENGTH_DELIMITED, 
      Card::class, 
      "type.googleapis.com/service.ticket.Card", 
      Syntax.PROTO_3, 
      null, 
      "ticket.proto"
    ) {
      // This must count exactly the bytes that encode writes, so it uses the same default-skip
      // tests per field. It adds the raw length of unknownFields, which is written as it is.
      public override fun encodedSize(`value`: Card): Int {
        var size = value.unknownFields.size
        if (value.token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.token)
        if (value.type != CountingType.ByNumber) size += CountingType.ADAPTER.encodedSizeWithTag(2,
            value.type)
        if (value.creationTime != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.creationTime)
        if (value.expireTime != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.expireTime)
        if (value.numberOfUse != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(5,
            value.numberOfUse)
        if (value.state != CardState.InUse) size += CardState.ADAPTER.encodedSizeWithTag(6,
            value.state)
        if (value.userName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.userName)
        if (value.platform != Platform.iOS) size += Platform.ADAPTER.encodedSizeWithTag(8,
            value.platform)
        return size
      }

      // The forward writer emits tags in ascending order and appends the preserved unknown bytes
      // last.
      public override fun encode(writer: ProtoWriter, `value`: Card) {
        if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
        if (value.type != CountingType.ByNumber) CountingType.ADAPTER.encodeWithTag(writer, 2,
            value.type)
        if (value.creationTime != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.creationTime)
        if (value.expireTime != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.expireTime)
        if (value.numberOfUse != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.numberOfUse)
        if (value.state != CardState.InUse) CardState.ADAPTER.encodeWithTag(writer, 6, value.state)
        if (value.userName != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.userName)
        if (value.platform != Platform.iOS) Platform.ADAPTER.encodeWithTag(writer, 8, value.platform)
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter fills its buffer from the end backwards, so the calls run in reverse.
      // That way the finished bytes read tag 1 through 8 followed by the unknown bytes, matching
      // the forward encoder.
      public override fun encode(writer: ReverseProtoWriter, `value`: Card) {
        writer.writeBytes(value.unknownFields)
        if (value.platform != Platform.iOS) Platform.ADAPTER.encodeWithTag(writer, 8,
            value.platform)
        if (value.userName != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.userName)
        if (value.state != CardState.InUse) CardState.ADAPTER.encodeWithTag(writer, 6, value.state)
        if (value.numberOfUse != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.numberOfUse)
        if (value.expireTime != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.expireTime)
        if (value.creationTime != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.creationTime)
        if (value.type != CountingType.ByNumber) CountingType.ADAPTER.encodeWithTag(writer, 2,
            value.type)
        if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
      }

      // The locals start at the field defaults, so any tag missing from the input leaves its
      // default. A tag that appears more than once is overwritten, so the last occurrence wins.
      public override fun decode(reader: ProtoReader): Card {
        var token: String = ""
        var type: CountingType = CountingType.ByNumber
        var creationTime: String = ""
        var expireTime: String = ""
        var numberOfUse: Int = 0
        var state: CardState = CardState.InUse
        var userName: String = ""
        var platform: Platform = Platform.iOS
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> token = ProtoAdapter.STRING.decode(reader)
            // An enum number with no CountingType constant is not an error. It is stored as a
            // varint unknown field under tag 2, and type keeps its previous value.
            2 -> try {
              type = CountingType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> creationTime = ProtoAdapter.STRING.decode(reader)
            4 -> expireTime = ProtoAdapter.STRING.decode(reader)
            5 -> numberOfUse = ProtoAdapter.INT32.decode(reader)
            // For example, a state value of 7 makes CardState.fromValue return null, so the
            // adapter throws. The 7 is kept as unknown tag 6, and state stays InUse.
            6 -> try {
              state = CardState.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            7 -> userName = ProtoAdapter.STRING.decode(reader)
            8 -> try {
              platform = Platform.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // Unknown tags gathered by forEachTag are passed in, so re-encoding this card reproduces
        // them.
        return Card(
          token = token,
          type = type,
          creationTime = creationTime,
          expireTime = expireTime,
          numberOfUse = numberOfUse,
          state = state,
          userName = userName,
          platform = platform,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped. No field here is marked for redaction, so all eight
      // visible fields pass through unchanged.
      public override fun redact(`value`: Card): Card = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    // The Parcel creator is built from ADAPTER, so parcelling reuses the same encode and decode
    // paths as the wire format.
    @JvmField
    public val CREATOR: Parcelable.Creator<Card> = AndroidMessage.newCreator(ADAPTER)
  }
}
