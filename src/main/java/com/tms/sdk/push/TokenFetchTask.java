package com.tms.sdk.push;

import android.content.Context;
import android.os.AsyncTask;

import app.device.DbKeyStore;
import com.renlavel.lottedutyfree.common.util.Logger;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.List;

/**
 * 디바이스 토큰을 획득하는 AsyncTask 클래스
 */
public class TokenFetchTask extends AsyncTask<String, TokenFetchTask.TokenResult, TokenFetchTask.TokenResult> {
	private String senderId;//푸쉬를 발송한 SenderID
	private List<String> senderIds;//푸쉬를 발송한 SenderID 리스트
	private Context context;//context 객체
	private TokenCallback callback = null;//콜백 이벤트
	
	public TokenFetchTask(Context context, List<String> senderIds, TokenCallback callback) {
		this.context = context;
		this.senderIds = senderIds;
		this.callback = callback;
	}
	
	
	public TokenFetchTask(Context context, String senderId, TokenCallback callback) {
		this.context = context;
		this.senderId = senderId;
		this.callback = callback;
	}

	@Override
	protected TokenResult doInBackground(String... params) {
		final TokenResult result = new TokenResult();

		String sender = "";
		if(senderId != null) {
			sender = senderId;
		}else if(senderIds != null) {
			StringBuilder senderIdBuilder = new StringBuilder();
			
			for(int index = 0; index < senderIds.size(); index ++) {
				senderIdBuilder.append(senderIds.get(index));
				if(index != senderIds.size() - 1) senderIdBuilder.append(",");
			}
			
			sender = senderIdBuilder.toString();
		}
		
		String token = null;
		String errorMsg = null;

		try {
			token = FirebaseInstanceId.getInstance().getToken(sender, "FCM");
		} catch (Exception e) {
			errorMsg = e.getMessage();
            Logger.error(e.getMessage());
		}

		if(token != null) {
			result.setSuccess(true);
			result.setMessage(token);
			DataKeyUtil.setDBKey(context, "registration_id", token);
		} else {
			result.setSuccess(false);
			result.setMessage(errorMsg);
		}
		return result;

 	}

	@Override
	protected void onPostExecute(TokenResult result) {
		super.onPostExecute(result);
		if(callback != null) 
			callback.callback(result.isSuccess(), result.getMessage());
	}

	public static interface TokenCallback {
		public void callback(boolean success, String msg);
	}

	public static class TokenResult {
		private boolean success;
		private String message;
		
		public String getMessage() {
			return message;
		}
		public boolean isSuccess() {
			return success;
		}
		public void setMessage(String message) {
			this.message = message;
		}
		public void setSuccess(boolean success) {
			this.success = success;
		}
	}
}
