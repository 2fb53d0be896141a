/*
 * Lets the user pick a server mode from a single-choice list, stores the picked index through
 * LotteApplication, then ends the app process so the next launch starts in a new process. If a
 * user is logged in, the login session is cleared and all WebView cookies are removed and flushed
 * before the process exits.
 */
package com.renlavel.lottedutyfree.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.renlavel.lottedutyfree.LayoutIds;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.ViewIds;

/*
 * 테스트 서버 변경용Activity
 */

public class AppSettingActivity extends AppCompatActivity {

  /**
   * Holds this activity; it is set in onCreate and used by the click listener to save the mode and
   * to finish.
   */
  private Context context;
  private ListView listView;

    /**
     * Removing cookies is asynchronous. The flush and the process exit run only from the callback,
     * after removal reports completion.
     */
    private void clearCookies() {
        //  쿠키 정보 지우기전에 반드시 로그인 세션을 초기화한다.
        LotteApplication.getInstance().onLoginSession(null);
        CookieManager.getInstance().removeAllCookies(new ValueCallback() {
            public void flushCookies(Boolean success) {
              CookieManager.getInstance().flush();
              ActivityCompat.finishAffinity(AppSettingActivity.this);
              System.exit(0);
            }
            @Override
            public void onReceiveValue(Object value) {
                flushCookies((Boolean) value);
            }
        });
    }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.activity_app_setting);
    context = this;
    listView = findViewById(ViewIds.server_list);

    // The order of these entries is the stored server mode value: position 0 is RELEASE, 4 is DEV
    // and 18 is PRJ14. Reordering or inserting entries therefore changes what an already saved
    // mode means.
    ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
        android.R.layout.simple_list_item_checked);
    adapter.add("RELEASE");
    adapter.add("STAGE");
    adapter.add("TEST");
    adapter.add("TEST2");
    adapter.add("DEV");
    adapter.add("PRJ");
    adapter.add("PRJ2");
    adapter.add("PRJ3");
    adapter.add("PRJ4");
    adapter.add("PRJ5");
    adapter.add("PRJ6");
    adapter.add("PRJ7");
    adapter.add("PRJ8");
    adapter.add("PRJ9");
    adapter.add("PRJ10");
    adapter.add("PRJ11");
    adapter.add("PRJ12");
    adapter.add("PRJ13");
    adapter.add("PRJ14");

    listView.setAdapter(adapter);
    listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    // Checks the row whose position equals the saved mode, so the current choice is shown when the
    // screen opens.
    listView.setItemChecked(LotteApplication.getServerMode(context), true);
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView parent, View view, final int position, long id) {
        LotteApplication.saveServerMode(context, position);
        // When a user is logged in, exiting is left to the cookie callback, so returning here
        // keeps the process alive until cookie removal finishes.
        if(LotteApplication.getInstance().isLoggedIn()) {
            clearCookies();
            return;
        }
        // finishAffinity closes this task's activities before System.exit(0) ends the process.
        ActivityCompat.finishAffinity((Activity) context);
        System.exit(0);
      }

    });

  }
}
