/*
 * Holds references to one list row's layout and its text views so that a RecyclerView adapter can
 * fill a row without searching the view tree again. The constructor looks each view up once by id
 * when the row is created, and the getters hand back those same instances on every bind. None of
 * the getters change any state; everything the views display is set by the caller.
 */
package com.caldatro.unitswebclient.ViewHolders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldatro.kazitakmaakshhabisyria.R;

public class ViewHolderTheProcess extends RecyclerView.ViewHolder {
    private View itemView;
    private LinearLayout llProcessLayout;
    private TextView tvNetworkType;
    private TextView tvTheProcessOrderID;
    private TextView tvRemoveCreditedFlag;
    private TextView tvTheProcessPhoneNumber;
    private TextView tvTheProcessOrderValue;
    private TextView tvTheProcessPostpaid;
    private TextView tvTheProcessDate;
    private TextView tvTheProcessPreviousClientAccount;
    private TextView tvTheProcessTransactionStatus;


    /**
     * itemView must be inflated from a layout holding every id looked up below; an id it lacks
     * leaves that field null, and the matching getter then returns null.
     */
    public ViewHolderTheProcess(View itemView) {
        super(itemView);
        this.itemView = itemView;
        this.llProcessLayout = itemView.findViewById(R.id.llProcessLayout);
        this.tvNetworkType = itemView.findViewById(R.id.tvNetworkType);
        this.tvTheProcessOrderID = itemView.findViewById(R.id.tvTheProcessOrderID);
        this.tvRemoveCreditedFlag = itemView.findViewById(R.id.tvRemoveCreditedFlag);
        this.tvTheProcessPhoneNumber = itemView.findViewById(R.id.tvTheProcessPhoneNumber);
        this.tvTheProcessOrderValue = itemView.findViewById(R.id.tvTheProcessOrderValue);
        this.tvTheProcessPostpaid = itemView.findViewById(R.id.tvTheProcessPostpaid);
        this.tvTheProcessDate = itemView.findViewById(R.id.tvTheProcessDate);
        this.tvTheProcessPreviousClientAccount = itemView.findViewById(R.id.tvTheProcessPreviousClientAccount);
        this.tvTheProcessTransactionStatus = itemView.findViewById(R.id.tvTheProcessTransactionStatus);
    }

    /**
     * Returns the view given to the constructor, the same one the superclass keeps in its own
     * itemView field.
     */
    public View getItemView() {
        return itemView;
    }

    public LinearLayout getLlProcessLayout() {
        return llProcessLayout;
    }

    public TextView getTvNetworkType() {
        return tvNetworkType;
    }

    public TextView getTvTheProcessOrderID() {
        return tvTheProcessOrderID;
    }

    public TextView getTvRemoveCreditedFlag() {
        return tvRemoveCreditedFlag;
    }

    public TextView getTvTheProcessPhoneNumber() {
        return tvTheProcessPhoneNumber;
    }

    public TextView getTvTheProcessOrderValue() {
        return tvTheProcessOrderValue;
    }

    public TextView getTvTheProcessPostpaid() {
        return tvTheProcessPostpaid;
    }

    public TextView getTvTheProcessDate() {
        return tvTheProcessDate;
    }

    public TextView getTvTheProcessPreviousClientAccount() {
        return tvTheProcessPreviousClientAccount;
    }

    public TextView getTvTheProcessTransactionStatus() {
        return tvTheProcessTransactionStatus;
    }
}
