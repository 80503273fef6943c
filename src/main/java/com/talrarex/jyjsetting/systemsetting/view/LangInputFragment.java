/*
 * Shows two lists, system languages and input methods, filled by LangInputPresenter through
 * updateLanguageData and updateInputMethodData. Picking an input method marks it and passes it to
 * the presenter at once. Picking a language marks it, asks the presenter to apply it and shows a
 * loading dialog. Three seconds later a Runnable on the Handler applies any chosen input method
 * and posts a ChangeFragmentEvent to go back. isCheck blocks further language clicks during that
 * wait, and onDestroyView cancels a pending Runnable.
 */
package com.talrarex.jyjsetting.systemsetting.view;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.common.base.BaseFragment;
import com.talrarex.jyjsetting.common.event.ChangeFragmentEvent;
import com.talrarex.jyjsetting.common.widget.LoadingDialog;
import com.talrarex.jyjsetting.systemsetting.adapter.LangInputAdapter;
import com.talrarex.jyjsetting.systemsetting.common.bean.InputMethodBean;
import com.talrarex.jyjsetting.systemsetting.common.bean.LanguageBean;
import com.talrarex.jyjsetting.systemsetting.contract.LangInputContract;
import com.talrarex.jyjsetting.systemsetting.presenter.LangInputPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 语言和输入法配置对话面板
 */

public class LangInputFragment extends BaseFragment<LangInputPresenter> implements LangInputContract.ILangInputView {
    private static final String TAG = "LangInputFragment";
    @BindView(R.id.sub_title_tv)
    TextView subTitleTv;
    @BindView(R.id.language_rv)
    RecyclerView languageRv;
    @BindView(R.id.input_rv)
    RecyclerView inputRv;
    Unbinder unbinder;
    private LoadingDialog loadingDialog;
    private LangInputAdapter<LanguageBean> mLanguageAdapter;
    private LangInputAdapter<InputMethodBean> mInputMethodAdapter;
    /**
     * Input method the runnable applies. It stays null until a language click sets it and keeps
     * its value from an earlier click when a later one leaves it alone.
     */
    private String inputMethod;
    /**
     * True from a language click until the runnable runs; while true, language clicks return
     * early.
     */
    private boolean isCheck = false;
    private Handler handler = new Handler();
    /**
     * Skips the input-method step when inputMethod is null, always posts navigation, then clears
     * isCheck and hides the loading dialog.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (inputMethod != null) {
                mPresenter.setInputMethod(inputMethod);
            }
            EventBus.getDefault().post(new ChangeFragmentEvent("system_langKeyboard"));
            isCheck = false;
            showLoading(isCheck);
            Log.i(TAG, "is check on item end");
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mPresenter == null) {
            new LangInputPresenter(this);
        }
    }

    @Override
    public LangInputPresenter setPresenter() {
        return new LangInputPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.setting_system_lang_input_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is absent; the catch turns
     * that into false.
     */
    private boolean isAppInstalled(Context context, String packageName) {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            e.printStackTrace();
        }
        return packageInfo == null ? false : true;
    }

    @Override
    public void init() {
        subTitleTv.setText(R.string.system_lang_input_title);

        mLanguageAdapter = new LangInputAdapter(mContext);
        // The adapter is created before the request so updateLanguageData always has an adapter to
        // fill.
        mPresenter.getLanguageData();
        languageRv.setLayoutManager(new LinearLayoutManager(mContext));
        languageRv.setAdapter(mLanguageAdapter);
        mLanguageAdapter.setOnItemClickLister((view, elements, position) -> {
            if (isCheck) {
                Log.i(TAG, "is check return");
                return;
            }
            Object object = elements.get(position);
            if (object instanceof LanguageBean) {
                for (int i = 0; i < elements.size(); i++) {
                    LanguageBean languageBean = elements.get(i);
                    // Identity comparison selects exactly the clicked element and deselects the
                    // rest. Only the match triggers the loading dialog, the language update and
                    // the delayed runnable.
                    if (languageBean == object) {
                        isCheck = true;
                        Log.i(TAG, "is check on item");
                        showLoading(isCheck);
                        languageBean.setSelected(true);
                        // The presenter's current input method, used only when the package checked
                        // below is not installed.
                        String inputMethodisChina = mPresenter.getInputMethod();

                        // When that package is installed, only the zh_CN and zh_TW locales set
                        // inputMethod to its IME. Other locales leave inputMethod as it was,
                        // possibly null, in which case the runnable sets nothing.
                        if (isAppInstalled(mContext, "com.sohu.inputmethod.sogouoem")) {

                            if ("zh_CN".equals(languageBean.getLanguageLocale().toString()) || "zh_TW".equals(languageBean.getLanguageLocale().toString())) {
                                inputMethod = "com.sohu.inputmethod.sogouoem/.SogouIME";
                            }
                        } else {
                            inputMethod = inputMethodisChina;
                        }

                        mPresenter.updateLanguage(languageBean);
                        // 3000 ms wait before applying the input method and leaving the screen;
                        // isCheck stays true until then.
                        handler.postDelayed(runnable, 3000);
                    } else {
                        languageBean.setSelected(false);
                    }
                }
            }
            mLanguageAdapter.notifyDataSetChanged();
        });

        mInputMethodAdapter = new LangInputAdapter(mContext);
        mPresenter.getInputMethodData();
        inputRv.setLayoutManager(new LinearLayoutManager(mContext));
        inputRv.setAdapter(mInputMethodAdapter);
        // Unlike the language list there is no isCheck guard here, and the update goes to the
        // presenter without delay.
        mInputMethodAdapter.setOnItemClickLister((view, elements, position) -> {
            Object object = elements.get(position);
            if (object instanceof InputMethodBean) {
                for (int i = 0; i < elements.size(); i++) {
                    InputMethodBean inputMethodBean = elements.get(i);
                    if (inputMethodBean == object) {
                        inputMethodBean.setSelected(true);
                        mPresenter.updateInputMethod(inputMethodBean);
                    } else {
                        inputMethodBean.setSelected(false);
                    }
                }
            }
            mInputMethodAdapter.notifyDataSetChanged();
        });
    }

    /**
     * 显示加载动画
     */
    public void showLoading(boolean isShow) {
        showLoading(isShow, getResources().getString(R.string.loading_start));
    }

    /**
     * The dialog is built once with the tips of the first call; later calls reuse it and ignore
     * their tips argument.
     */
    public void showLoading(boolean isShow, String tips) {
        if (isShow) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(mContext, tips);
            }
            loadingDialog.show();
            loadingDialog.setCanceledOnTouchOutside(false);
        } else {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Cancelling the runnable keeps a pending language change from applying the input method
        // and posting navigation after the view is gone. The dialog is also dismissed here.
        handler.removeCallbacks(runnable);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void updateLanguageData(List<LanguageBean> datas) {
        mLanguageAdapter.setDatas(datas);
    }

    @Override
    public void updateInputMethodData(List<InputMethodBean> datas) {
        mInputMethodAdapter.setDatas(datas);
    }

}
