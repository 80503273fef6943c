/*
 * RecyclerView adapter over a list of PrinterInfo entries. setDatas replaces the whole list and
 * asks the view to rebind every row. onCreateViewHolder inflates one row layout and caches its two
 * text views in a ViewHolder. onBindViewHolder then fills those views from the entry at the given
 * position.
 */
package com.talrarex.jyjsetting.advancedsetting.adapter;

import android.content.Context;
import android.print.PrinterInfo;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrarex.jyjsetting.R;

import java.util.ArrayList;
import java.util.List;

/**
 * List of the printers found by discovery: name, and description when the printer has one.
 */
public class PrintDeviceAdapter extends RecyclerView.Adapter<PrintDeviceAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Starts empty so getItemCount answers 0 before setDatas is first called.
     */
    private List<PrinterInfo> mDatas = new ArrayList<>();

    public PrintDeviceAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list object itself; later changes to it show only after another notify
     * call. The list must not be null, since getItemCount calls size on it.
     */
    public void setDatas(List<PrinterInfo> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout
                .setting_advance_print_device_rv_layout, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int pos) {
        PrinterInfo printerInfo = mDatas.get(pos);
        viewHolder.printerDeviceName.setText(printerInfo.getName());
        String description = printerInfo.getDescription();
        // Rows are reused, so both branches set visibility; without VISIBLE, a row that hid an
        // empty description would stay hidden for a printer that has one. isEmpty treats null and
        // "" alike.
        if (TextUtils.isEmpty(description)) {
            viewHolder.printerDeviceDescription.setVisibility(View.GONE);
        } else {
            viewHolder.printerDeviceDescription.setVisibility(View.VISIBLE);
            viewHolder.printerDeviceDescription.setText(description);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Looks up the two text views once per row view so binding does no findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView printerDeviceName;
        TextView printerDeviceDescription;

        ViewHolder(View view) {
            super(view);
            printerDeviceName = view.findViewById(R.id.printer_device_name);
            printerDeviceDescription = view.findViewById(R.id.printer_device_description);
        }
    }
}
