/*
 * Lists time zones as rows of city and zone text, highlights the most recently clicked row, and
 * reports each click with the list and position to an OnItemClickListener. lastSelectedPos is the
 * only selection state; a click updates it and redraws every row.
 */
package com.talrarex.jyjsetting.systemsetting.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.systemsetting.common.bean.TimeZoneBean;

import java.util.ArrayList;
import java.util.List;

public class TimeZoneAdapter extends RecyclerView.Adapter<TimeZoneAdapter.ViewHolder> {

    private List<TimeZoneBean> mDatas;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * -1 means no row is highlighted. The value is an index into mDatas, and setDatas does not
     * reset it.
     */
    private int lastSelectedPos = -1;

    public TimeZoneAdapter(Context context) {
        // An empty list makes the adapter report 0 rows until data arrives.
        mDatas = new ArrayList<>();
        this.mContext = context;
    }

    public TimeZoneAdapter(Context context, List<TimeZoneBean> datas) {
        this.mContext = context;
        // Stores the given list itself rather than a copy.
        this.mDatas = datas;
    }

    public void setDatas(List<TimeZoneBean> datas){
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.setting_system_time_zone_rv_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TimeZoneBean timeZoneBean = mDatas.get(position);
        holder.timezoneCityName.setText(timeZoneBean.getCity());
        holder.timezoneCityZone.setText(timeZoneBean.getCityZone());
        // setSelected runs on every bind, so a recycled view loses any highlight from its previous
        // row.
        holder.itemView.setSelected(position == lastSelectedPos);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with row 1 highlighted, tapping row 3 sets lastSelectedPos to 3, and
                // the full rebind clears row 1 and marks row 3.
                lastSelectedPos = position;
                notifyDataSetChanged();
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onClick(v, mDatas, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.timezone_city_name)
        TextView timezoneCityName;
        @BindView(R.id.timezone_city_zone)
        TextView timezoneCityZone;
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the clicked row view, the full list and the bound position.
     */
    public interface OnItemClickListener{
        void onClick(View v, List<TimeZoneBean> datas, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
