/*
 * Holds one row of the TheProcesses table as an unchanging value. Its eighteen private fields are
 * each mapped to a column by @ColumnInfo, filled only through the all-argument constructor and
 * read through getters. With no setters and no empty constructor, Room builds loaded rows by
 * calling that constructor and matching its parameters to fields by name. RemoteOrderID is the
 * primary key, and insert-with-replace, update and delete in TheProcessDao all key on it.
 */
package com.caldatro.unitswebclient.Models.Entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One process (an order sent from this account) as stored in the TheProcesses table.
 */
@Entity(tableName = "TheProcesses")
public class TheProcess {
    /**
     * A second row with the same RemoteOrderID replaces the first on insert, so this id must be
     * unique per order.
     */
    @PrimaryKey
    @ColumnInfo(name = "RemoteOrderID")
    private int remoteOrderID;
    /**
     * Not unique. getExistingTheProcessIdsList returns these ids sorted ascending, split by the
     * fastProcess flag.
     */
    @ColumnInfo(name = "RemoteProcessID")
    private int remoteProcessID;
    @ColumnInfo(name = "ClientFirstName")
    private String clientFirstName;
    @ColumnInfo(name = "ClientLastName")
    private String clientLastName;
    /**
     * Matched by substring in the filtered list query; a null here drops the row from every
     * filtered result.
     */
    @ColumnInfo(name = "PhoneNumber")
    private String phoneNumber;
    @ColumnInfo(name = "ProcessValue")
    private int processValue;
    @ColumnInfo(name = "ProcessPrice")
    private int processPrice;
    /**
     * Kept as text, so newest-first ordering is string ordering, which only holds while every date
     * uses one fixed-width format.
     */
    @ColumnInfo(name = "ProcessDate")
    private String processDate;
    /**
     * Booleans are stored as INTEGER 0 or 1 and turned back into boolean on load.
     */
    @ColumnInfo(name = "PostPaid")
    private boolean postPaid;
    @ColumnInfo(name = "FastProcess")
    private boolean fastProcess;
    @ColumnInfo(name = "Failed")
    private boolean failed;
    @ColumnInfo(name = "Successful")
    private boolean successful;
    @ColumnInfo(name = "CreditedProcess")
    private boolean creditedProcess;
    @ColumnInfo(name = "PreviousClientAccount")
    private int previousClientAccount;
    @ColumnInfo(name = "FollowingClientAccount")
    private int followingClientAccount;
    @ColumnInfo(name = "TransactionStatusMessage")
    private String transactionStatusMessage;
    @ColumnInfo(name = "ResponseTime")
    private String responseTime;
    @ColumnInfo(name = "TheKazieID")
    private int theKazieID;

    /**
     * Arguments are positional and many share a type, so swapping two ints or two booleans
     * (processValue and processPrice, say) still compiles and silently stores values in the wrong
     * columns.
     */
    public TheProcess(int remoteOrderID, int remoteProcessID, String clientFirstName, String clientLastName,
                      String phoneNumber, int processValue, int processPrice, String processDate,
                      boolean postPaid, boolean fastProcess, boolean failed, boolean successful,
                      boolean creditedProcess, int previousClientAccount, int followingClientAccount,
                      String transactionStatusMessage, String responseTime, int theKazieID) {
        this.remoteOrderID = remoteOrderID;
        this.remoteProcessID = remoteProcessID;
        this.clientFirstName = clientFirstName;
        this.clientLastName = clientLastName;
        this.phoneNumber = phoneNumber;
        this.processValue = processValue;
        this.processPrice = processPrice;
        this.processDate = processDate;
        this.postPaid = postPaid;
        this.fastProcess = fastProcess;
        this.failed = failed;
        this.successful = successful;
        this.creditedProcess = creditedProcess;
        this.previousClientAccount = previousClientAccount;
        this.followingClientAccount = followingClientAccount;
        this.transactionStatusMessage = transactionStatusMessage;
        this.responseTime = responseTime;
        this.theKazieID = theKazieID;
    }

    /**
     * Room reads every private field through these getters when writing a row.
     */
    public int getRemoteOrderID() {
        return remoteOrderID;
    }

    public int getRemoteProcessID() {
        return remoteProcessID;
    }

    public String getClientFirstName() {
        return clientFirstName;
    }

    public String getClientLastName() {
        return clientLastName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public int getProcessValue() {
        return processValue;
    }

    public int getProcessPrice() {
        return processPrice;
    }

    public String getProcessDate() {
        return processDate;
    }

    public boolean isPostPaid() {
        return postPaid;
    }

    public boolean isFastProcess() {
        return fastProcess;
    }

    public boolean isFailed() {
        return failed;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public boolean isCreditedProcess() {
        return creditedProcess;
    }

    public int getPreviousClientAccount() {
        return previousClientAccount;
    }

    public int getFollowingClientAccount() {
        return followingClientAccount;
    }

    public String getTransactionStatusMessage() {
        return transactionStatusMessage;
    }

    public String getResponseTime() {
        return responseTime;
    }

    public int getTheKazieID() {
        return theKazieID;
    }
}
