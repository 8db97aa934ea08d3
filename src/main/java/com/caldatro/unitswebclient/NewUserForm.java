/*
 * Runs a sign-up screen that checks the form's fields locally, then hands each network request to
 * an inner AsyncTask that posts form-encoded data over HTTPS and reports back on the UI thread.
 * Two request kinds share that worker: registering a new user, and asking the server to send a
 * code to the phone number. The worker records the kind in its type field in doInBackground, and
 * onPostExecute switches on that field to restore the right views. It then turns the server's text
 * reply into a toast. Every request also carries a device identifier read from the secure
 * settings.
 */
package com.caldatro.unitswebclient;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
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

public class NewUserForm extends AppCompatActivity {

    /**
     * The progress bar is the only view hideControls and showControls touch; the click handlers
     * and onPostExecute also set its visibility directly.
     */
    private ProgressBar pbNewUserForm;
    private ImageView ivNewUserQR,ivToggleVisibility;
    private CheckBox cbAcceptPrivacyPolicy;
    private EditText etFirstName,etLastName,etUserPassword,etUserPasswordConfirm,etContactPhoneNumber,etContactPhoneNumberConfirm,etValidatePhoneNumber;
    private Button bCreateNewAccount,bValidatePhoneNumber;
    /**
     * These two tags are passed as the first argument to the worker's execute call, and both of
     * the worker's switch statements branch on them, so any new request kind needs a case in both
     * switches.
     */
    static final String REGISTER_NEW_APPLICATION_USER = "REGISTER_NEW_APPLICATION_USER";
    static final String VALIDATE_PHONE_NUMBER = "VALIDATE_PHONE_NUMBER";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_user_form);

        etFirstName = findViewById(R.id.etFirstName);
        // Focus goes to the first-name field so typing starts at the top of the form.
        etFirstName.requestFocus();
        etLastName = findViewById(R.id.etLastName);
        etUserPassword = findViewById(R.id.etUserPassword);
        etUserPasswordConfirm = findViewById(R.id.etUserPasswordConfirm);
        etContactPhoneNumber = findViewById(R.id.etContactPhoneNumber);
        etContactPhoneNumberConfirm = findViewById(R.id.etContactPhoneNumberConfirm);
        etValidatePhoneNumber = findViewById(R.id.etValidatePhoneNumber);
        ivToggleVisibility = findViewById(R.id.ivToggleVisibility);
        bValidatePhoneNumber = findViewById(R.id.bValidatePhoneNumber);
        bCreateNewAccount = findViewById(R.id.bCreateNewAccount);
        pbNewUserForm = findViewById(R.id.pbNewUserForm);
        cbAcceptPrivacyPolicy = findViewById(R.id.cbAcceptPrivacyPolicy);
        // Only the visibility toggle gets a listener in code; no click listener is set here for
        // the two buttons or the privacy-policy link.
        customSetListeners();

    }

    private void customSetListeners()
    {
        ivToggleVisibility.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The passwords are shown in plain text only while a finger is held on the icon:
                // pressing switches both fields to HideReturnsTransformationMethod, and lifting
                // switches them back to masked dots.
                if(event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    etUserPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etUserPasswordConfirm.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else if(event.getAction() == MotionEvent.ACTION_UP)
                {
                    etUserPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etUserPasswordConfirm.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Returning true consumes the touch, so the ImageView keeps receiving events for
                // the gesture and the ACTION_UP that re-masks the fields arrives.
                return true;
            }
        });
    }

    /**
     * Returns the ANDROID_ID from secure settings. On NullPointerException or SecurityException it
     * returns an empty string rather than throwing, so callers always get a non-null String.
     */
    private String customGetImeiWithReturn(){
        String result;
        try
        {
            result = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        catch (NullPointerException | SecurityException e)
        {
            result = "";
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Reads the identifier up to three times. If the first two reads match, the result is the
     * single value. If they differ, a third read is appended after a comma, for example "a1,a3".
     */
    private String buildImeiString(){
        String imeiString = customGetImeiWithReturn();
        try {
            if (!customGetImeiWithReturn().equals(customGetImeiWithReturn())) {
                imeiString += "," + customGetImeiWithReturn();
            }
        }catch(NullPointerException e){e.printStackTrace();}
        return imeiString;
    }

    /**
     * Despite the name, this makes the progress bar visible and changes no other control.
     */
    void hideControls(){
        pbNewUserForm.setVisibility(View.VISIBLE);
    }


    /**
     * Hides the progress bar again; the buttons keep whatever visibility they already have.
     */
    void showControls(){
        pbNewUserForm.setVisibility(View.GONE);
    }

    /**
     * Checks run in a fixed order and only the first failing one shows its toast. The password
     * pair is checked first, then the names, then the phone pair, then the privacy checkbox. A
     * request is sent only when all four pass.
     */
    public void bCreateNewAccountOnClick(View view)
    {
        // Both password fields must be equal, with at least 8 characters. A 7-character match such
        // as "abc1234" is rejected with the password message.
        if(etUserPassword.getText().toString().equals(etUserPasswordConfirm.getText().toString()) && etUserPassword.getText().toString().length() >= 8) {
            if (!etFirstName.getText().toString().equals("") && !etLastName.getText().toString().equals("")) {
                // The two phone entries must match, have exactly 10 characters and start with
                // "09". "0912345678" passes, while "912345678" or "0812345678" fails.
                if (etContactPhoneNumber.getText().toString().equals(etContactPhoneNumberConfirm.getText().toString()) && etContactPhoneNumber.getText().toString().length() == 10&& etContactPhoneNumber.getText().toString().startsWith("09")) {
                    if (cbAcceptPrivacyPolicy.isChecked()) {
                        // The create button is hidden while the request runs, which blocks a
                        // second tap; onPostExecute makes it visible again whatever the outcome.
                        bCreateNewAccount.setVisibility(View.GONE);
                        pbNewUserForm.setVisibility(View.VISIBLE);
                        NewUserFormBackgroundWorker newRegisterApplicationUserWorker = new NewUserFormBackgroundWorker();
                        // Arguments are read by position in doInBackground: kind, first name, last
                        // name, device id, password, phone, code. The code field may still be
                        // empty if no code was requested.
                        newRegisterApplicationUserWorker.execute(REGISTER_NEW_APPLICATION_USER, etFirstName.getText().toString(),
                                etLastName.getText().toString(), buildImeiString(), etUserPassword.getText().toString(),
                                etContactPhoneNumber.getText().toString(), etValidatePhoneNumber.getText().toString()
                        );
                    } else {
                        Toast.makeText(getApplicationContext(), "يجب تأكيد الموافقة على سياسة الخصوصية وشروط الاستخدام", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "رقمي الهاتف غير متطابقين أو ليسا بالصيغة الصحيحة", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(getApplicationContext(), "لا يجوز ترك البيانات فارغة", Toast.LENGTH_LONG).show();
            }

        }else{
            Toast.makeText(getApplicationContext(), "كلمتي السر غير متطابقتين أو أقل من 8 خانات", Toast.LENGTH_LONG).show();
        }
    }

    public void tvPrivacyPolicyTermsAndConditionsOnClick(View view) {
        // Opens WebviewActivity with the relative page path in the "Target" extra.
        Intent viewPrivacyPolicyIntent = new Intent(NewUserForm.this,WebviewActivity.class);
        viewPrivacyPolicyIntent.putExtra("Target","PrivacyPolicy/index.php");
        startActivity(viewPrivacyPolicyIntent);
    }

    /**
     * Uses the same phone-number rule as account creation: the two entries match, have 10
     * characters and start with "09". It does not check the names, passwords or checkbox.
     */
    public void bValidatePhoneNumberOnClick(View view) {
        if (etContactPhoneNumber.getText().toString().equals(etContactPhoneNumberConfirm.getText().toString())
                &&etContactPhoneNumber.getText().toString().length()==10
                &&etContactPhoneNumber.getText().toString().startsWith("09"))
        {
            pbNewUserForm.setVisibility(View.VISIBLE);
            bValidatePhoneNumber.setVisibility(View.GONE);
            // Argument order is kind, device id, phone, "Android". The fourth value is not read by
            // doInBackground, which sends its own "requestFrom" value.
            new NewUserFormBackgroundWorker().execute(VALIDATE_PHONE_NUMBER,buildImeiString(), etContactPhoneNumber.getText().toString(),"Android");
        }else{
            Toast.makeText(getApplicationContext(), "رقمي الهاتف غير متطابقين أو ليسا بالصيغة الصحيحة", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Inner class so it can update this activity's views. It records the request kind in its own
     * field type, and onPostExecute reads it back.
     */
    public class NewUserFormBackgroundWorker extends AsyncTask<String,Void,String>{
        /**
         * Written on the background thread in doInBackground and read later in onPostExecute.
         * AsyncTask runs doInBackground to completion before onPostExecute, so the value is set by
         * the time it is read.
         */
        private String type;

        @Override
        protected void onPreExecute(){}

        @Override
        protected String doInBackground(String... strings) {
            // The first vararg selects the request kind; the remaining indices differ per case, so
            // callers must follow each case's layout exactly.
            type = strings[0];
            switch (type){
                case REGISTER_NEW_APPLICATION_USER:
                    String url;
                    String firstName = strings[1];
                    String lastName = strings[2];
                    String clientImeiNumber = strings[3];
                    // This slot holds the fifth argument, which bCreateNewAccountOnClick fills
                    // from the password field; it is posted under the key clientNameUser.
                    String clientNameUser = strings[4];
                    String clientContactPhoneNumber = strings[5];
                    String clientValidatePhoneNumber = strings[6];
                    try
                    {
                        // The primary host is used unless MainActivity.appSettings reports the
                        // alternate mode enabled. A null appSettings would throw
                        // NullPointerException, which the catch below turns into a null result.
                        url = "https://api-primary.example/.androidClient/PublicRegisterNewAppplicationUser.php";
                        // Backup host when plan B is enabled
                        if(MainActivity.appSettings.isEnabledPlanBe())
                        {
                            url = "https://api-backup.example/.androidClient/PublicRegisterNewAppplicationUser.php";
                        }
                        URL obj = new URL(url);
                        HttpsURLConnection httpsURLConnection = (HttpsURLConnection) obj.openConnection();
                        httpsURLConnection.setRequestMethod("POST");
                        httpsURLConnection.setDoOutput(true);
                        httpsURLConnection.setDoInput(true);
                        OutputStream outputStream = httpsURLConnection.getOutputStream();
                        BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
                        // Each key and value is URL-encoded as UTF-8 and joined with '&', giving
                        // an application/x-www-form-urlencoded body such as
                        // firstName=Ali&lastName=...&requestFrom=Android.
                        String parameters = URLEncoder.encode("firstName","UTF-8")+"="+URLEncoder.encode(firstName,"UTF-8")+"&"
                                +URLEncoder.encode("lastName","UTF-8")+"="+URLEncoder.encode(lastName,"UTF-8")+"&"
                                +URLEncoder.encode("clientImeiNumber","UTF-8")+"="+URLEncoder.encode(clientImeiNumber,"UTF-8")+"&"
                                +URLEncoder.encode("clientNameUser","UTF-8")+"="+URLEncoder.encode(clientNameUser,"UTF-8")+"&"
                                +URLEncoder.encode("clientContactPhoneNumber","UTF-8")+"="+URLEncoder.encode(clientContactPhoneNumber,"UTF-8")+"&"
                                +URLEncoder.encode("clientValidatePhoneNumber","UTF-8")+"="+URLEncoder.encode(clientValidatePhoneNumber,"UTF-8")+"&"
                                +URLEncoder.encode("requestFrom","UTF-8")+"="+URLEncoder.encode("Android","UTF-8");
                        bufferedWriter.write(parameters);
                        bufferedWriter.flush();
                        // The writer is flushed and closed before getInputStream is called, so the
                        // whole body is sent before the response is read.
                        bufferedWriter.close();
                        outputStream.close();
                        InputStream inputStream = httpsURLConnection.getInputStream();
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
                        String result = "";
                        String line;
                        // Lines are joined with no separator, so a reply of "true" followed by a
                        // newline yields exactly "true" for the comparisons in onPostExecute.
                        while((line = bufferedReader.readLine())!=null)
                        {
                            result +=line;
                        }
                        bufferedReader.close();
                        inputStream.close();
                        httpsURLConnection.disconnect();
                        return result;
                    }
                    catch (IOException | NullPointerException e)
                    {
                        e.printStackTrace();
                    }
                    // After a caught exception control falls through to this break and then to
                    // return null, which onPostExecute treats as "false".
                    break;
                case VALIDATE_PHONE_NUMBER:
                    String clientImeiNumber2 = strings[1];
                    String clientContactPhoneNumber2 = strings[2];
                    try
                    {
                        url = "https://api-primary.example/.androidClient/PublicValiidatePhoneNumber.php";
                        // Backup host when plan B is enabled
                        if(MainActivity.appSettings.isEnabledPlanBe())
                        {
                            url = "https://api-backup.example/.androidClient/PublicValiidatePhoneNumber.php";
                        }
                        URL obj = new URL(url);
                        HttpsURLConnection httpsURLConnection = (HttpsURLConnection) obj.openConnection();
                        httpsURLConnection.setRequestMethod("POST");
                        httpsURLConnection.setDoOutput(true);
                        httpsURLConnection.setDoInput(true);
                        OutputStream outputStream = httpsURLConnection.getOutputStream();
                        BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
                        // The phone number goes under the key validatePhoneNumber, together with
                        // the device id and the fixed "Android" source.
                        String parameters = URLEncoder.encode("validatePhoneNumber","UTF-8")+"="+URLEncoder.encode(clientContactPhoneNumber2,"UTF-8")+"&"
                                +URLEncoder.encode("clientImeiNumber","UTF-8")+"="+URLEncoder.encode(clientImeiNumber2,"UTF-8")+"&"
                                +URLEncoder.encode("requestFrom","UTF-8")+"="+URLEncoder.encode("Android","UTF-8");
                        bufferedWriter.write(parameters);
                        bufferedWriter.flush();
                        bufferedWriter.close();
                        outputStream.close();
                        InputStream inputStream = httpsURLConnection.getInputStream();
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
                        String result = "";
                        String line;
                        while((line = bufferedReader.readLine())!=null)
                        {
                            result +=line;
                        }
                        bufferedReader.close();
                        inputStream.close();
                        httpsURLConnection.disconnect();
                        return result;
                    }
                    catch (IOException | NullPointerException e){
                        e.printStackTrace();
                    }
                    break;
            }
            // Reached after any caught exception, or when the kind matches neither tag.
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values){
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(String result){
            // The first switch restores the views for the request kind and maps a null result to
            // "false". The second switch turns the result into a toast.
            switch (type){
                case REGISTER_NEW_APPLICATION_USER:
                    pbNewUserForm.setVisibility(View.GONE);
                    bCreateNewAccount.setVisibility(View.VISIBLE);
                    // Replacing null with "false" lets the equals call and the later string switch
                    // run without a null check; a failed request therefore shows the generic error
                    // toast.
                    if (result==null)
                    {
                        result = "false";
                    }
                    // Only the exact reply "true" closes the screen. Any other text, such as
                    // "false: client exists", keeps the form open so the user can correct it.
                    if(result.equals("true"))
                    {
                        finish();
                    }
                    break;
                case VALIDATE_PHONE_NUMBER:
                    pbNewUserForm.setVisibility(View.GONE);
                    // Validation also re-shows the create button, although only
                    // bValidatePhoneNumberOnClick hid the validate button.
                    bCreateNewAccount.setVisibility(View.VISIBLE);
                    bValidatePhoneNumber.setVisibility(View.VISIBLE);
                    // The code entry field and the relabelled resend button are shown after every
                    // validation reply, including failures. This lets the user retry or enter a
                    // received code.
                    etValidatePhoneNumber.setVisibility(View.VISIBLE);
                    bValidatePhoneNumber.setText("إعادة إرسال الرمز");
                    if (result==null)
                    {
                        result = "false";
                    }

                    break;
            }
            // Known server replies map to fixed messages. The "true" toast still shows after
            // finish(), because toasts are not tied to the activity's window.
            switch (result)
            {
                case "true":
                    Toast.makeText(NewUserForm.this, "تمت العملية بنجاح", Toast.LENGTH_LONG).show();
                    break;
                case "false: client exists":
                    Toast.makeText(NewUserForm.this, "الجهاز موجود بالفعل ولا يمكن إضافته! تواصلوا معنا اذا نسيتم كلمة السر", Toast.LENGTH_LONG).show();
                    break;
                case "false: error adding client":
                    Toast.makeText(NewUserForm.this, "خطأ في إضافة الاسم", Toast.LENGTH_LONG).show();
                    break;
                case "false: error adding imei user":
                    Toast.makeText(NewUserForm.this, "خطأ في إضافة الجهاز", Toast.LENGTH_LONG).show();
                    break;
                case "false: error adding imei user2":
                    Toast.makeText(NewUserForm.this, "خطأ في إضافة الجهاز الثاني", Toast.LENGTH_LONG).show();
                    break;
                case "false":
                    Toast.makeText(NewUserForm.this, "حصل خطأ ما", Toast.LENGTH_LONG).show();
                    break;
                case "false: imei number error":
                    Toast.makeText(NewUserForm.this, "خطأ في رقم IMEI", Toast.LENGTH_LONG).show();
                    break;
                case "false: validate number error":
                    Toast.makeText(NewUserForm.this, "فشل إرسال رمز التحقق", Toast.LENGTH_LONG).show();
                    break;
                // Any unrecognised reply is shown verbatim, so new server messages appear to the
                // user without changes here.
                default:
                    Toast.makeText(NewUserForm.this, result, Toast.LENGTH_LONG).show();
                    break;
            }
        }
    }
}
