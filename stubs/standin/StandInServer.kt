/*
 * Stand-in for the app's gRPC servers (service.user.UserService, service.ticket.TicketService,
 * service.detect.DetectService), which can't be had. It serves every path of the app's
 * Grpc*ServiceClient classes over HTTP/2 cleartext on 127.0.0.1, kept in memory:
 * - users: sign up with the code that getVeriCode "sends" (printed, as an SMS gateway would),
 *   login with a fresh token, and the calls that need `authorization: Bearer <token>`;
 * - tickets: the licence and billing server, which always refuses: no cards, no card made, bills
 *   unpaid. Only a test's own call (cards) may give a user a card;
 * - detection: it can't look at pictures, so it answers the scene that its starter sets.
 * Run: mvn -q compile exec:java -Dexec.mainClass=standin.StandInServer -Dexec.args=PORT (0 = any).
 */
package standin

import com.melsaro.pokerCount.Card
import com.melsaro.pokerCount.ChangePasswordRequest
import com.melsaro.pokerCount.ChangePasswordResponse
import com.melsaro.pokerCount.DetectMultiPictureRequest
import com.melsaro.pokerCount.DetectPictureRequest
import com.melsaro.pokerCount.DetectPictureResponse
import com.melsaro.pokerCount.GetVeriCodeRequest
import com.melsaro.pokerCount.LoginRequest
import com.melsaro.pokerCount.LoginResponse
import com.melsaro.pokerCount.MakeCardRequest
import com.melsaro.pokerCount.BillRequest
import com.melsaro.pokerCount.BillResponse
import com.melsaro.pokerCount.MultiDetectResult
import com.melsaro.pokerCount.SearchTicketRequest
import com.melsaro.pokerCount.SearchTiketResponse
import com.melsaro.pokerCount.SignUpRequest
import com.melsaro.pokerCount.SignUpResponse
import com.melsaro.pokerCount.UserState
import com.melsaro.pokerCount.VersionValue
import com.squareup.wire.ProtoAdapter
import io.grpc.Context
import io.grpc.Contexts
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import io.grpc.Server
import io.grpc.ServerCall
import io.grpc.ServerCallHandler
import io.grpc.ServerInterceptor
import io.grpc.ServerInterceptors
import io.grpc.ServerServiceDefinition
import io.grpc.Status
import io.grpc.StatusRuntimeException
import io.grpc.netty.shaded.io.grpc.netty.NettyServerBuilder
import io.grpc.stub.ServerCalls
import java.io.InputStream
import java.net.InetSocketAddress
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class StandInServer(private val requestedPort: Int = 0) {
    private class User(val userName: String, var password: String, val phone: String, val email: String, val id: Int)
    private class Code(val code: String, val validUntil: Long)

    private val users = ConcurrentHashMap<String, User>()
    private val codes = ConcurrentHashMap<String, Code>()
    private val sessions = ConcurrentHashMap<String, String>()
    private val random = SecureRandom()

    /** What is "on the screen": the answer of the detect service. */
    @Volatile
    var scene = MultiDetectResult()

    /** Cards per user name: empty, as the licence server gives none; only a test may add one. */
    val cards = ConcurrentHashMap<String, List<Card>>()

    private var server: Server? = null
    val port: Int get() = server!!.port

    /** The code last "sent" to this phone. */
    fun sentCode(phone: String): String? = codes[phone]?.code

    fun start(): StandInServer = apply {
        val services = listOf(userService(), ticketService(), detectService())
        server = NettyServerBuilder.forAddress(InetSocketAddress("127.0.0.1", requestedPort))
            .apply { services.forEach { addService(ServerInterceptors.intercept(it, authorization)) } }
            .build().start()
    }

    /** Stops, telling the clients first (GOAWAY) so that they open a new connection next time. */
    fun stop() {
        server?.shutdown()?.awaitTermination(5, TimeUnit.SECONDS)
        server?.shutdownNow()?.awaitTermination()
    }

    private fun userService() = ServerServiceDefinition.builder("service.user.UserService")
        .unary("service.user.UserService", "getVeriCode", GetVeriCodeRequest.ADAPTER, ProtoAdapter.EMPTY) {
            val code = (100000 + random.nextInt(900000)).toString()
            val minutes = if (it.validMinutes > 0) it.validMinutes else 5
            codes[it.phoneNumber] = Code(code, System.currentTimeMillis() + minutes * 60_000L)
            println("SMS to ${it.phoneNumber}: verification code $code, valid for $minutes minutes")
        }
        .unary("service.user.UserService", "signUp", SignUpRequest.ADAPTER, SignUpResponse.ADAPTER) {
            val code = codes[it.phone]
            if (it.userName.isEmpty() || it.password.isEmpty()) fail(Status.INVALID_ARGUMENT, "user name and password are required")
            if (code == null || code.code != it.veriCode || code.validUntil < System.currentTimeMillis()) {
                fail(Status.INVALID_ARGUMENT, "wrong verification code")
            }
            val user = User(it.userName, it.password, it.phone, it.email, users.size + 1)
            if (users.putIfAbsent(it.userName, user) != null) fail(Status.ALREADY_EXISTS, "user name taken")
            codes.remove(it.phone)
            SignUpResponse(userName = user.userName, userId = user.id, phone = user.phone, email = user.email)
        }
        .unary("service.user.UserService", "login", LoginRequest.ADAPTER, LoginResponse.ADAPTER) {
            val user = users[it.userName]
            if (user == null || user.password != it.password) fail(Status.UNAUTHENTICATED, "wrong user name or password")
            session(user)
        }
        .unary("service.user.UserService", "verifyToken", ProtoAdapter.EMPTY, ProtoAdapter.EMPTY) { user() }
        .unary("service.user.UserService", "refreshToken", ProtoAdapter.EMPTY, LoginResponse.ADAPTER) {
            val user = user()
            sessions.remove(token())
            session(user)
        }
        .unary("service.user.UserService", "changePassword", ChangePasswordRequest.ADAPTER, ChangePasswordResponse.ADAPTER) {
            val user = user()
            if (user.password != it.oldPassword) {
                ChangePasswordResponse(success = false, additionalInfo = "旧密码错误")
            } else {
                user.password = it.newPassword
                ChangePasswordResponse(success = true, additionalInfo = "密码已修改")
            }
        }
        .unary("service.user.UserService", "logout", ProtoAdapter.EMPTY, ProtoAdapter.EMPTY) {
            user()
            sessions.remove(token())
        }
        .unary("service.user.UserService", "denit", ProtoAdapter.EMPTY, ProtoAdapter.EMPTY) {
            val user = user()
            users.remove(user.userName)
            sessions.values.removeAll { name -> name == user.userName }
            cards.remove(user.userName)
        }
        .build()

    private fun ticketService() = ServerServiceDefinition.builder("service.ticket.TicketService")
        .unary("service.ticket.TicketService", "search", SearchTicketRequest.ADAPTER, SearchTiketResponse.ADAPTER) {
            SearchTiketResponse(cards = cards[user().userName].orEmpty())
        }
        .unary("service.ticket.TicketService", "makeCard", MakeCardRequest.ADAPTER, Card.ADAPTER) {
            fail(Status.PERMISSION_DENIED, "cards are not made here")
        }
        .unary("service.ticket.TicketService", "makeBill", BillRequest.ADAPTER, BillResponse.ADAPTER) {
            user()
            BillResponse(platform = it.platform, money = it.money, description = it.description, time = now(),
                success = false, type = it.type, amount = it.amount)
        }
        .build()

    private fun detectService() = ServerServiceDefinition.builder("service.detect.DetectService")
        .unary("service.detect.DetectService", "detectSingleCards", DetectMultiPictureRequest.ADAPTER, MultiDetectResult.ADAPTER) {
            checkPicture(it.detectRequest)
            scene
        }
        .unary("service.detect.DetectService", "detectPicture", DetectPictureRequest.ADAPTER, DetectPictureResponse.ADAPTER) {
            checkPicture(it)
            val seen = scene.run { header + hands + left + right + myOut }
            DetectPictureResponse(results = seen, cards = seen)
        }
        .unary("service.detect.DetectService", "getModelVersion", ProtoAdapter.EMPTY, VersionValue.ADAPTER) {
            VersionValue(releaseDate = "stand-in", runningMode = "stand-in server, answers a set scene")
        }
        .build()

    private fun checkPicture(request: DetectPictureRequest?) {
        val picture = request?.picture
        if (picture == null || picture.body.size == 0 || request.width <= 0 || request.height <= 0 || request.configId.isEmpty()) {
            fail(Status.INVALID_ARGUMENT, "a picture with a body, width, height and configId is required")
        }
    }

    private fun session(user: User): LoginResponse {
        val jwt = UUID.randomUUID().toString()
        sessions[jwt] = user.userName
        return LoginResponse(
            jwt = jwt,
            userState = UserState.Normal,
            nowTime = now(),
            jwtFailTime = format(Date(System.currentTimeMillis() + 7 * 24 * 3600_000L)),
            phone = user.phone,
        )
    }

    private fun token(): String? = AUTHORIZATION.get()?.removePrefix("Bearer ")

    private fun user(): User = token()?.let { sessions[it] }?.let { users[it] } ?: fail(Status.UNAUTHENTICATED, "not logged in")

    private fun now() = format(Date())

    private fun format(date: Date) = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)

    private fun fail(status: Status, message: String): Nothing = throw status.withDescription(message).asRuntimeException()

    private fun <Q : Any, R : Any> ServerServiceDefinition.Builder.unary(
        service: String, name: String, request: ProtoAdapter<Q>, response: ProtoAdapter<R>, handler: (Q) -> R,
    ) = addMethod(
        MethodDescriptor.newBuilder(marshaller(request), marshaller(response))
            .setType(MethodDescriptor.MethodType.UNARY)
            .setFullMethodName(MethodDescriptor.generateFullMethodName(service, name))
            .build(),
        ServerCalls.asyncUnaryCall { value, observer ->
            try {
                observer.onNext(handler(value))
                observer.onCompleted()
            } catch (e: StatusRuntimeException) {
                observer.onError(e)
            }
        }
    )

    private fun <T : Any> marshaller(adapter: ProtoAdapter<T>) = object : MethodDescriptor.Marshaller<T> {
        override fun stream(value: T): InputStream = adapter.encode(value).inputStream()
        override fun parse(stream: InputStream): T = adapter.decode(stream)
    }

    private val authorization = object : ServerInterceptor {
        override fun <ReqT, RespT> interceptCall(
            call: ServerCall<ReqT, RespT>, headers: Metadata, next: ServerCallHandler<ReqT, RespT>,
        ): ServerCall.Listener<ReqT> = Contexts.interceptCall(
            Context.current().withValue(AUTHORIZATION, headers.get(AUTHORIZATION_HEADER)), call, headers, next
        )
    }

    companion object {
        private val AUTHORIZATION: Context.Key<String> = Context.key("authorization")
        private val AUTHORIZATION_HEADER: Metadata.Key<String> =
            Metadata.Key.of("authorization", Metadata.ASCII_STRING_MARSHALLER)

        @JvmStatic
        fun main(args: Array<String>) {
            val server = StandInServer(args.firstOrNull()?.toInt() ?: 0).start()
            println("stand-in server listening on 127.0.0.1:${server.port}")
            server.server!!.awaitTermination()
        }
    }
}
