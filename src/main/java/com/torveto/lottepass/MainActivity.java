/*
 * Drives a two-flow capture demo: one button starts passport recognition and another starts
 * invitation-card capture, each through a child activity opened with startActivityForResult.
 * onActivityResult routes the returned intents by request code. A successful passport read opens
 * the confirmation screen and logs fixed-offset fields of the recognized text. A retry answer from
 * that screen relaunches passport capture, and invitation results fill four labels with timing and
 * file-size figures. recogMode carries the chosen flow between a button press and the later
 * results; naverAPI is a separate background news search whose response is only logged.
 */
package com.torveto.lottepass;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public class MainActivity extends AppCompatActivity {
    /**
     * Flow selector: 0 for passport and 1 for invitation. Each button sets it before launching its
     * capture activity, and it is read later when results return, so its value must be set before
     * the launch.
     */
    private int recogMode = 0;
    /**
     * Filled only by the request-909 branch of onActivityResult; they keep their layout text until
     * an invitation capture succeeds.
     */
    private TextView resultTxt1, resultTxt2, resultTxt3, resultTxt4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });

        // getVersionName reads the installed package's versionName, so the title reflects the
        // build that is running.
        getSupportActionBar().setTitle("여권&청첩장 인식 Demo (Ver "+ getVersionName()+")");

        //여권인식 버튼 클릭시
        Button pass_btn = findViewById(R.id.pass_btn);
        pass_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before launching so that a later 9801 retry from the confirmation screen
                // (request 908) finds mode 0 and relaunches passport capture.
                recogMode = 0;
                passportOCR();
            }
        });

        //초대장인식 버튼 클릭시
        Button invite_ocr_btn = findViewById(R.id.invite_p_btn);
        invite_ocr_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recogMode = 1;
                invitationPIC();
            }
        });

        // These lookups finish inside onCreate, before any launched activity can return, so the
        // 909 branch can write to the labels.
        resultTxt1 = findViewById(R.id.result_text1);
        resultTxt2 = findViewById(R.id.result_text2);
        resultTxt3 = findViewById(R.id.result_text3);
        resultTxt4 = findViewById(R.id.result_text4);
    }

    private void showAlert(String msg)
    {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        // The single button only dismisses the dialog; no other action follows the alert.
        alert.setPositiveButton("확인", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dlg, int sumthin) {
                dlg.dismiss();
            }
        });
        alert.setMessage(msg);
        alert.show();
    }



    /**
     * <h1>메뉴 생성</h1>
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * <h1>메뉴 선택 이벤트</h1>
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The request codes pair with the launchers: 907 comes from passportOCR, 908 from the
        // confirmation screen started here, and 909 from invitationPIC. 9800 is the failure result
        // the child screens return.
        switch (requestCode) {
            case 907:
                if (resultCode == Activity.RESULT_OK) {
                    // recogPassActivity 리턴
                    // OcrResult 값
                    String ocrResult = intent.getStringExtra("OcrResult");
                    String orgImagePath = intent.getStringExtra("orgImagePath");

                    // The confirmation screen gets the raw text, the saved image path and the
                    // current mode. It starts before the parsing below, so the parsed fields are
                    // only logged and never passed on.
                    Intent newActivity = new Intent(this.getApplicationContext(), confirmPass.class);
                    newActivity.putExtra("OcrResult", ocrResult);
                    newActivity.putExtra("orgImagePath", orgImagePath);
                    newActivity.putExtra("RECOG_MODE", recogMode);
                    startActivityForResult(newActivity, 908);

                    // Slicing needs more than 80 characters because the highest end index used is
                    // 79. For example, an 88-character result yields a 2-character type, a
                    // 3-character code, and characters 5 to 43 with '<' fillers turned into
                    // spaces.
                    if(ocrResult.length() > 80){
                        String para1 = ocrResult.substring(0, 2);
                        String para2 = ocrResult.substring(2, 5);
                        String para3 = ocrResult.substring(5, 44);
                        Log.d("MP3i", para1 + " " + para2 + " " + para3.replace("<", " ").trim());


                        // The second group starts at offset 44 and skips characters 53, 63 and 71
                        // between the fields taken.
                        String para4 = ocrResult.substring(44, 53);
                        String para5 = ocrResult.substring(54, 57);
                        String para6 = ocrResult.substring(57, 63);
                        String para7 = ocrResult.substring(64, 65);
                        String para8 = ocrResult.substring(65, 71);
                        String para9 = ocrResult.substring(72, 79);
                        Log.d("MP3i", para4 + " " + para5 + " " + para6 + " " + para7 + para8 + " " + para9);
                    }
                } else if (resultCode == 9800) {
                    Toast.makeText(getApplicationContext(), "인식실패!!!", Toast.LENGTH_LONG).show();
                }
                break;
            case 908:
                if (resultCode == Activity.RESULT_OK) {

                } else if (resultCode == 9800) {
                    Toast.makeText(getApplicationContext(), "Transmission failure!!!", Toast.LENGTH_LONG).show();
                }else if(resultCode == 9801){
                    // A retry answer relaunches capture only in passport mode; in mode 1 it is
                    // ignored.
                    if(recogMode==0){
                        passportOCR();
                    }
                }
                break;
            case 909:
                if (resultCode == Activity.RESULT_OK) {
                    // recogInviteActivity 리턴
                    int focusTime = intent.getIntExtra("focusTime", 0);
                    int getImageTime = intent.getIntExtra("getImageTime", 0);
                    int fileSaveTime = intent.getIntExtra("fileSaveTime", 0);
                    int fileSize = intent.getIntExtra("fileSize", 0);
                    resultTxt1.setText("focusTime : "+focusTime/1000F+"초");
                    resultTxt2.setText("getImageTime : "+getImageTime/1000F+"초");
                    resultTxt3.setText("fileSaveTime : "+fileSaveTime/1000F+"초");
                    resultTxt4.setText("fileSize : "+fileSize/1000F+"KB");
                    Toast.makeText(getApplicationContext(), "saved path:"+intent.getStringExtra("orgImagePath"), Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * <h1>여권인식</h1>
     */
    private void passportOCR(){
        Intent stepCertiStart = new Intent(getApplicationContext(), recogPassActivity.class);
        // recogPassActivity reads these extras; the timeout is 60 here against 10 for the
        // invitation flow.
        stepCertiStart.putExtra("TimeOut", 60);
        stepCertiStart.putExtra("MRP_REVERSE", true);
        stepCertiStart.putExtra("Title", "==> 여권을 가이드라인에 맞추면 자동으로 촬영됩니다.");
        startActivityForResult(stepCertiStart, 907);
    }

    /**
     * <h1>초대장인식</h1>
     */
    private void invitationPIC(){
        Intent invitationCardInfoActivity = new Intent(getApplicationContext(), recogInviteActivity.class);
        invitationCardInfoActivity.putExtra("TimeOut", 10);
        invitationCardInfoActivity.putExtra("Title", "==> 신랑,신부의 이름과 결혼일자가 보이도록 촬영해주세요.");
        invitationCardInfoActivity.putExtra("FocusMessage", "==> 촛점이 맞지 않았습니다. 다시 촬영해주세요.");
        startActivityForResult(invitationCardInfoActivity, 909);
    }

    /**
     * <h1>앱 버전</h1>
     */
    private String getVersionName() {
        PackageInfo packageInfo = null;
        try {
            // Flags of 0 request only the basic package fields, which include versionName.
            packageInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo.versionName;
    }

    public void naverAPI(){
        // The local AsyncTask runs doInBackground off the main thread; execute is called with no
        // parameters, and the search string is built inside.
        class httpConnect extends AsyncTask<String, String, String> {
            @Override
            protected void onPostExecute(String result)
            {
            }
            @Override
            protected String doInBackground(String... params) {
                String data = "";
                try {
                    String str = new String("문재인 미국".getBytes("UTF-8"));
                    URL url = new URL("https://openapi.naver.com/v1/search/news.xml?display=100&query=" + URLEncoder.encode(str));
                    try {
                        // The client ID and secret headers must be set before getInputStream opens
                        // the connection.
                        URLConnection urlc = url.openConnection();
                        urlc.setRequestProperty("X-Naver-Client-ID", "YOUR_CLIENT_ID");
                        urlc.setRequestProperty("X-Naver-Client-Secret", "YOUR_CLIENT_SECRET");
                        BufferedReader stream = new BufferedReader(new InputStreamReader(urlc.getInputStream()));
                        try {
                            String str_line = null;
                            // Each response line goes to both logcat and standard output; nothing
                            // is parsed or stored.
                            while ((str_line = stream.readLine()) != null) {
                                Log.d("MP3i",str_line);
                                System.out.println(str_line);
                            }
                        } finally {
                            // Closing in finally releases the reader even when readLine throws
                            // partway through the response.
                            stream.close();
                        }
                    } catch (IOException e) {
                        Log.e("MP3i", "news search failed", e);
                    }
                } catch (UnsupportedEncodingException e) {
                } catch (MalformedURLException e) {
                }

                // data is never assigned, so the empty string is returned, and onPostExecute
                // ignores it.
                return data;
            }
        }
        new httpConnect().execute();
    }
}
