/*
 * Builds a QR code from a device identifier and a typed payment value, then shows it on screen. A
 * button click starts an AsyncTask worker. The worker hides the input controls, renders the QR
 * bitmap off the UI thread, then shows the image or an error toast and restores the controls. The
 * identifier comes from the launching intent's "imei" extra, and the value comes from the text
 * field at the moment the worker runs.
 */
package com.caldatro.unitswebclient;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.caldatro.kazitakmaakshhabisyria.R;

public class SimplePayActivity extends AppCompatActivity {


    EditText simplePaymentValueET;
    ImageView simplePaymentQrIV;
    ProgressBar simplePaymentPB;
    Button startSimplePaymentB;


    String imeiForSimplePay;

    /**
     * onPreExecute and onPostExecute run on the UI thread around doInBackground, so hideControls
     * always comes before the render and showControls always comes after it, on success or
     * failure.
     */
    class SimplePayBackgroundWorker extends AsyncTask<String, Void, Object> {
        @Override
        protected Object doInBackground(String... params) {
            return refreshQrCode();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            hideControls();
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            // A null result means encoding failed inside refreshQrCode.
            if (result != null) {
                simplePaymentQrIV.setImageBitmap((Bitmap) result);
            } else
                Toast.makeText(getApplicationContext(), "خطأ في توليد الكود", Toast.LENGTH_SHORT).show();
            showControls();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_pay);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // A missing extra leaves this null, and string concatenation in refreshQrCode then writes
        // the text "null" into the payload.
        imeiForSimplePay = getIntent().getStringExtra("imei");
        simplePaymentValueET = findViewById(R.id.etSimplePaymentValue);
        simplePaymentQrIV = findViewById(R.id.ivSimplePaymentQR);
        simplePaymentPB = findViewById(R.id.pbSimplePayment);
        startSimplePaymentB = findViewById(R.id.bStartSimplePayment);
    }


    public void bStartSimplePaymentClick(View view) {
        // The button is hidden as soon as the worker starts and shown again only when it finishes,
        // so one render normally runs at a time.
        new SimplePayBackgroundWorker().execute();
    }

    Bitmap refreshQrCode() {
        QRCodeWriter writer = new QRCodeWriter();
        try {
            // The payload is three comma-separated parts. For example, identifier "123" with value
            // "500" encodes "AddSimplePay,123,500" into a 200 by 200 matrix.
            BitMatrix bitMatrix = writer.encode("AddSimplePay,"+imeiForSimplePay+","+simplePaymentValueET.getText(), BarcodeFormat.QR_CODE, 200, 200);
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    // Each set module is painted in the dark colour and each unset one in the
                    // light grey, one pixel per matrix cell.
                    bmp.setPixel(x, y, bitMatrix.get(x, y) ? getResources().getColor(R.color.colorPrimaryDark) : getResources().getColor(R.color.colorGreyLight));
                }
            }
            return bmp;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    void hideControls() {
        simplePaymentPB.setVisibility(View.VISIBLE);
        simplePaymentValueET.setEnabled(false);
        startSimplePaymentB.setVisibility(View.GONE);
    }

    void showControls() {
        simplePaymentPB.setVisibility(View.GONE);
        simplePaymentValueET.setEnabled(true);
        startSimplePaymentB.setVisibility(View.VISIBLE);
    }

}
