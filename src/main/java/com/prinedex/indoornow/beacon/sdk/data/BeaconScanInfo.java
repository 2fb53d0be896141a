package com.prinedex.indoornow.beacon.sdk.data;

import com.prinedex.indoornow.beacon.sdk.util.LogDistance;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Stores information from scanning iBeacon broadcast packets.
 */
public class BeaconScanInfo {
	
	/**
	 * 비콘 타입을 나타냅니다.
	 */
	public enum BeaconType{
		INOW_OLD,
		INOW_NEW,
		OTHERS,
		NOT_BEACON,

		COORDISPACE,
	}
	/**
	 * 비콘사용자 mac
	 */
	private String bssid;
	/**
	 * UUID 정보입니다.
	 */
	private String uuid;
	private int major;
	private int minor;
	/**
	 * 본체에서 입력한 값
	 */
	private int measuredRssi;
	
	private BeaconType beaconType;
	
	/**
	 * 수신된 비콘의 RSSI값입니다.
	 */
	private int rssi;
	/**
	 * RSSI값에서 거리로 변환된값입니다.
	 */
	private double distance;
	/**
	 * 비콘정보를 수신한 시간입니다.
	 */
	private long scannedTimeInMillis;
	/**
	 * 비콘기기 NAME(localName)입니다.
	 */
	private String deviceName = "";
	
	private int illuminanceValue;
	private int temperatureValue;
	private int humidityValue;
	private int batteryLevel;
	private int firmwareVersion;
	
	private boolean illuminanceSensorOn;
	private boolean temperatureSensorOn;
	private boolean humiditySensorOn;
	
	private static final int minLength = 30;
	/**
	 * Matched against the first 9 bytes of the scan record. The two headers differ only at index
	 * 2.
	 */
	private static final byte iBeaconHeaderA[] = new byte[]{0x2, 0x1, 0x6, 0x1A, (byte)0xFF, 0x4C, 0x0, 0x2, 0x15};
	private static final byte iBeaconHeaderB[] = new byte[]{0x2, 0x1, 0x1A, 0x1A, (byte)0xFF, 0x4C, 0x0, 0x2, 0x15};
	
	/**
	 * iBeacon정보를 가지고있는지 여부를 확인합니다.
	 * @param scanRecord 수신된 BLE패킷.
	 * @return	만약 iBeacon의 UUID정보를가진 패킷이면 true를, 그렇지 않으면 false를 돌려줍니다.
	 */
	public static boolean isIBeacon(byte[] scanRecord){
		// Records shorter than 30 bytes are rejected before the 9-byte header is compared.
		if(scanRecord.length < minLength)
			return false;
		
		  byte[] header = Arrays.copyOf(scanRecord, 9);
		  
		  if(Arrays.equals(header, iBeaconHeaderA)||
		  Arrays.equals(header, iBeaconHeaderB))
		  {
		  return true;
		  }
		  
		  return false;
		}


	
	@Override
	public String toString() {
		return "<BeaconScanInfo "+bssid+","+uuid+","+major+","+minor+">";
	}

	/**
	 * BeaconScanInfo의 인스턴스를 생성합니다.
	 * @param info 비콘으로부터 수신된 정보.
	 */
	public BeaconScanInfo(BluetoothScanInfo info){
		bssid = info.getAddress();//비콘mac
		// Reads 4 skipped bytes + 16 + 2 + 2 + 1 = 25 bytes. Shorter data throws
		// BufferUnderflowException, which is why parseScanRecord requires at least 25.
		parseBeaconData(info.getBeaconData());//广播信息
		
		rssi = info.getRssi();
		distance = LogDistance.getLogDistance(rssi);//将rssi转成距离
		scannedTimeInMillis = System.currentTimeMillis();//现在的时间
		
		deviceName = info.getLocalName();//蓝牙名字?
		if(deviceName==null)
			deviceName = "";
		beaconType = info.getBeaconType();
		if(beaconType==BeaconType.INOW_OLD){
			byte[] serviceData1 = info.getServiceData1();
			byte[] serviceData2 = info.getServiceData2();
			
			// Layout, big-endian: a 2-byte tag, four 1-byte values, a flag byte, then an optional
			// major and minor. With flag 1 this is 2 + 4 + 1 + 4 = 11 bytes. If the tag differs,
			// the sensor fields stay 0.
			ByteBuffer buffer = ByteBuffer.wrap(serviceData1);
			if(buffer.getShort()==0x2018){
				illuminanceValue = buffer.get()&0xFF;			//1
				temperatureValue = buffer.get();			//1
				humidityValue = buffer.get()&0xFF;				//1
				int batteryRawValue = buffer.get()&0xFF;		//1
				
				illuminanceSensorOn = (illuminanceValue!=255);
				temperatureSensorOn = (temperatureValue!=-128);
				humiditySensorOn = (humidityValue!=255);
				
				batteryLevel = convertToBatteryLevel(batteryRawValue);
				
				// Only flag 1 overwrites the major and minor already read from the beacon data.
				if((buffer.get()&0xFF)==1){						//1 : 1 or 2
					major = buffer.getShort()&0xFFFF;			//2
					minor = buffer.getShort()&0xFFFF;			//2
				}
			}
			
			// Firmware version stays 0 unless the second block starts with its 2-byte tag.
			buffer = ByteBuffer.wrap(serviceData2);
			if(buffer.getShort()==0x2118){					//2
				firmwareVersion = buffer.get()&0xFF;		//1
			}
		}
	}

	/**
	 * Used for COORDISPACE entries. rssi, distance, scan time and the sensor fields stay at their
	 * defaults.
	 */
	public BeaconScanInfo(String uuid,int major,int minor){
		bssid ="";
		this.uuid = uuid;
		this.major = major;
		this.minor = minor;
		this.measuredRssi = 0;
		this.beaconType = BeaconType.COORDISPACE;
	}
	
	public String getBssid() {
		return bssid;
	}
	
	public String getUuid() {
		return uuid;
	}

	public int getMajor() {
		return major;
	}

	public int getMinor() {
		return minor;
	}

	public int getMeasuredRssi() {
		return measuredRssi;
	}
	
	/**
	 * 비콘의 디바이스 이름입니다.
	 */
	public String getDeviceName() {
		return deviceName;
	}
	/**
	 * 조도센서가 가능한 비콘여부를 확인합니다.
	 * @return	조도센서를 탑재한 비콘이면 true를, 그렇지 않으면 false를 리턴합니다.
	 */
	public boolean isIlluminanceSensorOn() {
		return illuminanceSensorOn;
	}
	/**
	 * 온도센서가 가능한 비콘여부를 확인합니다.
	 * @return 	온도센서를 탑재한 비콘이면 true를, 그렇지 않으면 false를 리턴합니다.
	 */
	public boolean isTemperatureSensorOn() {
		return temperatureSensorOn;
	}
	/**
	 * 습도센서가 가능한 비콘여부를 확인합니다.
	 * @return 	습도센서를 탑재한 비콘이면 true를, 그렇지 않으면 false를 출력합니다.
	 */
	public boolean isHumiditySensorOn() {
		return humiditySensorOn;
	}
	/**
	 * 조도센서의 현재값입니다.
	 */
	public int getIlluminanceValue() {
		return illuminanceValue;
	}
	/**
	 * 온도센서의 현재값입니다.
	 */
	public int getTemperatureValue() {
		return temperatureValue;
	}
	/**
	 * 습도센서의 현재값입니다.
	 */
	public int getHumidityValue() {
		return humidityValue;
	}
	/**
	 * 비콘의 배터리잔량입니다.
	 */
	public int getBatteryLevel() {
		return batteryLevel;
	}
	/**
	 * 비콘의 펌웨어버전입니다.
	 */
	public int getFirmwareVersion() {
		return firmwareVersion;
	}
	/**
	 * 비콘으부터 수신된 신호강도입니다.
	 */
	public int getRssi() {
		return rssi;
	}
	/**
	 * RSSI로 부터 변환된 거리(m)입니다.
	 */
	public double getDistance() {
		return distance;
	}
	/**
	 * 비콘의 information을 받은 시간입니다.
	 */
	public long getScannedTimeInMillis() {
		return scannedTimeInMillis;
	}
	/**
	 * 비콘의 타입을 리턴합니다.
	 */
	public BeaconType getBeaconType() {
		return beaconType;
	}
	
	private void parseBeaconData(byte[] beaconData){//AD Data 数据，解析beaconData广播信息
		byte[] magic = new byte[4];
		magic[0] = 0x4C;
		magic[2] = 0x02;
		magic[3] = 0x15;
		
		// Starts 4 bytes into beaconData. Reads are big-endian, which is the ByteBuffer default.
		ByteBuffer buffer = ByteBuffer.wrap(beaconData, 4, beaconData.length-4);
		
		StringBuilder sb = new StringBuilder();
		// 16 bytes become 32 uppercase hex digits, with dashes before bytes 4, 6, 8 and 10. Bytes
		// 0x00..0x0F give "00010203-0405-0607-0809-0A0B0C0D0E0F".
		for(int i = 0;i<16;i++){
			if(i==4 || i==6 || i==8 || i==10)
				sb.append('-');
			byte b;
			// The shift binds before the mask, and the mask drops sign extension. For example,
			// 0xA5 gives 'A' then '5'.
			sb.append(toHexChar((b = buffer.get())>>4&0xF));
			sb.append(toHexChar(b&0xF));
		}
		uuid = sb.toString();
		// Masked to unsigned, so major and minor range over 0..65535.
		major = buffer.getShort() & 0xFFFF;//Major & Minor, 一共两个短型 16个bit 两个字节
        minor = buffer.getShort() & 0xFFFF;

        // Kept signed, so 0xC5 is stored as -59.
        measuredRssi = buffer.get();//Measured RSSI 1 0 Transmission Power at 1m in Direct LOS
	}
	
	public void updateSensorData(short illuminanceValue, short temperatureValue, short humidityValue, int batteryLevel){
		this.illuminanceValue = illuminanceValue;
		this.temperatureValue = temperatureValue;
		this.humidityValue = humidityValue;
		this.batteryLevel = batteryLevel;
		// The sentinel rules are the same as in the constructor.
		this.illuminanceSensorOn = (this.illuminanceValue!=255);
		this.temperatureSensorOn = (this.temperatureValue!=-128);
		this.humiditySensorOn = (this.humidityValue!=255);
	}
	
	/**
	 * Only defined for 0..15, and returns uppercase.
	 */
	private static char toHexChar(int i){
		if(i<10)
			return (char)('0'+i);
		else
			return (char)('A'+i-10);
	}
	
	// Maps the raw battery reading to a percentage in steps of 5.
	public int convertToBatteryLevel(int rawValue){
		// Thresholds are strict. 173 and above gives 100, 171..172 gives 95, 160 gives 60, and 104
		// or below gives 0.
		if(172<rawValue)
			return 100;
		else if(170<rawValue)
			return 95;
		else if(168<rawValue)
			return 90;
		else if(167<rawValue)
			return 85;
		else if(165<rawValue)
			return 80;
		else if(163<rawValue)
			return 75;
		else if(162<rawValue)
			return 70;
		else if(160<rawValue)
			return 65;
		else if(159<rawValue)
			return 60;
		else if(158<rawValue)
			return 55;
		else if(156<rawValue)
			return 50;
		else if(155<rawValue)
			return 45;
		else if(154<rawValue)
			return 40;
		else if(150<rawValue)
			return 35;
		else if(140<rawValue)
			return 30;
		else if(131<rawValue)
			return 25;
		else if(126<rawValue)
			return 20;
		else if(121<rawValue)
			return 15;
		else if(114<rawValue)
			return 10;
		else if(104<rawValue)
			return 5;
		else
			return 0;
	}
}
