/*
 * Stores local detection settings as a proto3 message: a last-selected token, an auto-next flag,
 * the last mode, the gap, the image quality and the network choice. ADAPTER turns it into bytes
 * and back, writing each field only when it differs from its default. Decoding a missing field
 * therefore leaves that default in place, and the round trip keeps the value. Fields this class
 * does not know are kept in unknownFields and written after the known ones. copy keeps them and
 * redact drops them, while equality, hashing and toString cover every field.
 */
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Local detection related config
 *
 */
class DetectionConfig(
  /**
   * Last selected token
   *
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val lastSelectedToken: String = "",
  /**
   * 是否一键下一步
   *
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val autoNext: Boolean = false,
  /**
   * Last used mode 上次使用的模式
   *
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val lastMode: Int = 0,
  /**
   * gap 间隙
   *
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val gap: Float = 0F,
  /**
   * image quality 图片质量
   *
   */
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val imageQuality: Int = 0,
  /**
   * Whether the optimized network is used
   *
   */
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val optimizedNetwork: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<DetectionConfig, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DetectionConfig) return false
    // Unknown bytes take part in equality, so two configs with the same settings but different
    // unread fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (lastSelectedToken != other.lastSelectedToken) return false
    if (autoNext != other.autoNext) return false
    if (lastMode != other.lastMode) return false
    if (gap != other.gap) return false
    if (imageQuality != other.imageQuality) return false
    if (optimizedNetwork != other.optimizedNetwork) return false
    return true
  }

  override fun hashCode(): Int {
    // Computed once and cached in the inherited hashCode field, where zero marks the hash as not
    // yet computed.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + lastSelectedToken.hashCode()
      result = result * 37 + autoNext.hashCode()
      result = result * 37 + lastMode.hashCode()
      result = result * 37 + gap.hashCode()
      result = result * 37 + imageQuality.hashCode()
      result = result * 37 + optimizedNetwork.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Every field is printed even when it is at its default, and the token goes through sanitize
    // before it is shown.
    result += """lastSelectedToken=${sanitize(lastSelectedToken)}"""
    result += """autoNext=$autoNext"""
    result += """lastMode=$lastMode"""
    result += """gap=$gap"""
    result += """imageQuality=$imageQuality"""
    result += """optimizedNetwork=$optimizedNetwork"""
    return result.joinToString(prefix = "DetectionConfig{", separator = ", ", postfix = "}")
  }

  /**
   * Returns a new config with the given fields changed; fields not passed, including
   * unknownFields, keep this instance's values.
   */
  public fun copy(
    lastSelectedToken: String = this.lastSelectedToken,
    autoNext: Boolean = this.autoNext,
    lastMode: Int = this.lastMode,
    gap: Float = this.gap,
    imageQuality: Int = this.imageQuality,
    optimizedNetwork: Boolean = this.optimizedNetwork,
    unknownFields: ByteString = this.unknownFields,
  ): DetectionConfig = DetectionConfig(lastSelectedToken, autoNext, lastMode, gap, imageQuality,
      optimizedNetwork, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DetectionConfig> = object : ProtoAdapter<DetectionConfig>(
      FieldEncoding.LENGTH_DELIMITED, 
      DetectionConfig::class, 
      "type.googleapis.com/service.local.DetectionConfig", 
      PROTO_3, 
      null, 
      "local.proto"
    ) {
      override fun encodedSize(value: DetectionConfig): Int {
        var size = value.unknownFields.size
        // Each check mirrors one in both encode methods, so the size counts exactly the bytes
        // written. For example, lastMode 3 adds 2 bytes (tag and a one-byte varint) and gap 1.5F
        // adds 5 (tag and a fixed 4 bytes), while default values add none.
        if (value.lastSelectedToken != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.lastSelectedToken)
        if (value.autoNext != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.autoNext)
        if (value.lastMode != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.lastMode)
        // Compares with equals rather than a numeric test; any nonzero gap is written, and so is
        // NaN.
        if (!value.gap.equals(0F)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(4, value.gap)
        if (value.imageQuality != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.imageQuality)
        if (value.optimizedNetwork != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(6,
            value.optimizedNetwork)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DetectionConfig) {
        // A config with every field at its default writes nothing in these steps, only its unknown
        // bytes, so its encoded form is empty when it has none.
        if (value.lastSelectedToken != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.lastSelectedToken)
        if (value.autoNext != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.autoNext)
        if (value.lastMode != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.lastMode)
        if (!value.gap.equals(0F)) ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.gap)
        if (value.imageQuality != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.imageQuality)
        if (value.optimizedNetwork != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6,
            value.optimizedNetwork)
        // Unknown bytes come after all known fields, so they are passed through unchanged on
        // re-encoding.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: DetectionConfig) {
        // Order is reversed because the reverse writer builds from the end; the finished bytes
        // match the forward encode, tags 1 to 6 followed by the unknown fields.
        writer.writeBytes(value.unknownFields)
        if (value.optimizedNetwork != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6,
            value.optimizedNetwork)
        if (value.imageQuality != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.imageQuality)
        if (!value.gap.equals(0F)) ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.gap)
        if (value.lastMode != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.lastMode)
        if (value.autoNext != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.autoNext)
        if (value.lastSelectedToken != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.lastSelectedToken)
      }

      override fun decode(reader: ProtoReader): DetectionConfig {
        // Starts from the proto3 defaults so that tags absent from the input, which encode skips
        // for default values, come back as those defaults.
        var lastSelectedToken: String = ""
        var autoNext: Boolean = false
        var lastMode: Int = 0
        var gap: Float = 0F
        var imageQuality: Int = 0
        var optimizedNetwork: Boolean = false
        // forEachTag hands each tag to the block and returns the bytes of the tags sent to
        // readUnknownField, which become unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once, the last value read wins, since each case assigns
            // rather than accumulates.
            1 -> lastSelectedToken = ProtoAdapter.STRING.decode(reader)
            2 -> autoNext = ProtoAdapter.BOOL.decode(reader)
            3 -> lastMode = ProtoAdapter.INT32.decode(reader)
            4 -> gap = ProtoAdapter.FLOAT.decode(reader)
            5 -> imageQuality = ProtoAdapter.INT32.decode(reader)
            6 -> optimizedNetwork = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DetectionConfig(
          lastSelectedToken = lastSelectedToken,
          autoNext = autoNext,
          lastMode = lastMode,
          gap = gap,
          imageQuality = imageQuality,
          optimizedNetwork = optimizedNetwork,
          unknownFields = unknownFields
        )
      }

      // Removes only the unknown bytes; the token and all settings are kept.
      override fun redact(value: DetectionConfig): DetectionConfig = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<DetectionConfig> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
