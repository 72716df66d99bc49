/*
 * Defines an immutable protobuf message holding five packed int32 lists, together with the adapter
 * that sizes, encodes, decodes and redacts it, and a Parcelable creator built from that adapter.
 * The constructor copies each list into a read-only list, and decoding rebuilds the message
 * through that same constructor. Forward encoding writes tags 1 to 5 and then the unknown bytes;
 * the reverse writer emits the same pieces in the opposite order. Equality, hashing and copy all
 * cover the five lists and the retained unknown bytes, so two messages that differ only in unknown
 * bytes are not equal.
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
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

public class MultiDetectResult(
    header: List<Int> = emptyList(),
    hands: List<Int> = emptyList(),
    left: List<Int> = emptyList(),
    right: List<Int> = emptyList(),
    myOut: List<Int> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<MultiDetectResult, Nothing>(ADAPTER, unknownFields) {
    /**
     * Packed means all values of the field go out as one length-delimited record of varints under
     * tag 1, not as one tagged record per value.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.PACKED,
    )
    /**
     * The caller's list is copied, so later changes to the argument do not reach the message.
     */
    public val header: List<Int> = immutableCopyOf("header", header)

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.PACKED,
    )
    public val hands: List<Int> = immutableCopyOf("hands", hands)

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.PACKED,
    )
    public val left: List<Int> = immutableCopyOf("left", left)

    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.PACKED,
    )
    public val right: List<Int> = immutableCopyOf("right", right)

    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.PACKED,
    )
    public val myOut: List<Int> = immutableCopyOf("myOut", myOut)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Hidden from Kotlin callers and throws AssertionError if reached; build a new instance or use
     * copy instead.
     */
    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MultiDetectResult) return false
        // Unknown bytes take part in equality, so a decoded message carrying extra tags differs
        // from one built with the same lists.
        if (unknownFields != other.unknownFields) return false
        if (header != other.header) return false
        if (hands != other.hands) return false
        if (left != other.left) return false
        if (right != other.right) return false
        if (myOut != other.myOut) return false
        return true
    }

    public override fun hashCode(): Int {
        // The inherited hashCode field caches the result, and 0 means "not yet computed", so a
        // hash that truly comes out as 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 before adding the next list's hash;
            // with a running value of 2 and a list hash of 5 this gives 79.
            result = result * 37 + header.hashCode()
            result = result * 37 + hands.hashCode()
            result = result * 37 + left.hashCode()
            result = result * 37 + right.hashCode()
            result = result * 37 + myOut.hashCode()
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // Empty lists are left out, so a message with only hands [3, 7] prints
        // MultiDetectResult{hands=[3, 7]}, and an empty message prints MultiDetectResult{}.
        if (header.isNotEmpty()) result += """header=$header"""
        if (hands.isNotEmpty()) result += """hands=$hands"""
        if (left.isNotEmpty()) result += """left=$left"""
        if (right.isNotEmpty()) result += """right=$right"""
        if (myOut.isNotEmpty()) result += """myOut=$myOut"""
        return result.joinToString(prefix = "MultiDetectResult{", separator = ", ", postfix = "}")
    }

    public fun copy(
        header: List<Int> = this.header,
        hands: List<Int> = this.hands,
        left: List<Int> = this.left,
        right: List<Int> = this.right,
        myOut: List<Int> = this.myOut,
        unknownFields: ByteString = this.unknownFields,
    ): MultiDetectResult = MultiDetectResult(header, hands, left, right, myOut, unknownFields)

    public companion object {
        private const val serialVersionUID: Long = 0L

        // The message is encoded as length-delimited when nested in another message, and it
        // follows proto3 rules.
        @JvmField
        public val ADAPTER: ProtoAdapter<MultiDetectResult> = object :
            ProtoAdapter<MultiDetectResult>(
                FieldEncoding.LENGTH_DELIMITED, 
                MultiDetectResult::class, 
                "type.googleapis.com/service.detect.MultiDetectResult", 
                Syntax.PROTO_3, 
                null, 
                "detect.proto"
            ) {
            // Must match what encode writes: the unknown bytes plus, for each list, its tag, its
            // length prefix and its varints.
            override fun encodedSize(`value`: MultiDetectResult): Int {
                var size = value.unknownFields.size
                size += INT32.asPacked().encodedSizeWithTag(1, value.header)
                size += INT32.asPacked().encodedSizeWithTag(2, value.hands)
                size += INT32.asPacked().encodedSizeWithTag(3, value.left)
                size += INT32.asPacked().encodedSizeWithTag(4, value.right)
                size += INT32.asPacked().encodedSizeWithTag(5, value.myOut)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: MultiDetectResult) {
                INT32.asPacked().encodeWithTag(writer, 1, value.header)
                INT32.asPacked().encodeWithTag(writer, 2, value.hands)
                INT32.asPacked().encodeWithTag(writer, 3, value.left)
                INT32.asPacked().encodeWithTag(writer, 4, value.right)
                INT32.asPacked().encodeWithTag(writer, 5, value.myOut)
                // Unknown bytes are re-emitted after the known fields, so tags unrecognised on
                // decode survive a decode-then-encode round trip.
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds its output from the end backwards, so writing unknown
            // bytes first and tag 1 last gives the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: MultiDetectResult) {
                writer.writeBytes(value.unknownFields)
                INT32.asPacked().encodeWithTag(writer, 5, value.myOut)
                INT32.asPacked().encodeWithTag(writer, 4, value.right)
                INT32.asPacked().encodeWithTag(writer, 3, value.left)
                INT32.asPacked().encodeWithTag(writer, 2, value.hands)
                INT32.asPacked().encodeWithTag(writer, 1, value.header)
            }

            override fun decode(reader: ProtoReader): MultiDetectResult {
                val header = mutableListOf<Int>()
                val hands = mutableListOf<Int>()
                val left = mutableListOf<Int>()
                val right = mutableListOf<Int>()
                val myOut = mutableListOf<Int>()
                // Each time a tag is visited, one decoded value is appended, so values accumulate
                // in arrival order; forEachTag returns whatever readUnknownField collected for
                // other tags.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> header.add(INT32.decode(reader))
                        2 -> hands.add(INT32.decode(reader))
                        3 -> left.add(INT32.decode(reader))
                        4 -> right.add(INT32.decode(reader))
                        5 -> myOut.add(INT32.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return MultiDetectResult(
                    header = header,
                    hands = hands,
                    left = left,
                    right = right,
                    myOut = myOut,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped, because none of the five lists is marked as
            // redacted.
            override fun redact(`value`: MultiDetectResult): MultiDetectResult = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        // Parcels are written and read through ADAPTER, so the parcel format is the protobuf byte
        // encoding above.
        @JvmField
        public val CREATOR: Parcelable.Creator<MultiDetectResult> = AndroidMessage.newCreator(ADAPTER)
    }
}
