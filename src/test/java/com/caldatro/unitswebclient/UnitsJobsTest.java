/*
 * Drives the units web client through its activities as a user would. Each test launches a screen
 * from an intent, fills fields and clicks with helpers inherited from UnitsTestBase, then checks
 * toasts, started intents, view visibility or values read from views. loginScreen and login chain
 * the launcher, the login screen and the hub, and most tests begin from these or from hub.
 * Outbound links are checked through the intents Robolectric records; package-manager entries are
 * added partway through a test to change which link a button picks. Some checks reach private
 * fields of WebView and SwipeRefreshLayout through reflection to record posted pages and to fire a
 * refresh.
 */
package com.caldatro.unitswebclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caldatro.kazitakmaakshhabisyria.R;
import com.caldatro.kazitakmaakshhabisyria.Waits;
import com.caldatro.unitswebclient.Views.Activities.ProcessesActivity;
import com.caldatro.unitswebclient.Views.Activities.UserAccountsActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/**
 * The units web client's jobs, each as its user does it: started where the user starts, driven
 * through views.
 */
public class UnitsJobsTest extends UnitsTestBase {

    /** The login screen, as the launcher opens it for a user not logged in. */
    static LoginActivity loginScreen() {
        // The launcher must already be finishing after setup, and the login screen is built from
        // the exact intent the launcher started, so any extras it set reach the login screen.
        MainActivity start = launch(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        assertTrue(start.isFinishing());
        return launch(LoginActivity.class, started(start, LoginActivity.class));
    }

    /** Logs in from the start and returns the hub the login opens. */
    static MainActivity login(String password, boolean expected) {
        LoginActivity login = loginScreen();
        type(login, R.id.etPass, password);
        click(login, R.id.bLogin);
        // peek leaves the recorded intent in place, so it is still there for started below.
        Waits.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        // The expected toast text is chosen by the expected outcome; in both cases the login
        // screen finishes and starts the hub.
        toastSays(expected ? "تم تسجيل الدخول بنجاح" : "فشل تسجيل الدخول");
        assertTrue(login.isFinishing());
        Intent hub = started(login, MainActivity.class);
        // The default is !expected, so a missing LoggedIn extra fails the check in either case.
        assertEquals(expected, hub.getBooleanExtra("LoggedIn", !expected));
        return launch(MainActivity.class, hub);
    }

    static String shown(Activity a) {
        // Takes the text of the content view's first child, which must be a TextView; the tests
        // use it to tell which screen opened.
        return ((TextView) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
    }

    @Test
    public void startSendsToLoginWhoseBothOutcomesOpenTheHub() {
        MainActivity hub = login("password1", true);
        // A correct password stores the device as OWNER on the static appUser and marks that user
        // as owner.
        assertEquals(OWNER, MainActivity.appUser.getDeviceId());
        assertTrue(MainActivity.appUser.isKazieOwner());
        assertEquals(View.VISIBLE, hub.findViewById(R.id.llLatestProcesses).getVisibility());
        // A failed login still opens the hub and resets the same static appUser to a non-owner, so
        // the first login's state does not remain.
        login("wrong-password", false);
        assertFalse(MainActivity.appUser.isKazieOwner());
    }

    @Test
    public void logoShowsTheLinksMessageAndOpensTheAppLinkElseTheBrowserLink() {
        LoginActivity login = loginScreen();
        // Activity checks are still off, so the app link intent is recorded even though nothing on
        // the device resolves it.
        click(login, R.id.ivLoginLogo);
        toastSays("Follow our page for the latest offers");
        assertEquals("fb://page/100000000000001", shadowOf(login).getNextStartedActivity().getDataString());

        // From here on an unresolved intent cannot start, so the logo is expected to fall back to
        // the browser link.
        Uri browser = onlyABrowserOpensTheFacebookPage(login);
        click(login, R.id.ivLoginLogo);
        Waits.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(browser, shadowOf(login).getNextStartedActivity().getData());
    }

    /** From here on a link opens only where some app takes it, and a browser takes the page's link. */
    static Uri onlyABrowserOpensTheFacebookPage(Activity a) {
        // With checkActivities(true), startActivity throws ActivityNotFoundException for intents
        // nothing resolves, as on a device; the setting stays on for the rest of the test.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplepage"));
        // Registers a resolver for this exact intent only, so the browser link resolves while the
        // app link still does not.
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(browser, handler("browser"));
        return browser.getData();
    }

    static ResolveInfo handler(String name) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        // The package and class name are the same string, e.g. handler("sms") gives example.sms
        // for both; only that the intent resolves matters.
        info.activityInfo.packageName = info.activityInfo.name = "example." + name;
        return info;
    }

    @Test
    public void contactButtons() {
        LoginActivity login = loginScreen();
        // Buttons and expected data strings pair up by index; activity checks are off, so each
        // intent is recorded whether or not an app takes it.
        int[] buttons = {R.id.bFacebook, R.id.bWhatsapp, R.id.bTelegram, R.id.bCall};
        String[] links = {"fb://page/100000000000000", "https://api.whatsapp.com/send?phone=963000000000",
                "http://telegram.me/examplechannel", "tel:963000000000"};
        for (int i = 0; i < buttons.length; i++) {
            click(login, buttons[i]);
            assertEquals(links[i], shadowOf(login).getNextStartedActivity().getDataString());
        }
        // Once a package with this name is installed, the button is expected to start a chat
        // screen directly, passing the number as a jid extra, instead of the web link.
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(login.getPackageManager()).installPackage(whatsapp);
        click(login, R.id.bWhatsapp);
        Intent chat = shadowOf(login).getNextStartedActivity();
        assertEquals("com.whatsapp.Conversation", chat.getComponent().getClassName());
        assertEquals("963000000000@s.whatsapp.net", chat.getStringExtra("jid"));
        // An SMS goes out only where some app takes smsto.
        click(login, R.id.bMessage);
        assertNull(shadowOf(login).getNextStartedActivity());
        // A resolver for smsto to this number makes both the message button and the
        // forgot-password text start that intent.
        shadowOf(login.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:963000000000")), handler("sms"));
        for (int id : new int[]{R.id.bMessage, R.id.tvForgotPassword}) {
            click(login, id);
            assertEquals("smsto:963000000000", shadowOf(login).getNextStartedActivity().getDataString());
        }
        // The same fallback as the logo: with activity checks on, the Facebook button opens the
        // browser link.
        Uri browser = onlyABrowserOpensTheFacebookPage(login);
        click(login, R.id.bFacebook);
        assertEquals(browser, shadowOf(login).getNextStartedActivity().getData());
    }

    @Test
    public void serverPagesArePostedWithTheUserNameAndPostedAgainOnRefresh() throws Exception {
        LoginActivity login = loginScreen();
        // Buttons and page names pair up by index; each started intent carries its page name in
        // the Target extra.
        int[] buttons = {R.id.bHelp, R.id.bMTNOffers, R.id.bSyriatelOffers};
        String[] pages = {"Help.php", "MTNOffers.php", "SyriatelOffers.php"};
        for (int i = 0; i < buttons.length; i++) {
            click(login, buttons[i]);
            assertEquals(pages[i], started(login, WebviewActivity.class).getStringExtra("Target"));
        }
        // The privacy link on the registration form names a page in a subfolder through the same
        // Target extra.
        NewUserForm form = open(login, R.id.tvCreateNewAccount, NewUserForm.class);
        click(form, R.id.tvPrivacyPolicyTermsAndConditions);
        assertEquals("PrivacyPolicy/index.php", started(form, WebviewActivity.class).getStringExtra("Target"));

        click(login, R.id.bHelp);
        // This time the web screen is launched, so its WebView can be inspected.
        WebviewActivity web = launch(WebviewActivity.class, started(login, WebviewActivity.class));
        WebView wv = web.findViewById(R.id.wv);
        List<Object[]> posts = new ArrayList<>();
        // WebView forwards its calls to the object in its private mProvider field. Replacing that
        // field with a Proxy over the field's interface type records the arguments of each postUrl
        // call and passes every call on to the original provider, so loading still happens.
        Field provider = WebView.class.getDeclaredField("mProvider");
        provider.setAccessible(true);
        Object inner = provider.get(wv);
        provider.set(wv, Proxy.newProxyInstance(provider.getType().getClassLoader(), new Class[]{provider.getType()}, (proxy, m, args) -> {
            if (m.getName().equals("postUrl")) posts.add(args);
            return m.invoke(inner, args);
        }));
        SwipeRefreshLayout swipe = web.findViewById(R.id.swipeContainer);
        // The refresh listener is private in SwipeRefreshLayout; calling it directly acts as the
        // user's pull gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The progress bar is hidden first, so the VISIBLE check below shows that the refresh
        // turned it on again.
        web.findViewById(R.id.pbLoadingWebPage).setVisibility(View.GONE);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // The refresh posts the page's full URL; args[1] is the byte[] form body naming the user
        // and the request source.
        assertEquals("https://units.example/.androidClient/Help.php", posts.get(0)[0]);
        assertEquals("userName=" + OWNER + "&requestFrom=Android", new String((byte[]) posts.get(0)[1]));
        assertEquals(View.VISIBLE, web.findViewById(R.id.pbLoadingWebPage).getVisibility());
        // The swipe spinner is already off after the refresh, while the progress bar stays visible
        // until the page finishes.
        assertFalse(swipe.isRefreshing());
        // Calling onPageFinished on the client the activity installed hides the progress bar.
        shadowOf(wv).getWebViewClient().onPageFinished(wv, "https://units.example/.androidClient/Help.php");
        assertEquals(View.GONE, web.findViewById(R.id.pbLoadingWebPage).getVisibility());
    }

    static void fillNewUserForm(NewUserForm form, String phone) {
        // Ids and the values after them pair up by position; the password and the phone are each
        // typed twice to match their confirm fields.
        type(form, new int[]{R.id.etFirstName, R.id.etLastName, R.id.etUserPassword, R.id.etUserPasswordConfirm,
                R.id.etContactPhoneNumber, R.id.etContactPhoneNumberConfirm}, "Nour", "Hamdan", "secret123", "secret123", phone, phone);
    }

    @Test
    public void registrationWithThePhoneCodeTheServerSent() {
        actAs("1111222233334444");
        LoginActivity login = loginScreen();
        NewUserForm form = open(login, R.id.tvCreateNewAccount, NewUserForm.class);
        fillNewUserForm(form, "0944000111");
        // The code field stays hidden until a code has been requested.
        assertEquals(View.GONE, form.findViewById(R.id.etValidatePhoneNumber).getVisibility());
        // Requesting a code shows the code field and changes the button's label.
        click(form, R.id.bValidatePhoneNumber);
        toastSays("تمت العملية بنجاح");
        assertEquals(View.VISIBLE, form.findViewById(R.id.etValidatePhoneNumber).getVisibility());
        assertEquals("إعادة إرسال الرمز", ((Button) form.findViewById(R.id.bValidatePhoneNumber)).getText().toString());
        // Reads the code the server holds for this phone number.
        String code = StandInServer.verificationCode("0944000111");

        ((CheckBox) form.findViewById(R.id.cbAcceptPrivacyPolicy)).setChecked(true);
        // Adding a digit makes the code wrong: a failure toast is expected and the form must stay
        // open.
        type(form, R.id.etValidatePhoneNumber, code + "9");
        click(form, R.id.bCreateNewAccount);
        toastSays("فشل إرسال رمز التحقق");
        assertFalse(form.isFinishing());
        // The correct code completes registration and closes the form.
        type(form, R.id.etValidatePhoneNumber, code);
        click(form, R.id.bCreateNewAccount);
        toastSays("تمت العملية بنجاح");
        assertTrue(form.isFinishing());

        // A second registration with the same data on this device is refused with a different
        // toast, and no code is entered.
        NewUserForm again = open(login, R.id.tvCreateNewAccount, NewUserForm.class);
        fillNewUserForm(again, "0944000111");
        ((CheckBox) again.findViewById(R.id.cbAcceptPrivacyPolicy)).setChecked(true);
        click(again, R.id.bCreateNewAccount);
        toastSays("الجهاز موجود بالفعل ولا يمكن إضافته! تواصلوا معنا اذا نسيتم كلمة السر");
    }

    @Test
    public void linkAccountScreenOpensWithItsForm() {
        LinkAccountActivity link = open(loginScreen(), R.id.bLinkAccount, LinkAccountActivity.class);
        type(link, R.id.etLinkAccountPhoneNumber, "0944123456");
        type(link, R.id.etLinkAccountPass, "password1");
        type(link, R.id.etLinkAccountCode, "1234");
        // After the send click returns, the link screen is still open and its progress bar is
        // hidden.
        click(link, R.id.bLinkAccountSend);
        assertFalse(link.isFinishing());
        assertEquals(View.GONE, link.findViewById(R.id.pbLinkAccount).getVisibility());
    }

    @Test
    public void changePasswordThenLogInWithTheNewOne() {
        // Runs twice with the same inputs: the first change is expected to succeed, and the second
        // fails because its original password is then out of date; the button hides while each
        // request runs and shows again after the reply.
        ChangePasswordActivity change = open(hub(true), R.id.tvChangePassword, ChangePasswordActivity.class);
        for (String reply : new String[]{"تمت العملية بنجاح", "فشل العملية"}) {
            type(change, R.id.etOriginalPass, "password1");
            type(change, R.id.etNewPass, "password22");
            type(change, R.id.etConfirmNewPass, "password22");
            click(change, R.id.bChangePassword);
            assertEquals(View.GONE, change.findViewById(R.id.bChangePassword).getVisibility());
            toastSays(reply);
            assertEquals(View.VISIBLE, change.findViewById(R.id.bChangePassword).getVisibility());
        }
        // The new password then logs in as owner.
        login("password22", true);
    }

    static void fillNewClient(ResellerAddClient form, String mainPassword, String imei) {
        // Ids and values pair up by position, with the client password typed twice for its confirm
        // field.
        type(form, new int[]{R.id.etMainPassword, R.id.etFirstName, R.id.etLastName, R.id.etCredits, R.id.etImeiNumber,
                R.id.etPassword, R.id.etConfirmPassword}, mainPassword, "Maya", "Darwish", "5000", imei, "clientpw12", "clientpw12");
    }

    @Test
    public void resellerRegistersANewUser() {
        actAs(RESELLER);
        ResellerAddClient form = open(hub(true), R.id.llPayments, ResellerAddClient.class);
        String imei = "490154203237518";
        // Four attempts on one form, each given as {main password, IMEI text, expected toast}: a
        // wrong main password, a comma-joined pair whose second IMEI contains a letter, a valid
        // IMEI, and then that same IMEI again.
        String[][] tries = {{"wrongpw", imei, "لا توجد صلاحيات كافية لهذه العملية"},
                {"resellerpw", imei + ",49015420323751x", "خطأ في رقم IMEI الزبون"}, {"resellerpw", imei, "تمت العملية بنجاح"},
                {"resellerpw", imei, "الجهاز موجود بالفعل ولا يمكن إضافته"}};
        for (String[] attempt : tries) {
            fillNewClient(form, attempt[0], attempt[1]);
            click(form, R.id.bAddNewUser);
            toastSays(attempt[2]);
            // The main password is cleared after every reply, while the first name is kept except
            // after the success reply that the third attempt expects.
            assertEquals("", text(form, R.id.etMainPassword));
            assertEquals(attempt[2].equals("تمت العملية بنجاح") ? "" : "Maya", text(form, R.id.etFirstName));
        }
    }

    @Test
    public void resellerAddsAPayment() {
        actAs(RESELLER);
        ResellerAddClient form = open(hub(true), R.id.llPayments, ResellerAddClient.class);
        // An IMEI other than CLIENT comes first, then CLIENT; the form is expected to finish only
        // after the second attempt.
        String[][] tries = {{"490154203237519", "الزبون غير موجود"}, {CLIENT, "تمت العملية بنجاح"}};
        for (String[] attempt : tries) {
            type(form, R.id.etMainPassword, "resellerpw");
            type(form, R.id.etPaymentImeiNumber, attempt[0]);
            type(form, R.id.etPaymentValue, "500");
            click(form, R.id.bAddNewPayment);
            toastSays(attempt[1]);
        }
        assertTrue(form.isFinishing());
    }

    @Test
    public void sharedTextReachesTheFormThroughTheHub() {
        // The shared text has the form AddSimplePay,<imei>,<value>, the same layout the simple-pay
        // QR code carries.
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "AddSimplePay," + CLIENT + ",750");
        // The shared intent is expected to bounce: the form finishes and starts the hub, which
        // finishes in turn and starts the form again with the payment fields filled.
        ResellerAddClient received = launch(ResellerAddClient.class, share);
        assertTrue(received.isFinishing());
        MainActivity hub = launch(MainActivity.class, started(received, MainActivity.class));
        assertTrue(hub.isFinishing());
        ResellerAddClient form = launch(ResellerAddClient.class, started(hub, ResellerAddClient.class));
        assertEquals(CLIENT, text(form, R.id.etPaymentImeiNumber));
        // The IMEI field is locked and the new-user section hidden, so only the payment can be
        // sent.
        assertFalse(form.findViewById(R.id.etPaymentImeiNumber).isEnabled());
        assertEquals("750", text(form, R.id.etPaymentValue));
        assertEquals(View.GONE, form.findViewById(R.id.llAddNewUser).getVisibility());
    }

    @Test
    public void simplePayShowsTheQrCodeOfItsPayload() throws Exception {
        SimplePayActivity pay = open(hub(true), R.id.llSimplePay, SimplePayActivity.class);
        type(pay, R.id.etSimplePaymentValue, "1000");
        click(pay, R.id.bStartSimplePayment);
        ImageView qr = pay.findViewById(R.id.ivSimplePaymentQR);
        // Waits until the ImageView holds a bitmap 200 pixels wide, the size the decode below
        // reads.
        Waits.until(() -> qr.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth() == 200);
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // Copies the pixels row by row with a stride of 200 into ARGB ints; RGBLuminanceSource
        // turns them into grey levels and HybridBinarizer thresholds those for QRCodeReader.
        int[] pixels = new int[200 * 200];
        bitmap.getPixels(pixels, 0, 200, 0, 0, 200, 200);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(200, 200, pixels)));
        // The payload is the command, the owner's id and the typed value, comma-separated, e.g.
        // AddSimplePay,<OWNER>,1000.
        assertEquals("AddSimplePay," + OWNER + ",1000", new QRCodeReader().decode(image).getText());
        assertEquals(View.VISIBLE, pay.findViewById(R.id.bStartSimplePayment).getVisibility());
    }

    /** Lays the list out as a screen would and returns its rows' views. */
    static List<View> rows(RecyclerView list) {
        // A RecyclerView has no child views until it is measured and laid out; exact specs of 1080
        // by 20000 pixels let it lay out as many rows as fit in that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    static String ids(RecyclerView list) {
        StringBuilder ids = new StringBuilder();
        // Joins the order ids of the laid-out rows with single spaces, e.g. "7005 7004 7003 7002
        // 7001"; trim drops the trailing space.
        for (View row : rows(list)) ids.append(((TextView) row.findViewById(R.id.tvTheProcessOrderID)).getText()).append(' ');
        return ids.toString().trim();
    }

    @Test
    public void processesDownloadListCopyUnflagAndFilter() {
        ProcessesActivity processes = open(hub(true), R.id.llLatestProcesses, ProcessesActivity.class);
        RecyclerView list = processes.findViewById(R.id.rvProcessesActivity);
        // Waits on the adapter's count, which can change before any row is laid out; ids then lays
        // the rows out itself.
        Waits.until(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("7005 7004 7003 7002 7001", ids(list));

        // Clears the recorded toasts before the copy, so the check below looks at the copy's
        // toast.
        ShadowToast.reset();
        // Tapping the first row's phone number copies it to the clipboard and toasts the copied
        // number.
        rows(list).get(0).findViewById(R.id.tvTheProcessPhoneNumber).performClick();
        ClipboardManager clipboard = (ClipboardManager) processes.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("0962345678", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        toastSays("تم نسخ الرقم 0962345678 إلى الحافظة");
        // The fourth row still shows its flag; the first tap only changes the flag's label and
        // leaves it visible, and the second tap hides it.
        TextView flag = rows(list).get(3).findViewById(R.id.tvRemoveCreditedFlag);
        assertEquals(View.VISIBLE, flag.getVisibility());
        flag.performClick();
        assertEquals("هل أنت متأكد؟", flag.getText().toString());
        flag.performClick();
        assertEquals(View.GONE, flag.getVisibility());

        click(processes, R.id.fabProcessesActivityFilterResults);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.etFilterDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 2 is March and the field reads 2021-03-02.
        picker.updateDate(2021, 2, 2);
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE);
        assertEquals("2021-03-02", ((TextView) sheet.findViewById(R.id.etFilterDate)).getText().toString());
        // Applying filters filters the same list again: the date alone leaves 7002; clearing the
        // date and typing 0944 into the phone field leaves 7001.
        sheet.findViewById(R.id.bApplyFilters).performClick();
        Waits.until(() -> ids(list).equals("7002"));
        ((TextView) sheet.findViewById(R.id.etFilterDate)).setText("");
        ((TextView) sheet.findViewById(R.id.etFilterPhoneNumber)).setText("0944");
        sheet.findViewById(R.id.bApplyFilters).performClick();
        Waits.until(() -> ids(list).equals("7001"));
    }

    @Test
    public void hubPostsOneNotificationPerPendingCategoryOfTheOwner() {
        MainActivity hub = hub(true);
        NotificationManager manager = (NotificationManager) hub.getSystemService(Context.NOTIFICATION_SERVICE);
        // Four notifications are expected from the owner's pending counts; ids[i] below pairs with
        // expected[i] as title and text.
        Waits.until(() -> shadowOf(manager).getAllNotifications().size() == 4);
        String[][] expected = {{"طلبات معلقة", "توجد 2 من الطلبات المعلقة"}, {"طلبات الكاش", "توجد 1 من طلبات الكاش في الانتظار"},
                {"فواتير الإنترنت", "توجد 3 من فواتير الإنترنت في الانتظار"}, {"فواتير المياه", "توجد 1 من فواتير المياه في الانتظار"}};
        int[] ids = {1, 2, 5, 8};
        for (int i = 0; i < 4; i++) {
            Notification notification = shadowOf(manager).getNotification(ids[i]);
            assertEquals(expected[i][0], notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            assertEquals(expected[i][1], notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            // Each notification's channel must already exist on the manager.
            assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
            // Each one still opens the hub when tapped, though later ones were posted after it.
            assertFalse(shadowOf(notification.contentIntent).isCanceled());
        }
        // The internet count is also stored on the static appSettings as 3, matching the third
        // notification's text.
        assertEquals(3, MainActivity.appSettings.getCountOfInternet());
    }

    @Test
    public void sellingPointsAndUserAccountsScreensOpen() {
        MainActivity hub = hub(true);
        // The SellingPointsActivity in Views.Activities and the one in this package both show the
        // same text; the one in this package is launched with an empty intent.
        assertEquals("نقاط البيع", shown(open(hub, R.id.llSellingPoints, com.caldatro.unitswebclient.Views.Activities.SellingPointsActivity.class)));
        assertEquals("حسابات المستخدمين", shown(open(hub, R.id.llUsers, UserAccountsActivity.class)));
        assertEquals("نقاط البيع", shown(launch(SellingPointsActivity.class, new Intent())));
    }
}
