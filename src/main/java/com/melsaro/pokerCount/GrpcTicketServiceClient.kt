/*
 * Exposes three TicketService RPCs as calls on the shared GrpcClient. Each method builds a
 * GrpcMethod from a fixed path and the adapters of its request and response types, then returns a
 * new GrpcCall. Changing a message type means changing both the adapter and the generic types.
 */
package com.melsaro.pokerCount

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod

/**
 * Creates gRPC calls for the methods of `TicketService` on the given [GrpcClient].
 */
public class GrpcTicketServiceClient (
  private val client: GrpcClient
) : TicketServiceClient {
  /**
   * The response type keeps its own spelling and must match the declared interface type.
   */
  override fun search(): GrpcCall<SearchTicketRequest, SearchTiketResponse> =
      client.newCall(GrpcMethod(
        path = "/service.ticket.TicketService/search",
        requestAdapter = SearchTicketRequest.ADAPTER,
        responseAdapter = SearchTiketResponse.ADAPTER
      ))

  override fun makeCard(): GrpcCall<MakeCardRequest, Card> =
      client.newCall(GrpcMethod(
        path = "/service.ticket.TicketService/makeCard",
        requestAdapter = MakeCardRequest.ADAPTER,
        responseAdapter = Card.ADAPTER
      ))

  override fun makeBill(): GrpcCall<BillRequest, BillResponse> =
      client.newCall(GrpcMethod(
        path = "/service.ticket.TicketService/makeBill",
        requestAdapter = BillRequest.ADAPTER,
        responseAdapter = BillResponse.ADAPTER
      ))
}
