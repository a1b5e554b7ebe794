/*
 * Shows report reason strings as one text row each and passes the tapped string to
 * ReportDialogFragment.ReportListListener.
 */
package com.evtaza.connectworld.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.evtaza.connectworld.R;
import com.evtaza.connectworld.dialogfragment.ReportDialogFragment;

import java.util.List;

public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.MyViewHolder> {
    private final Context context;
    private final List<String> reportList;
    private final ReportDialogFragment.ReportListListener listener;

    public ReportAdapter(Context context, List<String> reportList, ReportDialogFragment.ReportListListener listener) {
        this.context = context;
        this.reportList = reportList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_list,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
       String reposrtModel=reportList.get(position);
       // A null entry is skipped, so a recycled row keeps its previous text and click handler.
       if (reposrtModel!=null){
           holder.reportTxt.setText(reposrtModel);
           // The listener receives the exact string shown, not its index.
           holder.itemView.setOnClickListener(view -> listener.onClickedReport(reposrtModel));
       }
    }

    @Override
    public int getItemCount() {
        // Counts null entries as rows too.
        return reportList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView reportTxt;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            reportTxt=itemView.findViewById(R.id.reportTxt);
        }
    }
}
