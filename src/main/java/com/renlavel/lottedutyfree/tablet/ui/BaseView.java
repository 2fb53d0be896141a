/*
 * A LinearLayout base for tablet screens that registers itself on the shared application request
 * queue, inflates a layout into itself and offers empty callback hooks for subclasses to override.
 * voiceDownload queues a byte request whose body reaches onSuccessFileDown and whose failure
 * reaches onError. A subclass can then pass those bytes to receiveFileDownload, which saves them
 * in a folder on external storage. The file name comes from the Content-Disposition header of the
 * request kept in mDownload, so voiceDownload must run first or the default name is used.
 */
package com.renlavel.lottedutyfree.tablet.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.common.Define;
import com.renlavel.lottedutyfree.tablet.webview.OnReturnCallbackListener;
import com.renlavel.lottedutyfree.util.TraceLog;

import cvolley.http.Response;
import cvolley.http.error.HttpError;
import cvolley.http.listener.OnReceiveListener;
import cvolley.http.listener.OnResponseHeaderListener;
import cvolley.http.listener.OnResultListener;
import cvolley.http.request.InputStreamRequest;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.StringTokenizer;

import org.json.JSONObject;

public class BaseView extends LinearLayout implements View.OnClickListener, OnReturnCallbackListener, OnReceiveListener, OnResponseHeaderListener, OnResultListener {
    /**
     * Uses the runtime class, so log lines carry the concrete subclass name rather than BaseView.
     */
    private final String TAG = getClass().getSimpleName();
    public Context mContext = null;

    public OnReturnCallbackListener mCallback = null;
    /**
     * Only the latest download is kept; calling voiceDownload again before saving makes
     * receiveFileDownload read the newer request's headers.
     */
    private InputStreamRequest mDownload = null;

    public BaseView(Context context) {
        super (context);
        this.mContext = context;
        initialize();
    }

    public BaseView(Context context, OnReturnCallbackListener mCallback){
        super(context);
        this.mContext = context;
        this.mCallback = mCallback;
        initialize();
    }

    /**
     * Both constructors call this, so each new view sets itself as the listener and header
     * listener on the shared queue.
     */
    public void initialize(){
        LotteApplication.sHttpReqeustQueue.setListener(this);
        LotteApplication.sHttpReqeustQueue.setHeaderListener(this);
    }


    /**
     * Success bytes go through onReceiveByteListener to onSuccessFileDown, and failures go through
     * onReceiveErrorListener to onError.
     */
    public void voiceDownload(String url){
        mDownload = new InputStreamRequest(mContext, 0, url,
                onReceiveByteListener(),onReceiveErrorListener(), null);
        LotteApplication.sHttpReqeustQueue.addRequestQueue(mDownload);
    }

    /**
     * Clearing the children first lets a second call swap the content instead of stacking two
     * layouts.
     */
    protected void initialize(int layout) {

        // 기존에 선언된 뷰가 있다면 초기화 한다.
        if (this.getChildCount()> 0) this.removeAllViews();


        addView(setContentView(layout), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * The layout is inflated with no parent, and its root must be a LinearLayout or the cast
     * throws ClassCastException.
     */
    public LinearLayout setContentView(int layout) {
        LayoutInflater layoutInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return (LinearLayout) layoutInflater.inflate(layout, null);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) { // 화면 회전 등 설정 변경 시 호출
        super.onConfigurationChanged(newConfig);
        LotteApplication.getIsMobile();
    }

    /**
     * This and the empty methods below are hooks that do nothing here; subclasses override the
     * ones they need.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onReturnEmptyData(int type) {

    }

    @Override
    public void onReturnData(int type, Object value) {

    }

    @Override
    public void onReturnData(int type, Object objValue, Object depthValue, Object thirdValue) {

    }

    @Override
    public Response.Listener<JSONObject> onReceiveJsonListener() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject object) {
            }
        };
    }

    @Override
    public Response.Listener<String> onReceiveStringListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String val) {
            }
        };
    }

    @Override
    public Response.ErrorListener onReceiveErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(HttpError error) {
                // 각 기종별, 버튼별 로직을 구현해야 함.
                onError(error.toString());
            }
        };
    }

    @Override
    public void onSuccessJson(JSONObject object) {

    }

    @Override
    public void onSuccessString(String resultString) {

    }

    @Override
    public void onError(String errVal) {

    }

    @Override
    public void onSuccessFileDown(byte[] resultBytes) {

    }

    public void getPermissinResult(int requestCode, boolean hasAllPermission){}

    // 권한별 콜백
    public void getPermissinResult(int requestCode, boolean hasPermission, String permission1, String permission2){}

    @Override
    public void onResponseHeader(Map<String, String> headers) {

    }


    /**
     * Each call builds a new listener that passes the raw response bytes unchanged to
     * onSuccessFileDown.
     */
    @Override
    public Response.Listener<byte[]> onReceiveByteListener() {


       return new Response.Listener<byte[]>() {
            @Override
            public void onResponse(byte[] response) {
                onSuccessFileDown(response);
            }
        };
    }

    public String receiveFileDownload(byte[] fileBytes, String defaultFileName) {
        // With null bytes nothing is written and the returned path ends in "/" with an empty name.
        // A write that fails returns null.
        String fileName = "";

        // 외부 저장소 밑에 "lottedutyfree" 폴더가 만들어지면서 파일이 저장됨.
        String path = Environment.getExternalStorageDirectory() + "/lottedutyfree";

        BufferedOutputStream outputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            if (fileBytes != null) {
                try {
                    // A null mDownload or a missing header value throws here, and the catch below
                    // falls back to defaultFileName.
                    String contentDisposition = mDownload.responseHeaders.get("Content-Disposition").toString();
                    // For the header attachment; filename="voice:01.mp3" the tokens are
                    // "attachment; filename" and "\"voice:01.mp3\"". Element 1 loses its quotes
                    // and its colon becomes a dot, giving voice.01.mp3. A header with no "=" has
                    // no element 1, so get(1) throws and the default name is used.
                    StringTokenizer st = new StringTokenizer(contentDisposition, "=");
                    ArrayList arrayList = new ArrayList();

                    while (st.hasMoreElements()) {
                        arrayList.add(st.nextElement().toString());
                    }

                    fileName = (String) arrayList.get(1);
                    fileName = fileName.trim().replace("\"", "");
                    fileName = fileName.replace(":", ".");
                    // A name that resolves outside the folder, such as "../x", is replaced by
                    // defaultFileName. An empty name resolves to the folder itself and is replaced
                    // as well. defaultFileName is not checked this way.
                    if (!isInsideFolder(path, fileName)) {
                        fileName = defaultFileName;
                    }
                } catch (Exception e) {
                    // header에서 파일 이름을 얻지 못하면 기본 파일 이름을 사용
                    fileName = defaultFileName;
                }

                TraceLog.WW(TAG, "fileName : " + fileName);

                InputStream is = new ByteArrayInputStream(fileBytes);

                final File dir = new File(path);

                // Only the last folder level is created. If the folder is still missing, opening
                // the stream below throws FileNotFoundException and the method returns null.
                if (!dir.isDirectory()) {
                    dir.mkdir();
                }

                final File downloadFile = new File(path, fileName);

                // 응답 결과를 스트림 처리 저장
                fileOutputStream = new FileOutputStream(downloadFile);
                outputStream = new BufferedOutputStream(fileOutputStream);

                // The ByteArrayInputStream is copied in 1024-byte chunks into the buffered stream.
                byte[] buf = new byte[1024];
                int read = -1;
                while ((read = is.read(buf)) != -1){
                    outputStream.write(buf, 0, read);
                }

                is.close();
            }
        } catch (FileNotFoundException e) {
            Crashlytics.logException(e);
            return null;
        } catch (IOException e) {
            Crashlytics.logException(e);
            return null;
        } finally {
            // Closing the buffered stream flushes its remaining bytes; the second close, on the
            // file stream it wraps, has no further effect.
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                Crashlytics.logException(e);
                // the last bytes did not reach the file: nothing is saved
                fileName = null;
            }
        }
        // fileName is null only when closing failed in the finally block above.
        if (fileName == null) {
            return null;
        }
        TraceLog.WW(TAG, "path + fileName : " + path + "/" + fileName);
        return path + "/" + fileName;
    }

    /**
     * Canonical paths resolve ".." and links before comparing. Adding the separator stops a
     * sibling folder such as lottedutyfreeX from matching. An IOException thrown here lands in the
     * caller's catch and selects the default name.
     */
    private static boolean isInsideFolder(String base, String name) throws IOException {
        String basePath = new File(base).getCanonicalPath();
        String targetPath = new File(base, name).getCanonicalPath();
        return targetPath.startsWith(basePath + File.separator);
    }

    /**
     * The toast appears only when Define.ISDEBUG is set; otherwise the message is dropped.
     */
    public void showToast(String message){
        if(Define.ISDEBUG){
            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
        }
    }
}
