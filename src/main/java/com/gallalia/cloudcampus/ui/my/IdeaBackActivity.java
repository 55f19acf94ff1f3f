/*
 * Feedback form: a text watcher caps the input at maxLength and keeps a count label current, and
 * choosing the toolbar menu item sends the trimmed text to the presenter. On onSubmitSuccess the
 * screen shows a toast and closes.
 */
package com.gallalia.cloudcampus.ui.my;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;

import com.miveza.views.MyEditText;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.BaseMvpActivity;
import com.gallalia.cloudcampus.contract.content.SearchContract;
import com.gallalia.cloudcampus.di.main.FeedbackPresenter;
import com.gallalia.cloudcampus.utils.ActivityUtils;

/**
 * 意见反馈
 */
public class IdeaBackActivity extends BaseMvpActivity<FeedbackPresenter> implements SearchContract.SearchView {

    @BindView(R.id.etIdeaContent)
    MyEditText mEtIdeaContent;
    @BindView(R.id.tvTextCount)
    TextView mTvTextCount;

    //字符串的的最大限制
    int maxLength = 2000;

    @Override
    public int getLayoutId() {
        return R.layout.activity_idea_back;
    }

    @Override
    public void initData() {
        getToolbar().inflateMenu(R.menu.menu_idea_send);
        mEtIdeaContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                // Over-limit text, e.g. 2005 characters after a paste, is cut to the first 2000
                // and the cursor moved to its end; if setText notifies this watcher again, the
                // shorter text takes the else branch and the label reads 2000/2000.
                if (text.length() > maxLength) {
                    mEtIdeaContent.setText(text.substring(0, maxLength));
                    mEtIdeaContent.setSelection(maxLength);
                    ActivityUtils.showToast(getContext(), "您做多输入" + maxLength + "个字");
                } else {
                    // The label shows current length over the cap, e.g. 12/2000.
                    mTvTextCount.setText(text.length()+ "/" + maxLength);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    //提交界面信息的
    @Override
    public void onMenuItemSelected(MenuItem item) {
        super.onMenuItemSelected(item);
        // Whitespace-only input trims to empty and is rejected with a toast, so nothing is sent.
        String info = mEtIdeaContent.getText().toString().trim();
        if (TextUtils.isEmpty(info)) {
            ActivityUtils.showToast(getContext(), "内容不能为空");
            return;
        }
        // Any selected menu item reaches this point; the handler does not check which item it was.
        presenter.submitFeedback(info);
    }

    @Override
    public void loadData() {
    }

    //提交成功的界面
    @Override
    public void onSubmitSuccess() {
        ActivityUtils.showToast(getContext(),"意见反馈成功");
        finish();
    }

    @Override
    public void injectComponent() {
        getActivityComponent().inject(this);
    }

    @Override
    public String getTitleText() {
        return "意见反馈";
    }
}
