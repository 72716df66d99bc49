/*
 * Holds a login record of five strings (jwt, expireDate, userName, password, phone) as an
 * immutable proto3 message. ADAPTER turns it into protobuf bytes and back, and CREATOR moves it
 * across Android parcels through that same adapter. New values come from the constructor or copy,
 * never from a builder. An empty field is not written, so decoding such bytes gives the empty
 * string back. Tags the adapter does not know are kept as raw bytes in unknownFields, which take
 * part in equality, hashing and encoding.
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
 * Each field defaults to the empty string, which is also the value that is left out on the wire.
 * unknownFields holds the bytes of any tag other than 1 to 5 and is handed to the base class along
 * with ADAPTER.
 */
class LoginCredential(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val jwt: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val expireDate: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val userName: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val password: String = "",
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val phone: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<LoginCredential, Nothing>(ADAPTER, unknownFields) {

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * This always throws, and the HIDDEN level keeps Kotlin callers from seeing it, so changed
     * values must be made with copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Unknown bytes are compared first, so two credentials with equal fields are still unequal if
     * they carried different unrecognized tags.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LoginCredential) return false
        if (unknownFields != other.unknownFields) return false
        if (jwt != other.jwt) return false
        if (expireDate != other.expireDate) return false
        if (userName != other.userName) return false
        if (password != other.password) return false
        if (phone != other.phone) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode here is a cache field in the base message, and zero means not yet computed. A
        // hash that really works out to zero is therefore recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 before adding the next field, so field order counts:
            // swapping the jwt and expireDate values generally gives a different hash.
            result = result * 37 + jwt.hashCode()
            result = result * 37 + expireDate.hashCode()
            result = result * 37 + userName.hashCode()
            result = result * 37 + password.hashCode()
            result = result * 37 + phone.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * All five fields, password included, appear in the output after sanitize.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """jwt=${sanitize(jwt)}"""
        result += """expireDate=${sanitize(expireDate)}"""
        result += """userName=${sanitize(userName)}"""
        result += """password=${sanitize(password)}"""
        result += """phone=${sanitize(phone)}"""
        return result.joinToString(prefix = "LoginCredential{", separator = ", ", postfix = "}")
    }

    /**
     * Fields that are not named keep their current values, and unknownFields carries over unless
     * it is passed, which redact relies on.
     */
    fun copy(
        jwt: String = this.jwt,
        expireDate: String = this.expireDate,
        userName: String = this.userName,
        password: String = this.password,
        phone: String = this.phone,
        unknownFields: ByteString = this.unknownFields,
    ): LoginCredential = LoginCredential(jwt, expireDate, userName, password, phone, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        // This adapter is for the proto3 message declared in local.proto. encodedSize, both
        // encoders and decode must agree on tags 1 to 5 for the five string fields.
        @JvmField
        val ADAPTER: ProtoAdapter<LoginCredential> = object : ProtoAdapter<LoginCredential>(
            FieldEncoding.LENGTH_DELIMITED,
            LoginCredential::class,
            "type.googleapis.com/service.local.LoginCredential",
            Syntax.PROTO_3,
            null,
            "local.proto"
        ) {
            // This must match what encode writes. For example, jwt = "abc" adds 5 bytes (one tag
            // byte, one length byte and three UTF-8 bytes), while an empty field adds nothing.
            override fun encodedSize(value: LoginCredential): Int {
                var size = value.unknownFields.size
                if (value.jwt != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.jwt)
                if (value.expireDate != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.expireDate)
                if (value.userName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.userName)
                if (value.password != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.password)
                if (value.phone != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.phone)
                return size
            }

            override fun encode(writer: ProtoWriter, value: LoginCredential) {
                if (value.jwt != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.jwt)
                if (value.expireDate != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.expireDate)
                if (value.userName != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.userName)
                if (value.password != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.password)
                if (value.phone != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.phone)
                // Unknown bytes go last, so the output is the known fields in tag order followed
                // by any unrecognized tags read in earlier.
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so these steps run opposite to the
            // forward encoder and give the same byte layout.
            override fun encode(writer: ReverseProtoWriter, value: LoginCredential) {
                writer.writeBytes(value.unknownFields)
                if (value.phone != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.phone)
                if (value.password != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.password)
                if (value.userName != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.userName)
                if (value.expireDate != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.expireDate)
                if (value.jwt != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.jwt)
            }

            override fun decode(reader: ProtoReader): LoginCredential {
                var jwt: String = ""
                var expireDate: String = ""
                var userName: String = ""
                var password: String = ""
                var phone: String = ""
                // forEachTag runs the block for each tag and returns the bytes gathered by
                // readUnknownField. If a tag repeats, the later value wins, and absent tags stay
                // empty.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> jwt = ProtoAdapter.STRING.decode(reader)
                        2 -> expireDate = ProtoAdapter.STRING.decode(reader)
                        3 -> userName = ProtoAdapter.STRING.decode(reader)
                        4 -> password = ProtoAdapter.STRING.decode(reader)
                        5 -> phone = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return LoginCredential(
                    jwt = jwt,
                    expireDate = expireDate,
                    userName = userName,
                    password = password,
                    phone = phone,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields is cleared. No field here is marked as redacted, so jwt, password
            // and the rest pass through unchanged.
            override fun redact(value: LoginCredential): LoginCredential = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        // Parcels are written and read through ADAPTER, so they follow the same tag and omission
        // rules as the wire bytes.
        @JvmField
        val CREATOR: Parcelable.Creator<LoginCredential> = AndroidMessage.newCreator(ADAPTER)
    }
}
