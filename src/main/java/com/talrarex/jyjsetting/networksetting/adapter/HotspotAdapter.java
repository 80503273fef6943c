/*
 * RecyclerView adapter that lists hotspot devices as rows of name and MAC, each with one option
 * button whose icon depends on the list type fixed at construction. The caller passes a list to
 * setDeviceList, which swaps in that list and redraws every row. A tap on a row's button hands
 * that row's DeviceBean to the listener set through setOnButtonClickListener.
 */
package com.talrarex.jyjsetting.networksetting.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.common.utils.LogUtils;
import com.talrarex.jyjsetting.networksetting.common.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class HotspotAdapter  extends RecyclerView.Adapter<HotspotAdapter.ViewHolder> {
    private final String TAG = "HotspotAdapter";
    public static final int DEVICE_BLACK = 0;
    public static final int DEVICE_NORMAL = 1;

    private Context mContext;
    private List<DeviceBean> mDeviceList = new ArrayList<>();
    /**
     * Set once in the constructor: DEVICE_BLACK shows the move icon on every row, and any other
     * value shows the blacklist icon.
     */
    private int mDeviceType;
    private OnButtonClickListener mButtonClickListener;

    public HotspotAdapter(Context context, int deviceType) {
        mContext = context;
        mDeviceType = deviceType;
    }

    public void setDeviceList(List<DeviceBean> arrayList) {
        // Keeps the caller's list object itself, so later edits to it by the caller appear only
        // after another notify call; passing null yields zero rows through getItemCount.
        mDeviceList = arrayList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HotspotAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_network_hotspot_device_item, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull HotspotAdapter.ViewHolder holder, int i) {
        DeviceBean deviceBean = mDeviceList.get(i);
        LogUtils.d(TAG, "convert");
        // The format string takes the name first, then the MAC.
        String deviceInfo = String.format(mContext.getResources().getString(R.string.network_hotspot_device_info),
                deviceBean.getName(), deviceBean.getMac());

        ImageView btnOption = holder.btnOption;
        btnOption.setVisibility(View.VISIBLE);

        TextView tvDeviceInfo = holder.tvDeviceInfo;
        tvDeviceInfo.setText(deviceInfo);

        if (mDeviceType == DEVICE_BLACK) {
            btnOption.setImageResource(R.drawable.hotspot_move_selector);
        } else {
            btnOption.setImageResource(R.drawable.hotspot_black_selector);
        }
        // 黑名单按钮事件
        btnOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mButtonClickListener != null) {
                    // The position is read at click time instead of using the bound index i,
                    // because rows can move without being rebound; the range check drops clicks
                    // with no position (-1) or after the list shrank.
                    int pos = holder.getAdapterPosition();
                    if (pos >= 0 && pos < mDeviceList.size()) {
                        mButtonClickListener.onButtonClick(mDeviceList.get(pos));
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDeviceList != null ? mDeviceList.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvDeviceInfo;
        private ImageView btnOption;

        public ViewHolder(View itemView) {
            super(itemView);
            tvDeviceInfo = (TextView)itemView.findViewById(R.id.tv_device_info);
            btnOption = (ImageView) itemView.findViewById(R.id.btn_blacklist_options);
        }
    }

    public interface OnButtonClickListener {
        void onButtonClick(DeviceBean deviceBean);
    }
    /**
     * The listener is checked at click time, so it can be set or replaced after rows are bound.
     */
    public void setOnButtonClickListener(OnButtonClickListener listener) {
        mButtonClickListener = listener;
    }
}
