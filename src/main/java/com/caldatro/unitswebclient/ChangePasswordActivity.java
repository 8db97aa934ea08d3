/*
 * Shows a form for changing the account password and, once the entered passwords pass a local
 * check, sends the change to the server off the main thread. bChangePasswordOnClick validates the
 * input, swaps the button for a progress bar and starts ChangePasswordBGW with the device id from
 * MainActivity.appUser. The task posts the form and reads the reply on a background thread. Its
 * onPostExecute then swaps the button back and shows a toast that depends on the reply.
 */
package com.caldatro.unitswebclient;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.caldatro.kazitakmaakshhabisyria.R;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;

public class ChangePasswordActivity extends AppCompatActivity {

    EditText etOriginalPass, etNewPass, etConfirmNewPass;
    /**
     * Static so that the static nested task, which holds no reference to the activity, can restore
     * these views; each onCreate overwrites them with the newest screen's views.
     */
    static Button bChangePassword;
    static ProgressBar pbChangePassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        etOriginalPass = findViewById(R.id.etOriginalPass);
        etNewPass = findViewById(R.id.etNewPass);
        etConfirmNewPass = findViewById(R.id.etConfirmNewPass);
        bChangePassword = findViewById(R.id.bChangePassword);
        pbChangePassword =findViewById(R.id.pbChangePassword);

    }

    public void bChangePasswordOnClick(View v){

        // The new password must equal its confirmation and be at least 8 characters: "abc12345"
        // typed twice passes, while "abc1234" fails on length and "abc12345" against "abc12346"
        // fails on mismatch; either failure only shows a toast and sends nothing.
        if (!etNewPass.getText().toString().equals(etConfirmNewPass.getText().toString()) || etNewPass.getText().toString().length()<8){

            Toast.makeText(getApplicationContext(), "كلمتي السر غير متطابقتين أو أقل من 8 خانات", Toast.LENGTH_LONG).show();

        }else {

            // Hiding the button while the request runs keeps a second tap from starting a parallel
            // request; onPostExecute reverses this swap.
            bChangePassword.setVisibility(View.GONE);
            pbChangePassword.setVisibility(View.VISIBLE);

            new ChangePasswordBGW(this, MainActivity.appUser.getDeviceId(), etOriginalPass.getText().toString(), etNewPass.getText().toString()).execute();

        }

    }

    /**
     * Runs the POST in doInBackground and hands the raw reply string to onPostExecute; null stands
     * for a failed request.
     */
    private static class ChangePasswordBGW extends AsyncTask<Void, Void, String> {

        Context context;
        String imei="";
        String password="";
        String newPassword="";

        public ChangePasswordBGW(Context context, String imei, String password, String newPassword){
            this.context=context;
            this.imei=imei;
            this.password=password;
            this.newPassword=newPassword;
        }

        @Override
        protected void onPostExecute(String res) {
            super.onPostExecute(res);

            // Restored before the result is checked, so the button comes back whatever the reply
            // was.
            bChangePassword.setVisibility(View.VISIBLE);
            pbChangePassword.setVisibility(View.GONE);

            // Only the exact replies "true" and "false" get their own messages; anything else,
            // including null from a failed request, shows the generic error toast.
            if ("true".equals(res)){

                Toast.makeText(context, "تمت العملية بنجاح", Toast.LENGTH_LONG).show();

            }else if ("false".equals(res)){

                Toast.makeText(context, "فشل العملية", Toast.LENGTH_LONG).show();

            }else {

                Toast.makeText(context, "حصل خطأ ما", Toast.LENGTH_LONG).show();

            }

        }

        @Override
        protected String doInBackground(Void... voids) {

            try {

                String nameBase;
                // The backup host is used when the app setting for it is on; otherwise the primary
                // host is used.
                if (MainActivity.appSettings.isEnabledPlanBe()){

                    nameBase = "app-backup";

                }else {

                    nameBase = "app-primary";

                }

                URL url = new URL("https://"+ nameBase +".example/"+".androidClient/ChangePassword.php");
                HttpsURLConnection con = (HttpsURLConnection) url.openConnection();
                con.setRequestMethod("POST");
                con.setDoOutput(true);
                con.setDoInput(true);
                OutputStream outputStream = con.getOutputStream();
                BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
                // Form fields as sent: userName carries the device id, nameUser the current
                // password, newNameUser the new one, plus a fixed versionCode and requestFrom
                // "Android", each value URL-encoded as UTF-8.
                String post_data = "userName" + "=" + URLEncoder.encode(imei, "UTF-8")
                        + "&" + "nameUser" + "=" + URLEncoder.encode(password, "UTF-8")
                        + "&" + "newNameUser" + "=" + URLEncoder.encode(newPassword, "UTF-8")
                        + "&" + "versionCode" + "=" + URLEncoder.encode(String.valueOf(96), "UTF-8")
                        + "&" + "requestFrom" + "=" + URLEncoder.encode("Android", "UTF-8");
                bufferedWriter.write(post_data);
                bufferedWriter.flush();
                // The request body is written and closed before getInputStream is called, which is
                // what sends it and waits for the reply.
                bufferedWriter.close();
                outputStream.close();
                InputStream is = con.getInputStream();
                BufferedReader bfReader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
                String line = "";
                String result = "";
                // Lines are joined with no separator, so a reply of "true" followed by a newline
                // still compares equal to "true".
                while ((line = bfReader.readLine()) != null) {
                    result += line;
                }
                bfReader.close();
                is.close();
                con.disconnect();
                return result;
            } catch (IOException | NullPointerException e) {
                e.printStackTrace();
                // Any I/O or null failure along the way becomes a null result, which onPostExecute
                // treats as an error.
                return null;
            }

        }

    }

}
