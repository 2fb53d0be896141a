/*
 * Shows a recognition result for confirmation. onCreate reads the OCR text, two image paths and a
 * mode from the intent extras, then fills the title, the result text and, for passports, a parsed
 * summary, and loads both images from disk. Confirm, retake, back and the registered back callback
 * each end in deleteTempImagesAndClose, which deletes the temporary images on a background thread
 * and finishes once that is done. Only the result code differs: retake sets 9801, cancel sets
 * RESULT_CANCELED, confirm sets none.
 */
package com.torveto.lottepass;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

public class confirmPass extends Activity {
    private String uploadUrl;
    /**
     * 0 selects the passport title and summary and 1 the wedding invitation title; any other value
     * leaves the title unchanged.
     */
    private int recogMode = 0;

    private String ocrResult;
    private String resultText;

    private String orgImagePath;
    private String cropImagePath;
    private int screenShortSide;
    private int screenLongSide;
    private Object lifecycleHandle; // lifecycle object of ActivityInsets
    private ImageView originalImage;
    private ImageView cropImage;
    private Button confirmButton;
    private TextView titleText;
    private boolean finished = false;
    private String extraText1 = "";
    private String extraText2 = "";
    private String extraText3 = "";
    private String extraText4 = "";
    private String extraText5 = "";
    private int stepIndex = 1;


    @SuppressLint("StaticFieldLeak")
    private void deleteTempImagesAndClose() {
        class DeleteTempImagesTask extends AsyncTask<String, Void, String> {
            protected String deleteTempImages(String... test) {

                File file;

                file = new File(getFilesDir(), "idorg.jpg");
                if (file.exists())
                    file.delete();
                file = new File(getFilesDir(), "idcrop.jpg");
                if (file.exists())
                    file.delete();

                return "";
            }


            protected void finishActivity(String loadedImage) {

                finish();
            }

            @Override
            protected String doInBackground(String... arg) {
                return deleteTempImages(arg);
            }

            @Override
            protected void onPostExecute(String loadedImage) {
                finishActivity(loadedImage);
            }
        }
        DeleteTempImagesTask task = new DeleteTempImagesTask();
        task.execute();
    }


    /**
     * An empty intent with RESULT_CANCELED tells the caller nothing was accepted.
     */
    private void cancelRecognition() {
        setResult(RESULT_CANCELED, new Intent());
        deleteTempImagesAndClose();
    }

    /**
     * Reads fixed positions of the two 44-character passport MRZ lines joined into one string, as
     * laid out in ICAO 9303. The first line gives type, issuing state and name; the second gives
     * number, nationality, birth date, sex and expiry, skipping the check digits at 53, 63 and 71.
     * It needs at least 79 characters. The name's '<' fillers become spaces and are trimmed, so
     * AB<<CD<<< gives "AB  CD".
     */
    private String buildResultText() {
        String passportType = ocrResult.substring(0, 2);
        String passportCountry = ocrResult.substring(2, 5);
        String passportNameString = ocrResult.substring(5, 44);
        String passportName = passportNameString.replace("<", " ").trim();
        String passportNum = ocrResult.substring(44, 53);
        String passportNation = ocrResult.substring(54, 57);
        String passportBrith = ocrResult.substring(57, 63);
        String passportSex = ocrResult.substring(64, 65);
        String passportDueDate = ocrResult.substring(65, 71);
        String strTmp = ocrResult.substring(72, 79);

        // The labels are Korean for passport type, issuing country, name, passport number,
        // nationality, date of birth, sex and expiry date.
        return "여권종류:" + passportType + " 발행국가:" + passportCountry + " 이름:" + passportName
                + " 여권번호:" + passportNum + " 국적:" + passportNation + " 생년월일:" + passportBrith
                + " 성별:" + passportSex + " 만료일:" + passportDueDate;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        cancelRecognition();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // stepIndex is reset to 1 here, so the branch below always copies the extras when there
        // are any.
        stepIndex = 1;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            uploadUrl = bundle.getString("UPLOAD_URL");
            if (stepIndex == 1) {
                // If the OcrResult extra is absent, ocrResult is null and, in passport mode, the
                // length check below throws.
                resultText = ocrResult = bundle.getString("OcrResult");
                orgImagePath = bundle.getString("orgImagePath");
                cropImagePath = bundle.getString("cropImagePath");
                recogMode = bundle.getInt("RECOG_MODE");
            }
        }

        // requestWindowFeature must run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // In landscape screenLongSide gets the larger side; in portrait it gets the smaller, the
        // current width. A 1080x2340 portrait screen gives screenLongSide 1080 and screenShortSide
        // 2340.
        screenLongSide = (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) ?
                Math.max(metrics.widthPixels, metrics.heightPixels) : Math.min(metrics.widthPixels, metrics.heightPixels);
        screenShortSide = (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) ?
                Math.min(metrics.widthPixels, metrics.heightPixels) : Math.max(metrics.widthPixels, metrics.heightPixels);

        setContentView(LayoutIds.layoutPreview);

        ActivityInsets.enableFullscreen(this);
        // The returned handle is kept so onDestroy can unregister the same callback.
        lifecycleHandle = ActivityInsets.registerBackCallback(this, new Runnable() {
            @Override
            public void run() {
                cancelRecognition();
            }
        });

        originalImage = findViewById(ViewIds.originalImageView);
        cropImage = findViewById(ViewIds.cropImageView);

        RelativeLayout relativeLayout = findViewById(ViewIds.titleBar);
        relativeLayout.setBackgroundColor(Color.rgb(36, 135, 252));
        // 8 dp of left padding is converted to pixels for the current density.
        relativeLayout.setPadding(FileUtils.dpToPx(getApplicationContext(), 8f), 0, 0, 0);

        titleText = findViewById(ViewIds.titleBar).findViewById(ViewIds.titleText);
        titleText.setTextColor(Color.WHITE);               // 색상 적용
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f); // 글자 크기 적용
        titleText.setTypeface(null, Typeface.BOLD);         // 글씨체 적용

        LinearLayout resultContainer = findViewById(ViewIds.resultContainer);
        RelativeLayout resultLayout = findViewById(ViewIds.resultLayout);
        LinearLayout.LayoutParams resultLayoutParams = (LinearLayout.LayoutParams) resultLayout.getLayoutParams();
        final TextView textResult = findViewById(ViewIds.resultText);
        textResult.setText(ocrResult);
        textResult.setTextColor(Color.DKGRAY);

        TextView textInfo = findViewById(ViewIds.resultDetailText);
        textInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        // The length guard keeps every substring in buildResultText within range; shorter or
        // non-passport results show only the raw text.
        if (recogMode == 0 && ocrResult.length() >= 79)
            textInfo.setText(buildResultText());

        if (recogMode == 0) {
            titleText.setText("여권 인식결과 확인");
        } else if (recogMode == 1) {
            titleText.setText("청첩장 인식결과 확인");
        }

        confirmButton = findViewById(ViewIds.confirmButton);
        LinearLayout.LayoutParams confirmButtonParams = (LinearLayout.LayoutParams) confirmButton.getLayoutParams();
        confirmButton.setLayoutParams(confirmButtonParams);
        confirmButton.setText("확인");

        confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f); // 글자 크기 적용
        confirmButton.setTextColor(Color.WHITE);

        confirmButton.setBackgroundResource(DrawableIds.buttonConfirmBackground);

        // Confirm sets no result code, so the caller gets the activity's default, RESULT_CANCELED,
        // unless one was set earlier.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteTempImagesAndClose();
            }
        });

        final Button retakeButton = findViewById(ViewIds.retakeButton);
        LinearLayout.LayoutParams retakeButtonParams = (LinearLayout.LayoutParams) retakeButton.getLayoutParams();
        retakeButton.setLayoutParams(retakeButtonParams);
        retakeButton.setText("재촬영");
        retakeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f); // 글자 크기 적용
        retakeButton.setTextColor(Color.WHITE);

        retakeButton.setBackgroundResource(DrawableIds.buttonRetakeBackground);

        retakeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent returnIntent = new Intent();
                // 9801 is the code the caller sees for a retake request.
                setResult(9801, returnIntent);
                deleteTempImagesAndClose();
            }
        });

        File file = null;
        // Each image is read fully into memory and decoded; a missing file, a read error or an
        // undecodable file leaves the view without a bitmap, with errors logged under COCO.
        file = new File(orgImagePath);
        if (file.exists()) {
            byte[] bytes;
            try {
                bytes = FileUtils.readFileBytes(file);
                Bitmap originalBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (originalBitmap != null)
                    originalImage.setImageBitmap(originalBitmap);
            } catch (IOException e) {
                Log.d("COCO", e.getMessage());
            } catch (Exception e) {
                Log.d("COCO", e.getMessage());
            }
        }
        // Made transparent whether or not a bitmap was loaded.
        originalImage.setBackgroundColor(Color.TRANSPARENT);

        file = new File(cropImagePath);
        if (file.exists()) {
            byte[] bytes;
            try {
                bytes = FileUtils.readFileBytes(file);
                Bitmap originalBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (originalBitmap != null)
                    cropImage.setImageBitmap(originalBitmap);
            } catch (IOException e) {
                Log.d("COCO", e.getMessage());
            } catch (Exception e) {
                Log.d("COCO", e.getMessage());
            }
        }
        cropImage.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Returning false keeps the options menu from being shown.
        return false;
    }

    @Override
    protected void onDestroy() {
        // Unregisters with the handle from onCreate before the activity is torn down.
        ActivityInsets.unregisterBackCallback(this, lifecycleHandle);
        this.isFinishing();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
