/*
 * Holds an old and a new password string as an immutable proto3 message and converts it to and
 * from protobuf bytes through the ADAPTER in the companion object. Size calculation, both
 * encoders, decoding and the Parcelable CREATOR all go through that one adapter, so its tags 1 and
 * 2 must stay in step with the WireField annotations. A field equal to the empty string is left
 * out of the bytes. Tags the decoder does not recognise are kept in unknownFields and written back
 * out, so a decode-then-encode round trip keeps them.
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
import okio.ByteString

class ChangePasswordRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val oldPassword: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val newPassword: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ChangePasswordRequest, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws, so instances come only from the constructor, copy or decode.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ChangePasswordRequest) return false
        // unknownFields take part in equality, so two requests with the same passwords but
        // different unrecognised tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (oldPassword != other.oldPassword) return false
        if (newPassword != other.newPassword) return false
        return true
    }

    override fun hashCode(): Int {
        // A stored value of 0 means "not computed yet"; a hash that really works out to 0 is
        // recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + oldPassword.hashCode()
            result = result * 37 + newPassword.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """oldPassword=${sanitize(oldPassword)}"""
        result += """newPassword=${sanitize(newPassword)}"""
        return result.joinToString(prefix = "ChangePasswordRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        oldPassword: String = this.oldPassword,
        newPassword: String = this.newPassword,
        unknownFields: ByteString = this.unknownFields,
    ): ChangePasswordRequest = ChangePasswordRequest(oldPassword, newPassword, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ChangePasswordRequest> = object :
            ProtoAdapter<ChangePasswordRequest>(
                FieldEncoding.LENGTH_DELIMITED, 
                ChangePasswordRequest::class, 
                "type.googleapis.com/service.user.ChangePasswordRequest", 
                Syntax.PROTO_3, 
                null, 
                "user.proto"
            ) {
            override fun encodedSize(value: ChangePasswordRequest): Int {
                var size = value.unknownFields.size
                // This must match the bytes written by encode, so it skips empty strings in the
                // same way. For example, oldPassword "abc" adds 5 bytes: one tag byte, one length
                // byte and three data bytes.
                if (value.oldPassword != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.oldPassword)
                if (value.newPassword != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.newPassword)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ChangePasswordRequest) {
                if (value.oldPassword != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.oldPassword)
                if (value.newPassword != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.newPassword)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from back to front, so fields are written in the
            // opposite order: unknownFields, then tag 2, then tag 1. This yields the same byte
            // layout as the forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: ChangePasswordRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.newPassword != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.newPassword)
                if (value.oldPassword != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.oldPassword)
            }

            override fun decode(reader: ProtoReader): ChangePasswordRequest {
                var oldPassword: String = ""
                var newPassword: String = ""
                // forEachTag returns the bytes gathered by readUnknownField. If a known tag
                // repeats, the later value overwrites the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> oldPassword = ProtoAdapter.STRING.decode(reader)
                        2 -> newPassword = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ChangePasswordRequest(
                    oldPassword = oldPassword,
                    newPassword = newPassword,
                    unknownFields = unknownFields
                )
            }

            // Returns a copy with only unknownFields cleared; both password strings are carried
            // over unchanged.
            override fun redact(value: ChangePasswordRequest): ChangePasswordRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        // Parcels the message as its ADAPTER-encoded bytes and rebuilds it with decode.
        @JvmField
        val CREATOR: Parcelable.Creator<ChangePasswordRequest> = AndroidMessage.newCreator(ADAPTER)
        
        private const val serialVersionUID: Long = 0L
    }
}
