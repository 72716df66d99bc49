/*
 * Declares the three remote calls of the detection service, each returning a call object typed by
 * its request and response messages.
 */
package com.melsaro.pokerCount

import com.squareup.wire.GrpcCall
import com.squareup.wire.Service

public interface DetectServiceClient : Service {
  /**
   * 扑克图片识别
   */
  public fun detectPicture(): GrpcCall<DetectPictureRequest, DetectPictureResponse>

  /**
   * 多张图片的单牌识别
   */
  public fun detectSingleCards(): GrpcCall<DetectMultiPictureRequest, MultiDetectResult>

  /**
   * 获取模型版本号
   */
  public fun getModelVersion(): GrpcCall<Unit, VersionValue>
}
