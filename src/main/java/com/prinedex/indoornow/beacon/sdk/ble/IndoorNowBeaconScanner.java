/*
 * Delivers each BLE advertisement that parses as a beacon to the listener as a BeaconScanInfo.
 * startBeaconScan registers this object as the platform's LeScanCallback, and the platform then
 * calls onLeScan for every advertisement it receives. onLeScan passes the raw record through
 * BluetoothScanInfo.parseScanRecord, drops NOT_BEACON results, builds a BeaconScanInfo and hands
 * it to the listener. The scanning flag is shared by start, stop and isBeaconScanStarted, so
 * repeated start or stop calls do nothing until the state changes.
 */
package com.prinedex.indoornow.beacon.sdk.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.prinedex.indoornow.beacon.sdk.data.BeaconScanInfo;
import com.prinedex.indoornow.beacon.sdk.data.BluetoothScanInfo;
import com.prinedex.indoornow.beacon.sdk.util.BluetoothUtil;

import java.nio.BufferUnderflowException;

/**
 * Scans iBeacon broadcast data.
 *
 */
public class IndoorNowBeaconScanner implements BluetoothAdapter.LeScanCallback{

	private Context context;
	private IBeaconListener listener;
	private boolean scanning;
	
	public IndoorNowBeaconScanner(Context context, IBeaconListener listener){
		this.context = context;
		this.listener = listener;//スキャン後コールバックlistener
	}
	
	public void startBeaconScan(){
		// scanning becomes true only when the LE scan actually starts, so a later start
		// call tries again when Bluetooth is off or there is no adapter.
		if(!scanning){//是否正在扫描
			
			if(BluetoothUtil.isBluetoothEnabled()){//判断蓝牙是否开启
				
				BluetoothManager manager = (BluetoothManager)context.getApplicationContext().getSystemService(Context.BLUETOOTH_SERVICE);
				BluetoothAdapter adapter = manager.getAdapter();
				if(adapter!=null){
					scanning = adapter.startLeScan(this);//开启蓝牙扫描
				}
			}
		}
	}
	
	public void stopBeaconScan(){
		if(scanning){
			// The flag is cleared before stopLeScan, so an exception from the manager or adapter
			// still leaves the scanner able to start again.
			scanning = false;
			try{
				BluetoothManager manager = (BluetoothManager)context.getApplicationContext().getSystemService(Context.BLUETOOTH_SERVICE);
				BluetoothAdapter adapter = manager.getAdapter();
				if(adapter!=null){
					adapter.stopLeScan(this);
				}
			}catch (Exception e){
				e.printStackTrace();
			}
		}
	}


	public boolean isBeaconScanStarted(){
		return scanning;
	}

	@Override
	public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
		BluetoothScanInfo info = BluetoothScanInfo.parseScanRecord(device.getAddress(), rssi, scanRecord);
		// parseScanRecord returns NOT_BEACON when the nine-byte iBeacon header does not match or
		// the manufacturer data is missing or shorter than 25 bytes.
		if(info.getBeaconType()==BeaconScanInfo.BeaconType.NOT_BEACON)
			return;
		// For INOW_OLD packets, service data that is too short makes the BeaconScanInfo
		// constructor underflow its buffer; such a packet is dropped and the listener is not
		// called.
		try{
			BeaconScanInfo beacon = new BeaconScanInfo(info);//赋值
			listener.onBeaconScanned(beacon);//将赋值后的beacon传到onBeaconScanned()中
		}catch(BufferUnderflowException e){
			e.printStackTrace();
		}
	}
}
