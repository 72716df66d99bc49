/*
 * Carries the two strings a login sends, userName and password, as an immutable proto3 message
 * declared in user.proto. ADAPTER sizes, encodes and decodes it: empty strings are left out of the
 * bytes and come back as empty strings on decode. CREATOR parcels the message through that same
 * adapter. Unrecognized tags survive a decode in unknownFields and are written back after the
 * known fields.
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
 * User Login
 */
class LoginRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val userName: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val password: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<LoginRequest, Nothing>(ADAPTER, unknownFields) {

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * This always throws AssertionError and is hidden from Kotlin, so changed requests must come
     * from copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LoginRequest) return false
        // unknownFields counts toward equality, so a request decoded from bytes with extra tags is
        // not equal to one built from the same two strings.
        if (unknownFields != other.unknownFields) return false
        if (userName != other.userName) return false
        if (password != other.password) return false
        return true
    }

    override fun hashCode(): Int {
        // The result is cached in the base class field, and zero stands for not computed, so a
        // hash that really is zero gets recomputed on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + userName.hashCode()
            result = result * 37 + password.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Both userName and password are printed after sanitize.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """userName=${sanitize(userName)}"""
        result += """password=${sanitize(password)}"""
        return result.joinToString(prefix = "LoginRequest{", separator = ", ", postfix = "}")
    }

    /**
     * Fields that are not passed keep their current values, including unknownFields.
     */
    fun copy(
        userName: String = this.userName,
        password: String = this.password,
        unknownFields: ByteString = this.unknownFields
    ): LoginRequest = LoginRequest(userName, password, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<LoginRequest> = object : ProtoAdapter<LoginRequest>(
            FieldEncoding.LENGTH_DELIMITED, LoginRequest::class, "type.googleapis.com/service.user.LoginRequest", Syntax.PROTO_3, null, "user.proto") {
                // For example, userName = "bob" adds 5 bytes and an empty password adds none, so
                // the total is 5 plus the size of unknownFields.
                override fun encodedSize(value: LoginRequest): Int {
                    var size = value.unknownFields.size
                    if (value.userName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.userName)
                    if (value.password != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.password)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: LoginRequest) {
                    if (value.userName != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.userName)
                    if (value.password != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.password)
                    writer.writeBytes(value.unknownFields)
                }

                // The reverse writer prepends, so writing unknown bytes first and userName last
                // puts userName at the front and the unknown bytes at the end, just as the forward
                // encoder does.
                override fun encode(writer: ReverseProtoWriter, value: LoginRequest) {
                    writer.writeBytes(value.unknownFields)
                    if (value.password != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.password)
                    if (value.userName != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.userName)
                }

                override fun decode(reader: ProtoReader): LoginRequest {
                    var userName: String = ""
                    var password: String = ""
                    // A repeated tag 1 or 2 overwrites the earlier value, and every other tag is
                    // collected into the unknown bytes that forEachTag returns.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> userName = ProtoAdapter.STRING.decode(reader)
                            2 -> password = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return LoginRequest(
                        userName = userName,
                        password = password,
                        unknownFields = unknownFields
                    )
                }

                // userName and password are kept as they are, and only unknownFields is cleared.
                override fun redact(value: LoginRequest) = value.copy(unknownFields = ByteString.EMPTY)
        }

        // Parceling goes through ADAPTER, so a parceled request holds the same bytes that encode
        // would write.
        @JvmField
        val CREATOR: Parcelable.Creator<LoginRequest> = AndroidMessage.newCreator(ADAPTER)

    }
}
