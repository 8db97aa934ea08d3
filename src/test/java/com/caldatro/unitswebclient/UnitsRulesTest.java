/*
 * Robolectric tests of the units client's business rules, built on the base class's helpers for
 * launching activities, typing into fields, clicking and reading the latest toast. The form tests
 * feed rows of field values, and the toast each row produces shows which local check fires first.
 * The reply tests hand canned server strings straight to the background workers' onPostExecute.
 * Other tests bind list rows, filter a downloaded list through the view model and count posted
 * notifications. Static flags such as MainActivity.isReseller and
 * ProcessesActivity.displayNumOfRecords are shared across tests: the base class resets the first
 * before each test, and the second is restored here in a finally block.
 */
package com.caldatro.unitswebclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.caldatro.kazitakmaakshhabisyria.R;
import com.caldatro.kazitakmaakshhabisyria.Waits;
import com.caldatro.unitswebclient.Adapters.AdapterRecyclerTheProcess;
import com.caldatro.unitswebclient.Models.AppSettings;
import com.caldatro.unitswebclient.Models.Entities.TheProcess;
import com.caldatro.unitswebclient.ViewHolders.ViewHolderTheProcess;
import com.caldatro.unitswebclient.ViewModels.ViewModelTheProcess;
import com.caldatro.unitswebclient.Views.Activities.ProcessesActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

/** The rules the jobs rest on: local checks and their order, reply mappings, parsing, rows, filter, notifications. */
public class UnitsRulesTest extends UnitsTestBase {

    /** Each row: field values by id (null leaves the field), then the toast the button must show. */
    static void checks(Activity form, int button, int[] ids, String[][] rows) {
        // Rows run in order against the same form, and a null keeps the previous row's value, so
        // each row only changes what it needs to push the failure on to the next check; for
        // example, the registration rows keep the matching passwords from the third row onward.
        for (String[] row : rows) {
            type(form, ids, row);
            click(form, button);
            // click resets ShadowToast first, so this reads only the toast from this click. The
            // expected text sits just past the field values, at row[ids.length], and the row
            // itself serves as the failure message.
            assertEquals(Arrays.toString(row), row[ids.length], ShadowToast.getTextOfLatestToast());
            // A failed check must not hide the button, since later rows click it again.
            assertEquals(View.VISIBLE, form.findViewById(button).getVisibility());
        }
    }

    /**
     * Expected toast texts used by more than one form. PASSWORDS covers both a mismatch and a
     * password under eight characters, as the seven-character rows below show.
     */
    static final String PASSWORDS = "كلمتي السر غير متطابقتين أو أقل من 8 خانات", PHONES = "رقمي الهاتف غير متطابقين أو ليسا بالصيغة الصحيحة",
            IMEI = "عدد خانات رقم IMEI لجهاز الزبون غير صحيح", MAIN = "لا يجوز ترك كلمة سر المدير فارغة";

    @Test
    public void registrationFormChecksPasswordsThenNamesThenPhoneThenConsent() {
        NewUserForm form = launch(NewUserForm.class, new Intent());
        int[] ids = {R.id.etUserPassword, R.id.etUserPasswordConfirm, R.id.etFirstName, R.id.etLastName,
                R.id.etContactPhoneNumber, R.id.etContactPhoneNumberConfirm};
        // Trace: mismatched passwords, and then a seven-character pair, give PASSWORDS. Valid
        // passwords with empty names give the empty-data toast, and so does a form with one name
        // still empty. With both names set, phones that differ, start with 08 or have nine digits
        // give PHONES. A valid matching pair reaches the consent check.
        checks(form, R.id.bCreateNewAccount, ids, new String[][]{
                {"secret12", "secret13", null, null, null, null, PASSWORDS},
                {"secret1", "secret1", null, null, null, null, PASSWORDS},
                {"secret12", "secret12", null, null, null, null, "لا يجوز ترك البيانات فارغة"},
                {null, null, "Nour", "", null, null, "لا يجوز ترك البيانات فارغة"},
                {null, null, null, "Hamdan", "0944000111", "0944000112", PHONES},
                {null, null, null, null, "0844000111", "0844000111", PHONES},
                {null, null, null, null, "094400011", "094400011", PHONES},
                {null, null, null, null, "0944000111", "0944000111", "يجب تأكيد الموافقة على سياسة الخصوصية وشروط الاستخدام"}});
        // The fields still hold the last row's values, so only the confirmation changes; the
        // phone-validation button rejects the mismatch with PHONES.
        checks(form, R.id.bValidatePhoneNumber, ids, new String[][]{{null, null, null, null, "0944000111", "0944000110", PHONES}});
    }

    @Test
    public void changePasswordChecksTheNewPasswordLocally() {
        ChangePasswordActivity change = launch(ChangePasswordActivity.class, new Intent());
        // A mismatch first, then a seven-character password; both give PASSWORDS.
        checks(change, R.id.bChangePassword, new int[]{R.id.etNewPass, R.id.etConfirmNewPass},
                new String[][]{{"password22", "password23", PASSWORDS}, {"passwor", "passwor", PASSWORDS}});
    }

    @Test
    public void resellerFormsCheckInOrder() {
        ResellerAddClient form = launch(ResellerAddClient.class, new Intent().putExtras(new android.os.Bundle()));
        // Mismatched passwords win over empty names. With the names set, empty credits give the
        // account-info toast. A 16-digit IMEI gives IMEI. Two comma-separated 15-digit numbers
        // pass that check and stop at the empty main password.
        checks(form, R.id.bAddNewUser, new int[]{R.id.etPassword, R.id.etConfirmPassword, R.id.etFirstName, R.id.etLastName, R.id.etCredits, R.id.etImeiNumber},
                new String[][]{{"clientpw12", "clientpw13", "", "", "", "", PASSWORDS},
                        {"clientpw12", "clientpw12", "Maya", "Darwish", "", "490154203237518", "لا يجوز ترك معلومات الحساب فارغة"},
                        {null, null, null, null, "5000", "4901542032375189", IMEI},
                        {null, null, null, null, null, "490154203237518,490154203237519", MAIN}});
        // The payment section follows the same ordering: an empty value fails first, a 14-digit
        // number then fails the IMEI check, and the last row's number gets through to the
        // main-password check.
        checks(form, R.id.bAddNewPayment, new int[]{R.id.etPaymentValue, R.id.etPaymentImeiNumber},
                new String[][]{{"", CLIENT, "لا يجوز ترك قيمة الدفعة فارغة"}, {"500", "35693803564380", IMEI}, {null, "3569380356438091", MAIN}});
        assertEquals(View.GONE, form.findViewById(R.id.sPaymentType).getVisibility());
        // This static flag is read when the activity is created, so a new instance is launched
        // after setting it; freshStart in the base class sets it back to false before the next
        // test.
        MainActivity.isReseller = true;
        ResellerAddClient admin = launch(ResellerAddClient.class, new Intent().putExtras(new android.os.Bundle()));
        assertEquals(View.VISIBLE, admin.findViewById(R.id.sPaymentType).getVisibility());
        assertEquals(View.GONE, admin.findViewById(R.id.cbIsCreditedPayment).getVisibility());
    }

    @Test
    public void repliesMapToToasts() throws Exception {
        ResellerAddClient reseller = launch(ResellerAddClient.class, new Intent().putExtras(new android.os.Bundle()));
        // A null reply and a bare false both give the generic error, each known false: suffix has
        // its own toast, and busy is shown exactly as it came.
        String[][] resellerReplies = {{null, "حصل خطأ ما"}, {"false", "حصل خطأ ما"}, {"false: error updating client account", "فشل تحديث بيانات الزبون"},
                {"false: error adding imei user", "خطأ في إضافة الجهاز"}, {"false: error adding imei user2", "خطأ في إضافة الجهاز الثاني"},
                {"false: error adding payment", "فشل إضافة الدفعة"}, {"false: error adding client", "خطأ في إضافة الاسم"}, {"busy", "busy"}};
        for (String[] reply : resellerReplies) {
            // A fresh worker is made for each reply. doInBackground is called directly on the test
            // thread with the add-client-info operation before the reply is handed to
            // onPostExecute.
            ResellerAddClient.BackgroundWorker worker = reseller.new BackgroundWorker();
            worker.doInBackground(ResellerAddClient.ADD_NEW_CLIENT_ID_CARD_INFO);
            worker.onPostExecute(reply[0]);
            assertEquals(reply[1], ShadowToast.getTextOfLatestToast());
        }
        NewUserForm form = launch(NewUserForm.class, new Intent());
        // The worker's operation lives in a private field, so it is set by reflection instead of
        // by running doInBackground.
        Field type = NewUserForm.NewUserFormBackgroundWorker.class.getDeclaredField("type");
        type.setAccessible(true);
        String[][] formReplies = {{null, "حصل خطأ ما"}, {"false: error adding client", "خطأ في إضافة الاسم"},
                {"false: error adding imei user", "خطأ في إضافة الجهاز"}, {"false: error adding imei user2", "خطأ في إضافة الجهاز الثاني"},
                {"false: imei number error", "خطأ في رقم IMEI"}, {"busy", "busy"}};
        for (String[] reply : formReplies) {
            NewUserForm.NewUserFormBackgroundWorker worker = form.new NewUserFormBackgroundWorker();
            type.set(worker, NewUserForm.REGISTER_NEW_APPLICATION_USER);
            worker.onPostExecute(reply[0]);
            assertEquals(reply[1], ShadowToast.getTextOfLatestToast());
            // No reply in the list, failure or not, may finish the form.
            assertFalse(form.isFinishing());
        }
    }

    static ResellerAddClient shared(String text) {
        // The text arrives as the SharedText extra: a comma-separated command name followed by
        // field values.
        return launch(ResellerAddClient.class, new Intent().putExtra("SharedText", text));
    }

    @Test
    public void sharedTextPrefillsOneForm() {
        ResellerAddClient user = shared("AddUser,Maya,Darwish,clientpw12,clientpw12,490154203237518");
        int[] ids = {R.id.etFirstName, R.id.etLastName, R.id.etPassword, R.id.etConfirmPassword, R.id.etImeiNumber};
        String[] texts = {"Maya", "Darwish", "clientpw12", "clientpw12", "490154203237518"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(texts[i], text(user, ids[i]));
            // i < 2 is true only for the two name fields, so the names stay editable while the
            // password pair and the IMEI taken from the text are locked.
            assertEquals(i < 2, user.findViewById(ids[i]).isEnabled());
        }
        assertEquals(View.GONE, user.findViewById(R.id.llAddNewPayment).getVisibility());
        assertEquals(View.VISIBLE, user.findViewById(R.id.llAddNewUser).getVisibility());
        // A sixth value is appended to the IMEI field, joined with a comma.
        assertEquals("490154203237518,490154203237519",
                text(shared("AddUser,Maya,Darwish,clientpw12,clientpw12,490154203237518,490154203237519"), R.id.etImeiNumber));
        ResellerAddClient shortUser = shared("AddUser,Maya,Darwish");
        assertEquals("Darwish", text(shortUser, R.id.etLastName));
        // With only the names given, the password field stays enabled.
        assertTrue(shortUser.findViewById(R.id.etPassword).isEnabled());
        ResellerAddClient shortPay = shared("AddSimplePay," + CLIENT);
        assertEquals(CLIENT, text(shortPay, R.id.etPaymentImeiNumber));
        // AddSimplePay fills and locks the payment IMEI and leaves the value empty.
        assertFalse(shortPay.findViewById(R.id.etPaymentImeiNumber).isEnabled());
        assertEquals("", text(shortPay, R.id.etPaymentValue));
        ResellerAddClient other = shared("Hello");
        // Text with no known command leaves both sections shown.
        assertEquals(View.VISIBLE, other.findViewById(R.id.llAddNewUser).getVisibility());
        assertEquals(View.VISIBLE, other.findViewById(R.id.llAddNewPayment).getVisibility());
    }

    static TheProcess process(int order, String phone, boolean postPaid, boolean fast, boolean failed, boolean successful, boolean credited) {
        // The order number fills both leading id arguments, the date is fixed, and the failed flag
        // also picks the "1" or "0" string, so rows differ only in the phone and flags passed in.
        return new TheProcess(order, order, "A", "B", phone, 100, 110, "2021-03-01 09:00:00", postPaid, fast, failed, successful,
                credited, 1000, 0, "status", failed ? "1" : "0", 1);
    }

    @Test
    public void processRowsShowNetworkByNumberColourByStatusAndFlagForCreditedFast() {
        Application app = RuntimeEnvironment.getApplication();
        // The phones start with 0944, 0933, 955 (no leading zero), 0991 and 0962. The third row
        // shows that a number missing its leading zero is still expected to show MTN.
        List<TheProcess> list = Arrays.asList(process(1, "0944556677", false, false, false, true, false),
                process(2, "0933221100", false, true, false, true, true), process(3, "955667788", true, false, true, false, true),
                process(4, "0991234567", false, true, false, false, false), process(5, "0962345678", true, true, true, false, true));
        // network, network colour, status colour, postpaid word, flag shown
        Object[][] expected = {{"MTN", R.color.colorYellowMTN, R.color.colorPrimaryDark, "وحدات", View.GONE},
                {"Syriatel", R.color.colorRedLessTransparent, R.color.colorPurple, "وحدات", View.VISIBLE},
                {"MTN", R.color.colorYellowMTN, R.color.colorRed, "فاتورة", View.GONE},
                {"Syriatel", R.color.colorRedLessTransparent, R.color.txt_color, "وحدات", View.GONE},
                {"MTN", R.color.colorYellowMTN, R.color.colorRed, "فاتورة", View.VISIBLE}};
        // Expected status colours: successful gives colorPrimaryDark, or colorPurple when also
        // fast; failed gives colorRed; neither gives txt_color. The flag shows only in rows 2 and
        // 5, the credited fast ones; row 3 is credited but not fast, so it stays hidden.
        AdapterRecyclerTheProcess adapter = new AdapterRecyclerTheProcess(app, list);
        for (int i = 0; i < list.size(); i++) {
            // A fresh holder is made for each position, under a throwaway FrameLayout parent.
            ViewHolderTheProcess row = adapter.onCreateViewHolder(new FrameLayout(app), 0);
            adapter.onBindViewHolder(row, i);
            assertEquals(expected[i][0], row.getTvNetworkType().getText().toString());
            // The network label's background must be a plain ColorDrawable for this cast to
            // succeed.
            assertEquals(app.getColor((int) expected[i][1]), ((ColorDrawable) row.getTvNetworkType().getBackground()).getColor());
            assertEquals(app.getColor((int) expected[i][2]), row.getTvTheProcessTransactionStatus().getCurrentTextColor());
            assertEquals(expected[i][3], row.getTvTheProcessPostpaid().getText().toString());
            assertEquals(expected[i][4], row.getTvRemoveCreditedFlag().getVisibility());
        }
    }

    /** Waits for a list the view model gives and returns its order ids. */
    static List<Integer> ids(LiveData<List<TheProcess>> data, int expectedSize) {
        List<List<TheProcess>> seen = new ArrayList<>();
        // observeForever records every emission, including the current value LiveData delivers on
        // observing; only the latest one is read.
        data.observeForever(seen::add);
        // The wait ends once the latest list has the expected size, so with 0, any empty emission
        // ends it.
        Waits.until(() -> !seen.isEmpty() && seen.get(seen.size() - 1).size() == expectedSize);
        List<Integer> ids = new ArrayList<>();
        for (TheProcess p : seen.get(seen.size() - 1)) ids.add(p.getRemoteOrderID());
        return ids;
    }

    @Test
    public void filterMatchesPhonePartAndDatePartTogetherNewestFirstUpToTheDisplayCount() {
        // AppSettings is put on the static field before the view model is built.
        MainActivity.appSettings = new AppSettings(RuntimeEnvironment.getApplication());
        ViewModelTheProcess model = new ViewModelTheProcess(RuntimeEnvironment.getApplication());
        model.download(OWNER, 50);
        // Both the no-argument query and empty filters return all five orders, newest first.
        assertEquals(Arrays.asList(7005, 7004, 7003, 7002, 7001), ids(model.getTheProcessesList(), 5));
        assertEquals(Arrays.asList(7005, 7004, 7003, 7002, 7001), ids(model.getTheProcessesList("", ""), 5));
        // The phone part 556 picks only 7003 and 7001.
        assertEquals(Arrays.asList(7003, 7001), ids(model.getTheProcessesList("556", ""), 2));
        // The phone and date parts must both match: 09 with 2021-03-04 leaves only 7004, and 0933
        // with the same date leaves nothing.
        assertEquals(Arrays.asList(7004), ids(model.getTheProcessesList("09", "2021-03-04"), 1));
        assertEquals(Arrays.asList(), ids(model.getTheProcessesList("0933", "2021-03-04"), 0));
        // The static display count caps the list at the newest two. It is put back to 100 in
        // finally so later tests see that value.
        ProcessesActivity.displayNumOfRecords = 2;
        try {
            assertEquals(Arrays.asList(7005, 7004), ids(model.getTheProcessesList(), 2));
        } finally {
            ProcessesActivity.displayNumOfRecords = 100;
        }
    }

    /** The shown notifications' titles, in sorted order. */
    static String titles(NotificationManager manager) {
        TreeSet<String> sorted = new TreeSet<>();
        // A TreeSet drops duplicate titles and sorts the rest, so the result does not depend on
        // posting order; each title ends with a semicolon.
        for (Notification n : shadowOf(manager).getAllNotifications())
            sorted.add(n.extras.getCharSequence(Notification.EXTRA_TITLE) + ";");
        return String.join("", sorted);
    }

    @Test
    public void notificationsGoOutForChangedNonZeroUnservedCountsOfTheOwnerOnly() {
        Application app = RuntimeEnvironment.getApplication();
        AppSettings settings = new AppSettings(app);
        // Stored counts and served flags are set before the hub starts, so the first pass compares
        // the server's counts against them.
        settings.setCountOfSuspendedOrders(2);
        settings.setSuspendedOrdersNotificationServed(true);
        settings.setCountOfCash(5);
        settings.setCashNotificationServed(true);
        settings.setCountOfElectricity(3);
        settings.setElectricityNotificationServed(true);
        // The controller is kept so the same activity can be paused and resumed to rerun the pass.
        ActivityController<MainActivity> hub = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("LoggedIn", true)).setup();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Waits.until(() -> shadowOf(manager).getAllNotifications().size() == 3);
        assertEquals("طلبات الكاش;فواتير الإنترنت;فواتير المياه;", titles(manager));
        // The first pass posts three notifications. Suspended orders stay marked as served.
        // Electricity, whose stored 3 is replaced by 0, posts none and has its served flag
        // cleared.
        assertTrue(settings.isSuspendedOrdersNotificationServed());
        assertFalse(settings.isElectricityNotificationServed());
        assertEquals(0, settings.getCountOfElectricity());

        // A later pass that posts only suspended orders leaves the three shown.
        settings.setSuspendedOrdersNotificationServed(false);
        hub.pause().resume();
        // Clearing the served flag and resuming makes the pass post suspended orders again, on top
        // of the three still shown.
        Waits.until(() -> shadowOf(manager).getAllNotifications().size() == 4);

        manager.cancelAll();
        // After cancelAll, clearing water's served flag makes the next pass post water alone.
        settings.setWaterNotificationServed(false);
        hub.pause().resume();
        Waits.until(() -> shadowOf(manager).getAllNotifications().size() == 1);
        assertEquals("فواتير المياه;", titles(manager));

        manager.cancelAll();
        settings.setCountOfInternet(0);
        // A hub opened without LoggedIn still stores the internet count, moving it from 0 to 3,
        // but posts nothing and leaves the flag cleared.
        hub(false);
        // Counts are stored and notifications decided in the same step on the main thread.
        Waits.until(() -> settings.getCountOfInternet() == 3);
        assertEquals("", titles(manager));
        assertFalse(settings.isInternetNotificationServed());
    }
}
