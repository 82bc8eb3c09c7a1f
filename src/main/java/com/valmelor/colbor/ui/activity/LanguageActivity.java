/*
 * Lets the user follow the system language or pick English or Simplified Chinese, and applies the
 * choice through MultiLanguages. The radio group's change listener, attached in initView, stores
 * each checked option in LanguageViewModel as "auto", "en" or "zh". initData then checks the
 * button that matches the current app locale, which also fires that listener and seeds the stored
 * value. Saving reads the stored value and applies or clears the app language. On success it
 * relaunches MainActivity with a fade and closes this screen.
 */
package com.valmelor.colbor.ui.activity;

import android.content.Intent;
import android.view.View;

import app.databinding.SettingsBinding;
import app.res.AnimRes;
import app.res.LayoutIds;
import app.res.ViewIds;

import com.hjq.language.LocaleContract;
import com.hjq.language.MultiLanguages;
import com.valmelor.colbor.base.BaseActivity;
import com.valmelor.colbor.viewmodel.LanguageViewModel;

import java.util.Locale;

public class LanguageActivity extends BaseActivity implements View.OnClickListener {

    //语言列表
    private final String AUTO_LANGUAGE = "auto";
    /**
     * These strings serve both as the values stored in the view model and as the case labels in
     * onClick. They must therefore stay compile-time constants.
     */
    private final String EN_LANGUAGE = "en";
    private final String ZH_LANGUAGE = "zh";

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_language;
    }

    @Override
    public void initView() {
        // Attached before initData checks the current language, so that check reaches the view model.
        ((SettingsBinding) mBinding).radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == ViewIds.rb_btn_language_auto) {
                ((LanguageViewModel) mViewModel).setSelectLanguage(AUTO_LANGUAGE);
            } else if (checkedId == ViewIds.rb_btn_language_en) {
                ((LanguageViewModel) mViewModel).setSelectLanguage(EN_LANGUAGE);
            } else if (checkedId == ViewIds.rb_btn_language_zh) {
                ((LanguageViewModel) mViewModel).setSelectLanguage(ZH_LANGUAGE);
            }
        });
    }

    @Override
    public void initData() {
        // 当前语言是否为系统语言
        if (MultiLanguages.isSystemLanguage(this)) {
            ((SettingsBinding) mBinding).radioGroup.check(ViewIds.rb_btn_language_auto);
        } else {
            // 获取当前设置的语言
            Locale language = MultiLanguages.getAppLanguage(this);
            // An app locale that equals neither locale exactly falls through to the last branch,
            // so "auto" is shown as checked.
            if (LocaleContract.getEnglishLocale().equals(language)) {
                // 如果当前语言是英文
                ((SettingsBinding) mBinding).radioGroup.check(ViewIds.rb_btn_language_en);
            } else if (LocaleContract.getSimplifiedChineseLocale().equals(language)) {
                // 如果当前语言是简体中文
                ((SettingsBinding) mBinding).radioGroup.check(ViewIds.rb_btn_language_zh);
            } else {
                ((SettingsBinding) mBinding).radioGroup.check(ViewIds.rb_btn_language_auto);
            }
        }
    }

    @Override
    public void initListener() {
        ((SettingsBinding) mBinding).saveButton.setOnClickListener(this);

        ((SettingsBinding) mBinding).toolbar.setNavigationOnClickListener(v -> {
            finish();
        });
    }

    @Override
    public Class<LanguageViewModel> getViewModel() {
        return LanguageViewModel.class;
    }

    @Override
    public void onClick(View v) {
        //保存
        if (v.getId() == ViewIds.btn_save_language) {
            boolean languageStatus;
            // Any value other than the three constants takes the default branch, and the click
            // then does nothing.
            switch (((LanguageViewModel) mViewModel).getSelectLanguage()) {
                //应用英语
                case EN_LANGUAGE:
                    languageStatus = MultiLanguages.setAppLanguage(this, LocaleContract.getEnglishLocale());
                    break;
                //应用中文
                case ZH_LANGUAGE:
                    languageStatus = MultiLanguages.setAppLanguage(this, LocaleContract.getSimplifiedChineseLocale());
                    break;
                //跟随系统
                case AUTO_LANGUAGE:
                    languageStatus = MultiLanguages.clearAppLanguage(this);
                    break;
                default:
                    return;
            }

            // If setting or clearing the language reports false, the screen stays open and nothing
            // is restarted.
            if (languageStatus) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("LANGUAGE_CODE", "languageCode");
                startActivity(intent);
                //自定义一个窗口的动画
                overridePendingTransition(AnimRes.activity_alpha_in, AnimRes.activity_alpha_out);
                // Finishing after starting MainActivity takes this screen off the back stack, so
                // going back does not return here.
                finish();
            }
        }
    }

}
