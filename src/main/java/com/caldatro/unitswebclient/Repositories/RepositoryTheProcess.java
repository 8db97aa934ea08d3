/*
 * Reads, inserts, deletes and downloads process records for a local database through a DAO taken
 * from the shared database instance. Reads return LiveData straight from the DAO, while writes and
 * the download run in AsyncTask subclasses off the main thread. A download first collects the ids
 * already stored, posts them with the device id and a record count to a server, parses the JSON
 * reply into an array of records and hands that array to the same insert task that insert uses.
 * Null slots in that array are skipped at insert time, so a partly parsed reply still stores what
 * was read.
 */
package com.caldatro.unitswebclient.Repositories;

import android.app.Application;
import android.os.AsyncTask;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.caldatro.unitswebclient.MainActivity;
import com.caldatro.unitswebclient.Models.Dao.TheProcessDao;
import com.caldatro.unitswebclient.Models.Database.UnitsWebClientDB;
import com.caldatro.unitswebclient.Models.Entities.TheProcess;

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
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RepositoryTheProcess {
    private TheProcessDao theProcessDao;
    /**
     * Holds the last LiveData handed out by either getTheProcessesList overload; each call
     * replaces it.
     */
    private LiveData<List<TheProcess>> theProcessesList;

    public RepositoryTheProcess(Application application) {
        UnitsWebClientDB db = UnitsWebClientDB.getDatabaseInstance(application);
        this.theProcessDao = db.getTheProcessDao();
    }

    /**
     * Returns at once; the row is written later on a background thread, so a read made right after
     * this call may not see it yet.
     */
    public void insert(TheProcess theProcess) {
        new TaskInsert(this.theProcessDao).execute(theProcess);
    }

    /**
     * Like insert, the delete runs later on a background thread and this call does not wait for
     * it.
     */
    public void delete(TheProcess theProcess) {
        new TaskDelete(this.theProcessDao).execute(theProcess);
    }

    /**
     * numberOfRecords is sent to the server as num_of_records and also fixes how many slots
     * parseJson fills.
     */
    public void download(String deviceID, int numberOfRecords) {
        new TaskDownload(this.theProcessDao, deviceID, numberOfRecords).execute();
    }

    public LiveData<List<TheProcess>> getTheProcessesList(int numberOfRecords) {
        theProcessesList = theProcessDao.getTheProcessList(numberOfRecords);
        return theProcessesList;
    }

    public LiveData<List<TheProcess>> getTheProcessesList(String filterPhoneNumber, String filterDate, int numberOfRecords) {
        theProcessesList = theProcessDao.getTheProcessList(filterPhoneNumber, filterDate, numberOfRecords);
        return theProcessesList;
    }

    private static class TaskInsert extends AsyncTask<TheProcess, Void, Void> {
        private TheProcessDao theProcessDao;

        TaskInsert(TheProcessDao theProcessDao) {
            this.theProcessDao = theProcessDao;
        }

        @Override
        protected Void doInBackground(TheProcess... theProcesses) {
            // parseJson leaves null slots for items it skipped or never received, so those are
            // passed over here.
            for (TheProcess theProcess : theProcesses) {
                if (theProcess != null)
                    theProcessDao.insert(theProcess);
            }
            return null;
        }
    }

    private static class TaskDelete extends AsyncTask<TheProcess, Void, Void> {
        private TheProcessDao theProcessDao;

        TaskDelete(TheProcessDao theProcessDao) {
            this.theProcessDao = theProcessDao;
        }

        @Override
        protected Void doInBackground(TheProcess... theProcesses) {
            // Only the first argument is deleted; delete passes exactly one record per task.
            theProcessDao.delete(theProcesses[0]);
            return null;
        }
    }

    private static class TaskDownload extends AsyncTask<Void, Void, TheProcess[]> {
        /**
         * Being static, this link is shared by every TaskDownload, and each constructor rewrites
         * it from the plan B setting as it stands at construction.
         */
        private static String GET_THE_PROCESSES_LINK = "https://primary-server.example/.api/v1/processes/index.php";
        private String imei;
        private int numOfRows;
        TheProcessDao theProcessDao;

        TaskDownload(TheProcessDao theProcessDao, String imei, int numOfRows) {
            this.theProcessDao = theProcessDao;
            this.imei = imei;
            this.numOfRows = numOfRows;
            // Switch to the backup server when plan B is enabled
            if (MainActivity.appSettings.isEnabledPlanBe()) {
                GET_THE_PROCESSES_LINK = "https://backup-server.example/.api/v1/processes/index.php";
            } else {
                GET_THE_PROCESSES_LINK = "https://primary-server.example/.api/v1/processes/index.php";
            }
        }

        @Override
        protected TheProcess[] doInBackground(Void... voids) {

            List<Integer> fastProcessIDsExisted;
            List<Integer> processIDsExisted;

            // Ids already stored, fetched once with the flag true and once with false, and sent as
            // existing_fast_ids and existing_ids respectively.
            fastProcessIDsExisted = theProcessDao.getExistingTheProcessIdsList(true);
            processIDsExisted = theProcessDao.getExistingTheProcessIdsList(false);

            // JSON array text with its brackets stripped gives a plain comma-separated list, for
            // example ids 3, 7 and 9 become 3,7,9.
            String fastIDs = new JSONArray(fastProcessIDsExisted).toString();
            fastIDs = fastIDs.replace("[", "");
            fastIDs = fastIDs.replace("]", "");
            String processIDs = new JSONArray(processIDsExisted).toString();
            processIDs = processIDs.replace("[", "");
            processIDs = processIDs.replace("]", "");

            try {
                URL url = new URL(GET_THE_PROCESSES_LINK);

                HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
                connection.setRequestMethod("POST");

                // Output must be enabled before getOutputStream so the POST can carry a body.
                connection.setDoOutput(true);
                connection.setDoInput(true);

                OutputStream outputStream = connection.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));

                // Builds a form-urlencoded body with each key and value encoded separately, so the
                // comma list 3,7,9 is sent as 3%2C7%2C9.
                String data = URLEncoder.encode("user_name", "UTF-8") + "=" + URLEncoder.encode(imei, "UTF-8") + "&" +
                        URLEncoder.encode("num_of_records", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(numOfRows), "UTF-8") + "&" +
                        URLEncoder.encode("existing_fast_ids", "UTF-8") + "=" + URLEncoder.encode(fastIDs, "UTF-8") + "&" +
                        URLEncoder.encode("existing_ids", "UTF-8") + "=" + URLEncoder.encode(processIDs, "UTF-8") + "&" +
                        URLEncoder.encode("requestFrom", "UTF-8") + "=" + URLEncoder.encode("Android", "UTF-8");

                // The body is written and both streams closed before getInputStream, which sends
                // the request and waits for the reply.
                writer.write(data);
                writer.flush();
                writer.close();
                outputStream.close();

                InputStream inputStream = connection.getInputStream();

                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
                String line;
                StringBuilder builder = new StringBuilder();

                // readLine drops line breaks, so a multi-line reply is joined into one string;
                // JSON parsing accepts this because whitespace between tokens is optional.
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }
                reader.close();
                inputStream.close();
                connection.disconnect();
                return parseJson(builder.toString());
            } catch (IOException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
                Log.d("error", e.toString());
            }
            // Reached after an IOException or NullPointerException; the null tells onPostExecute
            // there is nothing to insert.
            return null;
        }

        @Override
        protected void onPostExecute(TheProcess... theProcesses) {
            super.onPostExecute(theProcesses);
            // Nothing to insert when the download failed
            if (theProcesses == null) {
                return;
            }
            new TaskInsert(theProcessDao).execute(theProcesses);
        }

        private TheProcess[] parseJson(String json) {
            // The array always has numOfRows slots whatever the reply length; with numOfRows 50
            // and a reply of 30 items, 20 slots stay null for TaskInsert to skip.
            TheProcess[] theProcesses = new TheProcess[this.numOfRows];
            try {
                // If the reply is not a JSON array, the outer catch logs it and the still all-null
                // array is returned, so nothing gets inserted.
                JSONArray jsonArray = new JSONArray(json);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject;

                    // An item with a missing key or a wrong type is skipped, and the remaining
                    // items are still parsed.
                    try {
                        jsonObject = jsonArray.getJSONObject(i);

                        // Flags arrive as strings and only exactly "1" counts as true, so "0",
                        // "true" or anything else becomes false; Failed is read twice, once as
                        // such a flag and once as its raw string.
                        theProcesses[i] = new TheProcess(
                                jsonObject.getInt("OrderID"),
                                jsonObject.getInt("ProcessID"),
                                jsonObject.getString("ClientFirstName"),
                                jsonObject.getString("ClientLastName"),
                                jsonObject.getString("PhoneNumber"),
                                jsonObject.getInt("ProcessValue"),
                                jsonObject.getInt("ProcessPrice"),
                                jsonObject.getString("ProcessDate"),
                                jsonObject.getString("Afterpaid").equals("1"),
                                jsonObject.getString("FastProcess").equals("1"),
                                jsonObject.getString("Failed").equals("1"),
                                jsonObject.getString("IsSuccessful").equals("1"),
                                jsonObject.getString("IsCreditedProcess").equals("1"),
                                jsonObject.getInt("ClientAccountBefore"),
                                0,
                                jsonObject.getString("TransactionStatus"),
                                jsonObject.getString("Failed"),
                                jsonObject.getInt("TheKazieID")
                        );
                    } catch (NullPointerException | JSONException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return theProcesses;
        }
    }
}
