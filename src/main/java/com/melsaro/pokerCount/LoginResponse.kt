/*
 * Holds a login reply message in proto3 wire format and converts it to and from bytes through the
 * companion ADAPTER, which the Parcelable CREATOR also uses. Encoding skips each field still at
 * its default (empty string or UserState.Normal), so sizing and both writers must apply the same
 * checks. Decoding starts every field at that default and overwrites it for each tag it sees.
 * Unrecognized tags and unknown enum numbers are kept in unknownFields and written back out, so a
 * decode followed by an encode keeps them.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Every field defaults to its proto3 identity value, so a message built with no arguments encodes
 * to zero bytes apart from any unknownFields.
 */
class LoginResponse(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val jwt: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val sourceIP: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.melsaro.pokerCount.UserState#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val userState: UserState = UserState.Normal,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val nowTime: String = "",
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val jwtFailTime: String = "",
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val phone: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<LoginResponse, Nothing>(ADAPTER, unknownFields) {
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LoginResponse> = object : ProtoAdapter<LoginResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            LoginResponse::class, 
            "type.googleapis.com/service.user.LoginResponse",
            Syntax.PROTO_3,
            null, 
            "user.proto"
        ) {
            // Must match encode byte for byte, because writers size length-delimited output from
            // it. For example, jwt "abc" adds 5 bytes: one key byte for tag 1, one length byte and
            // three content bytes.
            override fun encodedSize(value: LoginResponse): Int {
                var size = value.unknownFields.size
                if (value.jwt != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.jwt)
                if (value.sourceIP != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.sourceIP)
                if (value.userState != UserState.Normal) size += UserState.ADAPTER.encodedSizeWithTag(3, value.userState)
                if (value.nowTime != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.nowTime)
                if (value.jwtFailTime != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.jwtFailTime)
                if (value.phone != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.phone)
                return size
            }

            // Writes fields in ascending tag order, then appends the preserved unknown bytes.
            override fun encode(writer: ProtoWriter, value: LoginResponse) {
                if (value.jwt != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.jwt)
                if (value.sourceIP != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sourceIP)
                if (value.userState != UserState.Normal) UserState.ADAPTER.encodeWithTag(writer, 3, value.userState)
                if (value.nowTime != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.nowTime)
                if (value.jwtFailTime != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.jwtFailTime)
                if (value.phone != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.phone)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from back to front, so the steps run in the
            // opposite order: unknown bytes first, then tags 6 down to 1. The bytes come out in
            // the same order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: LoginResponse) {
                writer.writeBytes(value.unknownFields)
                if (value.phone != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.phone)
                if (value.jwtFailTime != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.jwtFailTime)
                if (value.nowTime != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.nowTime)
                if (value.userState != UserState.Normal) UserState.ADAPTER.encodeWithTag(writer, 3, value.userState)
                if (value.sourceIP != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sourceIP)
                if (value.jwt != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.jwt)
            }

            override fun decode(reader: ProtoReader): LoginResponse {
                var jwt: String = ""
                var sourceIP: String = ""
                var userState: UserState = UserState.Normal
                var nowTime: String = ""
                var jwtFailTime: String = ""
                var phone: String = ""
                // Each variable is assigned again whenever its tag appears, so if a tag is
                // repeated, the last value read wins. The lambda runs once per tag until the
                // message ends, and the returned bytes hold every field routed to the
                // unknown-field paths.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> jwt = ProtoAdapter.STRING.decode(reader)
                        2 -> sourceIP = ProtoAdapter.STRING.decode(reader)
                        // A number not defined in UserState would throw. It is kept as a varint
                        // unknown field instead, so decoding goes on and userState keeps its
                        // earlier value, which is Normal unless an earlier tag 3 set it.
                        3 -> try {
                            userState = UserState.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        4 -> nowTime = ProtoAdapter.STRING.decode(reader)
                        5 -> jwtFailTime = ProtoAdapter.STRING.decode(reader)
                        6 -> phone = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Fields absent from the input keep the defaults set above.
                return LoginResponse(
                    jwt = jwt,
                    sourceIP = sourceIP,
                    userState = userState,
                    nowTime = nowTime,
                    jwtFailTime = jwtFailTime,
                    phone = phone,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields is dropped. The six named fields, including jwt and phone, are
            // copied unchanged.
            override fun redact(value: LoginResponse): LoginResponse = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
        private const val serialVersionUID: Long = 0L

        /**
         * Parcels the message by encoding it with ADAPTER, so parceling and network encoding share
         * one byte format.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LoginResponse> = AndroidMessage.newCreator(ADAPTER)
    }

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Always throws, and the annotation hides it from Kotlin callers, so copy is the way to derive
     * a modified instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Compares the same six fields and unknownFields that hashCode mixes, keeping the two
     * consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LoginResponse) return false
        return unknownFields == other.unknownFields
                && jwt == other.jwt
                && sourceIP == other.sourceIP
                && userState == other.userState
                && nowTime == other.nowTime
                && jwtFailTime == other.jwtFailTime
                && phone == other.phone
    }

    override fun hashCode(): Int {
        // The inherited hashCode field caches the result, with 0 meaning not yet computed. A
        // message whose real hash is 0 is therefore recomputed on every call. The fields are
        // immutable, so the cached value stays valid.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + jwt.hashCode()
            result = result * 37 + sourceIP.hashCode()
            result = result * 37 + userState.hashCode()
            result = result * 37 + nowTime.hashCode()
            result = result * 37 + jwtFailTime.hashCode()
            result = result * 37 + phone.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * String fields go through sanitize, while userState is printed with its own toString.
     * unknownFields never appear in the output.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """jwt=${sanitize(jwt)}"""
        result += """sourceIP=${sanitize(sourceIP)}"""
        result += """userState=$userState"""
        result += """nowTime=${sanitize(nowTime)}"""
        result += """jwtFailTime=${sanitize(jwtFailTime)}"""
        result += """phone=${sanitize(phone)}"""
        return result.joinToString(prefix = "LoginResponse{", separator = ", ", postfix = "}")
    }

    /**
     * Omitted arguments keep the current values, including unknownFields. Because of this, redact
     * has to pass ByteString.EMPTY explicitly to clear them.
     */
    fun copy(
        jwt: String = this.jwt,
        sourceIP: String = this.sourceIP,
        userState: UserState = this.userState,
        nowTime: String = this.nowTime,
        jwtFailTime: String = this.jwtFailTime,
        phone: String = this.phone,
        unknownFields: ByteString = this.unknownFields
    ): LoginResponse = LoginResponse(jwt, sourceIP, userState, nowTime, jwtFailTime, phone,
        unknownFields)
}
