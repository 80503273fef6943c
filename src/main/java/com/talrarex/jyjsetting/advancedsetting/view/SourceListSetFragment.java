/*
 * Edit screen for input source names. It loads the names from SourceListDataSourceImpl into an
 * editable adapter. Save writes each edited name back by index, broadcasts the change, then
 * returns to the source screen. Cancel and back only return, posting the same ChangeFragmentEvent
 * without saving.
 */
package com.talrarex.jyjsetting.advancedsetting.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.advancedsetting.adapter.SourceNameAdapter;
import com.talrarex.jyjsetting.advancedsetting.common.bean.SourceBean;
import com.talrarex.jyjsetting.advancedsetting.model.SourceListDataSourceImpl;
import com.talrarex.jyjsetting.common.event.ChangeFragmentEvent;

import org.greenrobot.eventbus.EventBus;

public class SourceListSetFragment extends Fragment {
  @BindView(R.id.common_back_btn)
  ImageView commonBackBtn;
  @BindView(R.id.tv_common_title)
  TextView tvCommonTitle;
  @BindView(R.id.btn_common_save)
  Button btnCommonSave;
  @BindView(R.id.source_name_edit_rv)
  RecyclerView sourceNameEditRv;
  Unbinder unbinder;
  @BindView(R.id.btn_common_cancel)
  Button btnCommonCancel;
  private SourceNameAdapter sourceNameAdapter;
  private SourceListDataSourceImpl mModel;

  @Override
  @Nullable
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater
        .inflate(R.layout.setting_advance_source_list_set_layout, container, false);
    unbinder = ButterKnife.bind(this, view);
    // initView runs after binding, since it uses the bound title and list fields.
    initView();
    return view;
  }

  /**
   * 初始化view
   */
  public void initView() {
    tvCommonTitle.setText(R.string.advance_source_list_name_title);
    mModel = new SourceListDataSourceImpl();

    sourceNameEditRv.setLayoutManager(new LinearLayoutManager(getActivity()));
    sourceNameAdapter = new SourceNameAdapter(getActivity(), true);

    // The adapter gets the list before it is attached to the RecyclerView, so the first layout
    // already shows the names.
    sourceNameAdapter.setDatas(mModel.getSourceNameList());
    sourceNameEditRv.setAdapter(sourceNameAdapter);

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @OnClick({R.id.btn_common_cancel, R.id.btn_common_save, R.id.common_back_btn})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_common_save:
        // Each bean is written by its own index, so the order of the adapter's list does not
        // matter.
        for (SourceBean bean : sourceNameAdapter.getDatas()) {
          mModel.setSourceChannelName(bean.getIndex(), bean.getCustomName());
        }
        // No break follows, so after the broadcast control falls into the cancel case and
        // navigates back.
        mModel.sendSourceNameChangedBroadcast();
        // 保存后同样返回上一页
      case R.id.btn_common_cancel:
      case R.id.common_back_btn:
        // The string key tells the event's receiver which screen to show next.
        EventBus.getDefault().post(new ChangeFragmentEvent<>("advance_source"));
        break;
      default:
        break;
    }
  }
}
