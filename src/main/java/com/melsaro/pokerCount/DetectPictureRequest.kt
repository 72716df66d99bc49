/*
 * Defines a proto3 request message that carries a picture file plus height, width and a
 * configuration id, with a nested message holding the file's length, name and raw bytes. Each
 * class's companion ADAPTER turns instances into bytes and back. Encoding skips any field left at
 * its default (zero, empty string, empty bytes, null picture), and decoding starts from those
 * defaults, overwriting them as tags arrive. The outer adapter hands the picture field to the
 * nested adapter for size, encoding, decoding and redaction, and each CREATOR reuses its ADAPTER
 * to pass instances through Android Parcels.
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

/**
 * Immutable request whose OMIT_IDENTITY fields are not written when they equal their default, so
 * after a round trip a zero height cannot be told apart from one that was never set; unknownFields
 * holds bytes for tags this class does not recognise so they are written back out on encode.
 */
class DetectPictureRequest(
  @WireField(
    tag = 1,
    adapter = "com.melsaro.pokerCount.DetectPictureRequest${'$'}FileObject#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  val picture: FileObject? = null,
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY
  )
  val height: Int = 0,
  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY
  )
  val width: Int = 0,
  @WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  val configId: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<DetectPictureRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Nested file payload; length is stored as given and is never checked against body.size, so the
   * two values can disagree.
   */
  class FileObject(
    @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY
    )
    val length: Long = 0L,
    @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY
    )
    val fileName: String = "",
    @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.OMIT_IDENTITY
    )
    val body: ByteString = ByteString.EMPTY,
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<FileObject, Nothing>(ADAPTER, unknownFields) {
    /**
     * Hidden from Kotlin callers and throws if reached, so instances are built through the
     * constructor or copy instead.
     */
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing { throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin") }

    /**
     * Compares unknownFields before the declared fields, so two messages that differ only in
     * unrecognised bytes are unequal.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is FileObject) return false
      if (unknownFields != other.unknownFields) return false
      if (length != other.length) return false
      if (fileName != other.fileName) return false
      if (body != other.body) return false
      return true
    }

    /**
     * Caches the hash in the inherited hashCode field, where zero means not yet computed, so a
     * message whose real hash is zero recomputes it on every call; each field is mixed in
     * declaration order as result * 37 + fieldHash.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + length.hashCode()
        result = result * 37 + fileName.hashCode()
        result = result * 37 + body.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * fileName passes through sanitize before printing, while body prints as the ByteString's own
     * string form.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """length=$length"""
      result += """fileName=${sanitize(fileName)}"""
      result += """body=$body"""
      return result.joinToString(prefix = "FileObject{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps this instance's value, unknownFields included.
     */
    fun copy(
      length: Long = this.length,
      fileName: String = this.fileName,
      body: ByteString = this.body,
      unknownFields: ByteString = this.unknownFields
    ): FileObject = FileObject(length, fileName, body, unknownFields)

    companion object {
      // Length-delimited proto3 adapter; the type URL and detect.proto name identify the schema
      // type it serves.
      @JvmField
      val ADAPTER: ProtoAdapter<FileObject> = object : ProtoAdapter<FileObject>(
        FieldEncoding.LENGTH_DELIMITED, 
        FileObject::class, 
        "type.googleapis.com/service.detect.DetectPictureRequest.FileObject", 
        Syntax.PROTO_3, 
        null, 
        "detect.proto"
      ) {
        // Must match what encode writes byte for byte, because writers use it to prefix
        // length-delimited values; each skip condition here mirrors one in encode.
        override fun encodedSize(value: FileObject): Int {
          var size = value.unknownFields.size
          if (value.length != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.length)
          if (value.fileName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.fileName)
          if (value.body != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(3, value.body)
          return size
        }

        // Writes fields in ascending tag order, then appends the preserved unknownFields after
        // them.
        override fun encode(writer: ProtoWriter, value: FileObject) {
          if (value.length != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.length)
          if (value.fileName != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.fileName)
          if (value.body != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.body)
          writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so the steps run backwards,
        // unknownFields first and then tags 3 down to 1, producing the same byte layout as the
        // forward encode.
        override fun encode(writer: ReverseProtoWriter, value: FileObject) {
          writer.writeBytes(value.unknownFields)
          if (value.body != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.body)
          if (value.fileName != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.fileName)
          if (value.length != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.length)
        }

        // Each field starts at its default, and a repeated tag simply reassigns the variable, so
        // the last occurrence wins; forEachTag collects the bytes of unrecognised tags into
        // unknownFields.
        override fun decode(reader: ProtoReader): FileObject {
          var length: Long = 0L
          var fileName: String = ""
          var body: ByteString = ByteString.EMPTY
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> length = ProtoAdapter.INT64.decode(reader)
              2 -> fileName = ProtoAdapter.STRING.decode(reader)
              3 -> body = ProtoAdapter.BYTES.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return FileObject(
            length = length,
            fileName = fileName,
            body = body,
            unknownFields = unknownFields
          )
        }

        // Clears only unknownFields, keeping length, fileName and body unchanged.
        override fun redact(value: FileObject): FileObject = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      // Parcelable creator that rebuilds a FileObject by decoding its bytes through ADAPTER.
      @JvmField
      val CREATOR: Parcelable.Creator<FileObject> = AndroidMessage.newCreator<FileObject>(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing { throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin") }

  /**
   * picture is compared through FileObject.equals, so unknownFields inside the nested message also
   * count.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DetectPictureRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (picture != other.picture) return false
    if (height != other.height) return false
    if (width != other.width) return false
    if (configId != other.configId) return false
    return true
  }

  /**
   * A null picture adds 0 before the next multiply by 37, so it hashes the same as a picture whose
   * hashCode is 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (picture?.hashCode() ?: 0)
      result = result * 37 + height.hashCode()
      result = result * 37 + width.hashCode()
      result = result * 37 + configId.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * picture is left out entirely when null, while zero height, zero width and an empty configId
   * are still printed.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (picture != null) result += """picture=$picture"""
    result += """height=$height"""
    result += """width=$width"""
    result += """configId=${sanitize(configId)}"""
    return result.joinToString(prefix = "DetectPictureRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    picture: FileObject? = this.picture,
    height: Int = this.height,
    width: Int = this.width,
    configId: String = this.configId,
    unknownFields: ByteString = this.unknownFields
  ): DetectPictureRequest = DetectPictureRequest(picture, height, width, configId, unknownFields)

  companion object {
    // Outer adapter; the picture field is delegated to FileObject.ADAPTER in every method below.
    @JvmField
    val ADAPTER: ProtoAdapter<DetectPictureRequest> = object : ProtoAdapter<DetectPictureRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      DetectPictureRequest::class, 
      "type.googleapis.com/service.detect.DetectPictureRequest", 
      Syntax.PROTO_3, 
      null, 
      "detect.proto"
    ) {
      // A non-null picture is always counted, even when all of its fields are defaults, because
      // encodedSizeWithTag still adds a tag and a zero length prefix, unlike empty scalar fields,
      // which add nothing.
      override fun encodedSize(value: DetectPictureRequest): Int {
        var size = value.unknownFields.size
        if (value.picture != null) size += FileObject.ADAPTER.encodedSizeWithTag(1, value.picture)
        if (value.height != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.height)
        if (value.width != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.width)
        if (value.configId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.configId)
        return size
      }

      // Fields go out in tag order 1 to 4, followed by the preserved unknown bytes.
      override fun encode(writer: ProtoWriter, value: DetectPictureRequest) {
        if (value.picture != null) FileObject.ADAPTER.encodeWithTag(writer, 1, value.picture)
        if (value.height != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.height)
        if (value.width != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.width)
        if (value.configId != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.configId)
        writer.writeBytes(value.unknownFields)
      }

      // Mirror of the forward encode for the reverse writer, with unknownFields first and tags
      // descending from 4 to 1.
      override fun encode(writer: ReverseProtoWriter, value: DetectPictureRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.configId != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.configId)
        if (value.width != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.width)
        if (value.height != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.height)
        if (value.picture != null) FileObject.ADAPTER.encodeWithTag(writer, 1, value.picture)
      }

      // If tag 1 appears more than once, the last decoded FileObject replaces earlier ones rather
      // than being merged with them.
      override fun decode(reader: ProtoReader): DetectPictureRequest {
        var picture: FileObject? = null
        var height: Int = 0
        var width: Int = 0
        var configId: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> picture = FileObject.ADAPTER.decode(reader)
            2 -> height = ProtoAdapter.INT32.decode(reader)
            3 -> width = ProtoAdapter.INT32.decode(reader)
            4 -> configId = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DetectPictureRequest(
          picture = picture,
          height = height,
          width = width,
          configId = configId,
          unknownFields = unknownFields
        )
      }

      // Redacts the nested picture through the FileObject adapter as well as clearing the outer
      // unknownFields; a null picture stays null.
      override fun redact(value: DetectPictureRequest): DetectPictureRequest = value.copy(
        picture = value.picture?.let(FileObject.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Parcelable creator that encodes and decodes through ADAPTER.
    @JvmField
    val CREATOR: Parcelable.Creator<DetectPictureRequest> =
        AndroidMessage.newCreator<DetectPictureRequest>(ADAPTER)

    // Fixed version value that Java serialization checks for class compatibility.
    private const val serialVersionUID: Long = 0L
  }
}
