// Stand-in for the backend's /api/auth/* routes: sign-up with an e-mail code (an invite code joins
// its organization), login issuing an access and a refresh token, refresh, logout, password reset
// with a code and the profile.
// Codes are not mailed: they are written to the server log (and readable through StubServer.codeFor).
package com.seltezo.control.stub

import io.ktor.http.HttpStatusCode
import io.ktor.server.routing.Route
import io.ktor.server.routing.patch
import io.ktor.server.routing.post
import io.ktor.server.routing.route

fun Route.authRoutes(backend: Backend) = route("/api/auth") {
    post("/send-code") {
        val email = call.body().require("email").trim()
        if (backend.userByEmail(email) != null) throw ApiError(HttpStatusCode.Conflict, "Пользователь с таким email уже существует")
        backend.issueCode("register", email)
        call.json(obj("success" to true, "message" to "Код отправлен на $email"))
    }
    post("/verify-code") {
        val b = call.body()
        val email = b.require("email")
        val code = backend.code("register", email)
        if (code == null || code.code != b.require("code").trim()) throw badRequest("Неверный или просроченный код")
        code.verified = true
        call.json(obj("success" to true, "message" to "Email подтверждён"))
    }
    post("/register") {
        val b = call.body()
        val email = b.require("email").trim()
        val password = b.require("password")
        if (backend.userByEmail(email) != null) throw ApiError(HttpStatusCode.Conflict, "Пользователь с таким email уже существует")
        val code = backend.code("register", email)
        if (code == null || !code.verified) throw badRequest("Email не подтверждён", "Сначала подтвердите email кодом")
        // An invite code joins the new user to the organization it belongs to.
        val invite = b.str("invite_code")?.trim()?.takeIf { it.isNotEmpty() }
        val invitedTo = invite?.let { c -> backend.organizations.all().firstOrNull { it.str("invite_code").equals(c, ignoreCase = true) } }
        if (invite != null && invitedTo == null) throw badRequest("Неверный код приглашения")
        val user = backend.createUser(email, password, b.str("name")?.takeIf { it.isNotBlank() } ?: email.substringBefore('@'), b.str("phone"))
        invitedTo?.let { backend.members[it.int("id")!!]?.putIfAbsent(user.id, "user") }
        backend.codes.remove("register:${email.lowercase()}")
        val (access, refresh) = backend.issueTokens(user)
        backend.log("registered ${user.email} (id ${user.id})")
        call.json(obj("token" to access, "refresh_token" to refresh, "user" to backend.authUserJson(user)), HttpStatusCode.Created)
    }
    post("/login") {
        val b = call.body()
        val user = backend.userByEmail(b.require("email"))
        if (user == null || user.password != b.require("password")) throw badRequest("Неверный email или пароль")
        val (access, refresh) = backend.issueTokens(user)
        call.json(obj("token" to access, "refresh_token" to refresh, "user" to backend.authUserJson(user)))
    }
    post("/refresh") {
        // Takes the current access token or the refresh token; an unknown or expired one is a 401.
        val old = call.bearer()
        val user = backend.userForToken(old, allowRefresh = true)
            ?: throw ApiError(HttpStatusCode.Unauthorized, "Недействительный токен", "Invalid or expired token")
        if (backend.sessions[old]?.refresh == false) backend.sessions.remove(old)
        val (access, refresh) = backend.issueTokens(user)
        call.json(obj("success" to true, "token" to access, "refresh_token" to refresh))
    }
    post("/logout") {
        call.user(backend)
        backend.sessions.remove(call.bearer())
        call.json(obj("success" to true))
    }
    post("/forgot-password") {
        val email = call.body().require("email")
        backend.userByEmail(email) ?: throw notFound("Пользователь с таким email не найден")
        backend.issueCode("reset", email)
        call.json(obj("success" to true, "message" to "Код для сброса пароля отправлен на $email"))
    }
    post("/verify-reset-code") {
        val b = call.body()
        val code = backend.code("reset", b.require("email"))
        if (code == null || code.code != b.require("code").trim()) throw badRequest("Неверный или просроченный код")
        code.verified = true
        call.json(obj("success" to true, "message" to "Код подтверждён"))
    }
    post("/reset-password") {
        val b = call.body()
        val email = b.require("email")
        val newPassword = b.require("new_password")
        val code = backend.code("reset", email)
        if (code == null || code.code != b.require("code").trim()) throw badRequest("Неверный или просроченный код")
        val user = backend.userByEmail(email) ?: throw notFound("Пользователь с таким email не найден")
        user.password = newPassword
        backend.codes.remove("reset:${email.trim().lowercase()}")
        // Existing sessions end with the old password.
        backend.sessions.entries.removeIf { it.value.userId == user.id }
        call.json(obj("success" to true, "message" to "Пароль изменён"))
    }
    post("/profile/send-code") {
        val user = call.user(backend)
        backend.issueCode("profile", user.email)
        call.json(obj("success" to true, "message" to "Код отправлен на ${user.email}"))
    }
    patch("/profile") {
        val user = call.user(backend)
        val b = call.body()
        val newEmail = b.str("email")?.trim()?.takeIf { it.isNotBlank() && !it.equals(user.email, ignoreCase = true) }
        if (newEmail != null) {
            // A new e-mail needs the code sent to the current one.
            val code = backend.code("profile", user.email)
            if (code == null || code.code != b.str("code")?.trim()) throw badRequest("Неверный или просроченный код")
            if (backend.userByEmail(newEmail) != null) throw ApiError(HttpStatusCode.Conflict, "Пользователь с таким email уже существует")
            backend.codes.remove("profile:${user.email.lowercase()}")
            user.email = newEmail
        }
        b.str("name")?.takeIf { it.isNotBlank() }?.let { user.name = it }
        b.str("phone")?.let { user.phone = it }
        call.json(backend.authUserJson(user))
    }
}
