/*
 * Shows a list of print services, each with a name and an enable switch, and lets one row at a
 * time be selected to reveal a larger title and a delete button. setDatas replaces the backing
 * list. A row click records mSelectedPos and rebinds every row, so the selected row's panel
 * appears and the previous one collapses. Switch changes and delete clicks go to listeners set by
 * the caller: the list and position for a switch, the item for a delete.
 */
package com.talrarex.jyjsetting.advancedsetting.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.advancedsetting.common.print.PrintServiceInfo;

import java.util.ArrayList;
import java.util.List;

public class PrintServiceAdapter extends RecyclerView.Adapter<PrintServiceAdapter.ViewHolder> {
    private Context mContext;

    private List<PrintServiceInfo> mDatas = new ArrayList<>();
    /**
     * Position of the selected row; -1 means none. setDatas does not reset it, so after new data
     * it still points at the same position.
     */
    private int mSelectedPos = -1;
    /**
     * RecyclerView 列表 OnCheckedChange 监听
     */
    private OnCheckedChangeListener mOnCheckedChangeListener;
    /**
     * RecyclerView 删除按钮 ClickListener
     */
    private OnDelBtnClickListener mOnDelBtnClickListener;

    public PrintServiceAdapter(Context context) {
        mContext = context;
    }

    public void setDatas(List<PrintServiceInfo> datas) {
        // Stores the caller's list reference, so later changes to that list show up on the next
        // bind; datas must not be null, because getItemCount calls size on it.
        mDatas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout
                .setting_advance_print_service_rv_layout, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int pos) {
        viewHolder.printerServiceName.setText(mDatas.get(pos).getTitle());
        // The listener is attached before setChecked, so a bind that changes the switch state also
        // reports that change through mOnCheckedChangeListener; pos is captured at bind time.
        viewHolder.printerServiceSwitchCompat
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (mOnCheckedChangeListener != null) {
                            mOnCheckedChangeListener.onCheckedChanged(buttonView, mDatas, pos, isChecked);
                        }
                    }
                });
        viewHolder.printerServiceSwitchCompat.setChecked(mDatas.get(pos).getServiceEnabled());
        // Only the row at mSelectedPos gets the delete panel and its listener; every other row
        // hides the panel, which also collapses reused views.
        if (mSelectedPos == pos) {
            viewHolder.printerServiceInfo.setSelected(true);
            viewHolder.printerServiceDelRl.setVisibility(View.VISIBLE);
            viewHolder.bigPrinterServiceName.setText(mDatas.get(pos).getTitle());
            viewHolder.printerServiceDelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnDelBtnClickListener != null) {
                        mOnDelBtnClickListener.onItemClicked(mDatas.get(pos));
                    }
                }
            });
        } else {
            viewHolder.printerServiceInfo.setSelected(false);
            viewHolder.printerServiceDelRl.setVisibility(View.GONE);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Records the new selection and rebinds all rows so the old selection collapses;
                // clicking the row that is already selected keeps it selected.
                mSelectedPos = pos;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Scans every service without stopping early and returns false if any is enabled; an empty
     * list gives true.
     */
    public boolean isAllClosed() {
        boolean isAllClosed = true;
        for (PrintServiceInfo info : mDatas) {
            if (info.getServiceEnabled()) {
                isAllClosed = false;
            }
        }

        return isAllClosed;
    }

    public void setOnDelBtnClickListener(OnDelBtnClickListener listener) {
        mOnDelBtnClickListener = listener;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    /**
     * ButterKnife.bind fills these fields from the ids in their annotations.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.printer_service_name)
        TextView printerServiceName;
        @BindView(R.id.printer_service_switch_compat)
        SwitchCompat printerServiceSwitchCompat;
        @BindView(R.id.big_printer_service_name)
        TextView bigPrinterServiceName;
        @BindView(R.id.printer_service_del_btn)
        Button printerServiceDelBtn;
        @BindView(R.id.printer_service_del_rl)
        RelativeLayout printerServiceDelRl;
        @BindView(R.id.printer_service_info)
        RelativeLayout printerServiceInfo;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the adapter's current list together with the row position of the switch that was
     * toggled.
     */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(CompoundButton buttonView, List<PrintServiceInfo> datas, int pos, boolean isCheck);
    }

    public interface OnDelBtnClickListener {
        void onItemClicked(PrintServiceInfo info);
    }
}
