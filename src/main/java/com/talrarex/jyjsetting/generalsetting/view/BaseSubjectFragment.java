/*
 * Shows the theme picker. Each theme tile is a layout containing an image and a radio button.
 * onCreateView inflates the layout, binds views with ButterKnife, and shows only the tiles named
 * in the string array config_show_subject_layout_id. init sets the title and marks the theme the
 * presenter reports. Tapping another tile opens a confirmation CommonDialog. On confirm, the
 * fragment updates the check marks, resets two wallpaper settings when auto-play is off, and calls
 * applyTheme. Themes are the integers 0, 1 and 2, the same numbers the presenter stores.
 */
package com.talrarex.jyjsetting.generalsetting.view;

import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.common.base.BaseFragment;
import com.talrarex.jyjsetting.common.widget.CommonDialog;
import com.talrarex.jyjsetting.generalsetting.contract.SubjectContract;
import com.talrarex.jyjsetting.generalsetting.presenter.SubjectPresenter;

import java.util.HashMap;
import java.util.Map;

public class BaseSubjectFragment extends BaseFragment<SubjectPresenter> implements SubjectContract.ISubjectView {
    private static final String TAG = "BaseSubjectFragment";

    /**
     * Returned by ButterKnife.bind and kept so onDestroyView can release the bindings.
     */
    private Unbinder unbinder;

    @BindView(R.id.sub_title_tv)
    TextView subTitleTv;
    @BindView(R.id.subject_type_transparent_glass)
    ImageView subjectTypeTransparentGlass;
    @BindView(R.id.subject_type_transparent_glass_btn)
    RadioButton subjectTypeTransparentGlassBtn;
    @BindView(R.id.subject_type_linear_flat)
    ImageView subjectTypeLinearFlat;
    @BindView(R.id.subject_type_linear_flat_btn)
    RadioButton subjectTypeLinearFlatBtn;
    @BindView(R.id.subject_type_business)
    ImageView subjectTypeBusiness;
    @BindView(R.id.subject_business_flat_btn)
    RadioButton subjectBusinessFlatBtn;

    /**
     * Keys must match the entries of config_show_subject_layout_id, or the array cannot make that
     * tile visible.
     */
    private Map<String, View> mSubjectLayoutIDs = new HashMap<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.setting_general_subject_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Rebuilt on each view creation so the entries point at views of the layout just inflated.
        mSubjectLayoutIDs.clear();
        mSubjectLayoutIDs.put("ll_subject_type_transparent_glass", view.findViewById(R.id.ll_subject_type_transparent_glass));
        mSubjectLayoutIDs.put("ll_subject_type_linear_flat", view.findViewById(R.id.ll_subject_type_linear_flat));
        mSubjectLayoutIDs.put("ll_subject_type_business", view.findViewById(R.id.ll_subject_type_business));
        String[] subjectLayoutIDs = getContext().getResources().getStringArray(R.array.config_show_subject_layout_id);
        // With an empty array, the visibility loops are skipped and every tile keeps the
        // visibility set in the XML layout.
        if (subjectLayoutIDs != null && subjectLayoutIDs.length > 0) {
            //第一次隐藏所有的主题
            for (String tag : mSubjectLayoutIDs.keySet()) {
                View layout = mSubjectLayoutIDs.get(tag);
                layout.setVisibility(View.GONE);
            }
            //第二次显示需要显示的主题
            for (String tag : subjectLayoutIDs) {
                View layout = mSubjectLayoutIDs.get(tag);
                // Array entries that match no key are ignored.
                if (layout != null) {
                    layout.setVisibility(View.VISIBLE);
                }
            }
        }
        return view;
    }

    @Override
    public SubjectPresenter setPresenter() {
        return new SubjectPresenter(this);
    }

    @Override
    public void init() {
        subTitleTv.setText(mContext.getString(R.string.general_subject));
        // Marks the stored theme so the checked tile matches the saved setting when the page
        // opens.
        setStatus(mPresenter.getThemeType());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The title is bound here but falls to default, so tapping it does nothing. The radio buttons
     * have no click binding, so a selection starts from the image or its surrounding layout.
     */
    @OnClick({R.id.sub_title_tv,
            R.id.ll_subject_type_transparent_glass, R.id.subject_type_transparent_glass,
            R.id.ll_subject_type_linear_flat, R.id.subject_type_linear_flat,
            R.id.ll_subject_type_business, R.id.subject_type_business})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_subject_type_transparent_glass:
            case R.id.subject_type_transparent_glass:
                showSelectSubjectDialog(0);
                break;
            case R.id.ll_subject_type_linear_flat:
            case R.id.subject_type_linear_flat:
                showSelectSubjectDialog(1);
                break;
            case R.id.ll_subject_type_business:
            case R.id.subject_type_business:
                showSelectSubjectDialog(2);
                break;
            default:
                break;
        }
    }

    private void showSelectSubjectDialog(final int status) {
        // Choosing the theme already in use does nothing: no dialog, no settings write, no
        // broadcast.
        if (status == mPresenter.getThemeType()) {
            return;
        }
        final CommonDialog dialog = new CommonDialog(getContext(), getResources().getString(R.string.general_subject), getResources().getString(R.string.dialog_subject_title));
        dialog.setOnClickListener(new CommonDialog.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check marks are updated before applyTheme, which then shows the loading
                // dialog.
                setStatus(status);
                // imageCode and imageAbsolutePath are reset only when auto-play is off, and always
                // before applyTheme re-applies the wallpaper list.
                if (!mPresenter.getAutoPlayStatus()) {
                    Settings.System.putInt(mContext.getContentResolver(), "imageCode", -1);
                    Settings.System.putString(mContext.getContentResolver(), "imageAbsolutePath", "");
                }
                mPresenter.applyTheme(status);
            }
        });
        dialog.show();
    }

    /**
     * Each case checks exactly one radio button and selects exactly one image. A status outside 0
     * to 2 leaves all six views unchanged.
     */
    private void setStatus(int status) {
        switch (status) {
            case 0:
                subjectTypeTransparentGlassBtn.setChecked(true);
                subjectTypeLinearFlatBtn.setChecked(false);
                subjectBusinessFlatBtn.setChecked(false);
                subjectTypeTransparentGlass.setSelected(true);
                subjectTypeLinearFlat.setSelected(false);
                subjectTypeBusiness.setSelected(false);
                break;
            case 1:
                subjectTypeTransparentGlassBtn.setChecked(false);
                subjectTypeLinearFlatBtn.setChecked(true);
                subjectBusinessFlatBtn.setChecked(false);
                subjectTypeTransparentGlass.setSelected(false);
                subjectTypeLinearFlat.setSelected(true);
                subjectTypeBusiness.setSelected(false);
                break;
            case 2:
                subjectTypeTransparentGlassBtn.setChecked(false);
                subjectTypeLinearFlatBtn.setChecked(false);
                subjectBusinessFlatBtn.setChecked(true);
                subjectTypeTransparentGlass.setSelected(false);
                subjectTypeLinearFlat.setSelected(false);
                subjectTypeBusiness.setSelected(true);
                break;
            default:
                break;
        }
    }
}
