/*
 * Lists apps by name, each with a switch showing whether it is locked, and forwards switch changes
 * with the matching SecurityAppBean to an OnCheckedChangeListener. setDatas replaces the list and
 * redraws all rows. ButterKnife binds the name and switch views in ViewHolder.
 */
package com.talrarex.jyjsetting.systemsetting.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.systemsetting.common.bean.SecurityAppBean;

import java.util.ArrayList;
import java.util.List;

public class SecurityAppsAdapter extends RecyclerView.Adapter<SecurityAppsAdapter.ViewHolder> {

    private List<SecurityAppBean> mDatas;
    private Context mContext;
    private OnCheckedChangeListener onCheckedChangeListener;

    public SecurityAppsAdapter(Context context) {
        // Starting empty makes getItemCount return 0 before setDatas is called.
        mDatas = new ArrayList<>();
        this.mContext = context;
    }

    public void setDatas(List<SecurityAppBean> datas){
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.setting_system_security_rv_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.lockAppName.setText(mDatas.get(position).getAppName());
        // Removing the listener before setChecked keeps a recycled row from reporting its new
        // locked state as a user change for the previous app.
        holder.lockAppSwitchCompat.setOnCheckedChangeListener(null);
        holder.lockAppSwitchCompat.setChecked(mDatas.get(position).isLocked());
        // The adapter never writes isChecked back into the bean, so a later rebind resets the
        // switch to isLocked unless the listener updates the bean.
        holder.lockAppSwitchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (onCheckedChangeListener!=null){
                    onCheckedChangeListener.onCheckedChanged(buttonView, mDatas.get(position), isChecked);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.lock_app_name)
        TextView lockAppName;
        @BindView(R.id.lock_app_switch_compat)
        SwitchCompat lockAppSwitchCompat;
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills both fields through
            // SecurityAppsAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    /**
     * Receives the switch, the bean at the bound position and the new checked state.
     */
    public interface OnCheckedChangeListener{
        void onCheckedChanged(CompoundButton buttonView, SecurityAppBean securityAppBean, boolean isChecked);
    }
}
