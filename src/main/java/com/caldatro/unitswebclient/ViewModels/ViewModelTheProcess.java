/*
 * Gives the UI LiveData lists of processes from RepositoryTheProcess, capped by the static
 * ProcessesActivity.displayNumOfRecords, and passes download requests straight through.
 */
package com.caldatro.unitswebclient.ViewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.caldatro.unitswebclient.Models.Entities.TheProcess;
import com.caldatro.unitswebclient.Repositories.RepositoryTheProcess;
import com.caldatro.unitswebclient.Views.Activities.ProcessesActivity;

import java.util.List;

public class ViewModelTheProcess extends AndroidViewModel {
    private RepositoryTheProcess repositoryTheProcess;

    public ViewModelTheProcess(@NonNull Application application) {
        super(application);
        // One repository per ViewModel, built from the application so it does not hold an
        // Activity.
        repositoryTheProcess = new RepositoryTheProcess(application);
    }

    public LiveData<List<TheProcess>> getTheProcessesList() {
        // The limit is read at each call, so changing displayNumOfRecords only affects lists
        // requested afterwards.
        return repositoryTheProcess.getTheProcessesList(ProcessesActivity.displayNumOfRecords);
    }

    public LiveData<List<TheProcess>> getTheProcessesList(String filterPhoneNumber, String filterDate) {
        return repositoryTheProcess.getTheProcessesList(filterPhoneNumber, filterDate, ProcessesActivity.displayNumOfRecords);
    }

    public void download(String deviceId, int numberOfRecords) {
        repositoryTheProcess.download(deviceId, numberOfRecords);
    }
}
