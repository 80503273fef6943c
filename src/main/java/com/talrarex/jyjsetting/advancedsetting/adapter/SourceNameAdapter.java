/*
 * Lists SourceBean items, showing each one's name and the user's custom name for it. The edit mode
 * is fixed when the adapter is created. In edit mode each row shows an EditText, and a text
 * watcher writes the trimmed text straight back into that row's bean. In view mode the custom name
 * is shown as a label only when it is non-empty. getDatas returns the same list object, so callers
 * read the edited names from it.
 */
package com.talrarex.jyjsetting.advancedsetting.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.advancedsetting.common.bean.SourceBean;
import com.talrarex.jyjsetting.common.watcher.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义源名称adapter
 */
public class SourceNameAdapter extends RecyclerView.Adapter<SourceNameAdapter.ViewHolder> {
    private Context mContext;
    private List<SourceBean> mDatas = new ArrayList<>();
    /**
     * Never changes after construction, so switching between edit and view mode needs a new
     * adapter.
     */
    private boolean isEditMode;

    public SourceNameAdapter(Context mContext, boolean isEditMode) {
        this.mContext = mContext;
        this.isEditMode = isEditMode;
    }

    public void setDatas(List<SourceBean> datas){
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    public List<SourceBean> getDatas(){
        return mDatas;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.setting_system_custom_source_name_list_rv_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SourceBean sourceBean = mDatas.get(position);
        holder.itemName.setText(sourceBean.getName());

        String customName = sourceBean.getCustomName();
        if(isEditMode){
            holder.customName.setVisibility(View.GONE);
            holder.lineView.setVisibility(View.GONE);
            holder.customNameEditText.setVisibility(View.VISIBLE);
            // A recycled holder still carries the watcher from its previous row. It is detached
            // before setText, or setting the text would overwrite the custom name of the
            // previously bound bean.
            if (holder.customNameWatcher != null) {
                holder.customNameEditText.removeTextChangedListener(holder.customNameWatcher);
            }
            holder.customNameEditText.setText(customName);
            // The new watcher closes over this row's bean. Each edit stores the text trimmed, so a
            // field typed as "  A " is saved as "A".
            holder.customNameWatcher = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    sourceBean.setCustomName(s.toString().trim());
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            };
            // The watcher is attached only after setText, so filling the field does not itself
            // trigger a write back to the bean.
            holder.customNameEditText.addTextChangedListener(holder.customNameWatcher);
        } else {
            holder.customNameEditText.setVisibility(View.GONE);
            // An empty custom name hides the label instead of showing a blank line.
            if(!"".equals(customName) && !customName.isEmpty()){
                holder.customName.setVisibility(View.VISIBLE);
                holder.customName.setText(customName);
            } else {
                holder.customName.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.custom_name_edit_text)
        EditText customNameEditText;
        @BindView(R.id.line_view)
        View lineView;
        @BindView(R.id.custom_name)
        TextView customName;
        /**
         * Holds the watcher currently attached to the EditText, so the next bind can remove it.
         */
        SimpleTextWatcher customNameWatcher;

        ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
