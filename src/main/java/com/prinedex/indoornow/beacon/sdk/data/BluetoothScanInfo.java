package com.prinedex.indoornow.beacon.sdk.data;

import com.prinedex.indoornow.beacon.sdk.data.BeaconScanInfo.BeaconType;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

/**
 * 스캔한 비콘들을 맵핑하는데 필요한 정보를 제공합니다.
 */
public class BluetoothScanInfo {
	
	private BeaconType beaconType;
	
	private String address;
	private int rssi;
	private byte[] scanRecord;
	private String localName;
	private byte[] beaconData;
	private byte[] serviceData1;
	private byte[] serviceData2;
	
	/**
	 * BluetoothScanInfo의 인스턴스를 생성합니다.
	 * @param address 수신된 패킷의 송신장치의 MAC주소.
	 * @param rssi 수신된 패킷의 신호 강도를 나타내는 값.
	 * @param scanRecord	수신된 패킷
	 * @param beaconType	패킷의 타입.
	 * @param localName 패킷 내부에 포함된 장치의 이름.
	 * @param beaconData AD Structure에 포함된 Manufactuer code가 0xFF일때의 raw data.
	 * @param serviceData1 AD Structure에 포함된 서비스 UUID 영역에 의거 Service Data의 첫번째 데이터.
	 * @param serviceData2 AD Structure에 포함된 서비스 UUID 영역에 의거 Service Data의 두번째 데이터.
	 */
	public BluetoothScanInfo(String address, int rssi, byte[] scanRecord, BeaconType beaconType, String localName, byte[] beaconData, byte[] serviceData1, byte[] serviceData2) {
		super();
		
		this.address = address;
		this.rssi = rssi;
		this.scanRecord = scanRecord;
		
		this.beaconType = beaconType;
		this.localName = localName;
		this.beaconData = beaconData;
		this.serviceData1 = serviceData1;
		this.serviceData2 = serviceData2;
	}
	
	/**
	 * 비콘의 타입을 리턴합니다.
	 * @return BeaconType
	 */
	public BeaconType getBeaconType(){
		return beaconType;
	}

	/**
	 * 비콘의 정보를 담고있는 BLE packet을 리턴합니다.
	 * @return BLE Packet
	 */
	public byte[] getBeaconData(){
		return beaconData;
	}
	
	/**
	 * 수신된 패킷의 송신장치의 MAC주소.
	 * @return 주소.
	 */
	public String getAddress(){
		return address;
	}
	
	/**
	 * 수신된 패킷의 신호 강도를 나타내는 값.
	 * @return 신호강도.
	 */
	public int getRssi(){
		return rssi;
	}
	
	/**
	 * 수신된 패킷 전체.
	 * @return raw data
	 */
	public byte[] getScanRecord(){
		return scanRecord;
	}
	
	/**
	 * 디바이스의 이름.
	 * @return 이름
	 */
	public String getLocalName() {
		return localName;
	}
	public byte[] getServiceData1(){
		return serviceData1;
	}

	public byte[] getServiceData2(){
		return serviceData2;
	}

	/**
	 * 수신된 BLE 패킷을 파싱합니다.
	 * @param address 수신된 패킷의 송신장치의 MAC주소.
	 * @param rssi 수신된 패킷의 신호 강도를 나타내는 값.
	 * @param scanRecord 수신된 패킷
	 * @return 파싱된 스캔 정보
	 */
	public static BluetoothScanInfo parseScanRecord(String address, int rssi, byte[] scanRecord){
		// Non-matching records return NOT_BEACON with every parsed field null. Callers check the
		// type before reading them.
		if(!BeaconScanInfo.isIBeacon(scanRecord)){
			return new BluetoothScanInfo(address, rssi, scanRecord, BeaconType.NOT_BEACON, null, null, null, null);
		}

		int index = 0;
		int length;
				
		String localName = null;
		byte[] beaconData = null;
		byte[] serviceData1 = null;
		byte[] serviceData2 = null;
		
		while(index < scanRecord.length){
			// Each structure is a length byte, then a type byte and length-1 data bytes. A zero
			// length ends parsing. Length bytes of 0x80 and above read as negative and end it too.
			if((length = scanRecord[index++])<=0)
				break;
			// A structure running past the end of the record stops parsing instead of throwing.
			if(index+length>scanRecord.length)
				break;
			int type = scanRecord[index]&0xFF;
			if(type==0x09){
				byte[] b = Arrays.copyOfRange(scanRecord, index+1, index+length);
				try {
					// Every Java platform supports UTF-8, so the catch is not reached.
					localName = new String(b, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}else if(type==0xFF){
				// A later 0xFF structure replaces an earlier one.
				beaconData = Arrays.copyOfRange(scanRecord, index+1, index+length);
			}else if(type==0x16){
				// The first two 0x16 structures fill slots 1 and 2 in order. Any further one
				// overwrites slot 2.
				if(serviceData1 == null){
					serviceData1 = Arrays.copyOfRange(scanRecord, index+1, index+length);
				}else{
					serviceData2 = Arrays.copyOfRange(scanRecord, index+1, index+length);
				}
			}
			index += length;
		}
		
		BeaconType beaconType = BeaconType.OTHERS;
		// 25 is the number of bytes parseBeaconData reads: 4 + 16 + 2 + 2 + 1.
		if(beaconData == null || beaconData.length<25){
			beaconType = BeaconType.NOT_BEACON;
		}else{			
			// Having both service data blocks wins over the "iNOW" name. Anything else with enough
			// beacon data is OTHERS.
			if(serviceData1!=null && serviceData2!=null)
				beaconType = BeaconType.INOW_OLD;
			else if(localName != null && localName.equals("iNOW"))
				beaconType = BeaconType.INOW_NEW;
		}
		
		return new BluetoothScanInfo(address, rssi, scanRecord, beaconType, localName, beaconData, serviceData1, serviceData2);
	}
	

}
