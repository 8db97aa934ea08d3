/*
 * Shows the account-linking form and binds its phone number, password and code fields, its send
 * button and its progress bar in onCreate.
 */
package com.caldatro.unitswebclient;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.caldatro.kazitakmaakshhabisyria.R;

public class LinkAccountActivity extends AppCompatActivity {

    /**
     * These references are set only after setContentView, so nothing may use them before onCreate
     * has run.
     */
    private EditText etLinkAccountPhoneNumber;
    private EditText etLinkAccountPass;
    private EditText etLinkAccountCode;
    private Button bLinkAccountSend;
    private ProgressBar pbLinkAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link_account);

        etLinkAccountPhoneNumber = findViewById(R.id.etLinkAccountPhoneNumber);
        etLinkAccountPass = findViewById(R.id.etLinkAccountPass);
        etLinkAccountCode = findViewById(R.id.etLinkAccountCode);
        bLinkAccountSend = findViewById(R.id.bLinkAccountSend);
        pbLinkAccount = findViewById(R.id.pbLinkAccount);

    }

    public void bLinkAccountSendOnClick(View view) {
    }

}
