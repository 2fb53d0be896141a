/*
 * Callbacks for the four Bluetooth transitions: turning on, on, turning off, and off.
 */
package com.prinedex.indoornow.proximity.service;

public abstract interface BluetoothStateChangedListener
{
  public abstract void onBluetoothTurningOn();
  
  public abstract void onBluetoothOn();
  
  public abstract void onBluetoothTurningOff();
  
  public abstract void onBluetoothOff();
}
