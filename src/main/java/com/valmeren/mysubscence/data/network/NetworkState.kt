/*
 * The three states a network request can report: in progress, succeeded or failed.
 */
package com.valmeren.mysubscence.data.network

enum class NetworkState {
    RUNNING, SUCCESS, FAILED
}
