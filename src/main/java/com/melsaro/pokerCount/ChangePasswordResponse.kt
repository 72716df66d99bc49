/*
 * Carries a success flag and an optional info string as an immutable proto3 message, with the
 * companion ADAPTER turning it into protobuf bytes and back. Equality, hashing and toString cover
 * both fields plus any unrecognised bytes. The size calculation and both encoders leave out a
 * false flag and an empty string, so a default instance encodes only its unknownFields. The
 * Parcelable CREATOR reuses the same adapter.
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

class ChangePasswordResponse(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val success: Boolean = false,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val additionalInfo: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ChangePasswordResponse, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws; build instances with the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ChangePasswordResponse) return false
        // Unrecognised tags count toward equality, not just the two declared fields.
        if (unknownFields != other.unknownFields) return false
        if (success != other.success) return false
        if (additionalInfo != other.additionalInfo) return false
        return true
    }

    override fun hashCode(): Int {
        // The cache uses 0 as "unset", so a result of exactly 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + success.hashCode()
            result = result * 37 + additionalInfo.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """success=$success"""
        result += """additionalInfo=${sanitize(additionalInfo)}"""
        return result.joinToString(prefix = "ChangePasswordResponse{", separator = ", ", postfix = "}")
    }

    fun copy(
        success: Boolean = this.success,
        additionalInfo: String = this.additionalInfo,
        unknownFields: ByteString = this.unknownFields,
    ): ChangePasswordResponse = ChangePasswordResponse(success, additionalInfo, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ChangePasswordResponse> = object :
            ProtoAdapter<ChangePasswordResponse>(
                FieldEncoding.LENGTH_DELIMITED, 
                ChangePasswordResponse::class, 
                "type.googleapis.com/service.user.ChangePasswordResponse", 
                Syntax.PROTO_3, 
                null, 
                "user.proto"
            ) {
            override fun encodedSize(value: ChangePasswordResponse): Int {
                var size = value.unknownFields.size
                // In proto3 false is the default and is never written. For true, BOOL with tag 1
                // adds 2 bytes: a tag byte and a one-byte varint 1.
                if (value.success) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.success)
                if (value.additionalInfo != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.additionalInfo)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ChangePasswordResponse) {
                if (value.success) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.success)
                if (value.additionalInfo != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.additionalInfo)
                // unknownFields go last, after the known tags, so re-encoded bytes keep fields
                // that were not decoded.
                writer.writeBytes(value.unknownFields)
            }

            // This writer fills from back to front, so reversing the field order here produces the
            // same layout as the forward encode: tag 1, tag 2, then unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: ChangePasswordResponse) {
                writer.writeBytes(value.unknownFields)
                if (value.additionalInfo != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.additionalInfo)
                if (value.success) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.success)
            }

            override fun decode(reader: ProtoReader): ChangePasswordResponse {
                var success: Boolean = false
                var additionalInfo: String = ""
                // Absent tags keep their defaults, false and "". If a known tag repeats, the last
                // value read wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> success = ProtoAdapter.BOOL.decode(reader)
                        2 -> additionalInfo = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ChangePasswordResponse(
                    success = success,
                    additionalInfo = additionalInfo,
                    unknownFields = unknownFields
                )
            }

            // Clears only unknownFields; success and additionalInfo stay as they are.
            override fun redact(value: ChangePasswordResponse): ChangePasswordResponse = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ChangePasswordResponse> = AndroidMessage.newCreator(ADAPTER)
        
        private const val serialVersionUID: Long = 0L
    }
}
