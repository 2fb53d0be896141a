/*
 * A LinearLayout base for screens that inflate one layout into themselves and receive
 * UrlEventListener callbacks, which are overridable no-ops here. It can also fetch bytes over HTTP
 * and store them as a file. requestUrl queues a request on the shared application queue and routes
 * the result to onResponse or onRequestError. It also keeps that request in a field, and
 * saveToFile later reads the Content-Disposition header from it to name the file it writes under
 * the app's internal files directory.
 */
package app.splash;

import app.webview.UrlEventListener;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.common.define.AppConstants;
import com.renlavel.lottedutyfree.common.util.CrashReporter;
import com.renlavel.lottedutyfree.common.util.Logger;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.StringTokenizer;

import cvolley.http.Response;
import cvolley.http.error.HttpError;
import cvolley.http.request.InputStreamRequest;

public abstract class BaseLayoutView extends LinearLayout implements View.OnClickListener, UrlEventListener
{
    /**
     * The log tag comes from the runtime subclass name, so log lines name the concrete view.
     */
    private final String tag = getClass().getSimpleName();
    public Context context = null;
    /**
     * Holds the most recent request from requestUrl, and each call replaces it. saveToFile reads
     * response headers from this request and falls back to the caller's name while it is still
     * null.
     */
    private InputStreamRequest request = null;
    public UrlEventListener listener = null;

    public BaseLayoutView(Context context, UrlEventListener listener)
    {
        super(context);

        this.context = context;
        this.listener = listener;

        // This runs from the constructor, so an override executes before the subclass's own field
        // initializers. Any field the subclass initializes in its declaration is reset after the
        // override sets it.
        onInit();
    }

    /**
     * 초기화
     */
    public void onInit() {
        // Override
    }

    /**
     * 인플레이션할 뷰와 컨테이너를 결합한다.
     *
     * @param layoutResId 인플레이션할 뷰의 아이디
     */
    protected void setContentLayout(int layoutResId) {

        // Clearing first keeps exactly one content child, so a second call swaps the layout rather
        // than adding another.
        if (this.getChildCount() > 0) {
            removeAllViews();
        }

        addView(inflateLayout(layoutResId), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void onFlagChanged(int nType, boolean bMode) {
        // Override
    }

    public void onDetailChanged(int nType, boolean bMode, String strKey, String strTag) {
        // Override
    }

    /**
     * @param nType 타입
     * @param lParam 파라미터
     * @param wParam 파라미터
     * @param object 오브젝트
     */
    @SuppressWarnings("rawtypes")
    @Override
    public void onEvent(int nType, Object lParam, Object wParam, Object object)
    {
        // Override
    }

    /**
     * @param nType 타입
     * @param object 오브젝트
     */
    @SuppressWarnings("rawtypes")
    @Override
    public void onRequest(int nType, Object object) {
        // Override
    }

    /**
     * layoutResID에 해당하는 레이아웃을 인플레이션한다.
     *
     * @param layoutResID   인플레이션할 뷰의 아이디
     */
    public LinearLayout inflateLayout(final int layoutResID)
    {
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null root ignores the XML root's layout parameters. The root must be a
        // LinearLayout, or the cast throws ClassCastException.
        return (LinearLayout) inflater.inflate(layoutResID, null);
    }

    /**
     * AppConstants.isCacheEnabled 일 때만 토스트를 표시한다.
     *
     * @param message 표시할 메시지
     */
    public void showToast(String message){
        if(AppConstants.isCacheEnabled){
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * byte[]로 받은 api 응답에 대한 처리
     *
     * @param response
     */
    public void onResponse(byte[] response) {
        //override
    }

    /**
     * HTTP 오류 처리
     */
    public void onRequestError(String errMsg) {
        //override
    }

    /**
     * @param url API url
     */
    public void requestUrl(String url){
        request  = new InputStreamRequest(LotteApplication.getInstance(),  0, url, new Response.Listener<byte[]>() {

            @Override
            public void onResponse(byte[] response) {
                // The qualified this is required, because a bare onResponse call here would call
                // the listener's own method and recurse.
                BaseLayoutView.this.onResponse(response);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(HttpError error) {
                onRequestError((error.toString()));
            }
        }, null);

        LotteApplication.sHttpReqeustQueue.addRequestQueue(request);
    }

    public String saveToFile(byte[] byteFile, String fileName, Context context)
    {
        String path =  context.getFilesDir().getAbsolutePath();

        String imgFileName = "";

        if(byteFile != null)
        {
            try
            {
                // Content-Disposition 헤더의 파일명을 사용
                String contentDisposition = request.responseHeaders.get("Content-Disposition").toString();
                // Splitting on '=' puts the name in the second token. For the header attachment;
                // filename="a:b.png", the tokens are attachment; filename and "a:b.png". Trimming,
                // removing quotes and turning colons into dots gives a.b.png. A header without '='
                // yields one token, so get(1) throws into the catch.
                StringTokenizer st = new StringTokenizer(contentDisposition, "=");

                ArrayList<String> listData= new ArrayList<String>();
                while(st.hasMoreElements()){
                    listData.add(st.nextElement().toString());
                }

                imgFileName = listData.get(1).trim().replace("\"", "").replace(":" , ".");
                // A header name that resolves outside the files directory throws into the catch,
                // so the caller's fileName is kept instead.
                if (!isInsideDirectory(new File(path), new File(path, imgFileName))) {
                    throw new IOException("File name resolves outside of " + path);
                }
                fileName = imgFileName;
            }
            catch(Exception e)
            {
                // 헤더가 없으면 전달받은 파일명을 그대로 사용
            }

            Logger.debug(tag, "fileName : " + fileName);

            ByteArrayInputStream bytein = null;
            FileOutputStream imeg = null;
            BufferedOutputStream bufferedOutputStream = null;
            try
            {
                //byte -> inputStream
                bytein = new ByteArrayInputStream(byteFile);

                //inputStream -> File

                File file = new File(path , fileName);
                // The check runs again because, when the header was not used, the caller's
                // fileName reaches this point without the first check. A rejected name is reported
                // below and no file is written.
                if (!isInsideDirectory(new File(path), file)) {
                    throw new IOException("File name resolves outside of " + path);
                }

                imeg = new FileOutputStream(file);
                bufferedOutputStream = new BufferedOutputStream(imeg);

                int len = 0;
                byte[] buf = new byte[1024];
                while ((len = bytein.read(buf)) != -1)
                {
                    bufferedOutputStream.write(buf, 0, len);
                }
                bytein.close();

            }
            catch (FileNotFoundException fe)
            {
                // Failures are reported rather than thrown, so the method still returns the
                // intended path even when no file was written.
                CrashReporter.reportException(fe);
            }
            catch (IOException ie)
            {
                CrashReporter.reportException(ie);
            }
            finally
            {
                // Closing the buffered stream first flushes its pending bytes and also closes the
                // file stream beneath it.
                try
                {
                    if(bufferedOutputStream != null)
                        bufferedOutputStream.close();
                    if(imeg != null)
                        imeg.close();
                }
                catch (IOException e)
                {
                    CrashReporter.reportException(e);
                }
            }
        }
        else
        {
            // With no bytes, nothing is written and the method returns the files directory
            // followed by a slash.
            fileName = "";
        }
        Logger.debug(tag, "path + fileName : " + path + "/" + fileName);

        return path + "/" + fileName;
    }

    private static boolean isInsideDirectory(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath();
        String target = file.getCanonicalPath();
        // Canonical paths resolve '..' and symbolic links before the comparison. The trailing
        // separator stops a sibling such as /data/files2 from matching the base /data/files. It
        // also rejects the directory itself: an empty name gives the target /data/files, which
        // does not start with /data/files/.
        return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
    }

    /**
     * 환경설정이 변경되었을 때 호출
     *
     * @param newConfig
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        LotteApplication.isForeground();
    }


    /**
     * 선택시 이벤트
     *
     * @param v
     */
    public void onClick(View v)
    {

    }

    @Override
    public void onAction(int nType) {
        // Override
    }

}
