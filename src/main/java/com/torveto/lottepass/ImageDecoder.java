/*
 * Decodes encoded image bytes, runs one of two native OCR engines on the pixels, and returns the
 * recognized text as KSC-5601. On the engine's success code, each decode method sets ocrError[0]
 * to 100 and writes the same pixels as JPEG to both paths through saveBitmap. The constructor only
 * wires a callback context into a static field.
 */
package com.torveto.lottepass;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.d2r.ocr.invitation.lib.cD2RInvitation;
import com.d2r.ocr.passporta.lib.cD2RPassportA;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public class ImageDecoder {

	public Context context;
	
	public ImageDecoder(Context c) {
		context = c;
		if(context instanceof DecodeCallback) {
			InterfaceObject = (DecodeCallback) context;
		}
	}
	
	/**
	 * Static, so each decoder built with a callback context overwrites it for all instances; a
	 * non-callback context leaves it unchanged.
	 */
	public static DecodeCallback InterfaceObject;
	//인터페이스
	public interface DecodeCallback{
		public void setStopFocus(boolean stopCam, long code, int[] quadCorner);
	}
	
	static public String decodeInvite(String patha,String pathb,  byte[] data, long[] ocrError) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.RGB_565;

		Bitmap b = BitmapFactory.decodeByteArray(data, 0, data.length, options);

		// Undecodable bytes return null before the input is zeroed; a decoded image that fails OCR
		// returns an empty string instead.
		if( null == b ){
			return null;			
		}

		int w = b.getWidth();
		int h = b.getHeight();

		int[] data_b = new int[w*h];
		// Both offsets evaluate to 0, so the whole w-by-h image is copied row by row with stride
		// w.
		b.getPixels(data_b, 0, w, (w-w)/2, (h-h)/2, w, h);

		byte[] outData = new byte[255];

		long errorCode = 0;
		String result="";
		try {
			errorCode = cD2RInvitation.proc(w, h, data_b, outData);
			// Only code 1 counts as success here; other codes or a thrown error leave result empty
			// and ocrError untouched.
			if( errorCode == 1  ) {
				try{
					result = new String( outData, "KSC-5601" );
				}catch (UnsupportedEncodingException e) {}

				ocrError[0] = 100;
				saveBitmap(patha, data_b, w, h);
				saveBitmap(pathb, data_b, w, h);
			}
		} catch (Exception e) {
			Log.d("COCO",String.valueOf(e.getMessage()));			
		} catch (Throwable e) {
			Log.d("COCO",String.valueOf(e.getMessage()));			
		}

		b.recycle();
		// Clears the caller's image bytes once decoded, whether or not OCR succeeded.
		Arrays.fill(data, (byte)0);

		return result;
	}

	static public String decodePASS(String patha,String pathb ,byte[] data, long[] ocrError) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.RGB_565;

		Bitmap b = BitmapFactory.decodeByteArray(data, 0, data.length, options);

		if( null == b ){
			return null;			
		}

		int w = b.getWidth();
		int h = b.getHeight();

		int[] data_b = new int[w*h];
		b.getPixels(data_b, 0, w, (w-w)/2, (h-h)/2, w, h);

		byte[] outData = new byte[255];

		long errorCode = 0;
		String result="";
		try {
			errorCode = cD2RPassportA.proc(w, h, data_b, outData, new int[4]);
			// The passport engine signals success with 100, unlike the invitation engine's 1; its
			// four-int output array is discarded.
			if( errorCode == 100  ) {
				try{
					result = new String( outData, "KSC-5601" );
				}catch (UnsupportedEncodingException e) {}

				ocrError[0] = 100;//실패가 아니라면 100으로 처리
				saveBitmap(patha, data_b, w, h);
				saveBitmap(pathb, data_b, w, h);
			}
		} catch (Exception e) {
			Log.d("COCO",String.valueOf(e.getMessage()));			
		} catch (Throwable e) {
			Log.d("COCO",String.valueOf(e.getMessage()));			
		}

		b.recycle();
		Arrays.fill(data, (byte)0);

		return result;

	}
	


	static public void saveBitmap(String path, int[] data, int w, int h){

		// The pixels are redrawn into an ARGB_8888 bitmap, then written as maximum-quality JPEG; a
		// path that cannot be opened is only logged.
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		b.setPixels(data, 0, w, 0,0, w, h);

		FileOutputStream photo = null;

		try{
			photo = new FileOutputStream(path);
			// png 는 무손실 압축이라서 퀄리티 설정이 0~100 중 의미가 없으므로 주의!
			// Bitmap.CompressFormat.JPEG 타입이면 quality 가 적용됨
			b.compress(Bitmap.CompressFormat.JPEG, 100, photo);

		}catch(FileNotFoundException ex){

			AppUtils.writeLogFile("saveBitmap FileNotFoundException:" + ex.getMessage());
		}finally{
			if(photo != null){
				try{
					photo.close();
				}catch(IOException ex){
					AppUtils.writeLogFile("saveBitmap IOException:" + ex.getMessage());
				}
			}
		}

	}
	
	
	
}
