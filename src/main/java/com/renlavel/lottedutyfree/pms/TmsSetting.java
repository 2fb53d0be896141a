/*
 * Wraps the TMS push SDK. Construction applies notification and popup defaults, and initTMS
 * certifies the device, may log a customer in, and then asks for new messages. The other methods
 * each do one of two things: send a single SDK request whose callback mostly just logs, or read
 * the SDK's local store (the message list, the unread count and the two flags). The Prefs flag
 * "app_first" links these steps: getNewMsg sets it after its first successful response, and both
 * tmsSetting and getNewMsg branch on it.
 */
package com.renlavel.lottedutyfree.pms;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;

import com.crashlytics.android.Crashlytics;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.Define;
import com.renlavel.lottedutyfree.tablet.webview.LotteWebView;
import com.renlavel.lottedutyfree.util.TraceLog;
import com.renlavel.lottedutyfree.util.Util;
import com.tms.sdk.TMS;
import com.tms.sdk.TMSPopup;
import com.tms.sdk.api.APIManager;
import com.tms.sdk.api.request.DeviceCert;
import com.tms.sdk.api.request.Login;
import com.tms.sdk.api.request.Logout;
import com.tms.sdk.api.request.NewMsg;
import com.tms.sdk.api.request.ReadMsg;
import com.tms.sdk.api.request.SetConfig;
import com.tms.sdk.bean.Msg;
import com.tms.sdk.common.util.DataKeyUtil;
import com.tms.sdk.common.util.Prefs;
import com.tms.sdk.common.util.StringUtil;
import com.tms.sdk.common.util.TMSUtil;
import com.tms.sdk.db.TMSDB;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TmsSetting
{
	/**
	 * Evaluates to "TmsSetting" at runtime. It is the log tag for the UUID line in initTMS and for
	 * the polling log.
	 */
	private final String TAG = getClass().getSimpleName();
	private Context mContext		= null;
	/**
	 * Stores the "app_first" boolean that getNewMsg sets to true and that tmsSetting and getNewMsg
	 * read.
	 */
	private transient Prefs mPrefs			= null;

	/**
	 * Reassigned from TMS.getInstance(mContext) in tmsSetting and in several accessors, so a TMS
	 * passed to the three-argument constructor does not stay here.
	 */
	public transient TMS mTms		= null;
	private TMSPopup mTmsPopup 		= null;
	private String mstrCustId 		= "";
	/**
	 * Passed as the user-data argument of every Login request. It starts null.
	 */
	private JSONObject mJoUserData	= null;
	/**
	 * getPollingMsg writes this field and its callback reads it back later, so a second call
	 * before the first response changes which id that callback looks up.
	 */
	private String msgid			= "";

	// tms 생성
	public TmsSetting(Context context)
	{
		// This constructor only applies defaults and does not start initTMS.
		mContext = context;
		mPrefs = new Prefs(mContext);
		tmsSetting();
	}
	
	// tms 생성
	public TmsSetting(TMS tms, Context context, String uuid){
		mContext = context;
		mTms = tms;
		mPrefs = new Prefs(mContext);
		tmsSetting();
		// mHandler is already set here, because Java runs field initializers before the
		// constructor body even when they are written below it.
		initTMS(uuid);
	}

	/**
	 * new Handler() binds to the Looper of the thread that constructs this object, so the work
	 * posted in initTMS runs on that thread.
	 */
	private Handler mHandler = new Handler();
	// tms 초기화 후 Login
	public void initTMS(final String uuid){
		// The started thread only posts the runnable to mHandler. Every SDK call below runs on the
		// handler's thread.
		new Thread(new Runnable() {
            public void run() {
                mHandler.post(new Runnable(){
					public void run(){
						TraceLog.WW(TAG, "TMS send UUID  : "+uuid);
						TMS.getInstance(mContext).setUUID(uuid);

						TMS.getInstance(mContext).setDoNotDisturb(mContext, true);
						TMS.getInstance(mContext).setDoNotDisturbTime(mContext, "2100", "0800");
						new DeviceCert(mContext).request(new APIManager.APICallback() {
							@Override
							public void response(String code, JSONObject json)
							{
								TraceLog.WW("TMS_DeviceCert", "response_code = " + code);
								TraceLog.WW("TMS_DeviceCert", "DataKeyUtil.getDBKey(“appUserId”); = " + DataKeyUtil.getDBKey(mContext, "appUserId"));
								// Only code "000" continues the chain. Any other code stops after
								// a log line, so neither login nor message fetch happens.
								if ( "000".equals(code) )
								{
									try
									{
										// getString throws JSONException when a key is missing,
										// and then neither flag is stored if notiFlag is the
										// missing one. The catch only logs to Crashlytics, and the
										// chain still goes on to login or getNewMsg.
										String notiFlagValue = json.getString(Define.notiFlag);
										String mktFlagValue = json.getString(Define.mktFlag);
										TraceLog.WW("TMS_push setting", "푸시 = "+notiFlagValue+", 마케팅 = "+mktFlagValue);
										Util.setDeviceData(mContext, Define.notiFlag, notiFlagValue);
										Util.setDeviceData(mContext, Define.mktFlag, mktFlagValue);
									}
									catch (JSONException e) { Crashlytics.logException(e); }


									// With a non-empty customer id, messages are fetched only
									// after Login returns "000". With an empty id, getNewMsg runs
									// straight after certification.
									if(!StringUtil.isEmpty(mstrCustId)){
										new Login(mContext).request(mstrCustId, mJoUserData, new APIManager.APICallback() {
											@Override
											public void response(String code, JSONObject json) {
												if ( "000".equals(code) )
													getNewMsg();           // new msg 요청
												else
													TraceLog.WW("TMS", "push newtork fail_1");
											}
										});
									}else{
										getNewMsg();           // new msg 요청
									}
								}
								else{
									TraceLog.WW("TMS", "push newtork fail_2");
								}
							}
						});
					}
				});
			}
		}).start();
	}
	// 최신 메세지 요청
	public void getNewMsg()
	{
		mTms = TMS.getInstance(mContext);
		
		// These defaults give request("P", "-1", ...) whenever "app_first" has not been set yet.
		String strMsgTpe = "-1";
		String strMaxMsgId = "P";

		// After a first success, the request continues from the SDK's largest stored user message
		// id. For example, "57" yields ("N", "57"), while "0" or "-1" falls back to ("P", "-1").
		if(mPrefs.getBoolean("app_first")){
			strMsgTpe 	= mTms.getMaxUserMsgId();

			if(mTms.getMaxUserMsgId().equals("0") || mTms.getMaxUserMsgId().equals("-1")){
				strMsgTpe 		= "-1";
				strMaxMsgId 	= "P";
			}else{
				strMaxMsgId		= "N";
			}
		}
		new NewMsg(mContext).request(strMaxMsgId, strMsgTpe, "-1", "1", "100", new APIManager.APICallback()
		{
			@Override
			public void response(String code, JSONObject json)
			{
				if ( "000".equals(code) )
				{
					// Set only on success, so every later call to getNewMsg and tmsSetting takes
					// its other branch.
					mPrefs.putBoolean("app_first", true);
					TraceLog.WW("TMS_NewMsg", json.toString());
					TraceLog.WW("TMS", "push 인증이 완료되었습니다");
				}
				else{
					TraceLog.WW("TMS", "push 인증이 실패 서버 통신 오류");
				}
			}
		});
	}
	
	// 유저 로그인 요청
	public void setLogin(String strCustId)
	{
		new Login(mContext).request(strCustId, mJoUserData, new APIManager.APICallback()
		{
			@Override
			public void response(String code, JSONObject json)
			{
				if ( "000".equals(code) ){
					TraceLog.WW("TMS", "로그인 성공" );
				}
				else{
					TraceLog.WW("TMS", "로그인 실패 : " +code);
				}
			}
		});
	}

	// 유저 로그아웃 요청
	public void setLogout()
	{
		new Logout(mContext).request(new APIManager.APICallback()
		{
			@Override
			public void response(String code, JSONObject json)
			{
				if("000".equals(code)){
					TraceLog.WW("TMS","로그아웃 성공");
				} else{
					TraceLog.WW("TMS","로그아웃 실패 : " + code);
				}
			}
		});
	}

	// 유저 메세지 읽음 요청
	public void setReadMsg(String strUserMsgId)
	{
		// ReadMsg takes an array, so the single id is wrapped through TMSUtil.getReadParam as its
		// only element.
		JSONArray jaMsgList = new JSONArray();
		jaMsgList.put(TMSUtil.getReadParam(strUserMsgId));
		new ReadMsg(mContext).request(jaMsgList, new APIManager.APICallback()
		{
			@Override
			public void response(String code, JSONObject json)
			{
				// The response code is not checked here. Only a non-null body is logged.
				if(json != null) TraceLog.WW("TMS_ReadMsg", json.toString());
			}
		});
	}

	/**
	 * Once the config response arrives, Util.requestDeviceInfo is called for the given web view,
	 * whatever the code or body.
	 */
	public void SetConfig(final LotteWebView webViewMain, String key, String value){
		new SetConfig(mContext).request(key, value, new APIManager.APICallback()
		{
			@Override
			public void response(String code, JSONObject json)
			{
				if(json != null) TraceLog.WW("TMS_SetConfig", ""+json.toString());
				Util.requestDeviceInfo(mContext, webViewMain);
			}
		});
	}
	
	public void SetConfig(String key, String value){
		new SetConfig(mContext).request(key, value, new APIManager.APICallback()
		{
			@Override
			public void response(String code, JSONObject json)
			{
				if(json != null) TraceLog.WW("TMS_SetConfig", ""+json.toString());
			}
		});
	}

	public void getPollingMsg(){
		/**
		 * Polling 요청.
		 */
		msgid = mTms.getMaxUserMsgId();
		// Uses the same request shape as getNewMsg's later-run branch, but passes "5" instead of
		// "100" as the last argument.
		new NewMsg(mContext).request("N", msgid, "-1", "1", "5", new APIManager.APICallback(){
			@Override
			public void response(String code, JSONObject json){
				if ( "000".equals(code) ){
					// On "000", looks up the id that was sent in the local TMS database, and logs
					// and returns if it is found. No other path acts on the result.
					Msg data = TMSDB.getInstance(mContext).selectMsgWhereMsgId(msgid);
					if(data != null && data.msgId.equals(msgid)){
						TraceLog.WW(TAG, "already exit msg");
						return;
					}
				}
			}
		});
	}
	// 메세지 목록
	public JSONArray getMsg()
	{
		mTms = TMS.getInstance(mContext);
		// Reads page 1 with at most 50 rows. An empty cursor gives an empty array.
		Cursor c = mTms.selectMsgList(1, 50);     // 1페이지, 50개만
		JSONArray resultMsg = new JSONArray();
		Msg msgInbox;
		c.moveToFirst();

		// Each row becomes a JSONObject with 19 fixed keys copied from Msg. The object is appended
		// only after every put succeeds, so a JSONException drops that row and the loop moves on.
		for ( ; !c.isAfterLast(); c.moveToNext() )
		{
			msgInbox 		 = new Msg(c);  // DB에서 읽어와, msgInbox에 저장

			JSONObject jsonMsg = new JSONObject();
			/**
			 * 컬럼 JSON 변경.
			 */

			try
			{
				jsonMsg.put("id", msgInbox.id);
				jsonMsg.put("userMsgId", msgInbox.userMsgId);
				jsonMsg.put("msgGrpNm", msgInbox.msgGrpNm);
				jsonMsg.put("appLink", msgInbox.appLink);
				jsonMsg.put("iconName", msgInbox.iconName);
				jsonMsg.put("msgId", msgInbox.msgId);
				jsonMsg.put("pushTitle", msgInbox.pushTitle);
				jsonMsg.put("pushMsg", msgInbox.pushMsg);
				jsonMsg.put("pushImg", msgInbox.pushImg);
				jsonMsg.put("msgText", msgInbox.msgText);
				jsonMsg.put("msgType", msgInbox.msgType);
				jsonMsg.put("map1", msgInbox.map1);
				jsonMsg.put("map2", msgInbox.map2);
				jsonMsg.put("map3", msgInbox.map3);
				jsonMsg.put("readYn", msgInbox.readYn);
				jsonMsg.put("delYn", msgInbox.delYn);
				jsonMsg.put("expireDate", msgInbox.expireDate);
				jsonMsg.put("regDate", msgInbox.regDate);
				jsonMsg.put("msgGrpCd", msgInbox.msgGrpCd);
				resultMsg.put(jsonMsg);
				TraceLog.WW("TMS_getMsg", jsonMsg.toString());
			}
			catch (JSONException e) { Crashlytics.logException(e); }
		}
		if(c!=null) c.close();
		return resultMsg;
	}

	// 메세지 갯수
	public int getNewMsgCnt()
	{
		mTms = TMS.getInstance(mContext);
		return mTms.selectNewMsgCnt();
	}
	
	// 푸시 수신여부
	public String getNotiFlag()
	{
		mTms = TMS.getInstance(mContext);
		
		return mTms.getNotiFlag();
	}

	// 마케팅 수신여부
	public String getMktFlag()
	{
		mTms = TMS.getInstance(mContext);
		
		return mTms.getMktFlag();
	}

	/**
	 * tms setting
	 */
	public void tmsSetting(){
		// Runs on every construction, so popup notifications are switched off and the popup title
		// is reset to the app name each time.
		mTms = TMS.getInstance(mContext);
		mTms.setPopupSetting(false, mContext.getString(R.string.app_name));
		mTms.setPopupNoti(false);

		// Ring, vibration and display-mode defaults are written only while "app_first" is false,
		// so after the first successful fetch these settings are left as they are.
		if(!mPrefs.getBoolean("app_first")){
			//사운드, 진동 설정
			mTms.setRingMode(true);
			mTms.setVibeMode(true);
			//알람, 팝업 설정
			mTms.setIsPopupActivity(false);
			mTms.setNotiOrPopup(false);
		}
	}


	public void tmsPopupSetting(){
		/**
		 * 팝업 설정.
		 */
		mTmsPopup = TMS.getPopUpInstance();
		// commit is called after all the settings below, so any new popup setting must be added
		// before it.
		mTmsPopup.setXmlAndDefaultFlag(true);

		/**
		 * 텍스트 팝업 레이아웃.
		 */
		mTmsPopup.setLayoutXMLTextResId("tms_text_popup");
		// The text popup is given two LinearLayout buttons tagged "button1" and "button2". The
		// rich popup gets one ImageView tagged "button1".
		mTmsPopup.setXMLTextButtonType("LinearLayout", "LinearLayout");
		mTmsPopup.setXMLTextButtonTagName("button1", "button2");
		/**
		 * 이미지 팝업 레이아웃.
		 */
		mTmsPopup.setLayoutXMLRichResId("tms_rich_popup");
		mTmsPopup.setXMLRichButtonType("ImageView");
		mTmsPopup.setXMLRichButtonTagName("button1");
		mTmsPopup.commit();
	}
}
