/*
 * Shows a list of processes in a RecyclerView, one row per TheProcess, filling text from the
 * entity and styling the row from its flags. onBindViewHolder runs the whole per-row path: it
 * copies fields to the ViewHolder, picks a network label from the phone number's shape, and picks
 * a status text colour from the failed, successful and fast flags. It also wires two row actions:
 * a two-tap removal flag and a tap that copies the phone number to the clipboard. setData swaps
 * the backing list and redraws every row.
 */
package com.caldatro.unitswebclient.Adapters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldatro.kazitakmaakshhabisyria.R;
import com.caldatro.unitswebclient.Models.Entities.TheProcess;
import com.caldatro.unitswebclient.ViewHolders.ViewHolderTheProcess;

import java.util.List;

public class AdapterRecyclerTheProcess extends RecyclerView.Adapter<ViewHolderTheProcess> {


    /**
     * Used for inflating rows, reading colours, reaching the clipboard service and showing toasts,
     * so it must stay valid while the adapter is attached.
     */
    private Context context;
    /**
     * Held by reference, not copied, so outside changes to this list show only after a notify call
     * such as the one in setData.
     */
    private List<TheProcess> theProcessesList;

    public AdapterRecyclerTheProcess(Context context, List<TheProcess> theProcessesList) {
        this.context = context;
        this.theProcessesList = theProcessesList;
    }

    @NonNull
    @Override
    public ViewHolderTheProcess onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView add the row itself; passing
        // parent still applies its layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_the_process, parent, false);
        return new ViewHolderTheProcess(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderTheProcess holder, int position) {
        TheProcess theProcess = theProcessesList.get(position);
        holder.getTvTheProcessOrderID().setText(String.valueOf(theProcess.getRemoteOrderID()));
        holder.getTvTheProcessPhoneNumber().setText(theProcess.getPhoneNumber());
        // String.valueOf turns numbers and other objects into text; a null object becomes the text
        // "null" rather than throwing.
        holder.getTvTheProcessOrderValue().setText(String.valueOf(theProcess.getProcessValue()));
        holder.getTvTheProcessDate().setText(String.valueOf(theProcess.getProcessDate()));
        holder.getTvTheProcessPreviousClientAccount().setText(String.valueOf(theProcess.getPreviousClientAccount()));
        holder.getTvTheProcessTransactionStatus().setText(String.valueOf(theProcess.getTransactionStatusMessage()));
        if (theProcess.isPostPaid()) {
            holder.getTvTheProcessPostpaid().setText("فاتورة");
        } else holder.getTvTheProcessPostpaid().setText("وحدات");
        // The number counts as MTN when it has 10 characters and starts with 094, 095 or 096, or
        // when it has exactly 9 characters of any kind. For example, "0951234567" gives MTN,
        // "0931234567" gives Syriatel, and any 9-character number gives MTN.
        if ((theProcess.getPhoneNumber().length() == 10 && (theProcess.getPhoneNumber().startsWith("094") || theProcess.getPhoneNumber().startsWith("095") || theProcess.getPhoneNumber().startsWith("096")) || theProcess.getPhoneNumber().length() == 9)) {
            holder.getTvNetworkType().setText("MTN");
            holder.getTvNetworkType().setBackgroundColor(context.getResources().getColor(R.color.colorYellowMTN));
        } else {
            holder.getTvNetworkType().setText("Syriatel");
            holder.getTvNetworkType().setBackgroundColor(context.getResources().getColor(R.color.colorRedLessTransparent));
        }
        // The removal flag appears only when the process is both credited and fast; every other
        // combination hides it.
        if (theProcess.isCreditedProcess() && theProcess.isFastProcess())
            holder.getTvRemoveCreditedFlag().setVisibility(View.VISIBLE);
        else holder.getTvRemoveCreditedFlag().setVisibility(View.GONE);

        int background = context.getResources().getColor(R.color.colorWhite);
        int color = context.getResources().getColor(R.color.txt_color);

        // Failed is tested before successful, so a process marked both gets the red text colour. A
        // process marked neither keeps the default text colour.
        if (theProcess.isFailed()) {
            background = context.getResources().getColor(R.color.colorRedTransparent);
            color = context.getResources().getColor(R.color.colorRed);
        } else if (theProcess.isSuccessful()) {
            if (theProcess.isFastProcess()) {
                background = context.getResources().getColor(R.color.colorPurpleTransparent);
                color = context.getResources().getColor(R.color.colorPurple);
            } else {
                background = context.getResources().getColor(R.color.colorPrimaryDarkLessTransparent);
                color = context.getResources().getColor(R.color.colorPrimaryDark);
            }
        }

        holder.getTvTheProcessTransactionStatus().setTextColor(color);
        // First tap asks for confirmation, second tap hides the flag
        final Boolean[] flag = {true};
        // The one-element array lets the lambda change state. It is recreated on every bind, so a
        // rebound row starts again at the confirmation step, with the layout's text and colour.
        holder.getTvRemoveCreditedFlag().setText("إزالة إشارة الدين");
        holder.getTvRemoveCreditedFlag().setBackgroundColor(context.getResources().getColor(R.color.colorPurpleTransparent));
        holder.getTvRemoveCreditedFlag().setOnClickListener(view -> {
            if (flag[0]) {
                holder.getTvRemoveCreditedFlag().setText("هل أنت متأكد؟");
                holder.getTvRemoveCreditedFlag().setBackgroundColor(context.getResources().getColor(R.color.colorRed));
                flag[0] = false;
            } else {
                // Only this view is hidden; TheProcess is not changed. A later bind of the same
                // item shows the flag again if it is still credited and fast.
                view.setVisibility(View.GONE);
            }

        });
        holder.getTvTheProcessPhoneNumber().setOnClickListener(view -> {
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // The copied text is whatever the phone TextView currently shows, which bind set to
            // getPhoneNumber.
            ClipData  clipData = ClipData.newPlainText("Phone Number", ((TextView) view).getText());
            clipboardManager.setPrimaryClip(clipData);
            Toast.makeText(context, "تم نسخ الرقم "+((TextView) view).getText().toString()+" إلى الحافظة", Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public int getItemCount() {
        return theProcessesList.size();
    }

    /**
     * notifyDataSetChanged rebinds every visible row without item animations, because the old and
     * new lists are not compared.
     */
    public void setData(List<TheProcess> theProcessesList) {
        this.theProcessesList = theProcessesList;
        notifyDataSetChanged();
    }
}
