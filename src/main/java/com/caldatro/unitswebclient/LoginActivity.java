/*
 * Runs the login screen. The login button posts the typed password with MainActivity's device id
 * through LoginBackgroundWorker, and once a reply string arrives the worker opens MainActivity
 * with a LoggedIn flag and closes this screen. Tapping the logo fetches a JSON list of links, then
 * opens the first as an app link and falls back to the second in a browser. Other buttons open
 * Facebook, WhatsApp and Telegram, the dialer, an SMS draft, WebviewActivity with a page name, or
 * other screens. The logo image comes from the server through Glide when a network is connected,
 * and from the bundled drawable otherwise.
 */
package com.caldatro.unitswebclient;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {
	EditText passET;
	Button loginB, facebookB, whatsappB, telegramB;
	LinearLayout loginLL;
	private TextView forgotPasswordTV;
	private LinearLayout llLoginElectronicMarket;
	ProgressBar loginPB;
	ImageView loginLogoIV;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_login);

		passET = findViewById(R.id.etPass);
		loginB = findViewById(R.id.bLogin);
		loginLL = findViewById(R.id.llLogin);
		loginPB = findViewById(R.id.pbLogin);
		loginLogoIV = findViewById(R.id.ivLoginLogo);
		facebookB = findViewById(R.id.bFacebook);
		whatsappB = findViewById(R.id.bWhatsapp);
		telegramB = findViewById(R.id.bTelegram);
		forgotPasswordTV = findViewById(R.id.tvForgotPassword);
		llLoginElectronicMarket =findViewById(R.id.llLoginElectronicMarket);

		// Type "1" passes its arguments in a fixed order: type, device id, password, request
		// source; doInBackground reads them by index.
		loginB.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// The form is hidden during the request so it cannot be resubmitted; onPostExecute
				// for type "1" shows it again.
				loginLL.setVisibility(View.GONE);
				loginPB.setVisibility(View.VISIBLE);
				new LoginBackgroundWorker().execute("1", MainActivity.imeiForBackgroundWorker, passET.getText().toString(), "Android");

			}
		});

		loginLogoIV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// Type "5" needs no other arguments; its result is used through the links array
				// rather than through the returned string.
				new LoginBackgroundWorker().execute("5");

			}
		});

		facebookB.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent facebookIntent = null;
				try {
					facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/" + "100000000000000"));
					startActivity(facebookIntent);
				} catch (Exception e) {
					facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplepage"));
					startActivity(facebookIntent);
				}
			}
		});

		whatsappB.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				whatsApp("963000000000");

			}
		});

		telegramB.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Any failure to open the Telegram link is swallowed, so the tap then does
				// nothing.
				try {
					Intent telegramIntent = new Intent(Intent.ACTION_VIEW);
					telegramIntent.setData(Uri.parse("http://telegram.me/" + "examplechannel"));
					startActivity(telegramIntent);

				} catch (Exception e) {

				}


			}
		});

		forgotPasswordTV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				sendMessage("");

			}
		});

		// Checked once in onCreate; the server image is tried only when a Wi-Fi or mobile network
		// reports connected.
		if (haveNetworkConnection()) {
			Glide.with(LoginActivity.this)
					.load("https://app-primary.example/" + "Ads/LoginLogo.png")
					.into(loginLogoIV);
		} else {
			//Load image file from specific resource
			Glide.with(LoginActivity.this)
					.load(getResources().getDrawable(R.drawable.app_logo))
					.into(loginLogoIV);
		}

	}

	public void whatsApp(String smsNumber) {
		// Opening the conversation component directly needs the app installed, so the check picks
		// between that and the web link that takes the same number.
		boolean isWhatsappInstalled = whatsappInstalledOrNot("com.whatsapp");
		if (isWhatsappInstalled) {
			Intent sendIntent = new Intent(Intent.ACTION_MAIN);
			sendIntent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
			// The jid is the number with separators stripped followed by the WhatsApp user domain.
			sendIntent.putExtra("jid", PhoneNumberUtils.stripSeparators(smsNumber) + "@s.whatsapp.net");//phone number without "+" prefix
			startActivity(sendIntent);
		} else {
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=" + smsNumber));
			startActivity(browserIntent);
		}
	}

	private boolean whatsappInstalledOrNot(String packageName) {
		PackageManager pm = getPackageManager();
		boolean app_installed;
		try {
			// getPackageInfo throws NameNotFoundException for a package that is not installed,
			// which is how absence is detected.
			pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			app_installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			app_installed = false;
		}
		return app_installed;
	}

	private boolean haveNetworkConnection() {

		// The result stays true unless the scan finds neither a connected Wi-Fi entry nor a
		// connected mobile entry.
		ConnectivityManager connMgr = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
		boolean result = true;
		boolean isWifiConn = false;
		boolean isMobileConn = false;
		try {
			for (NetworkInfo networkInfo : connMgr.getAllNetworkInfo()) {

				// Type names are compared without case, so an entry named "wifi" or "WIFI" both
				// count. A single connected Wi-Fi entry is enough to return true.
				if (networkInfo.getTypeName().equalsIgnoreCase("WIFI"))
					if (networkInfo.isConnected())
						isWifiConn = true;
				if (networkInfo.getTypeName().equalsIgnoreCase("MOBILE"))
					if (networkInfo.isConnected())
						isMobileConn = true;

			}

			if (!isWifiConn && !isMobileConn) {

				result = false;

			}

		} catch (NullPointerException e) {
			e.printStackTrace();
			// On a null failure partway through the scan, the answer still comes from whatever
			// connected entries were seen before it.
			if (!isWifiConn && !isMobileConn) {

				result = false;

			} else {
				result = true;
			}
		}

		return result;

	}

	public void bCreateNewAccountOnclick(View v) {

		Intent intent = new Intent(getApplicationContext(), NewUserForm.class);
		startActivity(intent);

	}

	public void bHelpOnClick(View v) {

		// WebviewActivity reads the "Target" extra as the page to show; the three page buttons
		// differ only in this value.
		Intent intent = new Intent(this, WebviewActivity.class);
		intent.putExtra("Target", "Help.php");
		startActivity(intent);

	}

	public void bMTNOffersOnClick(View v) {

		Intent intent = new Intent(this, WebviewActivity.class);
		intent.putExtra("Target", "MTNOffers.php");
		startActivity(intent);

	}
	public void bSyriatelOnClick(View v) {

		Intent intent = new Intent(this, WebviewActivity.class);
		intent.putExtra("Target", "SyriatelOffers.php");
		startActivity(intent);

	}

	public void bLinkAccountOnclick(View v) {

		Intent intent = new Intent(getApplicationContext(), LinkAccountActivity.class);
		startActivity(intent);

	}

	public void bCallOnClick(View v) {

		try {

			// ACTION_DIAL only fills in the number in the dialer, so no call permission is needed;
			// the user still has to place the call.
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "963000000000", null));
			startActivity(intent);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void bMessageOnClick(View v) {

		sendMessage("");

	}

	private final boolean secondImei =false;
	/**
	 * Inner (non-static) class so onPostExecute can update this screen's views and call finish().
	 * type is set in doInBackground and read in onPostExecute. links is filled only by a type "5"
	 * request.
	 */
	public class LoginBackgroundWorker extends AsyncTask<String, Void, String> {
		/**
		 * Set only by jsonRefresh during a type "5" run; it stays null if the JSON could not be
		 * read.
		 */
		private String[] links;
		/**
		 * Starts empty so a worker that never ran doInBackground matches no case in onPostExecute.
		 */
		private String type ="";

		@Override
		protected void onPostExecute(String result) {

			super.onPostExecute(result);

			try{


				switch (type) {
					case "1":
						loginLL.setVisibility(View.VISIBLE);
						loginPB.setVisibility(View.GONE);
						// A null result throws here after the form is shown again; the catch below
						// then leaves the user on this screen with no toast or navigation.
						Boolean loggedIn = result.equals("true");
						if (loggedIn) {
							Toast.makeText(LoginActivity.this, "تم تسجيل الدخول بنجاح", Toast.LENGTH_LONG).show();
						} else {
							Toast.makeText(LoginActivity.this, "فشل تسجيل الدخول", Toast.LENGTH_LONG).show();
						}
						// MainActivity is opened and this screen finished for any non-null reply,
						// whether login succeeded or not; the outcome travels in the LoggedIn
						// extra.
						Intent intent = new Intent(getApplicationContext(), MainActivity.class);
						intent.putExtra("LoggedIn", loggedIn);
						startActivity(intent);
						finish();

						break;
					case "5":
						// Expected order in the fetched list: index 0 app URI, index 1 browser
						// URL, index 2 optional message. If parsing failed, links is null and the
						// catch below handles it.
						String urlApp =links[0];
						String urlBrowser =links[1];
						String message = links[2];
						// An empty or null third entry shows no toast, so a list such as three
						// entries with a blank message only opens the link.
						if (message!=null&&!message.equals("")) {
							Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
						}
						openFacebookProfile(urlApp, urlBrowser);
						break;
				}


			} catch (NullPointerException e) {
				e.printStackTrace();
			}

		}

		@Override
		protected String doInBackground(String... params) {

			// type is stored in the field so onPostExecute, which only gets the result string,
			// knows which branch ran.
			type = params[0];
			switch (type) {
				case "1":

					String  imei = params[1];
					String password = params[2];
					String requestFrom = params[3];

					try {
						String nameBase;
						if (MainActivity.appSettings.isEnabledPlanBe()) {

							nameBase = "app-backup";

						} else {

							nameBase = "app-primary";

						}

						URL url = new URL("https://" + nameBase + ".example/" + ".androidClient/" + "Login.php");
						HttpsURLConnection con = (HttpsURLConnection) url.openConnection();
						con.setRequestMethod("POST");
						con.setDoOutput(true);
						con.setDoInput(true);
						OutputStream outputStream = con.getOutputStream();
						BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
						// The device id goes in userName and the password in nameUser, both
						// URL-encoded as UTF-8.
						String post_data = "userName" + "=" + URLEncoder.encode(imei, "UTF-8");
						post_data += "&" + "nameUser" + "=" + URLEncoder.encode(password, "UTF-8")
								+ "&" + "requestFrom" + "=" + URLEncoder.encode(requestFrom, "UTF-8");
						bufferedWriter.write(post_data);
						bufferedWriter.flush();
						bufferedWriter.close();
						outputStream.close();
						InputStream is = con.getInputStream();
						BufferedReader bfReader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
						String line = "";
						String result = "";
						while ((line = bfReader.readLine()) != null) {
							result += line;
						}
						bfReader.close();
						is.close();
						con.disconnect();
						return result;
					} catch (IOException e) {
						e.printStackTrace();
						return null;
					} catch (NullPointerException e) {
						e.printStackTrace();
						Log.d("error", e.toString());
						return null;
					}
				// The links JSON is requested from the backup or primary host according to the
				// same setting used for login.
				case "5":

					try {

						String linksUrl;
						if (MainActivity.appSettings.isEnabledPlanBe()) {

							linksUrl = "https://app-backup.example/Ads/LoginPageAdsLinks.json";

						} else {

							linksUrl = "https://app-primary.example/Ads/LoginPageAdsLinks.json";

						}

						URL url = new URL(linksUrl);
						HttpsURLConnection con = (HttpsURLConnection) url.openConnection();
						con.setRequestMethod("POST");
						con.setDoOutput(true);
						con.setDoInput(true);
						OutputStream outputStream = con.getOutputStream();
						BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
						// The POST is sent with an empty body; the output stream is opened and
						// closed only so the request goes out as a POST.
						bufferedWriter.flush();
						bufferedWriter.close();
						outputStream.close();
						InputStream is = con.getInputStream();
						BufferedReader bfReader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
						String line = "";
						String result = "";
						while ((line = bfReader.readLine()) != null) {
							result = result + line;
						}
						bfReader.close();
						is.close();
						con.disconnect();

						// The list is parsed here on the background thread, before onPostExecute
						// reads links.
						jsonRefresh(result, "Links");

						return result;
					} catch (IOException | NullPointerException e) {
						e.printStackTrace();
						return null;
					}

			}

			// Reached only for a type other than "1" or "5".
			return null;
		}

		/**
		 * Copies each entry of the named JSON array as a string. On malformed JSON or a missing
		 * key, links keeps its previous value.
		 */
		private void jsonRefresh(String result, String name) {
			try {
				JSONObject jObject = new JSONObject(result);
				JSONArray jArray = jObject.getJSONArray(name);
				// The array is sized from the JSON list, so a list of three strings yields
				// links[0] to links[2] in the same order.
				links= new String[jArray.length()];
				for (int i = 0; i < jArray.length(); i++) {
					links[i] = jArray.getString(i);
				}

			} catch (JSONException | NullPointerException e) {
				e.printStackTrace();
			}


		}

	}

	/**
	 * Sending SMS Content by this method
	 *
	 * @param smsBody The SMS Body is here
	 */
	private void sendMessage(String smsBody) {

		try {

			// ACTION_SENDTO with an smsto: URI opens a message draft to that number rather than a
			// share chooser.
			Intent intent = new Intent(Intent.ACTION_SENDTO); // it's not ACTION_SEND
			intent.setData(Uri.parse("smsto:" + "963000000000"));
			// The body is URL-encoded before it goes into the draft; for the empty string passed
			// by both callers it stays empty.
			intent.putExtra("sms_body", URLEncoder.encode(smsBody, "UTF-8"));

			// resolveActivity returns null when no app can handle the draft, and then nothing is
			// started.
			if (intent.resolveActivity(getPackageManager()) != null) {

				startActivity(intent);

			}

		} catch (Exception e) {

			e.printStackTrace();

		}
	}

	/**
	 * Tries the app URI first; if no app handles it, startActivity throws and the browser URL is
	 * opened instead.
	 */
	public void openFacebookProfile(String facebookAppUrl, String facebookProfileUrl) {
		try {
			Intent openAppProfile = new Intent(Intent.ACTION_VIEW, Uri.parse(facebookAppUrl));
			startActivity(openAppProfile);
		} catch (Exception e) { //Catches exception if facebook is not installed on device.
			Intent openUrlProfile = new Intent(Intent.ACTION_VIEW, Uri.parse(facebookProfileUrl));
			startActivity(openUrlProfile);
		}
	}

}
