/*
 * Holds a sign-up reply (a user name, a numeric userId, a phone and an email) and converts it to
 * and from proto3 bytes. The companion ADAPTER sizes and writes only fields that differ from their
 * defaults. decode rebuilds an immutable instance and keeps unrecognized tags in unknownFields, so
 * re-encoding preserves them. equals, hashCode and copy all cover every field plus those unknown
 * bytes, and CREATOR routes Android parceling through ADAPTER.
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
 * With OMIT_IDENTITY, a userId of 0 and empty strings are never written, so a decoded 0 cannot be
 * told apart from a missing id.
 */
class SignUpResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val userName: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val userId: Int = 0,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val phone: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val email: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<SignUpResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws. It is hidden from Kotlin, so copy is the way to derive a changed instance.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SignUpResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (userName != other.userName) return false
    if (userId != other.userId) return false
    if (phone != other.phone) return false
    if (email != other.email) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning unset. Fields are folded
   * in one at a time: the running value is multiplied by 37 and the next field's hash is added.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + userName.hashCode()
      result = result * 37 + userId.hashCode()
      result = result * 37 + phone.hashCode()
      result = result * 37 + email.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """userName=${sanitize(userName)}"""
    // userId is an Int, so it is printed directly without sanitize.
    result += """userId=$userId"""
    result += """phone=${sanitize(phone)}"""
    result += """email=${sanitize(email)}"""
    return result.joinToString(prefix = "SignUpResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    userName: String = this.userName,
    userId: Int = this.userId,
    phone: String = this.phone,
    email: String = this.email,
    unknownFields: ByteString = this.unknownFields,
  ): SignUpResponse = SignUpResponse(userName, userId, phone, email, unknownFields)

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SignUpResponse> = object : ProtoAdapter<SignUpResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      SignUpResponse::class, 
      "type.googleapis.com/service.user.SignUpResponse", 
      Syntax.PROTO_3, 
      null, 
      "user.proto"
    ) {
      // Must match what encode writes. Example: a userId of 300 adds 3 bytes, one key byte for tag
      // 2 and two varint bytes. Under protobuf int32 rules, a negative id takes 10 varint bytes
      // plus the key.
      override fun encodedSize(value: SignUpResponse): Int {
        var size = value.unknownFields.size
        if (value.userName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.userName)
        if (value.userId != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.userId)
        if (value.phone != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.phone)
        if (value.email != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.email)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SignUpResponse) {
        if (value.userName != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.userName)
        if (value.userId != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.userId)
        if (value.phone != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.phone)
        if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.email)
        writer.writeBytes(value.unknownFields)
      }

      // Mirrors the forward encode for a writer that fills from the end. Writing unknownFields
      // first and then tags 4 down to 1 produces tags 1 to 4 followed by the unknown bytes in the
      // output.
      override fun encode(writer: ReverseProtoWriter, value: SignUpResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.email)
        if (value.phone != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.phone)
        if (value.userId != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.userId)
        if (value.userName != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.userName)
      }

      // A repeated tag overwrites the earlier value. Tags other than 1 to 4 go to readUnknownField
      // and end up in unknownFields.
      override fun decode(reader: ProtoReader): SignUpResponse {
        var userName: String = ""
        var userId: Int = 0
        var phone: String = ""
        var email: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> userName = ProtoAdapter.STRING.decode(reader)
            2 -> userId = ProtoAdapter.INT32.decode(reader)
            3 -> phone = ProtoAdapter.STRING.decode(reader)
            4 -> email = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SignUpResponse(
          userName = userName,
          userId = userId,
          phone = phone,
          email = email,
          unknownFields = unknownFields
        )
      }

      // Drops only unknownFields; the named fields are copied unchanged.
      override fun redact(value: SignUpResponse): SignUpResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Android parceling for this message goes through ADAPTER.
    @JvmField
    public val CREATOR: Parcelable.Creator<SignUpResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
