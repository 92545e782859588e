package com.jalletia.mobileaccess

import com.assaabloy.mobilekeys.api.ble.OpeningResult

/**
 * Receives the door-opening events of MobileAccessManager. A result reported through
 * onConnectionResult is the closing of that connection, so it goes to onConnectionClosed.
 */
abstract class MobileAccessConnectionListener {
    enum class ConnectionEvtType { BLE, HCE }

    open fun onConnectionOpened(evtType: ConnectionEvtType) {}

    open fun onConnectionClosed(evtType: ConnectionEvtType, result: OpeningResult?) {}

    fun onConnectionResult(evtType: ConnectionEvtType, result: OpeningResult?) = onConnectionClosed(evtType, result)
}
