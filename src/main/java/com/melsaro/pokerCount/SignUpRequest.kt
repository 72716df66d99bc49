/*
 * Holds the five text fields of a sign-up request and converts them to and from proto3 bytes.
 * Instances are immutable: copy makes changed versions, and equals and hashCode cover every field
 * plus any unknown bytes. The companion ADAPTER does the wire work. encodedSize and both encode
 * methods write only non-empty fields by tag number. decode rebuilds an instance and keeps tags it
 * does not know in unknownFields, so they survive a re-encode. CREATOR hands Android parceling to
 * that same ADAPTER.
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
 * Each property is tied to a proto tag from 1 to 5 through WireField. Because of OMIT_IDENTITY, an
 * empty string is never written, so after decoding an absent field and an empty one look the same.
 * unknownFields carries the bytes for any other tags.
 */
class SignUpRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val userName: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val password: String = "",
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
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val veriCode: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<SignUpRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws. The HIDDEN level keeps Kotlin callers from seeing it, so changed instances come
   * from copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields takes part, so two requests with identical named fields but different unread
   * tags are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SignUpRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (userName != other.userName) return false
    if (password != other.password) return false
    if (phone != other.phone) return false
    if (email != other.email) return false
    if (veriCode != other.veriCode) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
   * hash that really comes out as 0 is recomputed on every call. Each step multiplies by 37 and
   * adds the next field's hash, and Int overflow simply wraps.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + userName.hashCode()
      result = result * 37 + password.hashCode()
      result = result * 37 + phone.hashCode()
      result = result * 37 + email.hashCode()
      result = result * 37 + veriCode.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Each value passes through sanitize before the parts are joined into
    // SignUpRequest{userName=..., ...}.
    result += """userName=${sanitize(userName)}"""
    result += """password=${sanitize(password)}"""
    result += """phone=${sanitize(phone)}"""
    result += """email=${sanitize(email)}"""
    result += """veriCode=${sanitize(veriCode)}"""
    return result.joinToString(prefix = "SignUpRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    userName: String = this.userName,
    password: String = this.password,
    phone: String = this.phone,
    email: String = this.email,
    veriCode: String = this.veriCode,
    unknownFields: ByteString = this.unknownFields,
  ): SignUpRequest = SignUpRequest(userName, password, phone, email, veriCode, unknownFields)

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SignUpRequest> = object : ProtoAdapter<SignUpRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      SignUpRequest::class, 
      "type.googleapis.com/service.user.SignUpRequest", 
      Syntax.PROTO_3, 
      null, 
      "user.proto"
    ) {
      // Must agree byte for byte with encode, because writers rely on it to size the output.
      // Example: userName "bob" alone adds 5 bytes, made up of one key byte for tag 1, one length
      // byte and three UTF-8 bytes.
      override fun encodedSize(value: SignUpRequest): Int {
        var size = value.unknownFields.size
        if (value.userName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.userName)
        if (value.password != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.password)
        if (value.phone != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.phone)
        if (value.email != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.email)
        if (value.veriCode != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.veriCode)
        return size
      }

      // Writes fields in tag order and appends unknownFields last, so unread tags from a decoded
      // message pass through unchanged.
      override fun encode(writer: ProtoWriter, value: SignUpRequest) {
        if (value.userName != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.userName)
        if (value.password != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.password)
        if (value.phone != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.phone)
        if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.email)
        if (value.veriCode != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.veriCode)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so these steps run in the opposite order
      // to the forward encode and yield the same bytes.
      override fun encode(writer: ReverseProtoWriter, value: SignUpRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.veriCode != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.veriCode)
        if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.email)
        if (value.phone != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.phone)
        if (value.password != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.password)
        if (value.userName != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.userName)
      }

      // Each field starts at its proto3 default, and if a tag appears more than once, the last
      // value read wins. Tags other than 1 to 5 are read by readUnknownField and collected by
      // forEachTag into the returned unknownFields.
      override fun decode(reader: ProtoReader): SignUpRequest {
        var userName: String = ""
        var password: String = ""
        var phone: String = ""
        var email: String = ""
        var veriCode: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> userName = ProtoAdapter.STRING.decode(reader)
            2 -> password = ProtoAdapter.STRING.decode(reader)
            3 -> phone = ProtoAdapter.STRING.decode(reader)
            4 -> email = ProtoAdapter.STRING.decode(reader)
            5 -> veriCode = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SignUpRequest(
          userName = userName,
          password = password,
          phone = phone,
          email = email,
          veriCode = veriCode,
          unknownFields = unknownFields
        )
      }

      // Returns a copy with unknownFields emptied and the five named fields kept as they are.
      override fun redact(value: SignUpRequest): SignUpRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Lets Android put this message in a Parcel by way of ADAPTER.
    @JvmField
    public val CREATOR: Parcelable.Creator<SignUpRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
