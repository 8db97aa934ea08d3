/*
 * Screen where a reseller adds a payment for a client device or registers a new client account,
 * either typed in or prefilled from a comma-separated shared text. Each button handler checks its
 * form, hides its button, shows its progress bar and starts a BackgroundWorker. The worker's first
 * argument is a request code, and the rest are positional values. The worker posts a URL-encoded
 * form over HTTPS to a primary or backup host and returns the reply body. onPostExecute restores
 * the form, maps the reply to a toast and clears the main password. Role flags, the device IMEI
 * and the host choice are read from static fields of MainActivity.
 */
package com.caldatro.unitswebclient;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Spinner;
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
import java.util.Objects;

import javax.net.ssl.HttpsURLConnection;

public class ResellerAddClient extends AppCompatActivity {
    /**
     * Request codes passed as the first worker argument. doInBackground and onPostExecute both
     * switch on them, so a code added here needs a case in both places.
     */
    static final String ADD_NEW_CLIENT_ID_CARD_INFO = "1";
    static final String REGISTER_NEW_APPLICATION_USER = "2";
    static final String ADD_NEW_CLIENT_PAYMENT = "3";

    /**
     * Its text is sent as argument 2 of both requests. onPostExecute empties it after every reply,
     * success or not, so it must be typed again for each request.
     */
    private EditText mainPasswordET;
    private EditText firstNameET;
    private EditText lastNameET;
    private EditText creditsET;
    private EditText imeiNumberET;
    private EditText passwordET;
    private EditText confirmPasswordET;
    private CheckBox postpaidEnabledCB;
    private EditText paymentImeiET;
    private EditText paymentValueET;
    private CheckBox cbIsCreditedPayment;
    private Spinner sPaymentType;
    private RadioButton personalUseRB;
    private RadioButton commercialUseRB;
    /**
     * handleSendText hides one of these two containers, depending on the shared command, so that
     * only the matching form is shown.
     */
    private LinearLayout llAddNewPayment;
    private LinearLayout llAddNewUser;
    /**
     * Each form has its own progress bar and button pair. The click handler swaps the button for
     * the bar, and onPostExecute swaps them back.
     */
    private ProgressBar pbAddNewUser;
    private ProgressBar pbAddNewPayment;
    private Button bAddNewPayment;
    private Button bAddNewUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reseller_add_client);
        mainPasswordET = findViewById(R.id.etMainPassword);
        firstNameET = findViewById(R.id.etFirstName);
        lastNameET = findViewById(R.id.etLastName);
        creditsET = findViewById(R.id.etCredits);
        imeiNumberET = findViewById(R.id.etImeiNumber);
        passwordET = findViewById(R.id.etPassword);
        confirmPasswordET = findViewById(R.id.etConfirmPassword);
        postpaidEnabledCB = findViewById(R.id.cbPostpaidEnabled);
        paymentImeiET = findViewById(R.id.etPaymentImeiNumber);
        paymentValueET = findViewById(R.id.etPaymentValue);
        cbIsCreditedPayment = findViewById(R.id.cbIsCreditedPayment);
        sPaymentType = findViewById(R.id.sPaymentType);
        personalUseRB = (RadioButton) findViewById(R.id.rbPersonalUse);
        commercialUseRB = (RadioButton) findViewById(R.id.rbCommercialUse);
        llAddNewPayment = findViewById(R.id.llAddNewPayment);
        llAddNewUser = findViewById(R.id.llAddNewUser);

        pbAddNewPayment = findViewById(R.id.pbAddNewPayment);
        pbAddNewUser = findViewById(R.id.pbAddNewUser);

        bAddNewPayment = findViewById(R.id.bAddNewPayment);
        bAddNewUser = findViewById(R.id.bAddNewUser);

        Intent intent = getIntent();
        String action = intent.getAction();
        // This local holds the intent's MIME type.
        String type = intent.getType();
        // Admins and independent resellers choose the payment type from the spinner. Others only
        // mark the payment as credited or not. AddNewPaymentButtonClick tests the same condition
        // to decide where to read the type from.
        if (MainActivity.isReseller && !MainActivity.isUnderReseller) {
            sPaymentType.setVisibility(View.VISIBLE);
            cbIsCreditedPayment.setVisibility(View.GONE);
        }

        // Shared plain text is not handled here. It is sent to MainActivity as the "SharedText"
        // extra, and this screen closes. A share with any other MIME type leaves the screen open
        // with empty forms.
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if ("text/plain".equals(type)) {
                Intent mainIntent = new Intent(this, MainActivity.class);
                mainIntent.putExtra("SharedText", intent.getStringExtra(Intent.EXTRA_TEXT));
                startActivity(mainIntent);
                finish();
            }
        } else { // Check to see if this activity has been opened programmatically or not
            // requireNonNull makes extras mandatory on this path: an intent that is not
            // ACTION_SEND and has no extras throws here. MainActivity is expected to start this
            // screen with "SharedText".
            String sharedText = Objects.requireNonNull(intent.getExtras()).getString("SharedText");
            if (sharedText != null) {
                // Handle the Text
                handleSendText(sharedText);
            }
        }
    }

    /**
     * Splits the text on commas, and the first field picks the form. Example:
     * "AddSimplePay,123456789012345,5000" hides the user form, locks the payment IMEI to
     * 123456789012345 and fills in 5000. Any other first field leaves both forms untouched.
     */
    void handleSendText(String sharedText) {
        if (sharedText != null) {
            String[] fields = sharedText.split(",");
            if (fields[0].equals("AddSimplePay")) {
                //fields[0]=function
                //fields[1]=imei
                //fields[2]=payValue
                llAddNewUser.setEnabled(false);
                // Fields that are missing throw ArrayIndexOutOfBoundsException, which is caught.
                // Fields set before the missing one keep their values, and the user form stays
                // hidden.
                llAddNewUser.setVisibility(View.GONE);
                try {
                    paymentImeiET.setText(fields[1]);
                    paymentImeiET.setEnabled(false);
                    paymentValueET.setText(fields[2]);
                } catch (NullPointerException | ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                }

            } else if (fields[0].equals("AddUser")) {
                // Field order is first name, last name, password, confirmation, then one or two
                // IMEIs. Credits are never prefilled, so the user still has to enter them.
                llAddNewPayment.setEnabled(false);
                llAddNewPayment.setVisibility(View.GONE);
                try {
                    firstNameET.setText(fields[1]);
                    lastNameET.setText(fields[2]);
                    passwordET.setText(fields[3]);
                    passwordET.setEnabled(false);
                    confirmPasswordET.setText(fields[4]);
                    confirmPasswordET.setEnabled(false);
                    // A seventh field means the IMEI list itself contained a comma, and the split
                    // broke it in two. Example: "A,B,pw,pw,111111111111111,222222222222222" is
                    // rejoined as the two IMEIs with a comma, giving 31 characters, which the
                    // add-user length check accepts.
                    if (fields.length == 7)
                        imeiNumberET.setText(fields[5] + "," + fields[6]);
                    else
                        imeiNumberET.setText(fields[5]);
                    imeiNumberET.setEnabled(false);
                } catch (NullPointerException | ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Checks run in order: payment value not empty, IMEI of 15 or 16 characters, main password not
     * empty. The first check that fails shows its toast and nothing is sent.
     */
    public void AddNewPaymentButtonClick(@SuppressWarnings("unused") View v) {
        if (!paymentValueET.getText().toString().equals("")) {
            if (paymentImeiET.length() == 15 || paymentImeiET.length() == 16) {
                if (!mainPasswordET.getText().toString().equals("")) {
                    String paymentType;
                    // The payment type is either the spinner's item text, or "cash" or "credit"
                    // from the checkbox.
                    if (MainActivity.isReseller && !MainActivity.isUnderReseller) // إذا كان أدمن أو وكيل مستقل
                        paymentType = sPaymentType.getSelectedItem().toString();
                    else {
                        if (!cbIsCreditedPayment.isChecked())
                            paymentType = "cash";
                        else
                            paymentType = "credit";
                    }
                    // Hiding the button until onPostExecute shows it again prevents a second
                    // request for the same payment while one is in flight.
                    bAddNewPayment.setVisibility(View.GONE);
                    pbAddNewPayment.setVisibility(View.VISIBLE);
                    BackgroundWorker backgroundWorker = new BackgroundWorker();
                    // Argument order must match the indices read in the ADD_NEW_CLIENT_PAYMENT
                    // case: 0 is the code, 1 is the device IMEI, 2 is the main password, 3 is the
                    // client IMEI, 4 is the value, 5 is the type and 6 is the request origin.
                    backgroundWorker.execute(ADD_NEW_CLIENT_PAYMENT, MainActivity.imeiForBackgroundWorker, mainPasswordET.getText().toString(), paymentImeiET.getText().toString(), paymentValueET.getText().toString(), paymentType, "Android");
                } else
                    Toast.makeText(this, "لا يجوز ترك كلمة سر المدير فارغة", Toast.LENGTH_LONG).show();
            } else
                Toast.makeText(this, "عدد خانات رقم IMEI لجهاز الزبون غير صحيح", Toast.LENGTH_LONG).show();
        } else
            Toast.makeText(this, "لا يجوز ترك قيمة الدفعة فارغة", Toast.LENGTH_LONG).show();
    }

    /**
     * Checks run in order: passwords match and have at least 8 characters, no account field is
     * empty, the IMEI length is valid, and the main password is present. Only when all pass are
     * the button and bar swapped and the worker started.
     */
    public void addNewClientAndRegisterNewApplicationUserButtonOnClick(@SuppressWarnings("unused") View view) {
        if (passwordET.getText().toString().equals(confirmPasswordET.getText().toString()) && passwordET.getText().toString().length() >= 8) {
            if (!(firstNameET.getText().toString().equals("") || lastNameET.getText().toString().equals("") || creditsET.getText().toString().equals("") || imeiNumberET.getText().toString().equals(""))) {
                // 15 is a single IMEI. 31 is two 15-digit IMEIs joined by a comma (15 + 1 + 15),
                // the same form handleSendText produces for a seven-field share.
                if (imeiNumberET.getText().length() == 15 || imeiNumberET.getText().length() == 31) {
                    if (!mainPasswordET.getText().toString().equals("")) {
                        bAddNewUser.setVisibility(View.GONE);
                        pbAddNewUser.setVisibility(View.VISIBLE);
                        BackgroundWorker backgroundWorker = new BackgroundWorker();
                        // Twelve arguments, read by index 0 to 11 in the
                        // REGISTER_NEW_APPLICATION_USER case. The two radio buttons and the
                        // checkbox are sent as the strings "true" or "false".
                        backgroundWorker.execute(REGISTER_NEW_APPLICATION_USER, MainActivity.imeiForBackgroundWorker, mainPasswordET.getText().toString(), firstNameET.getText().toString(), lastNameET.getText().toString(), creditsET.getText().toString(), imeiNumberET.getText().toString(), passwordET.getText().toString(), String.valueOf(personalUseRB.isChecked()), String.valueOf(commercialUseRB.isChecked()), String.valueOf(postpaidEnabledCB.isChecked()), "Android");
                    } else
                        Toast.makeText(this, "لا يجوز ترك كلمة سر المدير فارغة", Toast.LENGTH_LONG).show();
                } else
                    Toast.makeText(this, "عدد خانات رقم IMEI لجهاز الزبون غير صحيح", Toast.LENGTH_LONG).show();
            } else
                Toast.makeText(this, "لا يجوز ترك معلومات الحساب فارغة", Toast.LENGTH_LONG).show();
        } else
            Toast.makeText(this, "كلمتي السر غير متطابقتين أو أقل من 8 خانات", Toast.LENGTH_LONG).show();
    }

    /**
     * Inner non-static class, so its UI-thread callbacks can change this activity's views
     * directly. A new instance is created for each click, because an AsyncTask can run only once.
     */
    public class BackgroundWorker extends AsyncTask<String, Void, String> {
        /**
         * Set by doInBackground from params[0]. onPostExecute reads it to decide which form's button
         * and progress bar to restore. Each worker keeps its own, so a payment and a new user sent
         * together each restore their own form.
         */
        private String type;
        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... params) {
            // Kept in the field for onPostExecute, which receives only the result string.
            type = params[0];
            String address = "";
            // A code with no case here leaves the switch, and the method returns null.
            switch (type) {
                case REGISTER_NEW_APPLICATION_USER:
                    String imeiForNewUser = params[1];
                    String mainNameUser = params[2];
                    String firstName = params[3];
                    String lastName = params[4];
                    String credits = params[5];
                    String clientImeiNumber = params[6];
                    String clientNameUser = params[7];
                    String isPersonalUse = params[8];
                    String isCommercialUse = params[9];
                    String isPostpaidEnabled = params[10];
                    String requestFromNewUser = params[11];
                    try {
                        // isEnabledPlanBe switches every request to the backup host. The path
                        // stays the same.
                        if (MainActivity.appSettings.isEnabledPlanBe()) {
                            address = "https://backup.units-client.example/.androidClient/ResellerRegisterNewAppplicationUser.php";
                        } else {
                            address = "https://units-client.example/.androidClient/ResellerRegisterNewAppplicationUser.php";
                        }
                        URL url = new URL(address);
                        HttpsURLConnection httpsURLConnection = (HttpsURLConnection) url.openConnection();
                        httpsURLConnection.setRequestMethod("POST");
                        httpsURLConnection.setDoOutput(true);
                        httpsURLConnection.setDoInput(true);
                        OutputStream outputStream = httpsURLConnection.getOutputStream();
                        BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
                        // The body is application/x-www-form-urlencoded: key=value pairs joined by
                        // "&", with each part UTF-8 encoded. A comma between two IMEIs is
                        // therefore sent as %2C.
                        String data = URLEncoder.encode("imei", "UTF-8") + "=" + URLEncoder.encode(imeiForNewUser, "UTF-8") + "&" +
                                URLEncoder.encode("mainNameUser", "UTF-8") + "=" + URLEncoder.encode(mainNameUser, "UTF-8") + "&" +
                                URLEncoder.encode("firstName", "UTF-8") + "=" + URLEncoder.encode(firstName, "UTF-8") + "&" +
                                URLEncoder.encode("lastName", "UTF-8") + "=" + URLEncoder.encode(lastName, "UTF-8") + "&" +
                                URLEncoder.encode("credits", "UTF-8") + "=" + URLEncoder.encode(credits, "UTF-8") + "&" +
                                URLEncoder.encode("clientImeiNumber", "UTF-8") + "=" + URLEncoder.encode(clientImeiNumber, "UTF-8") + "&" +
                                URLEncoder.encode("clientNameUser", "UTF-8") + "=" + URLEncoder.encode(clientNameUser, "UTF-8") + "&" +
                                URLEncoder.encode("isPersonalUse", "UTF-8") + "=" + URLEncoder.encode(isPersonalUse, "UTF-8") + "&" +
                                URLEncoder.encode("isCommercialUse", "UTF-8") + "=" + URLEncoder.encode(isCommercialUse, "UTF-8") + "&" +
                                URLEncoder.encode("isPostpaidEnabled", "UTF-8") + "=" + URLEncoder.encode(isPostpaidEnabled, "UTF-8") + "&" +
                                URLEncoder.encode("requestFrom", "UTF-8") + "=" + URLEncoder.encode(requestFromNewUser, "UTF-8");
                        // Closing the writer and the stream completes the request body before
                        // getInputStream sends the request and waits for the response.
                        bufferedWriter.write(data);
                        bufferedWriter.flush();
                        bufferedWriter.close();
                        outputStream.close();
                        // getInputStream throws IOException for HTTP error statuses. That failure
                        // reaches the catch below, so the method returns null.
                        InputStream inputStream = httpsURLConnection.getInputStream();
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                        String result = "";
                        String line;
                        // readLine drops line breaks, so a reply of "true" followed by a newline
                        // becomes exactly "true", and a multi-line reply is joined without
                        // separators.
                        while ((line = bufferedReader.readLine()) != null) {
                            result += line;
                        }
                        bufferedReader.close();
                        inputStream.close();
                        httpsURLConnection.disconnect();
                        return result;
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    break;

                case ADD_NEW_CLIENT_PAYMENT:
                    String imeiForPayment = params[1];
                    String passwordForPayment = params[2];
                    String imeiNumberClientForPayment = params[3];
                    String paymentValue = params[4];
                    String paymentType = params[5];
                    String requestFrom = params[6];
                    try {
                        if (MainActivity.appSettings.isEnabledPlanBe()) {
                            address = "https://backup.units-client.example/.androidClient/ResellerAddClientPayment.php";
                        } else {
                            address = "https://units-client.example/.androidClient/ResellerAddClientPayment.php";
                        }
                        URL url = new URL(address);
                        HttpsURLConnection httpsURLConnection = (HttpsURLConnection) url.openConnection();
                        httpsURLConnection.setRequestMethod("POST");
                        httpsURLConnection.setDoOutput(true);
                        httpsURLConnection.setDoInput(true);
                        OutputStream outputStream = httpsURLConnection.getOutputStream();
                        BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
                        // Argument 1, the device IMEI, is posted under "userName", and argument 2,
                        // the main password, under "nameUser".
                        String data = URLEncoder.encode("userName", "UTF-8") + "=" + URLEncoder.encode(imeiForPayment, "UTF-8") + "&" +
                                URLEncoder.encode("nameUser", "UTF-8") + "=" + URLEncoder.encode(passwordForPayment, "UTF-8") + "&" +
                                URLEncoder.encode("paymentClientImei", "UTF-8") + "=" + URLEncoder.encode(imeiNumberClientForPayment, "UTF-8") + "&" +
                                URLEncoder.encode("paymentValue", "UTF-8") + "=" + URLEncoder.encode(paymentValue, "UTF-8") + "&" +
                                URLEncoder.encode("paymentType", "UTF-8") + "=" + URLEncoder.encode(paymentType, "UTF-8") + "&" +
                                URLEncoder.encode("requestFrom", "UTF-8") + "=" + URLEncoder.encode(requestFrom, "UTF-8");
                        bufferedWriter.write(data);
                        bufferedWriter.flush();
                        bufferedWriter.close();
                        outputStream.close();
                        InputStream inputStream = httpsURLConnection.getInputStream();
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                        String result = "";
                        String line;
                        while ((line = bufferedReader.readLine()) != null) {
                            result += line;
                        }
                        bufferedReader.close();
                        inputStream.close();
                        httpsURLConnection.disconnect();
                        return result;
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        Log.d("error", e.toString());
                    }
                    break;
            }
            // Reached only when a request failed.
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);

        }

        @Override
        protected void onPostExecute(String result) {
            // A failed request yields no result; report it as a generic failure
            if (result == null)
                result = "false";
            // The stored code decides which form gets its button back. On success the user form is
            // emptied and reset to personal use without postpaid, while a successful payment
            // closes the screen.
            switch (type) {
                case REGISTER_NEW_APPLICATION_USER:
                    pbAddNewUser.setVisibility(View.GONE);
                    bAddNewUser.setVisibility(View.VISIBLE);
                    if (result.equals("true")) {
                        firstNameET.setText("");
                        lastNameET.setText("");
                        creditsET.setText("");
                        imeiNumberET.setText("");
                        passwordET.setText("");
                        confirmPasswordET.setText("");
                        personalUseRB.setChecked(true);
                        commercialUseRB.setChecked(false);
                        postpaidEnabledCB.setChecked(false);
                    }
                    break;
                case ADD_NEW_CLIENT_PAYMENT:
                    pbAddNewPayment.setVisibility(View.GONE);
                    bAddNewPayment.setVisibility(View.VISIBLE);
                    if (result.equals("true")) {
                        finish();
                    }
                    break;
            }
            // Known server replies get their own message. Any other text, such as a server error
            // page, is shown to the user as received.
            switch (result) {
                case "true":
                    Toast.makeText(ResellerAddClient.this, "تمت العملية بنجاح", Toast.LENGTH_LONG).show();
                    break;
                case "false: imei number error":
                    Toast.makeText(ResellerAddClient.this, "خطأ في رقم IMEI الزبون", Toast.LENGTH_LONG).show();
                    break;
                case "false: client exists":
                    Toast.makeText(ResellerAddClient.this, "الجهاز موجود بالفعل ولا يمكن إضافته", Toast.LENGTH_LONG).show();
                    break;
                case "false: client does not exist":
                    Toast.makeText(ResellerAddClient.this, "الزبون غير موجود", Toast.LENGTH_LONG).show();
                    break;
                case "false: error user has no privilege":
                    Toast.makeText(ResellerAddClient.this, "لا توجد صلاحيات كافية لهذه العملية", Toast.LENGTH_LONG).show();
                    break;
                case "false: error updating client account":
                    Toast.makeText(ResellerAddClient.this, "فشل تحديث بيانات الزبون", Toast.LENGTH_LONG).show();
                    break;
                case "false: error adding imei user":
                    Toast.makeText(ResellerAddClient.this, "خطأ في إضافة الجهاز", Toast.LENGTH_LONG).show();
                    break;
                case "false: error adding imei user2":
                    Toast.makeText(ResellerAddClient.this, "خطأ في إضافة الجهاز الثاني", Toast.LENGTH_LONG).show();
                    break;
                case "false: error adding payment":
                    Toast.makeText(ResellerAddClient.this, "فشل إضافة الدفعة", Toast.LENGTH_LONG).show();
                    break;
                case "false: error adding client":
                    Toast.makeText(ResellerAddClient.this, "خطأ في إضافة الاسم", Toast.LENGTH_LONG).show();
                    break;
                case "false":
                    Toast.makeText(ResellerAddClient.this, "حصل خطأ ما", Toast.LENGTH_LONG).show();
                    break;
                default:
                    Toast.makeText(ResellerAddClient.this, result, Toast.LENGTH_LONG).show();
                    break;
            }
            // Runs after every outcome, including failures, so the main password is never kept for
            // the next request.
            mainPasswordET.setText("");
        }
    }
}
