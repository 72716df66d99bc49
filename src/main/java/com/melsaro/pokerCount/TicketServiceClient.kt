/*
 * Declares three gRPC calls, each returning a GrpcCall typed by its request and response messages.
 */
package com.melsaro.pokerCount

import com.squareup.wire.GrpcCall
import com.squareup.wire.Service

interface TicketServiceClient : Service {
  fun makeCard(): GrpcCall<MakeCardRequest, Card>

  fun search(): GrpcCall<SearchTicketRequest, SearchTiketResponse>

  fun makeBill(): GrpcCall<BillRequest, BillResponse>
}
