/*
 * Supplies the language and input-method settings from a system JSON file, app string resources,
 * InputMethodManager and Settings.Secure. getLanguageData prefers language tags from
 * /system/etc/language_list.json. When that file is missing or empty, it falls back to a fixed
 * table mapping names to locales, and it marks the entry equal to the default locale as selected.
 * The input-method methods read and write the DEFAULT_INPUT_METHOD and ENABLED_INPUT_METHODS
 * secure settings. getInputMethodData marks the current default IME as selected, and no state is
 * kept between calls apart from the application context.
 */
package com.talrarex.jyjsetting.systemsetting.model;

import android.content.Context;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.SystemApplication;
import com.talrarex.jyjsetting.common.utils.LogUtils;
import com.talrarex.jyjsetting.systemsetting.common.bean.InputMethodBean;
import com.talrarex.jyjsetting.systemsetting.common.bean.LanguageBean;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class LangInputDataSourceImpl implements LangInputDataSource {
    private Context mContext;

    public LangInputDataSourceImpl() {
        // Taken from the static field at construction, so SystemApplication must have set it
        // before this object is created.
        mContext = SystemApplication.applicationContext;
    }

    @Override
    public List<LanguageBean> getLanguageData() {
        List<LanguageBean> languageList = new ArrayList<>();
        Gson gson = new Gson();
        String[] lanList = null;
        try {
            // The file is expected to hold a JSON array of language tag strings; a missing or
            // unreadable file is only logged and leaves lanList null, which selects the fallback
            // branch.
            try (JsonReader reader = new JsonReader(new FileReader("/system/etc/language_list.json"))) {
                lanList = gson.fromJson(reader, String[].class);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A null result or an empty array both fall through to the resource-based table.
        if (lanList != null && lanList.length > 0) {
            Locale currentLocaleKey = Locale.getDefault();
            // The two arrays are read as parallel lists: the name at index j replaces the
            // generated display name when the code at index j matches the tag.
            String[] localeCodeData = mContext.getResources().getStringArray(R.array.special_locale_codes);
            String[] localeNameData = mContext.getResources().getStringArray(R.array.special_locale_names);
            for (int i = 0; i < lanList.length; i++) {
                LanguageBean languageBean = new LanguageBean();
                Locale locale = Locale.forLanguageTag(lanList[i]);
                // The language is named in its own locale, e.g. tag "de" gives "Deutsch", so each
                // entry reads in its own language whatever the current UI language.
                String languageName = locale.getDisplayLanguage(locale);
                languageBean.setLanguageName(languageName);
                for (int j = 0; j < localeCodeData.length; j++) {
                    // The match is on the raw tag string, so a code entry must be spelled exactly
                    // as it appears in the JSON file.
                    if (localeCodeData[j].equals(lanList[i])) {
                        languageBean.setLanguageName(localeNameData[j]);
                        break;
                    }
                }
                languageBean.setLanguageLocale(locale);
                // Locale.equals compares language, country, script and variant, so a tag "en" is
                // not selected while the default locale is en_US.
                if (currentLocaleKey.equals(languageBean.getLanguageLocale())) {
                    languageBean.setSelected(true);
                } else {
                    languageBean.setSelected(false);
                }
                languageList.add(languageBean);
            }
        } else {
            String[] mLanguageNames;
            // The names in the resource array only pick entries; names without a branch below are
            // skipped by the continue, and the list keeps the resource order.
            mLanguageNames = mContext.getResources().getStringArray(R.array.language_name);
            Locale currentLocaleKey = Locale.getDefault();
            for (String mLanguageName : mLanguageNames) {
                LanguageBean languageBean = new LanguageBean();
                if ("Dansk".equals(mLanguageName)) {
                    languageBean.setLanguageName("Dansk");
                    languageBean.setLanguageLocale(new Locale("da", "DK"));
                } else if ("Deutsch".equals(mLanguageName)) {
                    languageBean.setLanguageName("Deutsch");
                    languageBean.setLanguageLocale(Locale.GERMAN);
                } else if ("English".equals(mLanguageName)) {
                    languageBean.setLanguageName("English");
                    languageBean.setLanguageLocale(new Locale("en", "US"));
                } else if ("Español".equals(mLanguageName)) {
                    languageBean.setLanguageName("Español");
                    languageBean.setLanguageLocale(new Locale("es"));
                } else if ("Français".equals(mLanguageName)) {
                    languageBean.setLanguageName("Français");
                    languageBean.setLanguageLocale(Locale.FRENCH);
                } else if ("Italiano".equals(mLanguageName)) {
                    languageBean.setLanguageName("Italiano");
                    languageBean.setLanguageLocale(new Locale("it"));
                } else if ("Nederlands".equals(mLanguageName)) {
                    languageBean.setLanguageName("Nederlands");
                    languageBean.setLanguageLocale(new Locale("nl"));
                } else if ("Norsk bokmål".equals(mLanguageName)) {
                    languageBean.setLanguageName("Norsk bokmål");
                    languageBean.setLanguageLocale(new Locale("no"));
                } else if ("Suomi".equals(mLanguageName)) {
                    languageBean.setLanguageName("Suomi");
                    languageBean.setLanguageLocale(new Locale("fi"));
                } else if ("Svenska".equals(mLanguageName)) {
                    languageBean.setLanguageName("Svenska");
                    languageBean.setLanguageLocale(new Locale("sv"));
                } else if ("中文 (简体)".equals(mLanguageName)) {
                    languageBean.setLanguageName("中文 (简体)");
                    languageBean.setLanguageLocale(Locale.SIMPLIFIED_CHINESE);
                } else if ("中文 (繁體)".equals(mLanguageName)) {
                    languageBean.setLanguageName("中文 (繁體)");
                    languageBean.setLanguageLocale(Locale.TRADITIONAL_CHINESE);
                } else if ("한국어".equals(mLanguageName)) {
                    languageBean.setLanguageName("한국어");
                    languageBean.setLanguageLocale(new Locale("ko", "KR"));
                } else if ("Japanese".equals(mLanguageName)) {
                    languageBean.setLanguageName("Japanese");
                    languageBean.setLanguageLocale(Locale.JAPAN);
                } else if ("Russian".equals(mLanguageName)) {
                    languageBean.setLanguageName("Russian");
                    languageBean.setLanguageLocale(new Locale("ru"));
                } else if ("Vietnamese".equals(mLanguageName)) {
                    languageBean.setLanguageName("Vietnamese");
                    languageBean.setLanguageLocale(new Locale("vi"));
                } else if ("Français".equals(mLanguageName)) {
                    languageBean.setLanguageName("Français");
                    languageBean.setLanguageLocale(new Locale("fr", "FR"));
                } else {
                    continue;
                }
                // Selection uses the same full Locale equality as above, so e.g. the "Deutsch"
                // entry (language only) is selected only while the default locale has no country.
                if (currentLocaleKey.equals(languageBean.getLanguageLocale())) {
                    languageBean.setSelected(true);
                } else {
                    languageBean.setSelected(false);
                }
                languageList.add(languageBean);
            }
        }

        return languageList;
    }

    @Override
    public List<InputMethodBean> getInputMethodData() {
        List<InputMethodBean> inputMethodList = new ArrayList<>();
        InputMethodManager imManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getInputMethodList returns every installed input method, not only the enabled ones, so
        // the list can include disabled IMEs.
        List<InputMethodInfo> inputMethodInfoList = imManager.getInputMethodList();
        Iterator<InputMethodInfo> it = inputMethodInfoList.iterator();
        while (it.hasNext()) {
            InputMethodInfo latin = it.next();
            InputMethodBean inputMethodBean = new InputMethodBean();
            CharSequence latinIME = latin.loadLabel(mContext.getPackageManager());
            inputMethodBean.setInputMethodInfo(latin);
            inputMethodBean.setInputMethodName(latinIME.toString());
            inputMethodBean.setInputMethodId(latin.getId());
            // "Selected" here means the IME is the current default, not merely enabled.
            inputMethodBean.setSelected(isEnabled(latin.getId()));
            inputMethodList.add(inputMethodBean);
        }
        return inputMethodList;
    }

    /**
     * Reads DEFAULT_INPUT_METHOD on every call, so getInputMethodData does one settings read per
     * IME; if the setting is unset, the value is null and the result is false.
     */
    private boolean isEnabled(String inputMethodId) {
        String defaultMethods = Settings.Secure.getString(mContext.getContentResolver(),
                Settings.Secure.DEFAULT_INPUT_METHOD);
        LogUtils.d("LangInputDataSourceImpl","defaultMethods: "+defaultMethods);
        return inputMethodId.equals(defaultMethods);
    }
    @Override
    public List<String> getEnabledInputMethods(){
        List<String> formatInputs = new ArrayList<>();
        // The setting lists enabled IMEs separated by ':', each id optionally followed by ';' and
        // subtype hash codes.
        String enabledInputs = Settings.Secure.getString(mContext.getContentResolver(),
                Settings.Secure.ENABLED_INPUT_METHODS);
        if (enabledInputs == null) {
            return formatInputs;
        }
        // E.g. "a/.Ime;12;34:b/.Ime:a/.Ime" splits into three entries, keeps the part before the
        // first ';', and drops the repeat, giving [a/.Ime, b/.Ime]; an empty setting yields a
        // single empty id.
        String[] inputMethodInfo = enabledInputs.split(":");
        if (inputMethodInfo.length > 0){
            for (String info: inputMethodInfo
                 ) {
                String imeId = info.split(";")[0];
                // Duplicates are dropped while the first-seen order is kept.
                if(!formatInputs.contains(imeId)){
                    formatInputs.add(imeId);
                }
            }

        }
        return formatInputs;
    }

    @Override
    public void updateInputMethod(InputMethodBean inputMethodBean) {
        // Writing a secure setting needs the write-secure-settings permission; without it
        // Settings.Secure throws a SecurityException.
        Settings.Secure.putString(mContext.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                inputMethodBean.getInputMethodId());
    }
    @Override
    public String getInputMethod(){
        String id = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        // May be null when no default input method has been recorded.
        return id;
    }

    @Override
    public void setInputMethod(String id){
        // Writes the same key as updateInputMethod but takes the id directly instead of from an
        // InputMethodBean.
        Settings.Secure.putString(mContext.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,id);

    }
}
