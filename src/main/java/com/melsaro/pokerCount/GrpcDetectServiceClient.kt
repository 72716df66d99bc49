/*
 * Exposes three DetectService RPCs as calls on the shared GrpcClient. Each method pairs a path
 * string with request and response adapters in a GrpcMethod and returns a fresh GrpcCall for the
 * caller to execute. A path must match the server's service and method names exactly.
 */
package com.melsaro.pokerCount

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod
import com.squareup.wire.ProtoAdapter
import kotlin.Unit

/**
 * Creates gRPC calls for the methods of `DetectService` on the given [GrpcClient].
 */
public class GrpcDetectServiceClient (
  private val client: GrpcClient
) : DetectServiceClient {
  override fun detectPicture(): GrpcCall<DetectPictureRequest, DetectPictureResponse> =
      client.newCall(GrpcMethod(
        path = "/service.detect.DetectService/detectPicture",
        requestAdapter = DetectPictureRequest.ADAPTER,
        responseAdapter = DetectPictureResponse.ADAPTER
      ))

  /**
   * ProtoAdapter.EMPTY means the request has no body, and the Unit type parameter stands for it.
   */
  override fun getModelVersion(): GrpcCall<Unit, VersionValue> =
      client.newCall(GrpcMethod(
        path = "/service.detect.DetectService/getModelVersion",
        requestAdapter = ProtoAdapter.EMPTY,
        responseAdapter = VersionValue.ADAPTER
      ))

  /**
   * The request and response adapters here must stay in step with the types declared in
   * DetectServiceClient.
   */
  override fun detectSingleCards(): GrpcCall<DetectMultiPictureRequest, MultiDetectResult>
      = client.newCall(GrpcMethod(
    path = "/service.detect.DetectService/detectSingleCards",
    requestAdapter = DetectMultiPictureRequest.ADAPTER,
    responseAdapter = MultiDetectResult.ADAPTER
  ))
}
