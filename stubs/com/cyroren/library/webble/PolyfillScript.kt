// Fills a gap in the mat vendor's Web Bluetooth library (com.cyroren.library.webble, not served; the rest of it
// is in src/main/java): the script run in each page before it loads, giving the page navigator.bluetooth over
// the AndroidBluetooth bridge. Requests go out as {type, callbackID, data} messages (type names the action chain
// that WebBluetoothActionsResolver walks) and come back through window.receiveMessageResponse; the other
// window.* functions are the events WebBluetoothJavascriptInterface sends.
package com.cyroren.library.webble

import android.content.Context

internal object PolyfillScript {

    fun get(context: Context): String = SCRIPT

    private val SCRIPT = """
(function () {
  if (window.__webBluetoothBridge) return;
  var nextId = 1, pending = {}, listeners = {}, devices = {}, info = {};
  function send(type, data) {
    return new Promise(function (resolve, reject) {
      var id = nextId++;
      pending[id] = { resolve: resolve, reject: reject };
      window.AndroidBluetooth.postMessage(JSON.stringify({ type: type, callbackID: id, data: data || {} }));
    });
  }
  function on(key, listener) { (listeners[key] = listeners[key] || []).push(listener); }
  function fire(key, event) { (listeners[key] || []).forEach(function (l) { l(event); }); }
  function toBase64(value) {
    var bytes = value instanceof ArrayBuffer ? new Uint8Array(value) : new Uint8Array(value.buffer, value.byteOffset || 0, value.byteLength);
    var s = ''; for (var i = 0; i < bytes.length; i++) s += String.fromCharCode(bytes[i]);
    return btoa(s);
  }
  function toDataView(base64) {
    var s = atob(base64), bytes = new Uint8Array(s.length);
    for (var i = 0; i < s.length; i++) bytes[i] = s.charCodeAt(i);
    return new DataView(bytes.buffer);
  }
  function Characteristic(service, json) {
    this.service = service; this.uuid = json.uuid; this.properties = json.properties; this.value = null;
  }
  Characteristic.prototype._data = function (extra) {
    var d = { deviceId: this.service.device.id, serviceUUID: this.service.uuid, characteristicUUID: this.uuid };
    for (var k in extra) d[k] = extra[k];
    return d;
  };
  Characteristic.prototype.writeValue = function (value) { return send('device:writeCharacteristicValue', this._data({ value: toBase64(value) })).then(function () {}); };
  Characteristic.prototype.writeValueWithResponse = Characteristic.prototype.writeValue;
  Characteristic.prototype.startNotifications = function () { var c = this; return send('device:startNotifications', c._data({})).then(function () { return c; }); };
  Characteristic.prototype.addEventListener = function (name, l) { on(name + '|' + this.service.device.id + '|' + this.uuid.toLowerCase(), l); };
  function Service(device, uuid) { this.device = device; this.uuid = uuid; this.isPrimary = true; }
  Service.prototype.getCharacteristic = function (uuid) {
    var s = this;
    return send('device:getCharacteristic', { deviceId: s.device.id, serviceUUID: s.uuid, characteristicUUID: uuid }).then(function (json) { return new Characteristic(s, json); });
  };
  Service.prototype.getCharacteristics = function () {
    var s = this;
    return send('device:getCharacteristics', { deviceId: s.device.id, serviceUUID: s.uuid }).then(function (list) { return list.map(function (json) { return new Characteristic(s, json); }); });
  };
  function Device(json) {
    var d = this; d.id = json.id; d.name = json.name; d.adData = json.adData;
    d.gatt = {
      device: d, connected: false,
      connect: function () { return send('device:connectGATT', { deviceId: d.id }).then(function () { d.gatt.connected = true; return d.gatt; }); },
      disconnect: function () { d.gatt.connected = false; send('device:disconnectGATT', { deviceId: d.id }); },
      getPrimaryServices: function () { return send('device:getPrimaryServices', { deviceId: d.id }).then(function (list) { return list.map(function (json) { return new Service(d, json.uuid); }); }); },
      getPrimaryService: function (uuid) {
        return d.gatt.getPrimaryServices().then(function (services) {
          var found = services.filter(function (s) { return s.uuid === String(uuid).toLowerCase(); })[0];
          if (!found) throw new Error('NotFoundError: service ' + uuid);
          return found;
        });
      }
    };
    devices[d.id] = d;
  }
  Device.prototype.addEventListener = function (name, l) { on(name + '|' + this.id, l); };
  navigator.bluetooth = {
    getAvailability: function () { return Promise.resolve(info.status === 1); },
    requestDevice: function (options) {
      return send('requestDevice', { filters: (options && options.filters) || [] }).then(function (json) {
        if (!json || !json.id) throw new Error('NotFoundError: no device selected');
        return new Device(json);
      });
    },
    addEventListener: function (name, l) { on(name, l); }
  };
  window.__webBluetoothBridge = { send: send, on: on, info: info };
  window.receiveMessageResponse = function (success, data, id) {
    var p = pending[id]; if (!p) return; delete pending[id];
    if (success) p.resolve(data); else p.reject(new Error('NetworkError: action failed'));
  };
  window.receiveCharacteristicValueNotification = function (deviceId, uuid, value) {
    var event = { target: { uuid: uuid, value: toDataView(value) } };
    fire('characteristicvaluechanged|' + deviceId + '|' + uuid.toLowerCase(), event);
  };
  window.receiveDeviceDisconnectEvent = function (deviceId) {
    var d = devices[deviceId]; if (d) d.gatt.connected = false;
    fire('gattserverdisconnected|' + deviceId, { target: d });
  };
  window.receiveBluetoothData = function (deviceId, value) { fire('bluetoothdata|' + deviceId, { value: toDataView(value) }); };
  window.discoveredNewDeviceNotification = function (json) { fire('advertisementreceived', { device: new Device(json) }); };
  window.bluetoothStatusHasChanged = function (status) { info.status = status; fire('availabilitychanged', { value: status === 1 }); };
  window.setClockMode = function (v) { info.clockMode = v; };
  window.setOsLanguage = function (v) { info.language = v; };
  window.setPhoneModel = function (v) { info.phoneModel = v; };
  window.setSdkVersion = function (v) { info.sdkVersion = v; };
})();
"""
}
