/*
 * Shows the stored process history in a list, starts a fresh download when opened, and lets the
 * user narrow the list by phone number and date. onCreate observes the view model's full list,
 * asks the view model to download new records, then wires the RecyclerView and its adapter; each
 * list the observed LiveData emits replaces the adapter's data. The filter button in a bottom
 * sheet swaps the observed LiveData for a filtered one from the view model, and shownTheProcesses
 * always points at whichever one is observed at that moment.
 */
package com.caldatro.unitswebclient.Views.Activities;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.caldatro.kazitakmaakshhabisyria.R;
import com.caldatro.unitswebclient.Adapters.AdapterRecyclerTheProcess;
import com.caldatro.unitswebclient.MainActivity;
import com.caldatro.unitswebclient.Models.Entities.TheProcess;
import com.caldatro.unitswebclient.ViewModels.ViewModelTheProcess;

import java.util.ArrayList;
import java.util.List;

public class ProcessesActivity extends AppCompatActivity {
    public static int displayNumOfRecords = 100;
    RecyclerView rvProcessesActivity;
    AdapterRecyclerTheProcess adapterRecyclerTheProcess;
    private List<TheProcess> historyRecordsList = new ArrayList<>();
    /**
     * Number of records requested from the server when the screen opens.
     */
    int downloadNumOfRecords = 50;

    ViewModelTheProcess viewModelTheProcess;
    /** The list the screen shows: the whole history, or the last filter applied. */
    private LiveData<List<TheProcess>> shownTheProcesses;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_processes);

        rvProcessesActivity = findViewById(R.id.rvProcessesActivity);

        viewModelTheProcess = new ViewModelProvider(this).get(ViewModelTheProcess.class);
        shownTheProcesses = viewModelTheProcess.getTheProcessesList();
        // The lambda uses the adapter created further down; LiveData only delivers to an observer
        // once the activity is at least started, which is after onCreate returns, so the adapter
        // exists by the first delivery.
        shownTheProcesses.observe(ProcessesActivity.this, (List<TheProcess> theProcesses) -> {
            historyRecordsList = theProcesses;
            adapterRecyclerTheProcess.setData(historyRecordsList);
        });

        // The download runs in the background and this call returns without waiting for it.
        viewModelTheProcess.download(MainActivity.imeiForBackgroundWorker, downloadNumOfRecords);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvProcessesActivity.setLayoutManager(layoutManager);
        adapterRecyclerTheProcess = new AdapterRecyclerTheProcess(this, historyRecordsList);
        rvProcessesActivity.setAdapter(adapterRecyclerTheProcess);
    }


    /**
     * Takes a single View so it matches the signature Android needs for a click handler named in a
     * layout.
     */
    public void fabProcessesActivityFilterResultsOnClick(View view) {
        View viewDialog = getLayoutInflater().inflate(R.layout.layout_bottom_sheet_dialog_filter_options, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(viewDialog);
        dialog.show();
        // These ids are looked up in the bottom sheet's own view, since they belong to its layout
        // rather than the activity's.
        EditText etFilterPhoneNumber = viewDialog.findViewById(R.id.etFilterPhoneNumber);
        EditText etFilterDate = viewDialog.findViewById(R.id.etFilterDate);
        Button button = viewDialog.findViewById(R.id.bApplyFilters);

        // Show date picker
        etFilterDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(ProcessesActivity.this);
                datePickerDialog.show();

                datePickerDialog.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months are zero-based; padded to match ProcessDate's yyyy-MM-dd
                        etFilterDate.setText(String.format(java.util.Locale.US, "%d-%02d-%02d", year, month + 1, dayOfMonth));
                    }
                });
            }
        });

        // Apply the filters
        button.setOnClickListener(v -> {
            // The list shown so far stops updating the adapter, so only this filter's rows show.
            shownTheProcesses.removeObservers(ProcessesActivity.this);
            // Both fields are read at click time, and each click replaces the previous filter
            // instead of narrowing it further.
            shownTheProcesses = viewModelTheProcess.getTheProcessesList(etFilterPhoneNumber.getText().toString(), etFilterDate.getText().toString());
            shownTheProcesses.observe(ProcessesActivity.this, (List<TheProcess> theProcesses) -> {
                historyRecordsList = theProcesses;
                adapterRecyclerTheProcess.setData(historyRecordsList);
            });
        });
    }
}
