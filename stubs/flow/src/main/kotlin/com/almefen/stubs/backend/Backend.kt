// Stand-in for the Supabase project the flow data layer talks to (Auth, PostgREST, edge functions,
// Storage) on one port, stubs.backend.port. Every request is logged to standard output.
package com.almefen.stubs.backend

import io.ktor.server.application.Application
import io.ktor.server.application.createApplicationPlugin
import io.ktor.server.application.install
import io.ktor.server.request.httpMethod
import io.ktor.server.request.uri
import io.ktor.server.routing.routing

fun Application.backendModule() {
    install(createApplicationPlugin("RequestLog") {
        onCallRespond { call -> println("backend stand-in: ${call.request.httpMethod.value} ${call.request.uri}") }
    })
    routing {
        authRoutes()
        restRoutes()
        functionRoutes()
        storageRoutes()
    }
}
