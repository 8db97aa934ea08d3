/*
 * Polls a server for nine per-category pending counts and turns changes in those counts into
 * Android notifications. getPushNotifications starts a background task that POSTs the device id
 * over HTTPS and returns the raw response text. Back on the main thread, onPostExecute parses that
 * text as JSON. checkCountChanged then stores each count in AppSettings and clears the category's
 * served flag when the count moved, and displayNotification posts for each category whose stored
 * count is nonzero and not yet served. The counts and served flags in AppSettings carry state from
 * one poll to the next, so a category notifies again only after its count changes.
 */
package com.caldatro.unitswebclient.Models;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import androidx.core.app.NotificationCompat;

import com.caldatro.kazitakmaakshhabisyria.R;
import com.caldatro.unitswebclient.MainActivity;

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

import org.json.JSONException;
import org.json.JSONObject;

public class PushNotifications {
    /**
     * Holds the server choice read by doInBackground and the per-category counts and served flags
     * that checkCountChanged writes and displayNotification reads.
     */
    private AppSettings appSettings ;
    /**
     * Used to build AppSettings and, in displayNotification, the notification builders, the launch
     * intents and the NotificationManager lookup.
     */
    private Context context;
    /**
     * Supplies the device id sent as user_name and the isKazieOwner check that gates every
     * notification.
     */
    private AppUser appUser;

    /**
     * Does no network work; nothing is fetched until getPushNotifications is called.
     */
    public PushNotifications(Context context, AppUser appUser) {
        this.context  = context;
        this.appUser = appUser;
        // A single settings instance serves both the background request and the main-thread
        // callbacks of every task this object starts.
        appSettings = new AppSettings(context);
    }

    /**
     * Returns at once, and the result is handled later in onPostExecute on the main thread. A new
     * task is created on each call because an AsyncTask instance can be executed only once.
     */
    public void getPushNotifications(){
        TaskGetPushNotifications taskGetPushNotifications = new TaskGetPushNotifications();
        taskGetPushNotifications.execute();
    }

    /**
     * Inner, non-static class, so it can reach appSettings, appUser, context and
     * displayNotification of the enclosing object; the lint warning about holding that object is
     * suppressed. The String result is the raw response body, or null when the request failed.
     */
    @SuppressLint("StaticFieldLeak")
    private class TaskGetPushNotifications extends AsyncTask<Void,Void,String>{

        /**
         * Runs off the main thread. Sends a form-style POST and gathers the whole response body
         * into one string. Returns null on any IOException or NullPointerException, such as no
         * connection or a timeout, so that onPostExecute skips the update.
         */
        @Override
        protected String doInBackground(Void... voids) {
            // Default endpoint, replaced by the backup host below when isEnabledPlanBe returns
            // true; the setting is read anew on each poll.
            String address = "https://main.webclient.example/.androidClient/push_notifications/";

            if (appSettings.isEnabledPlanBe()){
                address="https://backup.webclient.example/.androidClient/push_notifications/";

            }
            // Any failure from here to the return falls through to the catch and yields null.
            try{
                URL url = new URL(address);
                HttpsURLConnection httpsURLConnection = (HttpsURLConnection)url.openConnection();

                // setDoOutput(true) is what permits a request body. Both timeouts are in
                // milliseconds, so a stalled connect or read gives up after 5 seconds and surfaces
                // as an IOException.
                httpsURLConnection.setRequestMethod("POST");
                httpsURLConnection.setDoOutput(true);
                httpsURLConnection.setDoInput(true);
                httpsURLConnection.setConnectTimeout(5000);
                httpsURLConnection.setReadTimeout(5000);
                // The body must be fully written and closed before getInputStream is called,
                // because that call sends the request and waits for the reply.
                OutputStream outputStream = httpsURLConnection.getOutputStream();
                BufferedWriter bufferedWriter =  new BufferedWriter(new OutputStreamWriter(outputStream,StandardCharsets.UTF_8));

                // Each name and value is percent-encoded as UTF-8, giving user_name=<encoded
                // device id>&requestFrom=Android. For example, a device id "ab 1" would be sent as
                // "ab+1".
                String data = URLEncoder.encode("user_name","UTF-8")+"="+URLEncoder.encode(appUser.getDeviceId(),"UTF-8")+
                        "&"+URLEncoder.encode("requestFrom", "UTF-8")+"="+URLEncoder.encode("Android","UTF-8");

                bufferedWriter.write(data);
                bufferedWriter.flush();
                bufferedWriter.close();
                outputStream.close();
                // Blocks until the server answers; an error status of 400 or above makes this
                // throw an IOException, so error pages are never parsed as JSON.
                InputStream inputStream = httpsURLConnection.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream,StandardCharsets.UTF_8));
                StringBuilder stringBuilder = new StringBuilder();
                String line ;
                // readLine drops line terminators, so lines are joined directly. For example, "{",
                // "\"a\":1" and "}" become "{\"a\":1}", which is still valid JSON unless a break
                // fell inside a string value.
                while ((line= bufferedReader.readLine())!=null){
                    stringBuilder.append(line);

                }
                bufferedReader.close();
                inputStream.close();

                httpsURLConnection.disconnect();

                // An empty body returns "" rather than null, so onPostExecute still tries to parse
                // it and ends in its JSONException handler.
                return stringBuilder.toString();

            }catch (IOException|NullPointerException e){
                e.printStackTrace();
            }

            // Reached only through the catch; null tells onPostExecute to leave every count and
            // flag untouched for this poll.
            return null;
        }

        /**
         * Runs on the main thread, which is where the notifications get posted. All nine keys must
         * be present with values getInt can read as ints. Because every argument is evaluated
         * before checkCountChanged is entered, one missing or unreadable key throws JSONException
         * and skips both the settings update and displayNotification for this poll.
         */
        @Override
        protected void onPostExecute(String result) {
            if (result!=null){
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Argument order must match checkCountChanged's parameter order exactly; all
                    // nine are plain ints, so a swap would compile and quietly store counts under
                    // the wrong category.
                    checkCountChanged(jsonObject.getInt("countOfSuspendedOrders"),
                            jsonObject.getInt("countOfCash"),
                            jsonObject.getInt("countOfApplications"),
                            jsonObject.getInt("countOfJoomlah"),
                            jsonObject.getInt("countOfInternet"),
                            jsonObject.getInt("countOfLandline"),
                            jsonObject.getInt("countOfElectricity"),
                            jsonObject.getInt("countOfWater"),
                            jsonObject.getInt("countOfCarViolation"));
                    // Called only after the counts are stored, so displayNotification reads the
                    // fresh values and flags from appSettings rather than from the JSON.
                    displayNotification(context);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Compares each live count with the stored one. On any change, up or down, it clears that
         * category's served flag and stores the new value; an unchanged count leaves both alone.
         * Example: the stored cash count is 3 and already served. A poll returning 3 changes
         * nothing, so nothing is reposted. A poll returning 4 stores 4 with served false, and
         * displayNotification posts again showing 4. A drop to 0 also clears the flag, but
         * displayNotification skips zero counts.
         */
        private void checkCountChanged(int countOfSuspendedOrdersLive, int countOfCashLive, int countOfApplicationsLive,
                                       int countOfJoomlahLive, int countOfInternetLive, int countOfLandlineLive,
                                       int countOfElectricityLive, int countOfWaterLive, int countOfCarViolationLive) {

            // Each of the nine checks is independent, so a change in one category never resets
            // another category's flag.
            if (countOfSuspendedOrdersLive!=appSettings.getCountOfSuspendedOrders()){
                appSettings.setSuspendedOrdersNotificationServed(false);
                appSettings.setCountOfSuspendedOrders(countOfSuspendedOrdersLive);
            }
            if (countOfCashLive!=appSettings.getCountOfCash()){
                appSettings.setCashNotificationServed(false);
                appSettings.setCountOfCash(countOfCashLive);
            }
            if (countOfApplicationsLive!=appSettings.getCountOfApplications()){
                appSettings.setApplicationsNotificationServed(false);
                appSettings.setCountOfApplications(countOfApplicationsLive);
            }
            if (countOfJoomlahLive!=appSettings.getCountOfJoomlah()){
                appSettings.setJoomlahNotificationServed(false);
                appSettings.setCountOfJoomlah(countOfJoomlahLive);
            }
            if (countOfInternetLive!=appSettings.getCountOfInternet()){
                appSettings.setInternetNotificationServed(false);
                appSettings.setCountOfInternet(countOfInternetLive);
            }
            if (countOfLandlineLive!=appSettings.getCountOfLandline()){
                appSettings.setLandlineNotificationServed(false);
                appSettings.setCountOfLandline(countOfLandlineLive);
            }
            if (countOfElectricityLive!=appSettings.getCountOfElectricity()){
                appSettings.setElectricityNotificationServed(false);
                appSettings.setCountOfElectricity(countOfElectricityLive);
            }
            if (countOfWaterLive!=appSettings.getCountOfWater()){
                appSettings.setWaterNotificationServed(false);
                appSettings.setCountOfWater(countOfWaterLive);
            }
            if (countOfCarViolationLive!=appSettings.getCountOfCarViolation()){
                appSettings.setCarViolationNotificationServed(false);
                appSettings.setCountOfCarViolation(countOfCarViolationLive);
            }

        }
    }
    /**
     * Reads only from appSettings and walks the nine categories in a fixed order, each one
     * independent except for postedCount. A category posts when its stored count is nonzero and
     * its served flag is false, then marks itself served. A nonzero count that is already served
     * is left alone, and a zero count just keeps its flag false. The context parameter shadows the
     * field and receives the same value from onPostExecute.
     */
    private void displayNotification(Context context){

        // When isKazieOwner is false the method posts nothing and touches no flag, so categories
        // left unserved by checkCountChanged stay pending for a later call.
        if (appUser.isKazieOwner()){
            // Each category posts under its own id, 1 for suspended orders to 9 for car violations,
            // so a new count replaces only that category's notification. postedCount counts
            // the notifications posted in this pass.
            int postedCount = 0;
            // Both tests are needed: the count test suppresses a notification reporting zero
            // pending items, and the served test stops an unchanged count from being reposted on
            // every poll.
            if ((appSettings.getCountOfSuspendedOrders()!=0) && !appSettings.isSuspendedOrdersNotificationServed()){

                // The channel id is the same string as the title, giving one channel per category;
                // on Android 8.0 and later the notification appears only if a channel with exactly
                // this id is registered. setNumber(1) here equals the postedCount+1 used by the
                // later categories, since postedCount is still 0 at this point.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "طلبات معلقة")
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setContentTitle("طلبات معلقة")
                        .setContentText("توجد "+appSettings.getCountOfSuspendedOrders()+" من الطلبات المعلقة")
                        .setTicker("New Fatoora in queue")
                        .setSmallIcon(R.drawable.app_logo)
                        .setAutoCancel(true)
                        .setNumber(1)
                        .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                        .setPriority(NotificationCompat.PRIORITY_MAX);

                // Tapping the notification launches MainActivity, and setAutoCancel removes the
                // notification on that tap.
                Intent intent = new Intent(context, MainActivity.class);
                TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
                taskStackBuilder.addNextIntent(intent);
                // Every category builds the same intent with request code 0, so they share one
                // pending intent, which FLAG_UPDATE_CURRENT keeps valid for the notifications
                // already shown.
                PendingIntent pendingIntent = taskStackBuilder.getPendingIntent(0,PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
                builder.setContentIntent(pendingIntent);
                NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
                // If the manager is null, posting is skipped, yet the served flag below is still
                // set, so that count is not offered again until it changes.
                if (notificationManager!=null){
                    notificationManager.notify(1, builder.build());
                }
                // Marks the current count as notified; the flag stays true until checkCountChanged
                // sees a different count or this method finds the count at zero.
                appSettings.setSuspendedOrdersNotificationServed(true);
                // Incremented only when a notification was built, so the next posted category's
                // number is its position among those posted in this pass.
                postedCount++;
            }else if (appSettings.getCountOfSuspendedOrders()==0){
                // Nothing is pending, so the flag is kept false and the next nonzero count gets
                // posted.
                appSettings.setSuspendedOrdersNotificationServed(false);
            }

            // Same steps as the block above, with id 2. Example: suspended orders at 0 and cash at
            // 3 unserved leaves postedCount at 0 here, so cash gets number 1; if applications then
            // has 5 unserved, it gets number 2.
            if ((appSettings.getCountOfCash()!=0) && !appSettings.isCashNotificationServed()){

                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "طلبات الكاش")
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setContentTitle("طلبات الكاش")
                        .setContentText("توجد "+appSettings.getCountOfCash()+" من طلبات الكاش في الانتظار")
                        .setTicker("New Fatoora in queue")
                        .setSmallIcon(R.drawable.app_logo)
                        .setAutoCancel(true)
                        .setNumber(postedCount+1)
                        .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                        .setPriority(NotificationCompat.PRIORITY_MAX);

                Intent intent = new Intent(context, MainActivity.class);
                TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
                taskStackBuilder.addNextIntent(intent);
                PendingIntent pendingIntent = taskStackBuilder.getPendingIntent(0,PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
                builder.setContentIntent(pendingIntent);
                NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager!=null){
                    notificationManager.notify(2, builder.build());
                }
                appSettings.setCashNotificationServed(true);
                postedCount++;
            }else if (appSettings.getCountOfCash()==0){
                appSettings.setCashNotificationServed(false);
            }

            // Applications block, id 3: identical steps, reading the applications count and flag.
            if ((appSettings.getCountOfApplications()!=0) && !appSettings.isApplicationsNotificationServed()){

                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "طلبات التطبيقات")
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setContentTitle("طلبات التطبيقات")
                        .setContentText("توجد "+appSettings.getCountOfApplications()+" من طلبات التطبيقات في الانتظار")
                        .setTicker("New Fatoora in queue")
                        .setSmallIcon(R.drawable.app_logo)
                        .setAutoCancel(true)
                        .setNumber(postedCount+1)
                        .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                        .setPriority(NotificationCompat.PRIORITY_MAX);

                Intent intent = new Intent(context, MainActivity.class);
                TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
                taskStackBuilder.addNextIntent(intent);
                PendingIntent pendingIntent = taskStackBuilder.getPendingIntent(0,PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
                builder.setContentIntent(pendingIntent);
                NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager!=null){
                    notificationManager.notify(3, builder.build());
                }
                appSettings.setApplicationsNotificationServed(true);
                postedCount++;
            }else if (appSettings.getCountOfApplications()==0){
                appSettings.setApplicationsNotificationServed(false);
            }

            // Joomlah block, id 4: identical steps; its number depends on how many of the three
            // earlier categories posted in this pass.
            if ((appSettings.getCountOfJoomlah()!=0) && !appSettings.isJoomlahNotificationServed()){

                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "طلبات الجملة")
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setContentTitle("طلبات الجملة")
                        .setContentText("توجد "+appSettings.getCountOfJoomlah()+" من طلبات الجملة في الانتظار")
                        .setTicker("New Fatoora in queue")
                        .setSmallIcon(R.drawable.app_logo)
                        .setAutoCancel(true)
                        .setNumber(postedCount+1)
                        .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                        .setPriority(NotificationCompat.PRIORITY_MAX);

                Intent intent = new Intent(context, MainActivity.class);
                TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
                taskStackBuilder.addNextIntent(intent);
                PendingIntent pendingIntent = taskStackBuilder.getPendingIntent(0,PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
                builder.setContentIntent(pendingIntent);
                NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager!=null){
                    notificationManager.notify(4, builder.build());
                }
                appSettings.setJoomlahNotificationServed(true);
                postedCount++;
            }else if (appSettings.getCountOfJoomlah()==0){
                appSettings.setJoomlahNotificationServed(false);
            }

            // Internet block, id 5: identical steps, using the internet count and flag.
            if ((appSettings.getCountOfInternet()!=0) && !appSettings.isInternetNotificationServed()){
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "فواتير الإنترنت")
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setContentTitle("فواتير الإنترنت")
                        .setContentText("توجد "+appSettings.getCountOfInternet()+" من فواتير الإنترنت في الانتظار")
                        .setTicker("New Fatoora in queue")
                        .setSmallIcon(R.drawable.app_logo)
                        .setAutoCancel(true)
                        .setNumber(postedCount+1)
                        .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                        .setPriority(NotificationCompat.PRIORITY_MAX);

                Intent intent = new Intent(context, MainActivity.class);
                TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
                taskStackBuilder.addNextIntent(intent);
                PendingIntent pendingIntent = taskStackBuilder.getPendingIntent(0,PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
                builder.setContentIntent(pendingIntent);
                NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager!=null){
                    notificationManager.notify(5, builder.build());
                }
                appSettings.setInternetNotificationServed(true);
                postedCount++;
            }else if (appSettings.getCountOfInternet()==0){
                appSettings.setInternetNotificationServed(false);
            }

            // Landline block, id 6: identical steps, using the landline count and flag.
            if ((appSettings.getCountOfLandline()!=0) && !appSettings.isLandlineNotificationServed()){
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "فواتير الهاتف")
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setContentTitle("فواتير الهاتف")
                        .setContentText("توجد "+appSettings.getCountOfLandline()+" من فواتير الهاتف في الانتظار")
                        .setTicker("New Fatoora in queue")
                        .setSmallIcon(R.drawable.app_logo)
                        .setAutoCancel(true)
                        .setNumber(postedCount+1)
                        .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                        .setPriority(NotificationCompat.PRIORITY_MAX);

                Intent intent = new Intent(context, MainActivity.class);
                TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
                taskStackBuilder.addNextIntent(intent);
                PendingIntent pendingIntent = taskStackBuilder.getPendingIntent(0,PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
                builder.setContentIntent(pendingIntent);
                NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager!=null){
                    notificationManager.notify(6, builder.build());
                }
                appSettings.setLandlineNotificationServed(true);
                postedCount++;
            }else if (appSettings.getCountOfLandline()==0){
                appSettings.setLandlineNotificationServed(false);
            }

            // Electricity block, id 7: identical steps, using the electricity count and flag.
            if ((appSettings.getCountOfElectricity()!=0) && !appSettings.isElectricityNotificationServed()){
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "فواتير الكهرباء")
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setContentTitle("فواتير الكهرباء")
                        .setContentText("توجد "+appSettings.getCountOfElectricity()+" من فواتير الكهرباء في الانتظار")
                        .setTicker("New Fatoora in queue")
                        .setSmallIcon(R.drawable.app_logo)
                        .setAutoCancel(true)
                        .setNumber(postedCount+1)
                        .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                        .setPriority(NotificationCompat.PRIORITY_MAX);

                Intent intent = new Intent(context, MainActivity.class);
                TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
                taskStackBuilder.addNextIntent(intent);
                PendingIntent pendingIntent = taskStackBuilder.getPendingIntent(0,PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
                builder.setContentIntent(pendingIntent);
                NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager!=null){
                    notificationManager.notify(7, builder.build());
                }
                appSettings.setElectricityNotificationServed(true);
                postedCount++;
            }else if (appSettings.getCountOfElectricity()==0){
                appSettings.setElectricityNotificationServed(false);
            }

            // Water block, id 8: identical steps, using the water count and flag.
            if ((appSettings.getCountOfWater()!=0)&&!appSettings.isWaterNotificationServed()){
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "فواتير المياه")
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setContentTitle("فواتير المياه")
                        .setContentText("توجد "+appSettings.getCountOfWater()+" من فواتير المياه في الانتظار")
                        .setTicker("New Fatoora in queue")
                        .setSmallIcon(R.drawable.app_logo)
                        .setAutoCancel(true)
                        .setNumber(postedCount+1)
                        .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                        .setPriority(NotificationCompat.PRIORITY_MAX);

                Intent intent = new Intent(context, MainActivity.class);
                TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
                taskStackBuilder.addNextIntent(intent);
                PendingIntent pendingIntent = taskStackBuilder.getPendingIntent(0,PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
                builder.setContentIntent(pendingIntent);
                NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager!=null){
                    notificationManager.notify(8, builder.build());
                }
                appSettings.setWaterNotificationServed(true);
                postedCount++;
            }else if (appSettings.getCountOfWater()==0){
                appSettings.setWaterNotificationServed(false);
            }

            // Car-violation block, id 9: the last category, so its number can reach 9 when all
            // nine post in one pass.
            if ((appSettings.getCountOfCarViolation()!=0)&&!appSettings.isCarViolationNotificationServed()){
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "مخالفات السيارات")
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setContentTitle("مخالفات السيارات")
                        .setContentText("توجد "+appSettings.getCountOfCarViolation()+" من مخالفات السيارات في الانتظار")
                        .setTicker("New Fatoora in queue")
                        .setSmallIcon(R.drawable.app_logo)
                        .setAutoCancel(true)
                        .setNumber(postedCount+1)
                        .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                        .setPriority(NotificationCompat.PRIORITY_MAX);

                Intent intent = new Intent(context, MainActivity.class);
                TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
                taskStackBuilder.addNextIntent(intent);
                PendingIntent pendingIntent = taskStackBuilder.getPendingIntent(0,PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
                builder.setContentIntent(pendingIntent);
                NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager!=null){
                    notificationManager.notify(9, builder.build());
                }
                // postedCount is not read after this point, so it is not incremented here.
                appSettings.setCarViolationNotificationServed(true);
            }else if (appSettings.getCountOfCarViolation()==0){
                // Same zero-count rule as the other eight categories: the flag stays false while
                // nothing is pending.
                appSettings.setCarViolationNotificationServed(false);
            }

        }
    }
}
